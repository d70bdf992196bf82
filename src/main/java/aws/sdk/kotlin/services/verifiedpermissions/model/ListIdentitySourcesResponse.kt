/*
 * Holds one page of identity-source results plus an optional token. Instances are built from a
 * Builder through the companion invoke. identitySources must be non-null when build runs, while
 * nextToken may stay null. If correctErrors runs beforehand, it turns a missing list into an empty
 * one so build does not throw.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One page of identity sources. */
public class ListIdentitySourcesResponse private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException during construction if the builder's list is still null.
     */
    public val identitySources: List<IdentitySourceItem> = requireNotNull(builder.identitySources) { "A non-null value must be provided for identitySources" }
    /**
     * May be null. In hashCode a null token contributes 0, and in equals two null tokens match.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListIdentitySourcesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListIdentitySourcesResponse(")
        append("identitySources=$identitySources,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identitySources.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListIdentitySourcesResponse

        if (identitySources != other.identitySources) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var identitySources: List<IdentitySourceItem>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListIdentitySourcesResponse = ListIdentitySourcesResponse(this)

        internal fun correctErrors(): Builder {
            // An absent list becomes empty rather than causing a failure. A builder with a missing
            // list and a builder with an explicitly empty list therefore produce equal responses.
            if (identitySources == null) identitySources = emptyList()
            return this
        }
    }
}
