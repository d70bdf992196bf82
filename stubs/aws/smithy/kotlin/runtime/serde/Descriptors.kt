// Stand-in for the runtime library's serde descriptors: field kinds, traits and object layouts.
package aws.smithy.kotlin.runtime.serde

/**
 * Only these kinds exist here; the library's SerialKind also has others, such as Double and Blob.
 */
public enum class SerialKind { String, Enum, Timestamp, Struct, List, Map, Boolean, Integer, Long }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, public vararg val traits: FieldTrait) {
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>, public val traits: List<FieldTrait>) {
    public class DslBuilder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        private val traits = mutableListOf<FieldTrait>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun trait(trait: FieldTrait) {
            traits.add(trait)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields, traits)
    }

    public companion object {
        public fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = DslBuilder().apply(block).build()
    }
}

public class SerializationException(message: String?) : RuntimeException(message)

public class DeserializationException(message: String?) : RuntimeException(message)
