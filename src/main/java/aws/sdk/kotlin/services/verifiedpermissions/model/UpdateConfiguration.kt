/*
 * Models the new configuration as a closed choice: a user pool wrapper, an OpenID Connect wrapper,
 * or SdkUnknown.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The new configuration of an updated identity source.
 */
public sealed class UpdateConfiguration {
    /**
     * Fully qualified type names are needed here because each nested class's simple name would
     * otherwise resolve to the nested class itself.
     */
    public data class CognitoUserPoolConfiguration(val value: aws.sdk.kotlin.services.verifiedpermissions.model.UpdateCognitoUserPoolConfiguration) : UpdateConfiguration()

    public data class OpenIdConnectConfiguration(val value: aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfiguration) : UpdateConfiguration()

    public object SdkUnknown : UpdateConfiguration()
}
