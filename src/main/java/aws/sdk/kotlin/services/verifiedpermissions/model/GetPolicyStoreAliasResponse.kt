/*
 * Holds the five required details of a policy store alias as an immutable value that can only be
 * made through the nested mutable Builder. Callers fill a Builder through the companion invoke or
 * through copy, and build() passes it to the private constructor. That constructor checks each
 * member with requireNotNull and throws IllegalArgumentException for the first one left null, in
 * declaration order. equals, hashCode and toString all cover the same five members. correctErrors
 * lets internal code complete a partly filled Builder so that build() cannot fail on a missing
 * member.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

public class GetPolicyStoreAliasResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the policy store alias.
     */
    public val aliasArn: kotlin.String = requireNotNull(builder.aliasArn) { "A non-null value must be provided for aliasArn" }

    /**
     * The policy store alias name.
     */
    public val aliasName: kotlin.String = requireNotNull(builder.aliasName) { "A non-null value must be provided for aliasName" }

    /**
     * The date and time when the policy store alias was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The identifier of the policy store associated with the policy store alias.
     */
    public val policyStoreId: kotlin.String = requireNotNull(builder.policyStoreId) { "A non-null value must be provided for policyStoreId" }

    /**
     * The state of the policy store alias.
     */
    public val state: aws.sdk.kotlin.services.verifiedpermissions.model.AliasState = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        /**
         * Runs the block on a fresh, empty Builder and builds at once, so any required member the
         * block does not set makes construction throw.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPolicyStoreAliasResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("GetPolicyStoreAliasResponse(")
        append("aliasArn=$aliasArn,")
        append("aliasName=$aliasName,")
        append("createdAt=$createdAt,")
        append("policyStoreId=$policyStoreId,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds the member hashes as result = 31 * result + hash, in declaration order; for two
        // hashes 1 and 2 that gives 31 * 1 + 2 = 33. It uses the same members as equals, so equal
        // objects hash alike.
        var result = aliasArn.hashCode()
        result = 31 * result + (aliasName.hashCode())
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (policyStoreId.hashCode())
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes admits only another GetPolicyStoreAliasResponse, which makes
        // the cast below always succeed.
        if (other == null || this::class != other::class) return false

        other as GetPolicyStoreAliasResponse

        if (aliasArn != other.aliasArn) return false
        if (aliasName != other.aliasName) return false
        if (createdAt != other.createdAt) return false
        if (policyStoreId != other.policyStoreId) return false
        if (state != other.state) return false

        return true
    }

    /**
     * The Builder starts with every current value, so the block only overrides what it assigns.
     * With the default empty block the result is a distinct instance that equals this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetPolicyStoreAliasResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the policy store alias.
         */
        public var aliasArn: kotlin.String? = null

        /**
         * The policy store alias name.
         */
        public var aliasName: kotlin.String? = null

        /**
         * The date and time when the policy store alias was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The identifier of the policy store associated with the policy store alias.
         */
        public var policyStoreId: kotlin.String? = null

        /**
         * The state of the policy store alias.
         */
        public var state: aws.sdk.kotlin.services.verifiedpermissions.model.AliasState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetPolicyStoreAliasResponse) : this() {
            this.aliasArn = x.aliasArn
            this.aliasName = x.aliasName
            this.createdAt = x.createdAt
            this.policyStoreId = x.policyStoreId
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): GetPolicyStoreAliasResponse = GetPolicyStoreAliasResponse(this)

        // Fills missing required members with placeholder values
        internal fun correctErrors(): Builder {
            // Only null members are replaced and set values stay as they are. The same Builder is
            // returned, so a call to build() can follow directly.
            if (aliasArn == null) aliasArn = ""
            if (aliasName == null) aliasName = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (policyStoreId == null) policyStoreId = ""
            // A missing state becomes an SdkUnknown carrying a descriptive message rather than any
            // named AliasState member.
            if (state == null) state = aws.sdk.kotlin.services.verifiedpermissions.model.AliasState.SdkUnknown("no value provided")
            return this
        }
    }
}
