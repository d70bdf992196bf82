package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The token type that an OpenID Connect identity source accepts.
 */
public sealed class OpenIdConnectTokenSelection {
    public data class AccessTokenOnly(val value: OpenIdConnectAccessTokenConfiguration) : OpenIdConnectTokenSelection()

    public data class IdentityTokenOnly(val value: OpenIdConnectIdentityTokenConfiguration) : OpenIdConnectTokenSelection()

    public object SdkUnknown : OpenIdConnectTokenSelection()
}
