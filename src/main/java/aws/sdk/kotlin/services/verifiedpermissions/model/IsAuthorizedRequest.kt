/*
 * Holds the inputs of an authorization check as an immutable value: the action, context, entities,
 * policy store ID, principal and resource. Callers fill a mutable Builder through the companion
 * invoke DSL, and the private constructor reads each builder field into a read-only property, so
 * later builder changes do not reach a built request. Any field may stay null, because the shown
 * code enforces no required field and correctErrors leaves the builder unchanged. Equality,
 * hashing and toString cover all six fields, and copy rebuilds a new request from the current
 * values.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IsAuthorizedRequest private constructor(builder: Builder) {
    /**
     * The action for the request to be authorized.
     */
    public val action: ActionIdentifier? = builder.action

    /**
     * Additional context for the authorization decision.
     */
    public val context: ContextDefinition? = builder.context

    /**
     * The entities and their attributes to consider when evaluating the policies.
     */
    public val entities: EntitiesDefinition? = builder.entities

    /**
     * The ID of the policy store whose policies are used for this evaluation.
     */
    public val policyStoreId: kotlin.String? = builder.policyStoreId

    /**
     * The principal for which authorization is requested.
     */
    public val principal: EntityIdentifier? = builder.principal

    /**
     * The resource for which authorization is requested.
     */
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IsAuthorizedRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IsAuthorizedRequest(")
        append("action=$action,")
        append("context=$context,")
        append("entities=$entities,")
        append("policyStoreId=$policyStoreId,")
        append("principal=$principal,")
        append("resource=$resource")
        append(")")
    }

    /**
     * Folds the six hashes in declaration order with multiplier 31, using 0 for null fields, with
     * Int overflow wrapping. A request with only resource set hashes to that resource's own hash,
     * one with only action set hashes to its hash times 31^5, and an all-null request hashes to 0.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IsAuthorizedRequest

        if (action != other.action) return false
        if (context != other.context) return false
        if (entities != other.entities) return false
        if (policyStoreId != other.policyStoreId) return false
        if (principal != other.principal) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * Builder(this) preloads all six values, block changes only what it assigns, and build creates
     * a new request. The PublishedApi marks are what let this public inline function call the
     * internal constructor and build.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IsAuthorizedRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var action: ActionIdentifier? = null

        public var context: ContextDefinition? = null

        public var entities: EntitiesDefinition? = null

        public var policyStoreId: kotlin.String? = null

        public var principal: EntityIdentifier? = null

        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: IsAuthorizedRequest) : this() {
            this.action = x.action
            this.context = x.context
            this.entities = x.entities
            this.policyStoreId = x.policyStoreId
            this.principal = x.principal
            this.resource = x.resource
        }

        @PublishedApi
        internal fun build(): IsAuthorizedRequest = IsAuthorizedRequest(this)

        // Replaces the whole action with a newly built one; fields set on a previous action are
        // not merged in.
        public fun action(block: ActionIdentifier.Builder.() -> Unit) {
            action = ActionIdentifier.invoke(block)
        }

        public fun principal(block: EntityIdentifier.Builder.() -> Unit) {
            principal = EntityIdentifier.invoke(block)
        }

        public fun resource(block: EntityIdentifier.Builder.() -> Unit) {
            resource = EntityIdentifier.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
