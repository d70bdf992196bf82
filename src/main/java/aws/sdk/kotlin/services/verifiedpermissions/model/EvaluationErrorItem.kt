/*
 * Wraps the text of one error raised while evaluating a policy, in an immutable value with one
 * required field. Building throws IllegalArgumentException if errorDescription is null, unless
 * correctErrors ran first.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An error that occurred while evaluating a policy. */
public class EvaluationErrorItem private constructor(builder: Builder) {
    public val errorDescription: String = requireNotNull(builder.errorDescription) { "A non-null value must be provided for errorDescription" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EvaluationErrorItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EvaluationErrorItem(")
        append("errorDescription=$errorDescription")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field, the hash equals errorDescription's own hash.
        var result = errorDescription.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EvaluationErrorItem

        if (errorDescription != other.errorDescription) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var errorDescription: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EvaluationErrorItem = EvaluationErrorItem(this)

        /**
         * Replaces a null description with an empty string and returns the same builder; a
         * description that is already set is left as is.
         */
        internal fun correctErrors(): Builder {
            if (errorDescription == null) errorDescription = ""
            return this
        }
    }
}
