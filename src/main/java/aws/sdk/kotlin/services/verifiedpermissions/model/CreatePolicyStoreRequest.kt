/*
 * Carries the settings for a new policy store: client token, deletion protection, description,
 * encryption and validation settings, and tags. Every field is optional at build time, and none is
 * masked, so the description and tags appear verbatim in toString. equals and hashCode fold all
 * six fields, with a null field hashing to 0. Tags are compared as maps, so entry order does not
 * matter.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Creates a policy store. */
public class CreatePolicyStoreRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val deletionProtection: DeletionProtection? = builder.deletionProtection
    public val description: String? = builder.description
    public val encryptionSettings: EncryptionSettings? = builder.encryptionSettings
    /**
     * Map from tag key to value. Null means no tags were given, and in equals that is not the same
     * as an empty map.
     */
    public val tags: Map<String, String>? = builder.tags
    public val validationSettings: ValidationSettings? = builder.validationSettings

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyStoreRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyStoreRequest(")
        append("clientToken=$clientToken,")
        append("deletionProtection=$deletionProtection,")
        append("description=$description,")
        append("encryptionSettings=$encryptionSettings,")
        append("tags=$tags,")
        append("validationSettings=$validationSettings")
        append(")")
    }

    override fun hashCode(): Int {
        // An all-null request hashes to 0. Setting only tags to an empty map also gives 0, because
        // an empty map's hash is 0, yet the two requests are not equal.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (deletionProtection?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (encryptionSettings?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (validationSettings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePolicyStoreRequest

        if (clientToken != other.clientToken) return false
        if (deletionProtection != other.deletionProtection) return false
        if (description != other.description) return false
        if (encryptionSettings != other.encryptionSettings) return false
        // Map equality compares key-value pairs only, so two tag maps built in different insertion
        // orders are equal.
        if (tags != other.tags) return false
        if (validationSettings != other.validationSettings) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var deletionProtection: DeletionProtection? = null
        public var description: String? = null
        public var encryptionSettings: EncryptionSettings? = null
        public var tags: Map<String, String>? = null
        public var validationSettings: ValidationSettings? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyStoreRequest = CreatePolicyStoreRequest(this)

        /**
         * Nothing is required, so no placeholders are set.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
