/*
 * Carries the parameters of a paged identity-source listing: optional filters, a page size, a
 * continuation token and a policy store id. Every field is nullable and copied unchanged from the
 * builder, so build cannot fail and correctErrors has nothing to repair. Outside code creates
 * instances through the companion invoke, which applies the caller's block to a fresh Builder.
 * equals and hashCode compare all four fields by value.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists the identity sources of a policy store. */
public class ListIdentitySourcesRequest private constructor(builder: Builder) {
    public val filters: List<IdentitySourceFilter>? = builder.filters
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val policyStoreId: String? = builder.policyStoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListIdentitySourcesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListIdentitySourcesRequest(")
        append("filters=$filters,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash starts from filters, with null counting as 0, and each later field folds in as
        // 31 * result + its hash. Example: if only maxResults = 10 is set, the steps are 0, 10,
        // 310 and then 9610.
        var result = filters?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListIdentitySourcesRequest

        // Lists compare element by element, so the same filters in a different order make two
        // requests unequal.
        if (filters != other.filters) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var filters: List<IdentitySourceFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListIdentitySourcesRequest = ListIdentitySourcesRequest(this)

        internal fun correctErrors(): Builder {
            // No field is required, so there is nothing to default.
            return this
        }
    }
}
