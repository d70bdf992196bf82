package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The configuration of an identity source, as returned by a list call.
 */
public sealed class ConfigurationItem {
    public data class CognitoUserPoolConfiguration(val value: CognitoUserPoolConfigurationItem) : ConfigurationItem()

    public data class OpenIdConnectConfiguration(val value: OpenIdConnectConfigurationItem) : ConfigurationItem()

    public object SdkUnknown : ConfigurationItem()
}
