/*
 * Holds the two optional identifiers for an identity source lookup as an immutable value, filled
 * in through a mutable Builder. The constructor is private, so the companion invoke and copy are
 * the only ways to get an instance, and each runs a lambda on a Builder and then calls build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

public class GetIdentitySourceRequest private constructor(builder: Builder) {
    public val identitySourceId: kotlin.String? = builder.identitySourceId

    public val policyStoreId: kotlin.String? = builder.policyStoreId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetIdentitySourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetIdentitySourceRequest(")
        append("identitySourceId=$identitySourceId,")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0, and each later field is added as 31 * result + hash. With
        // identitySourceId null and policyStoreId hashing to 7, the result is 7.
        var result = identitySourceId?.hashCode() ?: 0
        result = 31 * result + (policyStoreId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetIdentitySourceRequest

        if (identitySourceId != other.identitySourceId) return false
        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetIdentitySourceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var identitySourceId: kotlin.String? = null

        public var policyStoreId: kotlin.String? = null
        // The internal constructors and build are marked @PublishedApi because the public inline
        // invoke and copy are inlined into caller code and call them there.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceRequest) : this() {
            this.identitySourceId = x.identitySourceId
            this.policyStoreId = x.policyStoreId
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceRequest = GetIdentitySourceRequest(this)

        // Returns the builder unchanged because neither field is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
