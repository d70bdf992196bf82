/*
 * Wraps the id of one policy that determined an authorization decision, as an immutable value with
 * a single required field. Building through the companion invoke throws if policyId is still null,
 * unless correctErrors has filled it first.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A policy that determined an authorization decision. */
public class DeterminingPolicyItem private constructor(builder: Builder) {
    public val policyId: String = requireNotNull(builder.policyId) { "A non-null value must be provided for policyId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeterminingPolicyItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeterminingPolicyItem(")
        append("policyId=$policyId")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field the hash is just policyId's hash, so equal ids give equal hashes.
        var result = policyId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison returns false for null and for any other class before the cast
        // below runs.
        if (javaClass != other?.javaClass) return false

        other as DeterminingPolicyItem

        if (policyId != other.policyId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeterminingPolicyItem = DeterminingPolicyItem(this)

        /**
         * Sets a null policyId to an empty string so build() cannot fail; an id that is already
         * set is kept.
         */
        internal fun correctErrors(): Builder {
            if (policyId == null) policyId = ""
            return this
        }
    }
}
