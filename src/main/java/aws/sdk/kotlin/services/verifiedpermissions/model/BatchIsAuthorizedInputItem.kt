/*
 * Describes one authorization query of a batch: action, context, principal and resource. Every
 * field is optional, so build never throws, and correctErrors leaves the builder as it is. Null
 * fields take part in equality and contribute 0 to the hash.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** One authorization request of a batch. */
public class BatchIsAuthorizedInputItem private constructor(builder: Builder) {
    /**
     * Unlike the required fields of ActionIdentifier, none of these are checked at build, so any
     * combination of nulls is accepted.
     */
    public val action: ActionIdentifier? = builder.action
    public val context: ContextDefinition? = builder.context
    public val principal: EntityIdentifier? = builder.principal
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedInputItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedInputItem(")
        append("action=$action,")
        append("context=$context,")
        append("principal=$principal,")
        append("resource=$resource")
        append(")")
    }

    /**
     * Each null field adds 0. For example, with only action set, the result is action.hashCode()
     * multiplied by 31 three times.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two items with every field null are equal, because each comparison here treats null ==
        // null as a match.
        if (javaClass != other?.javaClass) return false

        other as BatchIsAuthorizedInputItem

        if (action != other.action) return false
        if (context != other.context) return false
        if (principal != other.principal) return false
        if (resource != other.resource) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var action: ActionIdentifier? = null
        public var context: ContextDefinition? = null
        public var principal: EntityIdentifier? = null
        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchIsAuthorizedInputItem = BatchIsAuthorizedInputItem(this)

        /**
         * No required fields exist, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
