/*
 * Holds a required validation mode, created through the companion's builder lambda. The mode is
 * checked at construction, and equality, hashing and the string form use it alone.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** How a policy store validates policies against its schema. */
public class ValidationSettings private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException when the builder's mode was never set.
     */
    public val mode: ValidationMode = requireNotNull(builder.mode) { "A non-null value must be provided for mode" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ValidationSettings = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ValidationSettings(")
        append("mode=$mode")
        append(")")
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ValidationSettings

        if (mode != other.mode) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var mode: ValidationMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationSettings = ValidationSettings(this)

        internal fun correctErrors(): Builder {
            // Fills an unset mode with an SdkUnknown placeholder so build succeeds instead of
            // throwing; the placeholder compares equal only to another SdkUnknown with the same
            // text.
            if (mode == null) mode = ValidationMode.SdkUnknown("no value provided")
            return this
        }
    }
}
