/*
 * Holds an immutable static policy made of a required statement and an optional description. It is
 * built only through the companion invoke, which runs a caller block on a fresh Builder and then
 * calls build. The private constructor reads the builder's fields once, so later changes to that
 * Builder do not reach a built object. Equality and hashing compare both fields by value.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A static policy given by its statement. */
public class StaticPolicyDefinition private constructor(builder: Builder) {
    public val description: String? = builder.description
    /**
     * build throws IllegalArgumentException with this message when statement is still null, unless
     * correctErrors ran first and set it to an empty string.
     */
    public val statement: String = requireNotNull(builder.statement) { "A non-null value must be provided for statement" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StaticPolicyDefinition = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StaticPolicyDefinition(")
        append("description=$description,")
        append("statement=$statement")
        append(")")
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (statement.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StaticPolicyDefinition

        if (description != other.description) return false
        if (statement != other.statement) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var statement: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StaticPolicyDefinition = StaticPolicyDefinition(this)

        internal fun correctErrors(): Builder {
            if (statement == null) statement = ""
            return this
        }
    }
}
