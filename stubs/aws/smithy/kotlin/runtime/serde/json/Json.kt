// Stand-in for the runtime library's JSON codec: reading and writing are handed to Jackson's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

public data class JsonSerialName(public val name: String) : FieldTrait

public data class IgnoreKey(public val key: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val gen = factory.createGenerator(out)

    public fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { gen.writeStartObject() }
    override fun endStruct(): Unit = gen.writeEndObject()
    override fun serializeString(value: String): Unit = gen.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = gen.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = gen.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = gen.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = gen.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        gen.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        gen.writeArrayFieldStart(descriptor.serialName)
        block()
        gen.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        gen.writeObjectFieldStart(descriptor.serialName)
        block()
        gen.writeEndObject()
    }

    override fun entry(key: String, value: String?) {
        gen.writeFieldName(key)
        if (value == null) gen.writeNull() else gen.writeString(value)
    }

    override fun entry(key: String, value: SdkSerializable?) {
        gen.writeFieldName(key)
        if (value == null) gen.writeNull() else value.serialize(this)
    }
}

/**
 * Reads one JSON document token by token. A token that was looked at but not consumed (by nextHasValue or
 * hasNextElement) is kept in [pending] for the next read.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var pending = false

    private fun next(): JsonToken? = if (pending) {
        pending = false
        parser.currentToken()
    } else {
        parser.nextToken()
    }

    private fun peek(): JsonToken? = next().also { pending = true }

    private fun expect(token: JsonToken): JsonToken? = next().also {
        if (it != token) throw DeserializationException("expected $token but found $it")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun findNextFieldIndex(): Int? {
        val descriptor = structs.last()
        while (true) {
            when (val token = next()) {
                JsonToken.END_OBJECT -> {
                    structs.removeLast()
                    return null
                }
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    if (peek() == JsonToken.VALUE_NULL || descriptor.traits.contains(IgnoreKey(name))) {
                        skipValue()
                        continue
                    }
                    return descriptor.fields.find { it.serialName == name }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
                }
                else -> throw DeserializationException("expected a field name but found $token")
            }
        }
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) next() == null else true

    override fun hasNextEntry(): Boolean = when (val token = next()) {
        JsonToken.END_OBJECT -> false
        JsonToken.FIELD_NAME -> true
        else -> throw DeserializationException("expected a map key but found $token")
    }

    override fun key(): String = parser.currentName()

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeBoolean(): Boolean = when (val token = next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw DeserializationException("expected a boolean but found $token")
    }

    /**
     * The format argument is ignored, and the value must be a JSON string that OffsetDateTime can
     * parse, so it needs an offset such as Z. The library's reader parses according to the format
     * it is given.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromIso8601(deserializeString())

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}
