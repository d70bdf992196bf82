/*
 * Holds the returned form of an OpenID Connect identity source. It has the same four fields as
 * OpenIdConnectConfiguration, but uses the Detail types for group settings and token selection. It
 * is built through the companion invoke or a public Builder constructor. build requires issuer and
 * tokenSelection, and correctErrors can fill both first to avoid the exception. Equality and
 * hashing fold all four fields in order, with 0 for each null optional field, and toString prints
 * every field unmasked.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The configuration of an OpenID Connect identity source as returned. */
public class OpenIdConnectConfigurationDetail private constructor(builder: Builder) {
    public val entityIdPrefix: String? = builder.entityIdPrefix
    /**
     * Typed as the Detail group configuration, so it cannot be assigned from an
     * OpenIdConnectConfiguration's group settings.
     */
    public val groupConfiguration: OpenIdConnectGroupConfigurationDetail? = builder.groupConfiguration
    public val issuer: String = requireNotNull(builder.issuer) { "A non-null value must be provided for issuer" }
    /**
     * Throws IllegalArgumentException at construction when the builder value is null.
     */
    public val tokenSelection: OpenIdConnectTokenSelectionDetail = requireNotNull(builder.tokenSelection) { "A non-null value must be provided for tokenSelection" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): OpenIdConnectConfigurationDetail = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OpenIdConnectConfigurationDetail(")
        append("entityIdPrefix=$entityIdPrefix,")
        append("groupConfiguration=$groupConfiguration,")
        append("issuer=$issuer,")
        append("tokenSelection=$tokenSelection")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: if both optional fields are null, the hash is 31 * (31 * 0 + issuer hash) +
        // tokenSelection hash.
        var result = entityIdPrefix?.hashCode() ?: 0
        result = 31 * result + (groupConfiguration?.hashCode() ?: 0)
        result = 31 * result + (issuer.hashCode())
        result = 31 * result + (tokenSelection.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenIdConnectConfigurationDetail

        if (entityIdPrefix != other.entityIdPrefix) return false
        if (groupConfiguration != other.groupConfiguration) return false
        if (issuer != other.issuer) return false
        if (tokenSelection != other.tokenSelection) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var entityIdPrefix: String? = null
        public var groupConfiguration: OpenIdConnectGroupConfigurationDetail? = null
        public var issuer: String? = null
        public var tokenSelection: OpenIdConnectTokenSelectionDetail? = null

        /**
         * Public, so callers may create this Builder without the companion invoke.
         */
        public constructor()

        @PublishedApi
        internal fun build(): OpenIdConnectConfigurationDetail = OpenIdConnectConfigurationDetail(this)

        internal fun correctErrors(): Builder {
            if (issuer == null) issuer = ""
            // Fills the two required fields with an empty issuer and the Detail SdkUnknown object,
            // so build will not throw. entityIdPrefix and groupConfiguration are left null.
            if (tokenSelection == null) tokenSelection = OpenIdConnectTokenSelectionDetail.SdkUnknown
            return this
        }
    }
}
