/*
 * Wraps the list of policies to fetch in one batch call. The list is optional, so build never
 * fails, and correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The policies to fetch in one call. */
public class BatchGetPolicyRequest private constructor(builder: Builder) {
    /**
     * May stay null when the builder never set it; it is not replaced with an empty list.
     */
    public val requests: List<BatchGetPolicyInputItem>? = builder.requests

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchGetPolicyRequest(")
        append("requests=$requests")
        append(")")
    }

    /**
     * A null list hashes to 0, so a request without a list and one with any list of hash 0
     * collide, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = requests?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses Kotlin class references; a null argument or another class is unequal.
        if (other == null || this::class != other::class) return false

        other as BatchGetPolicyRequest

        if (requests != other.requests) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var requests: List<BatchGetPolicyInputItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetPolicyRequest = BatchGetPolicyRequest(this)

        /**
         * Nothing is required, so there is nothing to correct.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
