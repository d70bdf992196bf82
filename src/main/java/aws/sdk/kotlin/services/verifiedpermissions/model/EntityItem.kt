/*
 * Describes one entity: a required EntityIdentifier plus an optional attribute map and an optional
 * parent list. The companion invoke builds immediately and throws if identifier is null.
 * correctErrors fills a missing identifier by chaining EntityIdentifier's own Builder,
 * correctErrors and build. equals and hashCode delegate to the nested values, so two items match
 * when their identifiers, maps and lists are equal.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** An entity with its attributes and parents. */
public class EntityItem private constructor(builder: Builder) {
    public val identifier: EntityIdentifier = requireNotNull(builder.identifier) { "A non-null value must be provided for identifier" }
    /**
     * May be null, and equals treats null as different from an empty map.
     */
    public val attributes: Map<String, AttributeValue>? = builder.attributes
    /**
     * Parents are compared as a list, so the same identifiers in a different order make two items
     * unequal.
     */
    public val parents: List<EntityIdentifier>? = builder.parents

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EntityItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EntityItem(")
        append("identifier=$identifier,")
        append("attributes=$attributes,")
        append("parents=$parents")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (parents?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EntityItem

        if (identifier != other.identifier) return false
        if (attributes != other.attributes) return false
        if (parents != other.parents) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var identifier: EntityIdentifier? = null
        public var attributes: Map<String, AttributeValue>? = null
        public var parents: List<EntityIdentifier>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EntityItem = EntityItem(this)

        internal fun correctErrors(): Builder {
            // The nested builder must run correctErrors before build(); otherwise
            // EntityIdentifier's constructor would throw for its null fields. The result has an
            // empty entityId and an empty entityType.
            if (identifier == null) identifier = EntityIdentifier.Builder().correctErrors().build()
            return this
        }
    }
}
