/*
 * Carries the inputs for replacing a policy template's description and statement within a store,
 * identified by store and template ids. All four fields are optional at build time, so
 * correctErrors does nothing and an empty Builder still builds. The companion invoke applies the
 * caller's block to a new Builder and calls build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Replaces the description and statement of a policy template. */
public class UpdatePolicyTemplateRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val policyStoreId: String? = builder.policyStoreId
    public val policyTemplateId: String? = builder.policyTemplateId
    public val statement: String? = builder.statement

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePolicyTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdatePolicyTemplateRequest(")
        // Description and statement appear only as a redaction marker in the text form, so
        // printing the request does not show them. equals and hashCode still use their actual
        // values.
        append("description=*** Sensitive Data Redacted ***,")
        append("policyStoreId=$policyStoreId,")
        append("policyTemplateId=$policyTemplateId,")
        append("statement=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // Two requests that differ only in a redacted field print identically yet are unequal.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (policyTemplateId?.hashCode() ?: 0)
        result = 31 * result + (statement?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdatePolicyTemplateRequest

        if (description != other.description) return false
        if (policyStoreId != other.policyStoreId) return false
        if (policyTemplateId != other.policyTemplateId) return false
        if (statement != other.statement) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var policyStoreId: String? = null
        public var policyTemplateId: String? = null
        public var statement: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdatePolicyTemplateRequest = UpdatePolicyTemplateRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
