package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The definition of a policy, as returned by a list call.
 */
public sealed class PolicyDefinitionItem {
    public data class Static(val value: StaticPolicyDefinitionItem) : PolicyDefinitionItem()

    public data class TemplateLinked(val value: TemplateLinkedPolicyDefinitionItem) : PolicyDefinitionItem()

    public object SdkUnknown : PolicyDefinitionItem()
}
