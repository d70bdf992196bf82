/*
 * Describes a user pool link with a required ARN, optional client IDs and an optional nested group
 * configuration, each read once from a Builder by the private constructor. The companion invoke
 * and copy run a caller block on a builder and then call build, which throws
 * IllegalArgumentException when no ARN is set. Equality and hash cover all three fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Describes the configuration of an authentication source Amazon Cognito user pool that Amazon Verified Permissions can associate with a policy store.
 */
public class CognitoUserPoolConfiguration private constructor(builder: Builder) {
    /**
     * The unique application client IDs that are associated with the specified Amazon Cognito user pool.
     */
    public val clientIds: List<kotlin.String>? = builder.clientIds
    public val groupConfiguration: aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration? = builder.groupConfiguration
    /**
     * The Amazon Resource Name (ARN) of the Amazon Cognito user pool that contains the identities to be authorized.
     */
    public val userPoolArn: kotlin.String = requireNotNull(builder.userPoolArn) {
        "A non-null value must be provided for userPoolArn"
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration = Builder().apply(block).build()
    }

    /**
     * Only the client IDs are replaced by a placeholder; the ARN is printed as it is, and the
     * nested configuration prints through its own toString.
     */
    override fun toString(): kotlin.String = buildString {
        append("CognitoUserPoolConfiguration(")
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("groupConfiguration=$groupConfiguration,")
        append("userPoolArn=$userPoolArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Combines the fields in declaration order with the factor 31; for example, with no client
        // IDs and no group configuration both first steps yield 0, so the result equals the ARN's
        // own hash.
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (groupConfiguration?.hashCode() ?: 0)
        result = 31 * result + (userPoolArn.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CognitoUserPoolConfiguration

        if (this.clientIds != other.clientIds) return false
        if (this.groupConfiguration != other.groupConfiguration) return false
        if (this.userPoolArn != other.userPoolArn) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var clientIds: List<kotlin.String>? = null
        public var groupConfiguration: aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration? = null
        public var userPoolArn: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CognitoUserPoolConfiguration) : this() {
            // The list reference is taken over as it is, so the copy and the original share the
            // same list object.
            this.clientIds = x.clientIds
            this.groupConfiguration = x.groupConfiguration
            this.userPoolArn = x.userPoolArn
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration = CognitoUserPoolConfiguration(this)

        public fun groupConfiguration(block: aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration.Builder.() -> kotlin.Unit): kotlin.Unit {
            // Runs block on a new nested builder; leaving groupEntityType unset there makes this
            // call throw before the field is assigned.
            this.groupConfiguration = CognitoGroupConfiguration(block)
        }

        internal fun correctErrors(): Builder {
            // Fills a missing ARN with an empty string so that build can succeed; an ARN that is
            // already set stays as it is.
            if (userPoolArn == null) userPoolArn = ""
            return this
        }
    }
}
