/*
 * Maps policy-effect strings to Permit, Forbid, or an SdkUnknown that keeps the raw text.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The effect of a policy: it permits or forbids.
 */
public sealed class PolicyEffect {
    public abstract val value: kotlin.String

    public object Permit : PolicyEffect() {
        override val value: kotlin.String = "Permit"
        override fun toString(): kotlin.String = "Permit"
    }

    public object Forbid : PolicyEffect() {
        override val value: kotlin.String = "Forbid"
        override fun toString(): kotlin.String = "Forbid"
    }

    public data class SdkUnknown(override val value: kotlin.String) : PolicyEffect() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "permit" yields SdkUnknown("permit"). Because
         * unknown input is kept, fromValue(s).value equals s for every s.
         */
        public fun fromValue(value: kotlin.String): PolicyEffect = when (value) {
            "Permit" -> Permit
            "Forbid" -> Forbid
            else -> SdkUnknown(value)
        }
    }
}
