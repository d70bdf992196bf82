/*
 * Carries the parameters of a paged policy listing: one optional filter, a page size, a
 * continuation token and a policy store id. All fields are nullable and copied unchanged from the
 * builder, so build never throws and correctErrors returns the builder untouched. Instances come
 * from the companion invoke applying the caller's block to a new Builder. Equality and hashing
 * fold in all four fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists the policies of a policy store. */
public class ListPoliciesRequest private constructor(builder: Builder) {
    /**
     * This is a single optional filter object, not a list like the filters of the identity-source
     * request.
     */
    public val filter: PolicyFilter? = builder.filter
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val policyStoreId: String? = builder.policyStoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPoliciesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPoliciesRequest(")
        append("filter=$filter,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with only maxResults = 2 set, the steps are 0 for a null filter, then 2, 62 and
        // finally 1922.
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPoliciesRequest

        // Each field is compared with !=, which for the nullable filter also matches two nulls.
        if (filter != other.filter) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var filter: PolicyFilter? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPoliciesRequest = ListPoliciesRequest(this)

        internal fun correctErrors(): Builder {
            // Every field is optional, so nothing is filled in.
            return this
        }
    }
}
