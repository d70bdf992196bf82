/*
 * Maps the strings STATIC and TEMPLATE_LINKED to objects, with SdkUnknown keeping any other text.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Whether a policy is static or linked to a policy template.
 */
public sealed class PolicyType {
    public abstract val value: kotlin.String

    public object Static : PolicyType() {
        override val value: kotlin.String = "STATIC"
        /**
         * toString() differs from value here: Static prints "Static" while its value is "STATIC",
         * so parse with value, not toString().
         */
        override fun toString(): kotlin.String = "Static"
    }

    public object TemplateLinked : PolicyType() {
        override val value: kotlin.String = "TEMPLATE_LINKED"
        override fun toString(): kotlin.String = "TemplateLinked"
    }

    public data class SdkUnknown(override val value: kotlin.String) : PolicyType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Only exact matches succeed: fromValue("Static") gives SdkUnknown("Static"), not Static.
         */
        public fun fromValue(value: kotlin.String): PolicyType = when (value) {
            "STATIC" -> Static
            "TEMPLATE_LINKED" -> TemplateLinked
            else -> SdkUnknown(value)
        }
    }
}
