package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains configuration settings for the OpenID Connect (OIDC) identity source for authorizing access to Verified Permissions using ID tokens.
 */
public class OpenIdConnectIdentityTokenConfigurationDetail private constructor(builder: Builder) {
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
         * Anything the block leaves unset stays at the builder defaults: clientIds null and
         * principalIdClaim "sub".
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("OpenIdConnectIdentityTokenConfigurationDetail(")
        // Neither field's value reaches the output. Only the field names and a fixed mask are
        // written, so this string can go into logs without exposing client IDs.
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("principalIdClaim=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null clientIds hash as 0, so an instance built with no settings hashes to 31 * 0 +
        // "sub".hashCode().
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (principalIdClaim.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail) return false

        // The lists are compared by content and order. Reordering the same IDs makes two instances
        // unequal, as does null versus an empty list.
        if (clientIds != other.clientIds) return false
        if (principalIdClaim != other.principalIdClaim) return false

        return true
    }

    /**
     * The builder starts from this object's values, so only the fields the block changes differ.
     * The clientIds list reference is shared, not copied.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail = Builder(this).apply(block).build()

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
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail) : this() {
            this.clientIds = x.clientIds
            this.principalIdClaim = x.principalIdClaim
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail = OpenIdConnectIdentityTokenConfigurationDetail(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
