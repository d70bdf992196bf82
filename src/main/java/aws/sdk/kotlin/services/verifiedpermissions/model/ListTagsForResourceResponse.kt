/*
 * Wraps the optional tag map returned for a resource. It is built through the companion invoke,
 * with no required fields and no defaults.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The tags of a resource. */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * Null and an empty map are different values here. correctErrors does not turn null into an
     * empty map.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsForResourceResponse(")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = tags?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListTagsForResourceResponse

        // Maps compare by entries, regardless of insertion order.
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder {
            // tags is left null if it was never set.
            return this
        }
    }
}
