package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Additional attributes that an authorization request can use.
 */
public sealed class ContextDefinition {
    public data class ContextMap(val value: Map<kotlin.String, AttributeValue>) : ContextDefinition()

    public object SdkUnknown : ContextDefinition()
}
