package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The new definition of an updated policy.
 */
public sealed class UpdatePolicyDefinition {
    public data class Static(val value: UpdateStaticPolicyDefinition) : UpdatePolicyDefinition()

    public object SdkUnknown : UpdatePolicyDefinition()
}
