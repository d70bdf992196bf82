/*
 * Wraps the two known validation mode strings as singleton objects, while SdkUnknown carries any
 * other value verbatim so unrecognized strings are kept rather than lost.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * How strictly policies are validated against the schema.
 */
public sealed class ValidationMode {
    public abstract val value: kotlin.String

    public object Off : ValidationMode() {
        override val value: kotlin.String = "OFF"
        override fun toString(): kotlin.String = "Off"
    }

    public object Strict : ValidationMode() {
        override val value: kotlin.String = "STRICT"
        override fun toString(): kotlin.String = "Strict"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ValidationMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "STRICT" yields Strict, while "strict" yields
         * SdkUnknown("strict").
         */
        public fun fromValue(value: kotlin.String): ValidationMode = when (value) {
            "OFF" -> Off
            "STRICT" -> Strict
            else -> SdkUnknown(value)
        }
    }
}
