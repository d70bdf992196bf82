/*
 * Holds the optional policy and policy store identifiers for a single policy lookup as an
 * immutable value created through its Builder. The private constructor only copies the two Builder
 * fields, so build never fails, and a request with both fields null can still be built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

public class GetPolicyRequest private constructor(builder: Builder) {
    /**
     * The identifier of the policy that you want information about.
     */
    public val policyId: kotlin.String? = builder.policyId

    /**
     * Specifies the ID of the policy store that contains the policy that you want information about.
     */
    public val policyStoreId: kotlin.String? = builder.policyStoreId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetPolicyRequest(")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // policyId is hashed first and multiplied by 31 before policyStoreId is added, so swapping
        // the two values generally changes the hash. A null field contributes 0.
        var result = policyId?.hashCode() ?: 0
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPolicyRequest

        if (policyId != other.policyId) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    /**
     * Starts from a Builder preloaded with this request's fields, so copy { policyId = "p2" }
     * keeps policyStoreId and replaces only policyId.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetPolicyRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var policyId: kotlin.String? = null

        public var policyStoreId: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyRequest) : this() {
            this.policyId = x.policyId
            this.policyStoreId = x.policyStoreId
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyRequest = GetPolicyRequest(this)

        // No field is required, so there is nothing to fill in and the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
