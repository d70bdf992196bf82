/*
 * Holds one optional principal entity type used to narrow a list of identity sources; build()
 * never throws because the field may be null. toString always prints the redaction text in place
 * of the value, even when it is null. equals and hashCode use the real value.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Limits a list of identity sources. */
public class IdentitySourceFilter private constructor(builder: Builder) {
    public val principalEntityType: String? = builder.principalEntityType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IdentitySourceFilter = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IdentitySourceFilter(")
        append("principalEntityType=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): Int {
        // A null principalEntityType hashes to 0.
        var result = principalEntityType?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison makes null or any other class unequal before the cast.
        if (javaClass != other?.javaClass) return false

        other as IdentitySourceFilter

        if (principalEntityType != other.principalEntityType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var principalEntityType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IdentitySourceFilter = IdentitySourceFilter(this)

        /**
         * There is nothing to fill, so the same builder is returned.
         */
        internal fun correctErrors(): Builder = this
    }
}
