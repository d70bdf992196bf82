package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The token type that an OpenID Connect identity source accepts, as returned by a list call.
 */
public sealed class OpenIdConnectTokenSelectionItem {
    public data class AccessTokenOnly(val value: OpenIdConnectAccessTokenConfigurationItem) : OpenIdConnectTokenSelectionItem()

    public data class IdentityTokenOnly(val value: OpenIdConnectIdentityTokenConfigurationItem) : OpenIdConnectTokenSelectionItem()

    public object SdkUnknown : OpenIdConnectTokenSelectionItem()
}
