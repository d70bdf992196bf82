/*
 * Closed set of identity source configurations: a Cognito user pool variant, an OpenID Connect
 * variant, each wrapping its own configuration value, or the payload-free SdkUnknown object, so
 * when expressions over it can be exhaustive.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The configuration of a new identity source.
 */
public sealed class Configuration {
    public data class CognitoUserPoolConfiguration(val value: aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration) : Configuration()

    public data class OpenIdConnectConfiguration(val value: aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfiguration) : Configuration()

    public object SdkUnknown : Configuration()
}
