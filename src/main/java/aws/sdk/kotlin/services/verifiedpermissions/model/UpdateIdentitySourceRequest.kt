/*
 * Carries the inputs for replacing an identity source's configuration: the source and store ids, a
 * principal entity type and an UpdateConfiguration choice. Every field is nullable and build
 * checks none of them, so an empty Builder yields a valid object and correctErrors has nothing to
 * fill. Instances are made through the companion invoke, which applies the caller's block to a new
 * Builder and calls build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Replaces the configuration of an identity source. */
public class UpdateIdentitySourceRequest private constructor(builder: Builder) {
    public val identitySourceId: String? = builder.identitySourceId
    public val policyStoreId: String? = builder.policyStoreId
    public val principalEntityType: String? = builder.principalEntityType
    public val updateConfiguration: UpdateConfiguration? = builder.updateConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateIdentitySourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateIdentitySourceRequest(")
        append("identitySourceId=$identitySourceId,")
        append("policyStoreId=$policyStoreId,")
        // The principal entity type is printed as a fixed redaction marker rather than its value.
        // equals and hashCode still compare and hash the real value.
        append("principalEntityType=*** Sensitive Data Redacted ***,")
        append("updateConfiguration=$updateConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identitySourceId?.hashCode() ?: 0
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (principalEntityType?.hashCode() ?: 0)
        // The configuration hashes through the chosen variant's hashCode, or 0 when absent.
        result = 31 * result + (updateConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateIdentitySourceRequest

        if (identitySourceId != other.identitySourceId) return false
        if (policyStoreId != other.policyStoreId) return false
        if (principalEntityType != other.principalEntityType) return false
        if (updateConfiguration != other.updateConfiguration) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var identitySourceId: String? = null
        public var policyStoreId: String? = null
        public var principalEntityType: String? = null
        public var updateConfiguration: UpdateConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateIdentitySourceRequest = UpdateIdentitySourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
