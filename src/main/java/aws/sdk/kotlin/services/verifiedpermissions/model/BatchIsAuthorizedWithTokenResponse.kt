/*
 * Holds the results of a token-based batch authorization, plus the principal identified for it, if
 * any. results is required at build time, while principal may stay null. correctErrors makes a
 * builder buildable by setting a null results to an empty list.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The decisions for a batch of token authorization requests. */
public class BatchIsAuthorizedWithTokenResponse private constructor(builder: Builder) {
    public val principal: EntityIdentifier? = builder.principal
    public val results: List<BatchIsAuthorizedWithTokenOutputItem> = requireNotNull(builder.results) { "A non-null value must be provided for results" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedWithTokenResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedWithTokenResponse(")
        append("principal=$principal,")
        append("results=$results")
        append(")")
    }

    override fun hashCode(): Int {
        // A null principal contributes 0. For example, with principal null and results empty, the
        // hash is 31 * 0 + 1 = 1, since an empty list hashes to 1.
        var result = principal?.hashCode() ?: 0
        result = 31 * result + (results.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchIsAuthorizedWithTokenResponse

        if (principal != other.principal) return false
        if (results != other.results) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var principal: EntityIdentifier? = null
        public var results: List<BatchIsAuthorizedWithTokenOutputItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchIsAuthorizedWithTokenResponse = BatchIsAuthorizedWithTokenResponse(this)

        internal fun correctErrors(): Builder {
            // Only results is required, so principal is left as it is, null included.
            if (results == null) results = emptyList()
            return this
        }
    }
}
