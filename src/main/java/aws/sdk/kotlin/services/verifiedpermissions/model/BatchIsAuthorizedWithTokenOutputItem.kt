package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * decision, determiningPolicies and errors are required, so building without any of them throws
 * IllegalArgumentException; request may stay null.
 */
class BatchIsAuthorizedWithTokenOutputItem private constructor(builder: Builder) {
    /**
     * An authorization decision that indicates if the authorization request should be allowed or denied.
     */
    val decision: Decision = requireNotNull(builder.decision) { "A non-null value must be provided for decision" }

    /**
     * The list of determining policies used to make the authorization decision.
     */
    val determiningPolicies: List<DeterminingPolicyItem> = requireNotNull(builder.determiningPolicies) { "A non-null value must be provided for determiningPolicies" }

    /**
     * Errors that occurred while making an authorization decision.
     */
    val errors: List<EvaluationErrorItem> = requireNotNull(builder.errors) { "A non-null value must be provided for errors" }

    /**
     * The request that is being evaluated for this policy store.
     */
    val request: BatchIsAuthorizedWithTokenInputItem? = builder.request

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchIsAuthorizedWithTokenOutputItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchIsAuthorizedWithTokenOutputItem(")
        append("decision=$decision,")
        append("determiningPolicies=$determiningPolicies,")
        // errors is always masked here, while the other fields are printed in full.
        append("errors=*** Sensitive Data Redacted ***,")
        append("request=$request")
        append(")")
    }

    /**
     * The required fields are never null, so they are hashed directly; only request falls back to
     * 0.
     */
    override fun hashCode(): Int {
        var result = decision.hashCode()
        result = 31 * result + (determiningPolicies.hashCode())
        result = 31 * result + (errors.hashCode())
        result = 31 * result + (request?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchIsAuthorizedWithTokenOutputItem

        if (decision != other.decision) return false
        if (determiningPolicies != other.determiningPolicies) return false
        if (errors != other.errors) return false
        if (request != other.request) return false

        return true
    }

    /**
     * Fields the block leaves untouched keep this item's values, so the required ones are already
     * set and the result builds.
     */
    inline fun copy(block: Builder.() -> Unit = {}): BatchIsAuthorizedWithTokenOutputItem = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * An authorization decision that indicates if the authorization request should be allowed or denied.
         */
        var decision: Decision? = null

        /**
         * The list of determining policies used to make the authorization decision.
         */
        var determiningPolicies: List<DeterminingPolicyItem>? = null

        /**
         * Errors that occurred while making an authorization decision.
         */
        var errors: List<EvaluationErrorItem>? = null

        /**
         * The request that is being evaluated for this policy store.
         */
        var request: BatchIsAuthorizedWithTokenInputItem? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: BatchIsAuthorizedWithTokenOutputItem) : this() {
            this.decision = x.decision
            this.determiningPolicies = x.determiningPolicies
            this.errors = x.errors
            this.request = x.request
        }

        @PublishedApi
        internal fun build(): BatchIsAuthorizedWithTokenOutputItem = BatchIsAuthorizedWithTokenOutputItem(this)

        // Replaces any earlier request with one built fresh from the block.
        fun request(block: BatchIsAuthorizedWithTokenInputItem.Builder.() -> Unit) {
            this.request = BatchIsAuthorizedWithTokenInputItem.invoke(block)
        }

        // Puts placeholders in the required fields so build() will not throw. For example, an
        // empty builder ends up with decision SdkUnknown("no value provided") and two empty lists,
        // while request stays null.
        internal fun correctErrors(): Builder = apply {
            if (decision == null) decision = Decision.SdkUnknown("no value provided")
            if (determiningPolicies == null) determiningPolicies = emptyList()
            if (errors == null) errors = emptyList()
        }
    }
}
