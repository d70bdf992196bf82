/*
 * Wraps the policies returned by a batch fetch. The result list is required at build, and
 * correctErrors supplies an empty list when it is missing.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The policies fetched in one call. */
public class BatchGetPolicyResponse private constructor(builder: Builder) {
    /**
     * A null list throws IllegalArgumentException at build; an empty list is accepted.
     */
    public val results: List<BatchGetPolicyOutputItem> = requireNotNull(builder.results) { "A non-null value must be provided for results" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchGetPolicyResponse(")
        append("results=$results")
        append(")")
    }

    /**
     * Delegates to the list's hash, so equal element sequences give equal hashes.
     */
    override fun hashCode(): Int {
        var result = results.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchGetPolicyResponse

        if (results != other.results) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var results: List<BatchGetPolicyOutputItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetPolicyResponse = BatchGetPolicyResponse(this)

        internal fun correctErrors(): Builder {
            // A missing list becomes empty, so a reply without results still builds, with zero
            // items.
            if (results == null) results = emptyList()
            return this
        }
    }
}
