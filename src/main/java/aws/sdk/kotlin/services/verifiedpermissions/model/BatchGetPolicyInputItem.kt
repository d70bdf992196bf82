/*
 * Identifies one policy in a batch fetch by its policy id and policy store id. Both fields are
 * mandatory at build time. Equality and hashing cover both fields, so duplicate entries in a
 * request list compare equal.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Names one policy to fetch in a batch. */
public class BatchGetPolicyInputItem private constructor(builder: Builder) {
    /**
     * Both ids must be set before build; a null throws IllegalArgumentException whose text names
     * the missing field.
     */
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPolicyInputItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchGetPolicyInputItem(")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    /**
     * Combines policyId then policyStoreId with the 31 multiplier, matching the fields compared in
     * equals.
     */
    override fun hashCode(): Int {
        var result = policyId.hashCode()
        result = 31 * result + (policyStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument or an object of any other class fails this class check.
        if (javaClass != other?.javaClass) return false

        other as BatchGetPolicyInputItem

        if (policyId != other.policyId) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyId: String? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetPolicyInputItem = BatchGetPolicyInputItem(this)

        /**
         * Fills missing ids with empty strings so build cannot fail on them; an empty id then goes
         * out as is.
         */
        internal fun correctErrors(): Builder {
            if (policyId == null) policyId = ""
            if (policyStoreId == null) policyStoreId = ""
            return this
        }
    }
}
