/*
 * Carries the details of one identity source as an immutable value. createdDate, identitySourceId,
 * lastUpdatedDate, policyStoreId and principalEntityType are required, while configuration and
 * details are optional. Values are set on a Builder, and build passes it to the private
 * constructor, where requireNotNull throws IllegalArgumentException for any required field left
 * null. Calling correctErrors on the Builder before build fills those gaps with defaults. copy
 * starts a Builder from an existing instance, so its lambda changes only the fields it sets.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Contains details about the identity source.
 */
public class GetIdentitySourceResponse private constructor(builder: Builder) {
    /**
     * Contains configuration details of the specified identity source.
     */
    public val configuration: ConfigurationDetail? = builder.configuration

    /**
     * The date and time that the identity source was originally created.
     */
    public val createdDate: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdDate) { "A non-null value must be provided for createdDate" }

    /**
     * This attribute has been replaced by `configuration.cognitoUserPoolConfiguration`.
     */
    @Deprecated("This attribute has been replaced by configuration.cognitoUserPoolConfiguration")
    public val details: aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceDetails? = builder.details

    /**
     * The identifier of the specified identity source.
     */
    public val identitySourceId: kotlin.String = requireNotNull(builder.identitySourceId) { "A non-null value must be provided for identitySourceId" }

    /**
     * The date and time that the identity source was last updated.
     */
    public val lastUpdatedDate: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastUpdatedDate) { "A non-null value must be provided for lastUpdatedDate" }

    /**
     * The identifier of the policy store that contains the identity source.
     */
    public val policyStoreId: kotlin.String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    /**
     * The data type of principals generated for a successfully authenticated identity from this identity source.
     */
    public val principalEntityType: kotlin.String = requireNotNull(builder.principalEntityType) { "A non-null value must be provided for principalEntityType" }

    public companion object {
        /**
         * Runs the lambda on a fresh Builder, so any required field the lambda leaves unset makes
         * build throw.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetIdentitySourceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetIdentitySourceResponse(")
        append("configuration=$configuration,")
        append("createdDate=$createdDate,")
        append("details=$details,")
        append("identitySourceId=$identitySourceId,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("policyStoreId=$policyStoreId,")
        // principalEntityType is written as a fixed mask instead of its value, so the string form
        // never shows it, while equals and hashCode still use the real value.
        append("principalEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Required fields are hashed with no null fallback because the constructor guarantees they
        // are non-null. Optional fields count as 0 when null, and each step computes 31 * result +
        // hash.
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (createdDate.hashCode())
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (identitySourceId.hashCode())
        result = 31 * result + (lastUpdatedDate.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (principalEntityType.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any object of a different class before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as GetIdentitySourceResponse

        if (configuration != other.configuration) return false
        if (createdDate != other.createdDate) return false
        if (details != other.details) return false
        if (identitySourceId != other.identitySourceId) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (policyStoreId != other.policyStoreId) return false
        if (principalEntityType != other.principalEntityType) return false

        return true
    }

    /**
     * Builder(this) first copies all seven fields, so the result equals the original unless the
     * lambda changes something, and the original is left untouched.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetIdentitySourceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var configuration: aws.sdk.kotlin.services.verifiedpermissions.model.ConfigurationDetail? = null

        public var createdDate: aws.smithy.kotlin.runtime.time.Instant? = null

        @Deprecated("This attribute has been replaced by configuration.cognitoUserPoolConfiguration")
        public var details: aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceDetails? = null

        public var identitySourceId: kotlin.String? = null

        public var lastUpdatedDate: aws.smithy.kotlin.runtime.time.Instant? = null

        public var policyStoreId: kotlin.String? = null

        public var principalEntityType: kotlin.String? = null
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceResponse) : this() {
            this.configuration = x.configuration
            this.createdDate = x.createdDate
            this.details = x.details
            this.identitySourceId = x.identitySourceId
            this.lastUpdatedDate = x.lastUpdatedDate
            this.policyStoreId = x.policyStoreId
            this.principalEntityType = x.principalEntityType
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceResponse = GetIdentitySourceResponse(this)

        @Deprecated("This attribute has been replaced by configuration.cognitoUserPoolConfiguration")
        public inline fun details(block: aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceDetails.Builder.() -> kotlin.Unit) {
            details = IdentitySourceDetails.invoke(block)
        }

        // Sets each required field that is still null to a default, an Instant at epoch second 0
        // or an empty string, so the requireNotNull checks in the constructor pass. Fields already
        // set, and the optional configuration and details, are left alone. For example, a Builder
        // with only identitySourceId set ends up with both dates at epoch 0 and with policyStoreId
        // and principalEntityType empty.
        internal fun correctErrors(): Builder {
            if (createdDate == null) createdDate = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (identitySourceId == null) identitySourceId = ""
            if (lastUpdatedDate == null) lastUpdatedDate = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            if (principalEntityType == null) principalEntityType = ""
            return this
        }
    }
}
