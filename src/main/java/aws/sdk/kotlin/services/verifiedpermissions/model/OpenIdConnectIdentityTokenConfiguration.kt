package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains configuration settings for an OpenID Connect (OIDC) identity source for authorizing access to Verified Permissions with OIDC ID tokens.
 */
public class OpenIdConnectIdentityTokenConfiguration private constructor(builder: Builder) {
    /**
     * The ID token audience, or client ID, to validate. The ID token claim of `aud` or `client_id` must contain one of the values in the client ID list.
     */
    public val clientIds: List<kotlin.String>? = builder.clientIds
    /**
     * Specifies the OIDC token principal claim to use to determine the principal for a policy in the policy store. The default value is `sub`.
     */
    public val principalIdClaim: kotlin.String = builder.principalIdClaim

    public companion object {
        /**
         * Fields the block does not set keep the builder defaults, so the result has null
         * clientIds and the claim "sub".
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("OpenIdConnectIdentityTokenConfiguration(")
        // Both values are masked so that logging this object never prints the client IDs or the
        // claim name. Keep the masking if fields are added.
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("principalIdClaim=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list contributes 0. With null clientIds and the default claim, the hash is just
        // "sub".hashCode().
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (principalIdClaim.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration) return false

        // List equality compares elements in order. A null list and an empty list are not equal.
        if (clientIds != other.clientIds) return false
        if (principalIdClaim != other.principalIdClaim) return false

        return true
    }

    /**
     * With the default empty block, the result equals this object. The copy holds the same
     * clientIds list reference, not a new list.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder() {
        /**
         * The ID token audience, or client ID, to validate. The ID token claim of `aud` or `client_id` must contain one of the values in the client ID list.
         */
        public var clientIds: List<kotlin.String>? = null
        /**
         * Specifies the OIDC token principal claim to use to determine the principal for a policy in the policy store. The default value is `sub`.
         */
        public var principalIdClaim: kotlin.String = "sub"

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration) : this() {
            this.clientIds = x.clientIds
            this.principalIdClaim = x.principalIdClaim
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration = OpenIdConnectIdentityTokenConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
