/*
 * Represents whether deletion protection is on, as two singletons plus SdkUnknown for any other
 * text, each exposing its wire string through value.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Whether a policy store may be deleted.
 */
public sealed class DeletionProtection {
    public abstract val value: kotlin.String

    public object Enabled : DeletionProtection() {
        override val value: kotlin.String = "ENABLED"
        override fun toString(): kotlin.String = "Enabled"
    }

    public object Disabled : DeletionProtection() {
        override val value: kotlin.String = "DISABLED"
        override fun toString(): kotlin.String = "Disabled"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DeletionProtection() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matches the exact text only: "ENABLED" yields Enabled and "enabled" yields
         * SdkUnknown("enabled"). SdkUnknown is a data class, so two instances with the same text
         * are equal.
         */
        public fun fromValue(value: kotlin.String): DeletionProtection = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
