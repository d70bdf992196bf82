/*
 * Describes a policy tied to a template as an immutable value: a required template id plus
 * optional principal and resource identifiers. Instances come from the companion invoke, which
 * applies a caller block to a new Builder and calls build. build rejects a null template id unless
 * correctErrors first set it to an empty string. Equality and hashing compare all three fields,
 * delegating to the identifiers' own equals and hashCode.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A policy linked to a template. */
public class TemplateLinkedPolicyDefinition private constructor(builder: Builder) {
    public val policyTemplateId: String = requireNotNull(builder.policyTemplateId) { "A non-null value must be provided for policyTemplateId" }
    public val principal: EntityIdentifier? = builder.principal
    public val resource: EntityIdentifier? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TemplateLinkedPolicyDefinition = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TemplateLinkedPolicyDefinition(")
        append("policyTemplateId=$policyTemplateId,")
        append("principal=$principal,")
        append("resource=$resource")
        append(")")
    }

    override fun hashCode(): Int {
        // The template id seeds the hash, and each nullable identifier adds its hash, or 0 when
        // absent, after multiplying by 31. For example, an id hashing to 5 with no principal or
        // resource gives (31*5+0)*31+0 = 4805.
        var result = policyTemplateId.hashCode()
        result = 31 * result + (principal?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TemplateLinkedPolicyDefinition

        if (policyTemplateId != other.policyTemplateId) return false
        if (principal != other.principal) return false
        if (resource != other.resource) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyTemplateId: String? = null
        public var principal: EntityIdentifier? = null
        public var resource: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TemplateLinkedPolicyDefinition = TemplateLinkedPolicyDefinition(this)

        internal fun correctErrors(): Builder {
            if (policyTemplateId == null) policyTemplateId = ""
            return this
        }
    }
}
