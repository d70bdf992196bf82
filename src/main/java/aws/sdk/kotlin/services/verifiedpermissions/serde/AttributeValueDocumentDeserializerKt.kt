/*
 * Decodes the AttributeValue union from a JSON object whose key names the variant, such as
 * {"long": 5} giving AttributeValue.Long(5). Scalar variants wrap the value read directly, and
 * datetime, decimal, duration and ipaddr stay raw strings here. record and set call this same
 * function for each nested value, so nested records and sets of any depth share one Deserializer
 * stream, and entityIdentifier delegates to deserializeEntityIdentifierDocument. An object that
 * yields no variant is rejected at the end.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeAttributeValueDocument(deserializer: Deserializer): AttributeValue {
    // Stays null until some key is read; it is reassigned on each key, so if several keys appear
    // the last one decides the variant.
    var value: AttributeValue? = null
    val BOOLEAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("boolean"))
    val DATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datetime"))
    val DECIMAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("decimal"))
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("duration"))
    val ENTITYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entityIdentifier"))
    val IPADDR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipaddr"))
    val LONG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("long"))
    val RECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("record"))
    val SET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("set"))
    val STRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("string"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // A "__type" key is dropped by the descriptor, so it neither sets a variant nor counts as
        // unknown.
        trait(IgnoreKey("__type"))
        field(BOOLEAN_DESCRIPTOR)
        field(DATETIME_DESCRIPTOR)
        field(DECIMAL_DESCRIPTOR)
        field(DURATION_DESCRIPTOR)
        field(ENTITYIDENTIFIER_DESCRIPTOR)
        field(IPADDR_DESCRIPTOR)
        field(LONG_DESCRIPTOR)
        field(RECORD_DESCRIPTOR)
        field(SET_DESCRIPTOR)
        field(STRING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                BOOLEAN_DESCRIPTOR.index -> value = AttributeValue.Boolean(deserializeBoolean())
                DATETIME_DESCRIPTOR.index -> value = AttributeValue.Datetime(deserializeString())
                DECIMAL_DESCRIPTOR.index -> value = AttributeValue.Decimal(deserializeString())
                DURATION_DESCRIPTOR.index -> value = AttributeValue.Duration(deserializeString())
                ENTITYIDENTIFIER_DESCRIPTOR.index -> value = AttributeValue.EntityIdentifier(deserializeEntityIdentifierDocument(deserializer))
                IPADDR_DESCRIPTOR.index -> value = AttributeValue.Ipaddr(deserializeString())
                LONG_DESCRIPTOR.index -> value = AttributeValue.Long(deserializeLong())
                // The lambda's result becomes the Record; for
                // {"record":{"a":{"boolean":true},"b":null}} the map holds only a ->
                // Boolean(true).
                RECORD_DESCRIPTOR.index -> value = deserializer.deserializeMap(RECORD_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, AttributeValue>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        // null entries are consumed and left out of the map
                        if (nextHasValue()) {
                            val value0 = deserializeAttributeValueDocument(deserializer)
                            map0.put(key0, value0)
                        } else {
                            deserializeNull()
                        }
                    }
                    AttributeValue.Record(map0)
                }
                // Same pattern as record: {"set":[{"long":1},null,{"string":"x"}]} yields a Set of
                // Long(1) and String("x"), and duplicates are kept because the collection is a
                // list.
                SET_DESCRIPTOR.index -> value = deserializer.deserializeList(SET_DESCRIPTOR) {
                    val col0 = mutableListOf<AttributeValue>()
                    while(hasNextElement()) {
                        // null elements are consumed and left out of the list
                        if (nextHasValue()) {
                            col0.add(deserializeAttributeValueDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    AttributeValue.Set(col0)
                }
                STRING_DESCRIPTOR.index -> value = AttributeValue.String(deserializeString())
                // Null marks the end of the object; a key outside the descriptor list falls to the
                // next branch, which records SdkUnknown and skips the value so the rest of the
                // object is still read.
                null -> break@loop
                else -> value = AttributeValue.SdkUnknown.also { skipValue() }
            }
        }
    }

    // Reached with value null for {} or for an object holding only "__type", which throws instead
    // of returning an empty union.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: AttributeValue")
}
