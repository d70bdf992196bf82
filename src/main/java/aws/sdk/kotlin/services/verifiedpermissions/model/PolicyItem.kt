/*
 * Immutable record of one policy as listed, with five required fields (createdDate,
 * lastUpdatedDate, policyId, policyStoreId, policyType) and six optional ones. The companion
 * invoke runs a block on an internally constructed Builder, and build() hands the builder to the
 * private constructor. That constructor throws IllegalArgumentException for any required field
 * left null. correctErrors() can fill those five with placeholders first, so a partly filled
 * builder can still be built. toString(), equals() and hashCode() all cover the eleven fields in
 * the same order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A policy as listed. */
public class PolicyItem private constructor(builder: Builder) {
    /**
     * Compared with List equality in equals(), so the same actions in a different order make two
     * items unequal.
     */
    public val actions: List<ActionIdentifier>? = builder.actions
    /**
     * Required. The checks run in declaration order, so when several required fields are missing
     * the error names createdDate first.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val definition: PolicyDefinitionItem? = builder.definition
    public val effect: PolicyEffect? = builder.effect
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val name: String? = builder.name
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    /**
     * Required, but correctErrors() may set it to an SdkUnknown placeholder, so a built item is
     * not guaranteed to be Static or TemplateLinked.
     */
    public val policyType: PolicyType = requireNotNull(builder.policyType) { "A non-null value must be provided for policyType" }
    public val principal: EntityIdentifier? = builder.principal
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PolicyItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyItem(")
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

    override fun hashCode(): Int {
        // The fold starts from the hash of actions, or 0 when it is null, and applies result = 31
        // * result + fieldHash for each later field. Int arithmetic wraps on overflow instead of
        // failing.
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
        if (javaClass != other?.javaClass) return false

        other as PolicyItem

        // Checks fields in declaration order and returns false at the first mismatch. It stays
        // consistent with hashCode() because both use the same eleven fields.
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

    @SdkDsl
    public class Builder {
        public var actions: List<ActionIdentifier>? = null
        public var createdDate: Instant? = null
        public var definition: PolicyDefinitionItem? = null
        public var effect: PolicyEffect? = null
        public var lastUpdatedDate: Instant? = null
        public var name: String? = null
        public var policyId: String? = null
        public var policyStoreId: String? = null
        public var policyType: PolicyType? = null
        public var principal: EntityIdentifier? = null
        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyItem = PolicyItem(this)

        internal fun correctErrors(): Builder {
            // Missing timestamps become the epoch-zero instant, and missing ids become empty
            // strings. Optional fields such as effect and definition stay null.
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyId == null) policyId = ""
            if (policyStoreId == null) policyStoreId = ""
            // An unset policyType becomes SdkUnknown("no value provided"). PolicyType.fromValue
            // would map the same text to an equal SdkUnknown.
            if (policyType == null) policyType = PolicyType.SdkUnknown("no value provided")
            return this
        }
    }
}
