/*
 * Describes an identity source after an update, with its creation and last-update instants and its
 * source and store ids, all four required. Instances come from the companion invoke, whose block
 * fills a Builder before build. The constructor checks each field in declaration order and throws
 * on the first null. correctErrors can run first to replace missing instants with the Unix epoch
 * and missing ids with empty strings, so build then succeeds.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** The identity source after an update. */
public class UpdateIdentitySourceResponse private constructor(builder: Builder) {
    /**
     * A null createdDate is reported before any other missing field, because property initializers
     * run top to bottom.
     */
    public val createdDate: Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }
    public val identitySourceId: String = requireNotNull(builder.identitySourceId) { "A non-null value must be provided for identitySourceId" }
    public val lastUpdatedDate: Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateIdentitySourceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateIdentitySourceResponse(")
        append("createdDate=$createdDate,")
        append("identitySourceId=$identitySourceId,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash folds the four fields in declaration order with a factor of 31. For example,
        // field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = createdDate.hashCode()
        result = 31 * result + (identitySourceId.hashCode())
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateIdentitySourceResponse

        if (createdDate != other.createdDate) return false
        if (identitySourceId != other.identitySourceId) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var createdDate: Instant? = null
        public var identitySourceId: String? = null
        public var lastUpdatedDate: Instant? = null
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateIdentitySourceResponse = UpdateIdentitySourceResponse(this)

        internal fun correctErrors(): Builder {
            // Both instant defaults are epoch second 0, so two corrected responses with the same
            // ids compare equal.
            if (createdDate == null) createdDate = Instant.fromEpochSeconds(0)
            if (identitySourceId == null) identitySourceId = ""
            if (lastUpdatedDate == null) lastUpdatedDate = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            return this
        }
    }
}
