/*
 * Carries the input for reading one policy store: its id and a flag asking for tags. Both are
 * optional, so build() never throws. The companion invoke runs the block on a new Builder and
 * builds the request; toString prints both fields unmasked.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Asks for one policy store, and its tags when tags is true. */
public class GetPolicyStoreRequest private constructor(builder: Builder) {
    public val policyStoreId: String? = builder.policyStoreId
    /**
     * Nullable Boolean with three states: true, false and unset (null). equals tells unset apart
     * from false.
     */
    public val tags: Boolean? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetPolicyStoreRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetPolicyStoreRequest(")
        append("policyStoreId=$policyStoreId,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = policyStoreId?.hashCode() ?: 0
        // Null contributes 0, and true and false hash to 1231 and 1237 by the JVM Boolean hash
        // rule.
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetPolicyStoreRequest

        if (policyStoreId != other.policyStoreId) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyStoreId: String? = null
        public var tags: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPolicyStoreRequest = GetPolicyStoreRequest(this)

        /**
         * There are no required fields, so nothing is filled.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
