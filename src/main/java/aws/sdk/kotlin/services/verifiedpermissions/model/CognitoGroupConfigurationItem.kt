/*
 * Carries an optional group entity type string as an immutable value. It is filled by running a
 * caller block on a Builder and then calling build, either from scratch through the companion
 * invoke or from an existing instance through copy. No field is required, so build accepts an
 * empty builder. Equality compares the one string, and toString prints a redacted placeholder in
 * its place.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Configuration detail of an Amazon Cognito group.
 */
public class CognitoGroupConfigurationItem private constructor(builder: Builder) {
    /**
     * Configuration detail for the group entity type.
     */
    public val groupEntityType: kotlin.String? = builder.groupEntityType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationItem = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CognitoGroupConfigurationItem(")
        append("groupEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = groupEntityType?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CognitoGroupConfigurationItem

        if (this.groupEntityType != other.groupEntityType) return false

        return true
    }

    /**
     * Starts from this instance's value, so a block that sets nothing returns an equal but
     * separate instance.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationItem = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupEntityType: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CognitoGroupConfigurationItem) : this() {
            this.groupEntityType = x.groupEntityType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationItem = CognitoGroupConfigurationItem(this)

        // Returns the builder untouched because no field needs a default.
        internal fun correctErrors(): Builder = this
    }
}
