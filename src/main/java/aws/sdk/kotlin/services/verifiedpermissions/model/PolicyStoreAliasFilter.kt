/*
 * Immutable filter holding one optional policy store id. It is created only through the companion
 * invoke block, because the Builder constructor is internal.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Limits a list of aliases to one policy store. */
public class PolicyStoreAliasFilter private constructor(builder: Builder) {
    public val policyStoreId: String? = builder.policyStoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PolicyStoreAliasFilter = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyStoreAliasFilter(")
        append("policyStoreId=$policyStoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null id hashes to 0; otherwise the hash is the id's own hash. Two filters are equal
        // exactly when their ids are equal, including when both are null.
        var result = policyStoreId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolicyStoreAliasFilter

        if (policyStoreId != other.policyStoreId) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var policyStoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PolicyStoreAliasFilter = PolicyStoreAliasFilter(this)

        /**
         * Nothing to correct, because the only field is optional.
         */
        internal fun correctErrors(): Builder = this
    }
}
