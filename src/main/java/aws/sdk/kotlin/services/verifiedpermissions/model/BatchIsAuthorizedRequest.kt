/*
 * Carries a batch of authorization requests, the entity definitions they share and the target
 * policy store id. Every field is nullable and the constructor checks none of them, so an empty
 * builder yields an instance whose three fields are all null. Equality and hash cover all three
 * fields, and a null field hashes to zero.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Several authorization requests against one policy store. */
public class BatchIsAuthorizedRequest private constructor(builder: Builder) {
    public val entities: EntitiesDefinition? = builder.entities
    public val policyStoreId: String? = builder.policyStoreId
    public val requests: List<BatchIsAuthorizedInputItem>? = builder.requests

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedRequest(")
        append("entities=$entities,")
        append("policyStoreId=$policyStoreId,")
        append("requests=$requests")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, where a null field adds 0. For example, an all-null
        // request hashes to 31 * (31 * 0 + 0) + 0 = 0.
        var result = entities?.hashCode() ?: 0
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        result = 31 * result + (requests?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares KClass values, so instances of different classes are never equal even when
        // their fields match.
        if (other == null || this::class != other::class) return false

        other as BatchIsAuthorizedRequest

        if (entities != other.entities) return false
        if (policyStoreId != other.policyStoreId) return false
        if (requests != other.requests) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var entities: EntitiesDefinition? = null
        public var policyStoreId: String? = null
        public var requests: List<BatchIsAuthorizedInputItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchIsAuthorizedRequest = BatchIsAuthorizedRequest(this)

        /**
         * Returns the builder unchanged because no field here is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
