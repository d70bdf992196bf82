package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The token type that an OpenID Connect identity source accepts, as returned by a get call.
 */
public sealed class OpenIdConnectTokenSelectionDetail {
    public data class AccessTokenOnly(val value: OpenIdConnectAccessTokenConfigurationDetail) : OpenIdConnectTokenSelectionDetail()

    public data class IdentityTokenOnly(val value: OpenIdConnectIdentityTokenConfigurationDetail) : OpenIdConnectTokenSelectionDetail()

    public object SdkUnknown : OpenIdConnectTokenSelectionDetail()
}
