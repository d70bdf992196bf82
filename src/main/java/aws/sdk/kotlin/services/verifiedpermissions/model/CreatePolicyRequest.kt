/*
 * Carries the inputs for adding a policy: an optional client token, the policy definition and the
 * target store id. Nothing is checked at build, so any combination of nulls produces an instance.
 * equals and hashCode cover all three fields in declaration order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Adds a policy to a policy store. */
public class CreatePolicyRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val definition: PolicyDefinition? = builder.definition
    public val policyStoreId: String? = builder.policyStoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyRequest(")
        append("clientToken=$clientToken,")
        append("definition=$definition,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // For example, with only policyStoreId set, the hash is 31 * (31 * 0 + 0) +
        // policyStoreId.hashCode(), which is just the id's hash.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class; null returns false at once.
        if (other == null || this::class != other::class) return false

        other as CreatePolicyRequest

        if (clientToken != other.clientToken) return false
        if (definition != other.definition) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var definition: PolicyDefinition? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyRequest = CreatePolicyRequest(this)

        /**
         * Returns the builder untouched, since there is no required field to fill.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
