/*
 * Carries the parameters of a paged alias listing: an optional filter, a page size and a
 * continuation token. Unlike the other list requests here, it has no policy store id. All three
 * fields are nullable and copied unchanged from the builder, so build always succeeds and
 * correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists the policy store aliases. */
public class ListPolicyStoreAliasesRequest private constructor(builder: Builder) {
    public val filter: PolicyStoreAliasFilter? = builder.filter
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPolicyStoreAliasesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPolicyStoreAliasesRequest(")
        append("filter=$filter,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with only nextToken set to a string whose hash is h, the result is 31 * (31 * 0
        // + 0) + h, which is just h.
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPolicyStoreAliasesRequest

        if (filter != other.filter) return false
        // A null maxResults and a set value compare unequal, even if the set value matches what
        // the server would use by default.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var filter: PolicyStoreAliasFilter? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPolicyStoreAliasesRequest = ListPolicyStoreAliasesRequest(this)

        internal fun correctErrors(): Builder {
            // No field is required, so the builder is returned unchanged.
            return this
        }
    }
}
