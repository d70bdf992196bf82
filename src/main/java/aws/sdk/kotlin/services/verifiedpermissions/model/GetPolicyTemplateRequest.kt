/*
 * Carries the input for reading one policy template: the store id and the template id. Both are
 * nullable here, so build() never throws. The companion invoke builds in one step. equals compares
 * both ids and requires the exact same runtime class, and hashCode folds them with the 31
 * multiplier.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Asks for one policy template. */
public class GetPolicyTemplateRequest private constructor(builder: Builder) {
    public val policyStoreId: String? = builder.policyStoreId
    public val policyTemplateId: String? = builder.policyTemplateId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetPolicyTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPolicyTemplateRequest(")
        append("policyStoreId=$policyStoreId,")
        append("policyTemplateId=$policyTemplateId")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with both ids null the result is 31 * 0 + 0 = 0.
        var result = policyStoreId?.hashCode() ?: 0
        result = 31 * result + (policyTemplateId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetPolicyTemplateRequest

        if (policyStoreId != other.policyStoreId) return false
        if (policyTemplateId != other.policyTemplateId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyStoreId: String? = null
        public var policyTemplateId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPolicyTemplateRequest = GetPolicyTemplateRequest(this)

        /**
         * There are no required fields, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
