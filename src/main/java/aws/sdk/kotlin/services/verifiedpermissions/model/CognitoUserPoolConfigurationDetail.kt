/*
 * Describes the Cognito user pool behind an identity source: the pool ARN, plus optional client
 * ids, issuer and group configuration. userPoolArn is the only required field, and the constructor
 * throws if it is null. This Builder has a public constructor, but build is internal, so outside
 * code still creates instances through the companion invoke block. Client ids are hidden from
 * toString yet compared in equals and hashed like every other field.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The Cognito user pool of an identity source. */
public class CognitoUserPoolConfigurationDetail private constructor(builder: Builder) {
    public val clientIds: List<String>? = builder.clientIds
    public val groupConfiguration: CognitoGroupConfigurationDetail? = builder.groupConfiguration
    public val issuer: String? = builder.issuer
    public val userPoolArn: String = requireNotNull(builder.userPoolArn) { "A non-null value must be provided for userPoolArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CognitoUserPoolConfigurationDetail = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CognitoUserPoolConfigurationDetail(")
        // Client ids are masked in the string form but still decide equality.
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("groupConfiguration=$groupConfiguration,")
        append("issuer=$issuer,")
        append("userPoolArn=$userPoolArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (groupConfiguration?.hashCode() ?: 0)
        result = 31 * result + (issuer?.hashCode() ?: 0)
        // The ARN is non-null by construction, so it always contributes its string hash, unlike
        // the optional fields, which add 0 when null.
        result = 31 * result + (userPoolArn.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes: null or any other class gives false.
        if (javaClass != other?.javaClass) return false

        other as CognitoUserPoolConfigurationDetail

        if (clientIds != other.clientIds) return false
        if (groupConfiguration != other.groupConfiguration) return false
        if (issuer != other.issuer) return false
        if (userPoolArn != other.userPoolArn) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientIds: List<String>? = null
        public var groupConfiguration: CognitoGroupConfigurationDetail? = null
        public var issuer: String? = null
        public var userPoolArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CognitoUserPoolConfigurationDetail = CognitoUserPoolConfigurationDetail(this)

        internal fun correctErrors(): Builder {
            // Puts an empty-string placeholder in place of a missing ARN so that build passes the
            // non-null check. The resulting object carries no ARN value from the source.
            if (userPoolArn == null) userPoolArn = ""
            return this
        }
    }
}
