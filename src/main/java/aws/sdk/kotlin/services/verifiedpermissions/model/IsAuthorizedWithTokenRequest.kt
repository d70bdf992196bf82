package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Every field is optional and the constructor performs no checks, so an empty builder still builds
 * a request.
 */
public class IsAuthorizedWithTokenRequest private constructor(builder: Builder) {
    /**
     * Specifies an access token for the principal to be authorized. This is required if the policy store contains policies that refer to the `principal` variable.
     */
    public val accessToken: kotlin.String? = builder.accessToken

    /**
     * Specifies the requested action to be authorized. For example, is the principal authorized to perform this action on the resource?
     */
    public val action: aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier? = builder.action

    /**
     * Specifies additional context that can be used to make more granular authorization decisions.
     */
    public val context: aws.sdk.kotlin.services.verifiedpermissions.model.ContextDefinition? = builder.context

    /**
     * Specifies the list of resources and principals and their associated attributes that Verified Permissions can examine when evaluating the policy. You can include only principal and resource entities, or you can include hierarchies of related entities.
     *
     * This list does not include entities fetched from the policy store.
     *
     * The `entityId` of this entity must be unique in the owning entity list. For example, if you add a resource entity with the identifier `CorpDB1`, you can't also include any entities in a parent list with the same identifier `CorpDB1` even if they have a different `entityType`.
     */
    public val entities: aws.sdk.kotlin.services.verifiedpermissions.model.EntitiesDefinition? = builder.entities

    /**
     * Specifies an identity token for the principal to be authorized. This token is provided by an identity provider that has been connected to the policy store.
     */
    public val identityToken: kotlin.String? = builder.identityToken

    /**
     * Specifies the ID of the policy store. Policies in this policy store will be used to make the authorization decision for the input.
     */
    public val policyStoreId: kotlin.String? = builder.policyStoreId

    /**
     * Specifies the resource for which you want to authorize the principal.
     */
    public val resource: aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest = Builder().apply(block).build()
    }

    /**
     * Both token fields are always redacted, whether set or null. The other fields, including
     * context and entities, are printed as their own toString renders them.
     */
    override fun toString(): String = buildString {
        append("IsAuthorizedWithTokenRequest(")
        append("accessToken=*** Sensitive Data Redacted ***,")
        append("action=$action,")
        append("context=$context,")
        append("entities=$entities,")
        append("identityToken=*** Sensitive Data Redacted ***,")
        append("policyStoreId=$policyStoreId,")
        append("resource=$resource")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a request with every field null hashes to 0. The fields are
        // combined in the same order as equals, with multiplier 31.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (identityToken?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an is-check, so a subclass instance
        // never equals this one.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest

        if (accessToken != other.accessToken) return false
        if (action != other.action) return false
        if (context != other.context) return false
        if (entities != other.entities) return false
        if (identityToken != other.identityToken) return false
        if (policyStoreId != other.policyStoreId) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * Starts from this request's values, so the block overrides only the fields it sets.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest = Builder(this).apply(block).build()

    @OptIn(ExperimentalStdlibApi::class, kotlin.ExperimentalUnsignedTypes::class)
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Specifies an access token for the principal to be authorized. This is required if the policy store contains policies that refer to the `principal` variable.
         */
        public var accessToken: kotlin.String? = null

        /**
         * Specifies the requested action to be authorized. For example, is the principal authorized to perform this action on the resource?
         */
        public var action: aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier? = null

        /**
         * Specifies additional context that can be used to make more granular authorization decisions.
         */
        public var context: aws.sdk.kotlin.services.verifiedpermissions.model.ContextDefinition? = null

        /**
         * Specifies the list of resources and principals and their associated attributes that Verified Permissions can examine when evaluating the policy. You can include only principal and resource entities, or you can include hierarchies of related entities.
         *
         * This list does not include entities fetched from the policy store.
         *
         * The `entityId` of this entity must be unique in the owning entity list. For example, if you add a resource entity with the identifier `CorpDB1`, you can't also include any entities in a parent list with the same identifier `CorpDB1` even if they have a different `entityType`.
         */
        public var entities: aws.sdk.kotlin.services.verifiedpermissions.model.EntitiesDefinition? = null

        /**
         * Specifies an identity token for the principal to be authorized. This token is provided by an identity provider that has been connected to the policy store.
         */
        public var identityToken: kotlin.String? = null

        /**
         * Specifies the ID of the policy store. Policies in this policy store will be used to make the authorization decision for the input.
         */
        public var policyStoreId: kotlin.String? = null

        /**
         * Specifies the resource for which you want to authorize the principal.
         */
        public var resource: aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest) : this() {
            // Copies the field references as they are, including both tokens, so a copied request
            // keeps the same credentials.
            this.accessToken = x.accessToken
            this.action = x.action
            this.context = x.context
            this.entities = x.entities
            this.identityToken = x.identityToken
            this.policyStoreId = x.policyStoreId
            this.resource = x.resource
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest = IsAuthorizedWithTokenRequest(this)

        // No field is required, so there is nothing to fill in. Returns the same builder so calls
        // can be chained.
        internal fun correctErrors(): Builder {

            return this
        }

        /**
         * Specifies the requested action to be authorized. For example, is the principal authorized to perform this action on the resource?
         * DSL friendly builder method
         *
         * ```kotlin
         * action {
         *   // ...
         * }
         * ```
         */
        public fun action(block: aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier.Builder.() -> Unit) {
            // Replaces any previously set action with a new one built only from the block, without
            // merging with the old value.
            action = ActionIdentifier.invoke(block)
        }

        /**
         * Specifies the resource for which you want to authorize the principal.
         * DSL friendly builder method
         *
         * ```kotlin
         * resource {
         *   // ...
         * }
         * ```
         */
        public fun resource(block: aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier.Builder.() -> Unit) {
            // Replaces any previously set resource with a new one built only from the block,
            // without merging with the old value.
            resource = EntityIdentifier.invoke(block)
        }
    }
}
