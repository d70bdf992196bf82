/*
 * Wraps an optional group entity type string in an immutable value built through a Builder. The
 * companion invoke starts from an empty builder, and copy starts from an existing instance, before
 * the caller block runs. Since nothing is required, build never rejects input and a null value
 * stays null. Equality and hash follow the one string, and toString hides it.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The group entity type that a policy store maps to groups from an Amazon Cognito user pool identity source.
 */
public class CognitoGroupConfigurationDetail private constructor(builder: Builder) {
    /**
     * The policy store entity type that represents Amazon Cognito groups in the schema.
     */
    public val groupEntityType: kotlin.String? = builder.groupEntityType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationDetail = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CognitoGroupConfigurationDetail(")
        append("groupEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null value hashes to 0, so two instances with no value are equal and share that hash.
        var result = groupEntityType?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CognitoGroupConfigurationDetail

        if (this.groupEntityType != other.groupEntityType) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationDetail = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupEntityType: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CognitoGroupConfigurationDetail) : this() {
            this.groupEntityType = x.groupEntityType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationDetail = CognitoGroupConfigurationDetail(this)

        // Nothing is required here, so there is nothing to fill in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder = this
    }
}
