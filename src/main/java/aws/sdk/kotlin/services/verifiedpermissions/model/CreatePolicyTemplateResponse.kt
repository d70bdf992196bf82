/*
 * Holds the identifiers and timestamps returned after creating a policy template, as an immutable
 * value made only through its Builder. All four fields are required. The constructor's
 * requireNotNull checks throw IllegalArgumentException for any field left null, unless
 * correctErrors has already filled it with a default. The companion invoke applies the block to a
 * new Builder and calls build(). equals, hashCode and toString each use all four fields in the
 * same order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The policy template that was created. */
public class CreatePolicyTemplateResponse private constructor(builder: Builder) {
    /**
     * This check runs first, so when several fields are missing the exception names createdDate.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    public val policyTemplateId: String = requireNotNull(builder.policyTemplateId) { "A non-null value must be provided for policyTemplateId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyTemplateResponse(")
        append("createdDate=$createdDate,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId,")
        append("policyTemplateId=$policyTemplateId")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds createdDate, lastUpdatedDate, policyStoreId and policyTemplateId in that order
        // with the 31 multiplier. Int overflow simply wraps, which is harmless for a hash.
        var result = createdDate.hashCode()
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (policyTemplateId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing KClass values makes a null argument or an object of any other class unequal
        // before the cast below.
        if (other == null || this::class != other::class) return false

        other as CreatePolicyTemplateResponse

        if (createdDate != other.createdDate) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false
        if (policyTemplateId != other.policyTemplateId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var createdDate: Instant? = null
        public var lastUpdatedDate: Instant? = null
        public var policyStoreId: String? = null
        public var policyTemplateId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyTemplateResponse = CreatePolicyTemplateResponse(this)

        /**
         * Fills only the fields that are null. Dates become Instant.fromEpochSeconds(0) and the
         * two ids become empty strings, so a later build() passes every requireNotNull check.
         * Example: a builder with only policyTemplateId set keeps that value and gets defaults for
         * the other three.
         */
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            if (policyTemplateId == null) policyTemplateId = ""
            return this
        }
    }
}
