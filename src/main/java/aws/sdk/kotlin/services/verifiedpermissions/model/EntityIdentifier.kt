/*
 * Names an entity by an id and a type, both required, in an immutable value compared on both
 * fields. Instances come from the companion invoke, which builds at once and throws if either
 * field is null. correctErrors can fill both fields beforehand.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Identifies an entity by its type and id. */
public class EntityIdentifier private constructor(builder: Builder) {
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    public val entityType: String = requireNotNull(builder.entityType) { "A non-null value must be provided for entityType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EntityIdentifier = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EntityIdentifier(")
        append("entityId=$entityId,")
        append("entityType=$entityType")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: entityId "a" and entityType "b" give 31 * 97 + 98 = 3105, since "a".hashCode()
        // is 97 and "b".hashCode() is 98.
        var result = entityId.hashCode()
        result = 31 * result + (entityType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison handles null and foreign types, so the cast below only runs on
        // an EntityIdentifier.
        if (javaClass != other?.javaClass) return false

        other as EntityIdentifier

        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var entityId: String? = null
        public var entityType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EntityIdentifier = EntityIdentifier(this)

        /**
         * Defaults each missing field to an empty string. EntityItem's correctErrors relies on
         * this to build an identifier when its own is missing.
         */
        internal fun correctErrors(): Builder {
            if (entityId == null) entityId = ""
            if (entityType == null) entityType = ""
            return this
        }
    }
}
