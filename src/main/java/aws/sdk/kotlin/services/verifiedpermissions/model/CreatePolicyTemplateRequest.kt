/*
 * Carries the input for adding a policy template to a policy store. Every field is nullable, so
 * build() never throws. The companion invoke runs the block on a new Builder and builds the
 * request at once. toString masks description and statement with a fixed redaction text but prints
 * clientToken and policyStoreId as set. equals and hashCode still compare all four real values.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Adds a policy template to a policy store. */
public class CreatePolicyTemplateRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val description: String? = builder.description
    public val policyStoreId: String? = builder.policyStoreId
    public val statement: String? = builder.statement

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyTemplateRequest(")
        append("clientToken=$clientToken,")
        // The real description never appears in toString output, yet it still counts in equals and
        // hashCode.
        append("description=*** Sensitive Data Redacted ***,")
        append("policyStoreId=$policyStoreId,")
        append("statement=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a request with every field null hashes to 0.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (statement?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreatePolicyTemplateRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        if (policyStoreId != other.policyStoreId) return false
        if (statement != other.statement) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var description: String? = null
        public var policyStoreId: String? = null
        public var statement: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyTemplateRequest = CreatePolicyTemplateRequest(this)

        /**
         * No field is required, so there is nothing to fill and the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
