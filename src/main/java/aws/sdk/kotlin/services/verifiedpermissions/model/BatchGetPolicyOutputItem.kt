/*
 * Describes one policy returned by a batch fetch: the policy's ids and type, its definition and
 * its created and updated times. All six fields are required, and build throws
 * IllegalArgumentException naming the first null field, in declaration order. correctErrors is the
 * lenient path: it fills each missing field with a placeholder so build succeeds. Equality and
 * hashing cover all six fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** One policy returned by a batch get. */
public class BatchGetPolicyOutputItem private constructor(builder: Builder) {
    /**
     * Fields are initialised in declaration order, so when several are null, the exception names
     * createdDate first, then definition, and so on down the list.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val definition: PolicyDefinitionDetail = requireNotNull(builder.definition) { "A non-null value must be provided for definition" }
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    public val policyType: PolicyType = requireNotNull(builder.policyType) { "A non-null value must be provided for policyType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPolicyOutputItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchGetPolicyOutputItem(")
        append("createdDate=$createdDate,")
        append("definition=$definition,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyId=$policyId,")
        append("policyStoreId=$policyStoreId,")
        append("policyType=$policyType")
        append(")")
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31, matching exactly the
     * fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = createdDate.hashCode()
        result = 31 * result + (definition.hashCode())
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyId.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (policyType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match, so a null argument or an object of another class is never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as BatchGetPolicyOutputItem

        if (createdDate != other.createdDate) return false
        if (definition != other.definition) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyId != other.policyId) return false
        if (policyStoreId != other.policyStoreId) return false
        if (policyType != other.policyType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var createdDate: Instant? = null
        public var definition: PolicyDefinitionDetail? = null
        public var lastUpdatedDate: Instant? = null
        public var policyId: String? = null
        public var policyStoreId: String? = null
        public var policyType: PolicyType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetPolicyOutputItem = BatchGetPolicyOutputItem(this)

        /**
         * After this, build cannot fail on nulls. Missing dates become the epoch instant zero
         * (1970-01-01T00:00:00Z) and a missing definition becomes
         * PolicyDefinitionDetail.SdkUnknown. A missing policy type becomes SdkUnknown carrying the
         * text "no value provided", and missing ids become empty strings. Callers cannot tell
         * these placeholders from real values of the same content.
         */
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (definition == null) definition = PolicyDefinitionDetail.SdkUnknown
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyId == null) policyId = ""
            if (policyStoreId == null) policyStoreId = ""
            if (policyType == null) policyType = PolicyType.SdkUnknown("no value provided")
            return this
        }
    }
}
