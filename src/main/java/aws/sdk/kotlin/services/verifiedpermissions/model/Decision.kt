/*
 * Maps the wire text of an authorization result to a closed set of values, keeping unrecognized
 * text instead of failing.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The result of an authorization request.
 */
public sealed class Decision {
    public abstract val value: kotlin.String

    public object Allow : Decision() {
        override val value: kotlin.String = "ALLOW"
        /**
         * toString gives the object name, not the wire string; read value when the service form is
         * needed.
         */
        override fun toString(): kotlin.String = "Allow"
    }

    public object Deny : Decision() {
        override val value: kotlin.String = "DENY"
        override fun toString(): kotlin.String = "Deny"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Decision() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact and case-sensitive. "ALLOW" gives Allow, while "allow" or any new
         * value gives SdkUnknown with that text, whose value returns the text exactly as received.
         */
        public fun fromValue(value: kotlin.String): Decision = when (value) {
            "ALLOW" -> Allow
            "DENY" -> Deny
            else -> SdkUnknown(value)
        }
    }
}
