/*
 * Immutable set of optional criteria for listing policies: principal, resource, policy type and
 * template id, any of which may stay null. The Builder's constructor is internal, so code outside
 * the module creates a filter only through the companion invoke block. No field is required, so
 * build() has no null check that could fail and correctErrors() has nothing to fill.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Limits a list of policies. */
public class PolicyFilter private constructor(builder: Builder) {
    public val principal: EntityReference? = builder.principal
    public val resource: EntityReference? = builder.resource
    public val policyType: PolicyType? = builder.policyType
    public val policyTemplateId: String? = builder.policyTemplateId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PolicyFilter = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyFilter(")
        append("principal=$principal,")
        append("resource=$resource,")
        append("policyType=$policyType,")
        append("policyTemplateId=$policyTemplateId")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null field adds 0 at its step of the 31 * result fold. An all-null filter therefore
        // hashes to 0 and equals every other all-null filter.
        var result = principal?.hashCode() ?: 0
        result = 31 * result + (resource?.hashCode() ?: 0)
        result = 31 * result + (policyType?.hashCode() ?: 0)
        result = 31 * result + (policyTemplateId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolicyFilter

        if (principal != other.principal) return false
        if (resource != other.resource) return false
        if (policyType != other.policyType) return false
        if (policyTemplateId != other.policyTemplateId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var principal: EntityReference? = null
        public var resource: EntityReference? = null
        public var policyType: PolicyType? = null
        public var policyTemplateId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyFilter = PolicyFilter(this)

        /**
         * Returns the builder unchanged because every field is optional.
         */
        internal fun correctErrors(): Builder = this
    }
}
