/*
 * Wraps a single optional description as an immutable value, built through the companion invoke
 * and a Builder. With no required field, build never fails on missing input and correctErrors
 * returns the builder unchanged.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A static policy as listed. */
public class StaticPolicyDefinitionItem private constructor(builder: Builder) {
    public val description: String? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StaticPolicyDefinitionItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StaticPolicyDefinitionItem(")
        append("description=$description")
        append(")")
    }

    override fun hashCode(): Int {
        // An instance with no description hashes to 0, and any two such instances are equal.
        var result = description?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StaticPolicyDefinitionItem

        if (description != other.description) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StaticPolicyDefinitionItem = StaticPolicyDefinitionItem(this)

        /**
         * No field needs a default here, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
