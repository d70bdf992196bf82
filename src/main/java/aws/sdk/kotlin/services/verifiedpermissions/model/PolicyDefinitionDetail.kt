package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The definition of a policy, as returned by a get call.
 */
public sealed class PolicyDefinitionDetail {
    public data class Static(val value: StaticPolicyDefinitionDetail) : PolicyDefinitionDetail()

    public data class TemplateLinked(val value: TemplateLinkedPolicyDefinitionDetail) : PolicyDefinitionDetail()

    public object SdkUnknown : PolicyDefinitionDetail()
}
