package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The configuration of an identity source, as returned by a get call.
 */
public sealed class ConfigurationDetail {
    public data class CognitoUserPoolConfiguration(val value: CognitoUserPoolConfigurationDetail) : ConfigurationDetail()

    public data class OpenIdConnectConfiguration(val value: OpenIdConnectConfigurationDetail) : ConfigurationDetail()

    public object SdkUnknown : ConfigurationDetail()
}
