/*
 * Holds the four required results of creating a policy store as an immutable value that can only
 * be made through its DSL Builder. A caller writes CreatePolicyStoreResponse { ... }, which runs
 * the block on a fresh Builder and then calls build(). The private constructor rejects any
 * required field that is still null. Running correctErrors on the builder first fills missing
 * fields with defaults so that build() succeeds. equals, hashCode and toString all cover the same
 * four fields in declaration order.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The policy store that was created. */
public class CreatePolicyStoreResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left arn
     * null, so construction fails instead of producing a partial object.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    public companion object {
        /**
         * The block may set any subset of fields, but build() runs right after it, so every
         * required field must be set inside the block.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreatePolicyStoreResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreatePolicyStoreResponse(")
        append("arn=$arn,")
        append("createdDate=$createdDate,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as result = 31 * result + hash, so responses that
        // are equal by equals always get the same hash.
        var result = arn.hashCode()
        result = 31 * result + (createdDate.hashCode())
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing KClass values means an object of any other class, including a subclass, is
        // never equal to this one.
        if (other == null || this::class != other::class) return false

        other as CreatePolicyStoreResponse

        if (arn != other.arn) return false
        if (createdDate != other.createdDate) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var createdDate: Instant? = null
        public var lastUpdatedDate: Instant? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePolicyStoreResponse = CreatePolicyStoreResponse(this)

        /**
         * Sets each required field that is still null to a default: ids become empty strings and
         * dates become the Instant at epoch second 0. Fields that are already set are left
         * untouched. Returns the same builder so the call can chain into build().
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            return this
        }
    }
}
