/*
 * Carries the inputs for adding an identity source to a policy store: a client token, the
 * configuration, the store id and a principal entity type. All fields are optional when building,
 * and correctErrors leaves them untouched. principalEntityType is masked in toString, but like
 * every field it still decides equals and hashCode.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Adds an identity source to a policy store. */
public class CreateIdentitySourceRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    /**
     * A sealed Configuration value; its variants are data classes, so two Cognito variants
     * wrapping equal configurations compare equal here.
     */
    public val configuration: Configuration? = builder.configuration
    public val policyStoreId: String? = builder.policyStoreId
    public val principalEntityType: String? = builder.principalEntityType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateIdentitySourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateIdentitySourceRequest(")
        append("clientToken=$clientToken,")
        append("configuration=$configuration,")
        append("policyStoreId=$policyStoreId,")
        // The entity type text never appears in the string form.
        append("principalEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // Fold order is clientToken, configuration, policyStoreId, principalEntityType, with 0 for
        // each null.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (configuration?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (principalEntityType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateIdentitySourceRequest

        if (clientToken != other.clientToken) return false
        if (configuration != other.configuration) return false
        if (policyStoreId != other.policyStoreId) return false
        if (principalEntityType != other.principalEntityType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var configuration: Configuration? = null
        public var policyStoreId: String? = null
        public var principalEntityType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateIdentitySourceRequest = CreateIdentitySourceRequest(this)

        /**
         * There are no required fields, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
