/*
 * Holds the result of fetching one policy as an immutable value that is built only through its
 * nested Builder. Callers fill a Builder inside the companion invoke block or inside copy, and
 * build hands that Builder to the private constructor, which reads each field once. Five fields
 * are required: createdDate, lastUpdatedDate, policyId, policyStoreId and policyType. Construction
 * throws if any of them is still null, while the other six fields may stay null. equals, hashCode
 * and toString cover all eleven fields in the same order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class GetPolicyResponse private constructor(builder: Builder) {
    /**
     * The list of action identifiers in the policy specifying the actions to which the policy is to be applied.
     */
    public val actions: List<ActionIdentifier>? = builder.actions
    /**
     * Required: requireNotNull throws IllegalArgumentException with this message when the Builder
     * left createdDate null, so an instance never holds a null here.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    /**
     * The definition of the requested policy.
     */
    public val definition: PolicyDefinitionDetail? = builder.definition
    /**
     * The effect of the policy.
     */
    public val effect: PolicyEffect? = builder.effect
    /**
     * Required in the same way as createdDate, so a Builder without lastUpdatedDate fails at
     * build.
     */
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    /**
     * The unique name of the requested policy.
     */
    public val name: String? = builder.name
    /**
     * The unique ID of the requested policy.
     */
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }
    /**
     * The ID of the policy store.
     */
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    /**
     * The type of the requested policy.
     */
    public val policyType: PolicyType = requireNotNull(builder.policyType) { "A non-null value must be provided for policyType" }
    /**
     * The principal specified in the requested policy.
     */
    public val principal: EntityIdentifier? = builder.principal
    /**
     * The resource specified in the requested policy.
     */
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        /**
         * Starts from an empty Builder, so a block that skips any of the five required fields
         * makes build throw.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPolicyResponse(")
        append("actions=$actions,")
        append("createdDate=$createdDate,")
        append("definition=$definition,")
        append("effect=$effect,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("name=$name,")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId,")
        append("policyType=$policyType,")
        append("principal=$principal,")
        append("resource=$resource")
        append(")")
    }

    /**
     * Folds all fields in declaration order with the usual multiplier of 31, and a null optional
     * field adds 0. For example, with actions null the seed is 0, so after the second step the
     * result is just createdDate.hashCode().
     */
    override fun hashCode(): Int {
        var result = actions?.hashCode() ?: 0
        result = 31 * result + (createdDate.hashCode())
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (effect?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (policyId.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (policyType.hashCode())
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes turns away null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse

        if (actions != other.actions) return false
        if (createdDate != other.createdDate) return false
        if (definition != other.definition) return false
        if (effect != other.effect) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (name != other.name) return false
        if (policyId != other.policyId) return false
        if (policyStoreId != other.policyStoreId) return false
        if (policyType != other.policyType) return false
        if (principal != other.principal) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * Seeds the Builder from this instance, so the block changes only the fields it sets and the
     * rest keep their values. With the default empty block, the result equals this instance.
     * Because copy is public and inline, it can call the Builder constructor and build only
     * because both are marked PublishedApi.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The list of action identifiers in the policy specifying the actions to which the policy is to be applied.
         */
        public var actions: List<ActionIdentifier>? = null
        // Nullable here so that fields can be set in any order; build enforces non-null.
        public var createdDate: Instant? = null
        /**
         * The definition of the requested policy.
         */
        public var definition: PolicyDefinitionDetail? = null
        /**
         * The effect of the policy.
         */
        public var effect: PolicyEffect? = null
        public var lastUpdatedDate: Instant? = null
        /**
         * The unique name of the requested policy.
         */
        public var name: String? = null
        /**
         * The unique ID of the requested policy.
         */
        public var policyId: String? = null
        /**
         * The ID of the policy store.
         */
        public var policyStoreId: String? = null
        /**
         * The type of the requested policy.
         */
        public var policyType: PolicyType? = null
        /**
         * The principal specified in the requested policy.
         */
        public var principal: EntityIdentifier? = null
        /**
         * The resource specified in the requested policy.
         */
        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse) : this() {
            this.actions = x.actions
            this.createdDate = x.createdDate
            this.definition = x.definition
            this.effect = x.effect
            this.lastUpdatedDate = x.lastUpdatedDate
            this.name = x.name
            this.policyId = x.policyId
            this.policyStoreId = x.policyStoreId
            this.policyType = x.policyType
            this.principal = x.principal
            this.resource = x.resource
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse = GetPolicyResponse(this)

        // Builds the principal through EntityIdentifier's own builder block and replaces any
        // principal set earlier.
        public fun principal(block: EntityIdentifier.Builder.() -> Unit) {
            principal = EntityIdentifier.invoke(block)
        }

        public fun resource(block: EntityIdentifier.Builder.() -> Unit) {
            resource = EntityIdentifier.invoke(block)
        }

        // Fills each required field that is still null with a default, so that build passes its
        // requireNotNull checks. Fields that are already set, and all optional fields, are left as
        // they are. It returns the same Builder so calls can be chained.
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyId == null) policyId = ""
            if (policyStoreId == null) policyStoreId = ""
            // policyType gets an SdkUnknown value that carries a message in place of a real type.
            if (policyType == null) policyType = PolicyType.SdkUnknown("no value provided")
            return this
        }
    }
}
