/*
 * Closed choice between a static and a template-linked policy definition, each wrapping its value,
 * plus an SdkUnknown object.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The definition of a new policy.
 */
public sealed class PolicyDefinition {
    public data class Static(val value: StaticPolicyDefinition) : PolicyDefinition()

    public data class TemplateLinked(val value: TemplateLinkedPolicyDefinition) : PolicyDefinition()

    public object SdkUnknown : PolicyDefinition()
}
