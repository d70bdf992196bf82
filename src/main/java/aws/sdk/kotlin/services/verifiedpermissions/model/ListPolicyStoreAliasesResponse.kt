/*
 * Holds one page of policy store aliases and an optional token. It is built through the companion
 * invoke, and the constructor requires policyStoreAliases to be set. correctErrors can run before
 * build to supply an empty list when none was set.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of policy store aliases. */
public class ListPolicyStoreAliasesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * Throws IllegalArgumentException with this message if the builder list is still null.
     */
    public val policyStoreAliases: List<PolicyStoreAliasItem> = requireNotNull(builder.policyStoreAliases) { "A non-null value must be provided for policyStoreAliases" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPolicyStoreAliasesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPolicyStoreAliasesResponse(")
        append("nextToken=$nextToken,")
        append("policyStoreAliases=$policyStoreAliases")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // A null nextToken makes the hash equal to policyStoreAliases.hashCode(), because 31 * 0
        // adds nothing.
        result = 31 * result + (policyStoreAliases.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPolicyStoreAliasesResponse

        if (nextToken != other.nextToken) return false
        // Lists compare by content and order, so two pages with the same aliases in a different
        // order are unequal.
        if (policyStoreAliases != other.policyStoreAliases) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var policyStoreAliases: List<PolicyStoreAliasItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPolicyStoreAliasesResponse = ListPolicyStoreAliasesResponse(this)

        internal fun correctErrors(): Builder {
            // An absent list becomes empty so that build succeeds. The token stays as it was.
            if (policyStoreAliases == null) policyStoreAliases = emptyList()
            return this
        }
    }
}
