/*
 * Carries the two optional paging parameters for listing policy stores. Both fields come unchanged
 * from the builder supplied to the companion invoke, so build cannot fail, and they take part in
 * equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Lists the policy stores. */
public class ListPolicyStoresRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPolicyStoresRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPolicyStoresRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with maxResults = 5 and a null nextToken, the hash is 31 * 5 + 0 = 155.
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPolicyStoresRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPolicyStoresRequest = ListPolicyStoresRequest(this)

        internal fun correctErrors(): Builder {
            // Both fields are optional, so nothing needs defaulting.
            return this
        }
    }
}
