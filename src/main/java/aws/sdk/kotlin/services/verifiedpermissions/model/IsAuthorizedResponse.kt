package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Every property is required: the constructor throws IllegalArgumentException on the first null
 * builder field, checked in declaration order, so decision is reported before the two lists.
 */
public class IsAuthorizedResponse private constructor(builder: Builder) {
    /**
     * An authorization decision that indicates if the authorization request should be allowed or denied.
     */
    public val decision: aws.sdk.kotlin.services.verifiedpermissions.model.Decision =
        requireNotNull(builder.decision) { "A non-null value must be provided for decision" }

    /**
     * The list of determining policies used to make the authorization decision. For example, if there are test
     * conditions, and one of the conditions is `false`, then no policies are listed because the
     * policy didn't contribute to the decision. If the test passes, then the reason for the pass is returned.
     */
    public val determiningPolicies: List<aws.sdk.kotlin.services.verifiedpermissions.model.DeterminingPolicyItem> =
        requireNotNull(builder.determiningPolicies) { "A non-null value must be provided for determiningPolicies" }

    /**
     * Errors that occurred while making an authorization decision. For example, a policy references an Entity or entity Attribute that does not exist in the slice.
     */
    public val errors: List<aws.sdk.kotlin.services.verifiedpermissions.model.EvaluationErrorItem> =
        requireNotNull(builder.errors) { "A non-null value must be provided for errors" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IsAuthorizedResponse(")
        append("decision=$decision,")
        append("determiningPolicies=$determiningPolicies,")
        // errors is always redacted, while decision and determiningPolicies are printed in full.
        append("errors=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Uses the same three fields as equals, so equal responses hash alike.
     */
    override fun hashCode(): Int {
        var result = decision.hashCode()
        result = 31 * result + (determiningPolicies.hashCode())
        result = 31 * result + (errors.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse

        if (decision != other.decision) return false
        if (determiningPolicies != other.determiningPolicies) return false
        if (errors != other.errors) return false

        return true
    }

    /**
     * Starts from this response's values, so the block only needs to set the fields it changes.
     * build() runs the non-null checks again.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse = Builder(this).apply(block).build()

    @OptIn(ExperimentalStdlibApi::class, kotlin.ExperimentalUnsignedTypes::class)
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * An authorization decision that indicates if the authorization request should be allowed or denied.
         */
        public var decision: aws.sdk.kotlin.services.verifiedpermissions.model.Decision? = null

        /**
         * The list of determining policies used to make the authorization decision. For example, if there are test
         * conditions, and one of the conditions is `false`, then no policies are listed because the
         * policy didn't contribute to the decision. If the test passes, then the reason for the pass is returned.
         */
        public var determiningPolicies: List<aws.sdk.kotlin.services.verifiedpermissions.model.DeterminingPolicyItem>? = null

        /**
         * Errors that occurred while making an authorization decision. For example, a policy references an Entity or entity Attribute that does not exist in the slice.
         */
        public var errors: List<aws.sdk.kotlin.services.verifiedpermissions.model.EvaluationErrorItem>? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse) : this() {
            // Assigns the same list instances rather than copies.
            this.decision = x.decision
            this.determiningPolicies = x.determiningPolicies
            this.errors = x.errors
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse = IsAuthorizedResponse(this)

        // Fills only fields that are still null, so build() cannot throw. A missing decision
        // becomes Decision.SdkUnknown("no value provided"), and missing lists become empty. Values
        // already set are kept.
        internal fun correctErrors(): Builder {
            if (decision == null) decision = aws.sdk.kotlin.services.verifiedpermissions.model.Decision.SdkUnknown("no value provided")
            if (determiningPolicies == null) determiningPolicies = listOf()
            if (errors == null) errors = listOf()
            return this
        }
    }
}
