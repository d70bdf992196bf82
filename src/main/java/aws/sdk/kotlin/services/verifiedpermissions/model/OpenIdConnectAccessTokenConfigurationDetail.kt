/*
 * Has the same shape as the access-token configuration: an optional audience list and a non-null
 * principal claim that defaults to "sub". It is built through the companion invoke from a Builder
 * with a public no-argument constructor. build cannot fail, correctErrors changes nothing, and
 * toString masks both fields, while equals and hashCode compare their real values.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** How access tokens of an OpenID Connect identity source are read. */
public class OpenIdConnectAccessTokenConfigurationDetail private constructor(builder: Builder) {
    /**
     * Nullable. equals treats null and an empty list as different.
     */
    public val audiences: List<String>? = builder.audiences
    public val principalIdClaim: String = builder.principalIdClaim

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): OpenIdConnectAccessTokenConfigurationDetail = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OpenIdConnectAccessTokenConfigurationDetail(")
        append("audiences=*** Sensitive Data Redacted ***,")
        // The claim name is masked in toString, even though it takes part in equals and hashCode.
        append("principalIdClaim=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        var result = audiences?.hashCode() ?: 0
        result = 31 * result + (principalIdClaim.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenIdConnectAccessTokenConfigurationDetail

        if (audiences != other.audiences) return false
        if (principalIdClaim != other.principalIdClaim) return false

        return true
    }

    @SdkDsl
    public class Builder() {
        public var audiences: List<String>? = null
        /**
         * Starts as "sub", so it is non-null even if the block never assigns it.
         */
        public var principalIdClaim: String = "sub"

        @PublishedApi
        internal fun build(): OpenIdConnectAccessTokenConfigurationDetail = OpenIdConnectAccessTokenConfigurationDetail(this)

        /**
         * Returns this unchanged, because the only required field already has a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
