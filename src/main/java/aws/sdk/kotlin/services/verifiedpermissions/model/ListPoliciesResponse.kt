/*
 * Holds one page of policies and an optional token. The page is built through the companion invoke
 * from a Builder whose policies list must be set before build. correctErrors, if run first,
 * supplies an empty list so construction does not throw.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of policies. */
public class ListPoliciesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * Throws IllegalArgumentException if the builder's policies is null when build runs.
     */
    public val policies: List<PolicyItem> = requireNotNull(builder.policies) { "A non-null value must be provided for policies" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPoliciesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListPoliciesResponse(")
        append("nextToken=$nextToken,")
        append("policies=$policies")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // Because nextToken is folded in first, swapping these lines would change every hash value
        // without changing equality.
        result = 31 * result + (policies.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListPoliciesResponse

        if (nextToken != other.nextToken) return false
        if (policies != other.policies) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var policies: List<PolicyItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPoliciesResponse = ListPoliciesResponse(this)

        internal fun correctErrors(): Builder {
            // A missing list is replaced by an empty list. nextToken is left null.
            if (policies == null) policies = emptyList()
            return this
        }
    }
}
