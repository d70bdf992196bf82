/*
 * Holds the inputs for replacing a policy's definition: an optional UpdatePolicyDefinition choice
 * plus the policy and store ids. No field is required, so build never rejects missing input and
 * correctErrors returns the builder untouched. The companion invoke is the entry point, running
 * the caller's block on a new Builder and calling build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Replaces the definition of a policy. */
public class UpdatePolicyRequest private constructor(builder: Builder) {
    public val definition: UpdatePolicyDefinition? = builder.definition
    public val policyId: String? = builder.policyId
    public val policyStoreId: String? = builder.policyStoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdatePolicyRequest(")
        // Nothing here is redacted; the definition prints through its variant's own toString.
        append("definition=$definition,")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // A request with all three fields null hashes to 0 and equals any other such request.
        var result = definition?.hashCode() ?: 0
        result = 31 * result + (policyId?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdatePolicyRequest

        if (definition != other.definition) return false
        if (policyId != other.policyId) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var definition: UpdatePolicyDefinition? = null
        public var policyId: String? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdatePolicyRequest = UpdatePolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
