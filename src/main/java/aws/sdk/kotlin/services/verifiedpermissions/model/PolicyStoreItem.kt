/*
 * Immutable record of one policy store as listed. arn, createdDate and policyStoreId are required,
 * while description and lastUpdatedDate are optional. Construction goes through the companion
 * invoke and an internally constructed Builder. build() throws IllegalArgumentException if a
 * required field is null, unless correctErrors() filled it first. equals() and hashCode() cover
 * all five fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A policy store as listed. */
public class PolicyStoreItem private constructor(builder: Builder) {
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val description: String? = builder.description
    /**
     * Optional here, so unlike createdDate it is never defaulted and may remain null after
     * correctErrors().
     */
    public val lastUpdatedDate: Instant? = builder.lastUpdatedDate
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PolicyStoreItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyStoreItem(")
        append("arn=$arn,")
        append("createdDate=$createdDate,")
        append("description=$description,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (createdDate.hashCode())
        // Null optional fields add 0 at their step of the fold, which keeps hashCode() consistent
        // with equals() for absent values.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolicyStoreItem

        if (arn != other.arn) return false
        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var createdDate: Instant? = null
        public var description: String? = null
        public var lastUpdatedDate: Instant? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyStoreItem = PolicyStoreItem(this)

        /**
         * Sets arn and policyStoreId to empty strings and createdDate to the epoch-zero instant
         * when they are null. description and lastUpdatedDate are not touched.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            return this
        }
    }
}
