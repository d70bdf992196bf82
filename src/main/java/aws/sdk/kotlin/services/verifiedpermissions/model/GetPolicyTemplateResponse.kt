/*
 * Holds a policy template's details as an immutable value: five required members plus an optional
 * description and name, created only through the nested mutable Builder. The companion invoke and
 * copy both fill a Builder and call build(). build() hands the Builder to the private constructor,
 * which applies requireNotNull to each required member and throws IllegalArgumentException for the
 * first one still null. equals and hashCode compare all seven members, with null allowed for the
 * two optional ones. toString hides description and statement. correctErrors completes only the
 * required members, so internal callers can build from incomplete data.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

public class GetPolicyTemplateResponse private constructor(builder: Builder) {
    /**
     * The date and time when the policy template was created.
     */
    public val createdDate: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }

    /**
     * The description of the policy template.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The date and time when the policy template was most recently updated.
     */
    public val lastUpdatedDate: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }

    /**
     * The name of the policy template.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The unique identifier of the policy store that contains the template.
     */
    public val policyStoreId: kotlin.String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    /**
     * The unique identifier of the policy template.
     */
    public val policyTemplateId: kotlin.String = requireNotNull(builder.policyTemplateId) { "A non-null value must be provided for policyTemplateId" }

    /**
     * The statement of the policy template.
     */
    public val statement: kotlin.String = requireNotNull(builder.statement) { "A non-null value must be provided for statement" }

    public companion object {
        /**
         * Builds straight from a new Builder, so the block must set createdDate, lastUpdatedDate,
         * policyStoreId, policyTemplateId and statement, or construction throws.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPolicyTemplateResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("GetPolicyTemplateResponse(")
        append("createdDate=$createdDate,")
        // The redaction text is written whether or not description is set, so the output never
        // shows if it is null. name, by contrast, prints as-is and shows "null" when absent.
        append("description=*** Sensitive Data Redacted ***,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("name=$name,")
        append("policyStoreId=$policyStoreId,")
        append("policyTemplateId=$policyTemplateId,")
        append("statement=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = createdDate.hashCode()
        // A null optional member adds 0 at its step, so the fold still continues. Two responses
        // that differ only by one having a null description therefore usually hash differently.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (policyTemplateId.hashCode())
        result = 31 * result + (statement.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class must match, which makes the cast that follows always succeed.
        if (other == null || this::class != other::class) return false

        other as GetPolicyTemplateResponse

        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (name != other.name) return false
        if (policyStoreId != other.policyStoreId) return false
        if (policyTemplateId != other.policyTemplateId) return false
        if (statement != other.statement) return false

        return true
    }

    /**
     * Every value, including a null description or name, is carried into the new Builder. The
     * block therefore has to assign null explicitly to clear an optional member.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetPolicyTemplateResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The date and time when the policy template was created.
         */
        public var createdDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the policy template.
         */
        public var description: kotlin.String? = null

        /**
         * The date and time when the policy template was most recently updated.
         */
        public var lastUpdatedDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the policy template.
         */
        public var name: kotlin.String? = null

        /**
         * The unique identifier of the policy store that contains the template.
         */
        public var policyStoreId: kotlin.String? = null

        /**
         * The unique identifier of the policy template.
         */
        public var policyTemplateId: kotlin.String? = null

        /**
         * The statement of the policy template.
         */
        public var statement: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetPolicyTemplateResponse) : this() {
            this.createdDate = x.createdDate
            this.description = x.description
            this.lastUpdatedDate = x.lastUpdatedDate
            this.name = x.name
            this.policyStoreId = x.policyStoreId
            this.policyTemplateId = x.policyTemplateId
            this.statement = x.statement
        }

        @PublishedApi
        internal fun build(): GetPolicyTemplateResponse = GetPolicyTemplateResponse(this)

        // Fills missing required members with placeholder values
        internal fun correctErrors(): Builder {
            // Both timestamps fall back to the Unix epoch instant, so a response built this way
            // can show a creation and update time at epoch second 0.
            if (createdDate == null) createdDate = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastUpdatedDate == null) lastUpdatedDate = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            if (policyTemplateId == null) policyTemplateId = ""
            // description and name are left untouched because the constructor accepts null for
            // them. After this call, build() cannot throw for a missing member.
            if (statement == null) statement = ""
            return this
        }
    }
}
