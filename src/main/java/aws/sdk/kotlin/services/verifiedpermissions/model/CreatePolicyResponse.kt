/*
 * Describes a policy just created: identifiers, type, creation and update times, and optionally
 * its effect, actions, principal and resource. Five fields are required: createdDate,
 * lastUpdatedDate, policyId, policyStoreId and policyType. The constructor throws
 * IllegalArgumentException on the first of these, in declaration order, that the builder left
 * null. correctErrors fills exactly those five with placeholders, so a builder run through it
 * first always builds. All nine fields take part in equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The policy that was created. */
public class CreatePolicyResponse private constructor(builder: Builder) {
    public val actions: List<ActionIdentifier>? = builder.actions
    /**
     * Initialization follows declaration order, so actions is copied first and this check runs
     * next. A null here stops construction before lastUpdatedDate is read.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val effect: PolicyEffect? = builder.effect
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    /**
     * Required. A missing type is replaced in correctErrors by SdkUnknown, not by a real policy
     * type, so callers should check for that variant.
     */
    public val policyType: PolicyType = requireNotNull(builder.policyType) { "A non-null value must be provided for policyType" }
    public val principal: EntityIdentifier? = builder.principal
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyResponse(")
        append("actions=$actions,")
        append("createdDate=$createdDate,")
        append("effect=$effect,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId,")
        append("policyType=$policyType,")
        append("principal=$principal,")
        append("resource=$resource")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds nine fields in declaration order. The nullable ones (actions, effect, principal,
        // resource) add 0 when absent.
        var result = actions?.hashCode() ?: 0
        result = 31 * result + (createdDate.hashCode())
        result = 31 * result + (effect?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyId.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (policyType.hashCode())
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required before any of the nine fields is compared.
        if (other == null || this::class != other::class) return false

        other as CreatePolicyResponse

        if (actions != other.actions) return false
        if (createdDate != other.createdDate) return false
        if (effect != other.effect) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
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
        public var effect: PolicyEffect? = null
        public var lastUpdatedDate: Instant? = null
        public var policyId: String? = null
        public var policyStoreId: String? = null
        public var policyType: PolicyType? = null
        public var principal: EntityIdentifier? = null
        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyResponse = CreatePolicyResponse(this)

        internal fun correctErrors(): Builder {
            // Both timestamps default to the Unix epoch when missing.
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            // Empty-string placeholders for missing ids keep the constructor's non-null checks
            // from throwing.
            if (policyId == null) policyId = ""
            if (policyStoreId == null) policyStoreId = ""
            // SdkUnknown with a fixed text marks the type as absent. The optional effect,
            // principal and resource stay null.
            if (policyType == null) policyType = PolicyType.SdkUnknown("no value provided")
            return this
        }
    }
}
