package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional, so build() never rejects a builder because of a missing value.
 */
class BatchIsAuthorizedWithTokenInputItem private constructor(builder: Builder) {
    /**
     * Specifies the requested action to be authorized.
     */
    val action: ActionIdentifier? = builder.action

    /**
     * Specifies additional context that can be used to make more granular authorization decisions.
     */
    val context: ContextDefinition? = builder.context

    /**
     * Specifies the resource to be authorized against.
     */
    val resource: EntityIdentifier? = builder.resource

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedWithTokenInputItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedWithTokenInputItem(")
        append("action=$action,")
        append("context=$context,")
        append("resource=$resource")
        append(")")
    }

    /**
     * Uses the same three fields as equals(), so equal items hash alike; a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not merely a subtype.
        if (other == null || this::class != other::class) return false

        other as BatchIsAuthorizedWithTokenInputItem

        if (action != other.action) return false
        if (context != other.context) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * The block starts from this item's current values, so any field it leaves alone carries over
     * unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): BatchIsAuthorizedWithTokenInputItem = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * Specifies the requested action to be authorized.
         */
        var action: ActionIdentifier? = null

        /**
         * Specifies additional context that can be used to make more granular authorization decisions.
         */
        var context: ContextDefinition? = null

        /**
         * Specifies the resource to be authorized against.
         */
        var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BatchIsAuthorizedWithTokenInputItem) : this() {
            this.action = x.action
            this.context = x.context
            this.resource = x.resource
        }

        @PublishedApi
        internal fun build(): BatchIsAuthorizedWithTokenInputItem = BatchIsAuthorizedWithTokenInputItem(this)

        // Builds a fresh ActionIdentifier from the block and replaces any earlier action rather
        // than merging with it.
        fun action(block: ActionIdentifier.Builder.() -> Unit) {
            this.action = ActionIdentifier.invoke(block)
        }

        fun resource(block: EntityIdentifier.Builder.() -> Unit) {
            this.resource = EntityIdentifier.invoke(block)
        }

        // Nothing to fill in, because no field here is required.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
