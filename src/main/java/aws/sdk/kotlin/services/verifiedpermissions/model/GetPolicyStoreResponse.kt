/*
 * Holds the details returned for one policy store. Four fields are required (arn, the two dates
 * and the id) and four are optional (deletion protection, description, tags and validation
 * settings). The private constructor checks only the required four with requireNotNull, so build()
 * throws when any of them is null but accepts null for the rest. correctErrors fills just the
 * required four with defaults, so build() cannot fail while optional fields stay null. equals,
 * hashCode and toString cover all eight fields in declaration order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The details of one policy store. */
public class GetPolicyStoreResponse private constructor(builder: Builder) {
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    /**
     * Optional. It holds Enabled, Disabled, or SdkUnknown with unrecognized text, or null when
     * absent.
     */
    public val deletionProtection: DeletionProtection? = builder.deletionProtection
    public val description: String? = builder.description
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    public val tags: Map<String, String>? = builder.tags
    public val validationSettings: ValidationSettings? = builder.validationSettings

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetPolicyStoreResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPolicyStoreResponse(")
        append("arn=$arn,")
        append("createdDate=$createdDate,")
        append("deletionProtection=$deletionProtection,")
        // Unlike CreatePolicyTemplateRequest's toString, this prints the description in clear.
        append("description=$description,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId,")
        append("tags=$tags,")
        append("validationSettings=$validationSettings")
        append(")")
    }

    override fun hashCode(): Int {
        // Eight fields are folded with the 31 multiplier, and each nullable one adds 0 when null.
        // Int overflow wraps, which is harmless for a hash.
        var result = arn.hashCode()
        result = 31 * result + (createdDate.hashCode())
        result = 31 * result + (deletionProtection?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (validationSettings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetPolicyStoreResponse

        if (arn != other.arn) return false
        if (createdDate != other.createdDate) return false
        if (deletionProtection != other.deletionProtection) return false
        if (description != other.description) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false
        if (tags != other.tags) return false
        if (validationSettings != other.validationSettings) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var createdDate: Instant? = null
        public var deletionProtection: DeletionProtection? = null
        public var description: String? = null
        public var lastUpdatedDate: Instant? = null
        public var policyStoreId: String? = null
        public var tags: Map<String, String>? = null
        public var validationSettings: ValidationSettings? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPolicyStoreResponse = GetPolicyStoreResponse(this)

        /**
         * Touches only the four fields the constructor requires. deletionProtection, description,
         * tags and validationSettings stay null if unset, which the constructor accepts. Example:
         * a builder with only tags set ends with empty arn and policyStoreId, both dates at epoch
         * second 0, and tags kept.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            return this
        }
    }
}
