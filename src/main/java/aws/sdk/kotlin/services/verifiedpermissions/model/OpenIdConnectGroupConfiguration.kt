/*
 * Immutable pair of a group claim and a group entity type, built through the companion invoke
 * block and a publicly constructible Builder. The private constructor requires both values to be
 * non-null, and correctErrors() can replace missing ones with empty strings before build().
 * toString() never prints either value, while equals() and hashCode() still use both.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The claim and entity type of OpenID Connect groups. */
public class OpenIdConnectGroupConfiguration private constructor(builder: Builder) {
    public val groupClaim: String = requireNotNull(builder.groupClaim) { "A non-null value must be provided for groupClaim" }
    public val groupEntityType: String = requireNotNull(builder.groupEntityType) { "A non-null value must be provided for groupEntityType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): OpenIdConnectGroupConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OpenIdConnectGroupConfiguration(")
        // Both field values are replaced by a fixed marker, so the printed form shows only the
        // class and field names.
        append("groupClaim=*** Sensitive Data Redacted ***,")
        append("groupEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: groupClaim "a" (hash 97) and groupEntityType "b" (hash 98) give 31 * 97 + 98 =
        // 3105. Swapping the values gives 31 * 98 + 97 = 3135, so the order of the fields matters.
        var result = groupClaim.hashCode()
        result = 31 * result + (groupEntityType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenIdConnectGroupConfiguration

        if (groupClaim != other.groupClaim) return false
        if (groupEntityType != other.groupEntityType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var groupClaim: String? = null
        public var groupEntityType: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): OpenIdConnectGroupConfiguration = OpenIdConnectGroupConfiguration(this)

        /**
         * Fills each null field with an empty string and returns the same builder, so a build()
         * that follows cannot fail on requireNotNull.
         */
        internal fun correctErrors(): Builder {
            if (groupClaim == null) groupClaim = ""
            if (groupEntityType == null) groupEntityType = ""
            return this
        }
    }
}
