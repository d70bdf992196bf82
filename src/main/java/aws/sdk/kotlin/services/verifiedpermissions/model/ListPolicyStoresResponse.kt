/*
 * Holds one page of policy stores and an optional token. It is built through the companion invoke,
 * and the constructor requires the policyStores list to be non-null. correctErrors can run
 * beforehand to turn a missing list into an empty one.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of policy stores. */
public class ListPolicyStoresResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * Throws IllegalArgumentException during construction if the list was never set on the
     * builder.
     */
    public val policyStores: List<PolicyStoreItem> = requireNotNull(builder.policyStores) { "A non-null value must be provided for policyStores" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPolicyStoresResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPolicyStoresResponse(")
        append("nextToken=$nextToken,")
        append("policyStores=$policyStores")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // With a null token the hash reduces to policyStores.hashCode(). An empty list and a null
        // token therefore hash the same as an empty List's hash.
        result = 31 * result + (policyStores.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPolicyStoresResponse

        if (nextToken != other.nextToken) return false
        if (policyStores != other.policyStores) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var policyStores: List<PolicyStoreItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPolicyStoresResponse = ListPolicyStoresResponse(this)

        internal fun correctErrors(): Builder {
            // A missing list becomes empty rather than failing in build.
            if (policyStores == null) policyStores = emptyList()
            return this
        }
    }
}
