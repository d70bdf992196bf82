/*
 * Holds the outcome of a token-based authorization check as an immutable value. Callers pass a
 * block to the companion invoke, which makes a Builder, runs the block on it and then calls build.
 * The private constructor copies each builder field and requires decision, determiningPolicies and
 * errors to be non-null, so build throws if any of them is missing. If correctErrors runs on the
 * builder before build, it fills those three with placeholders so construction succeeds. Equality
 * and hashing cover all four fields, while toString masks the errors list.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The authorization decision for a request made with tokens. */
public class IsAuthorizedWithTokenResponse private constructor(builder: Builder) {
    /**
     * If the builder left decision null, requireNotNull throws IllegalArgumentException with this
     * message. A constructed response therefore always has a decision.
     */
    public val decision: Decision = requireNotNull(builder.decision) { "A non-null value must be provided for decision" }
    public val determiningPolicies: List<DeterminingPolicyItem> = requireNotNull(builder.determiningPolicies) { "A non-null value must be provided for determiningPolicies" }
    public val errors: List<EvaluationErrorItem> = requireNotNull(builder.errors) { "A non-null value must be provided for errors" }
    public val principal: EntityIdentifier? = builder.principal

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IsAuthorizedWithTokenResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IsAuthorizedWithTokenResponse(")
        append("decision=$decision,")
        append("determiningPolicies=$determiningPolicies,")
        // Only errors is masked. Decision, determining policies and principal still print in full.
        append("errors=*** Sensitive Data Redacted ***,")
        append("principal=$principal")
        append(")")
    }

    override fun hashCode(): Int {
        var result = decision.hashCode()
        result = 31 * result + (determiningPolicies.hashCode())
        result = 31 * result + (errors.hashCode())
        // A null principal adds 0. This keeps hashCode consistent with equals, where two null
        // principals compare equal.
        result = 31 * result + (principal?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IsAuthorizedWithTokenResponse

        if (decision != other.decision) return false
        if (determiningPolicies != other.determiningPolicies) return false
        if (errors != other.errors) return false
        if (principal != other.principal) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var decision: Decision? = null
        public var determiningPolicies: List<DeterminingPolicyItem>? = null
        public var errors: List<EvaluationErrorItem>? = null
        public var principal: EntityIdentifier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IsAuthorizedWithTokenResponse = IsAuthorizedWithTokenResponse(this)

        internal fun correctErrors(): Builder {
            // A missing decision becomes an SdkUnknown that carries a message instead of staying
            // null, and the two lists below become empty. After this, build cannot fail on these
            // fields, but principal stays null.
            if (decision == null) decision = Decision.SdkUnknown("no value provided")
            if (determiningPolicies == null) determiningPolicies = emptyList()
            if (errors == null) errors = emptyList()
            return this
        }
    }
}
