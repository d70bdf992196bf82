/*
 * Maps the alias state strings to two singletons plus a catch-all that keeps unrecognized text.
 * fromValue is the entry point from raw strings, and value returns the text for any variant.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The state of a policy store alias.
 */
public sealed class AliasState {
    public abstract val value: kotlin.String

    public object Active : AliasState() {
        override val value: kotlin.String = "Active"
        override fun toString(): kotlin.String = "Active"
    }

    public object PendingDeletion : AliasState() {
        override val value: kotlin.String = "PendingDeletion"
        override fun toString(): kotlin.String = "PendingDeletion"
    }

    /**
     * Keeps the unmatched string in value, so it can be sent back unchanged.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AliasState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match: "Active" gives Active, while "active" gives
         * SdkUnknown("active").
         */
        public fun fromValue(value: kotlin.String): AliasState = when (value) {
            "Active" -> Active
            "PendingDeletion" -> PendingDeletion
            else -> SdkUnknown(value)
        }
    }
}
