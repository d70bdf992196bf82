/*
 * Holds an action as a required id and type pair. Both values are checked at build time, and
 * hashing and equality combine both. correctErrors fills empty strings so a partly filled builder
 * can still build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Identifies an action by its type and id. */
public class ActionIdentifier private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left
     * actionId null, so build fails rather than producing a partial object.
     */
    public val actionId: String = requireNotNull(builder.actionId) { "A non-null value must be provided for actionId" }
    public val actionType: String = requireNotNull(builder.actionType) { "A non-null value must be provided for actionType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ActionIdentifier = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ActionIdentifier(")
        append("actionId=$actionId,")
        append("actionType=$actionType")
        append(")")
    }

    /**
     * Standard 31-multiplier combination in field order; swapping actionId and actionType values
     * generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = actionId.hashCode()
        result = 31 * result + (actionType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a null argument or an object of any other class is unequal.
        if (javaClass != other?.javaClass) return false

        other as ActionIdentifier

        if (actionId != other.actionId) return false
        if (actionType != other.actionType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var actionId: String? = null
        public var actionType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ActionIdentifier = ActionIdentifier(this)

        /**
         * Null fields become empty strings, which satisfies the non-null checks; an empty id is
         * then indistinguishable from one explicitly set to "".
         */
        internal fun correctErrors(): Builder {
            if (actionId == null) actionId = ""
            if (actionType == null) actionType = ""
            return this
        }
    }
}
