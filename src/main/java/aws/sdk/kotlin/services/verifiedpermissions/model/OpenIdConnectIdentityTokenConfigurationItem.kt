package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains configuration settings for an OIDC identity source for authorizing access to Verified Permissions using ID tokens.
 */
public class OpenIdConnectIdentityTokenConfigurationItem private constructor(builder: Builder) {
    /**
     * The ID token audience, or client ID, to validate. The ID token claim of `aud` or `client_id` must contain one of the values in the client ID list.
     */
    public val clientIds: List<kotlin.String>? = builder.clientIds
    /**
     * The claim in the ID token that determines the principal. The default value is `sub`.
     */
    public val principalIdClaim: kotlin.String = builder.principalIdClaim

    public companion object {
        /**
         * The builder starts with null clientIds and the claim "sub", so an empty block still
         * gives a complete object.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationItem = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("OpenIdConnectIdentityTokenConfigurationItem(")
        // Both values are replaced by a fixed mask so that printing or logging this object reveals
        // neither the client IDs nor the claim.
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("principalIdClaim=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null clientIds count as 0. Combining with 31 keeps the hash consistent with equals,
        // which compares the same two fields.
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (principalIdClaim.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationItem) return false

        // The lists are compared element by element in order. A null list never equals an empty
        // list.
        if (clientIds != other.clientIds) return false
        if (principalIdClaim != other.principalIdClaim) return false

        return true
    }

    /**
     * An empty block yields an equal object. Changed fields override the copied ones, and
     * clientIds refers to the same list as this object.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder() {
        /**
         * The ID token audience, or client ID, to validate. The ID token claim of `aud` or `client_id` must contain one of the values in the client ID list.
         */
        public var clientIds: List<kotlin.String>? = null
        /**
         * The claim in the ID token that determines the principal. The default value is `sub`.
         */
        public var principalIdClaim: kotlin.String = "sub"

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationItem) : this() {
            this.clientIds = x.clientIds
            this.principalIdClaim = x.principalIdClaim
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationItem = OpenIdConnectIdentityTokenConfigurationItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
