/*
 * Wraps the single input for looking up a policy store by alias as an immutable value created
 * through its Builder. aliasName is optional here, so build never throws. equals, hashCode and
 * toString depend on that one field alone.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetPolicyStoreAliasRequest private constructor(builder: Builder) {
    /**
     * The alias of the policy store you want information about.
     */
    public val aliasName: String? = builder.aliasName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPolicyStoreAliasRequest(")
        append("aliasName=$aliasName")
        append(")")
    }

    override fun hashCode(): Int {
        // A null alias hashes to 0, so two requests that both lack an alias are equal and share a
        // hash.
        var result = aliasName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest

        if (aliasName != other.aliasName) return false

        return true
    }

    /**
     * With the default empty block, the copy keeps the same aliasName and equals this request.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The alias of the policy store you want information about.
         */
        public var aliasName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest) : this() {
            this.aliasName = x.aliasName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest = GetPolicyStoreAliasRequest(this)

        // No field is required here, so there is nothing to fill and the Builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
