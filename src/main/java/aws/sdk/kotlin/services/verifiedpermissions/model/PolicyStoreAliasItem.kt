/*
 * Immutable record of one policy store alias in its listed form, with all five fields required.
 * The private constructor reads them from the Builder in declaration order and throws
 * IllegalArgumentException at the first null one, starting with aliasArn. correctErrors() replaces
 * every missing field with a placeholder so that build() succeeds. toString(), equals() and
 * hashCode() use all five fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** A policy store alias as listed. */
public class PolicyStoreAliasItem private constructor(builder: Builder) {
    public val aliasArn: String = requireNotNull(builder.aliasArn) { "A non-null value must be provided for aliasArn" }
    public val aliasName: String = requireNotNull(builder.aliasName) { "A non-null value must be provided for aliasName" }
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val policyStoreId: String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }
    /**
     * Holds an AliasState. After correctErrors() it may be an SdkUnknown placeholder rather than a
     * known state.
     */
    public val state: AliasState = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PolicyStoreAliasItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyStoreAliasItem(")
        append("aliasArn=$aliasArn,")
        append("aliasName=$aliasName,")
        append("createdAt=$createdAt,")
        append("policyStoreId=$policyStoreId,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        // With five fields, the fold yields h1*31^4 + h2*31^3 + h3*31^2 + h4*31 + h5, computed
        // with wrapping Int arithmetic. Here h1 is the hash of aliasArn and h5 the hash of state.
        var result = aliasArn.hashCode()
        result = 31 * result + (aliasName.hashCode())
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolicyStoreAliasItem

        if (aliasArn != other.aliasArn) return false
        if (aliasName != other.aliasName) return false
        if (createdAt != other.createdAt) return false
        if (policyStoreId != other.policyStoreId) return false
        if (state != other.state) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var aliasArn: String? = null
        public var aliasName: String? = null
        public var createdAt: Instant? = null
        public var policyStoreId: String? = null
        public var state: AliasState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyStoreAliasItem = PolicyStoreAliasItem(this)

        /**
         * Fills every null field: the strings become empty, createdAt becomes the epoch-zero
         * instant, and state becomes AliasState.SdkUnknown("no value provided"). Fields already
         * set are left alone, and the same builder is returned for build().
         */
        internal fun correctErrors(): Builder {
            if (aliasArn == null) aliasArn = ""
            if (aliasName == null) aliasName = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            if (state == null) state = AliasState.SdkUnknown("no value provided")
            return this
        }
    }
}
