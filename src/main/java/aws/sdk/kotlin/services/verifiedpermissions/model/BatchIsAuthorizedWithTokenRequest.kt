/*
 * Carries a batch of authorization requests made for the principal of an access or identity token,
 * along with shared entity definitions and the policy store id. Every field is optional at build
 * time, and correctErrors changes nothing. Both token strings are masked in toString, but they are
 * still compared in equals and mixed into hashCode. So two requests that differ only in a token
 * are unequal and most likely hash differently.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Several authorization requests for the principal of a token. */
public class BatchIsAuthorizedWithTokenRequest private constructor(builder: Builder) {
    public val accessToken: String? = builder.accessToken
    public val entities: EntitiesDefinition? = builder.entities
    public val identityToken: String? = builder.identityToken
    public val policyStoreId: String? = builder.policyStoreId
    public val requests: List<BatchIsAuthorizedWithTokenInputItem>? = builder.requests

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedWithTokenRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedWithTokenRequest(")
        // The token value never appears in the string form; only the fixed mask is written.
        append("accessToken=*** Sensitive Data Redacted ***,")
        append("entities=$entities,")
        append("identityToken=*** Sensitive Data Redacted ***,")
        append("policyStoreId=$policyStoreId,")
        append("requests=$requests")
        append(")")
    }

    override fun hashCode(): Int {
        // The fold follows field order: accessToken, entities, identityToken, policyStoreId,
        // requests. Each null adds 0 before the next multiplication by 31.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (identityToken?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (requests?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required; null or another class returns false before any field is
        // read.
        if (other == null || this::class != other::class) return false

        other as BatchIsAuthorizedWithTokenRequest

        if (accessToken != other.accessToken) return false
        if (entities != other.entities) return false
        if (identityToken != other.identityToken) return false
        if (policyStoreId != other.policyStoreId) return false
        if (requests != other.requests) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var accessToken: String? = null
        public var entities: EntitiesDefinition? = null
        public var identityToken: String? = null
        public var policyStoreId: String? = null
        public var requests: List<BatchIsAuthorizedWithTokenInputItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchIsAuthorizedWithTokenRequest = BatchIsAuthorizedWithTokenRequest(this)

        /**
         * No field is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
