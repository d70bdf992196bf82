/*
 * Holds one required group entity type string, built through a mutable Builder that both the
 * companion invoke and copy fill by running a caller block and then calling build. The private
 * constructor reads the builder once, so every instance has a non-null value, or construction
 * fails with IllegalArgumentException from requireNotNull. Equality and hash depend only on that
 * string, and toString hides it.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Configuration for group entities in an Amazon Cognito user pool and their schema.
 */
public class CognitoGroupConfiguration private constructor(builder: Builder) {
    /**
     * The policy store entity type that represents Amazon Cognito groups in the schema.
     */
    public val groupEntityType: kotlin.String = requireNotNull(builder.groupEntityType) {
        "A non-null value must be provided for groupEntityType"
    }

    public companion object {
        /**
         * Starts from a fresh empty builder, so a block that leaves groupEntityType unset makes
         * build throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CognitoGroupConfiguration(")
        append("groupEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = groupEntityType.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CognitoGroupConfiguration

        if (this.groupEntityType != other.groupEntityType) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupEntityType: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CognitoGroupConfiguration) : this() {
            this.groupEntityType = x.groupEntityType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration = CognitoGroupConfiguration(this)

        // Replaces a missing required value with an empty string so that build does not throw; an
        // already set value is left as it is.
        internal fun correctErrors(): Builder {
            if (groupEntityType == null) groupEntityType = ""
            return this
        }
    }
}
