/*
 * Writes an AttributeValue union as a struct holding exactly one member named after its variant.
 * Records and sets recurse into this same function for each nested value, and entity identifiers
 * are handed to their own document serializer.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Descriptors are rebuilt on every call, including each recursive call for nested record and set
 * values.
 */
internal fun serializeAttributeValueDocument(serializer: Serializer, input: AttributeValue) {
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
    // The object descriptor declares all ten possible members, though each call writes only one of
    // them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers every variant, so each input writes exactly one member: with a JSON
        // serializer, AttributeValue.Long(5) comes out as {"long":5}. An SdkUnknown value has no
        // member to write under and aborts with SerializationException, even when nested inside a
        // record or set.
        when (input) {
            is AttributeValue.Boolean -> field(BOOLEAN_DESCRIPTOR, input.value)
            is AttributeValue.Datetime -> field(DATETIME_DESCRIPTOR, input.value)
            is AttributeValue.Decimal -> field(DECIMAL_DESCRIPTOR, input.value)
            is AttributeValue.Duration -> field(DURATION_DESCRIPTOR, input.value)
            is AttributeValue.EntityIdentifier -> field(ENTITYIDENTIFIER_DESCRIPTOR, input.value, ::serializeEntityIdentifierDocument)
            is AttributeValue.Ipaddr -> field(IPADDR_DESCRIPTOR, input.value)
            is AttributeValue.Long -> field(LONG_DESCRIPTOR, input.value)
            is AttributeValue.Record -> mapField(RECORD_DESCRIPTOR) {
                // Each record entry is written under its key with its value serialized
                // recursively, so a record inside a record becomes nested objects.
                for ((key, value) in input.value) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
            is AttributeValue.Set -> listField(SET_DESCRIPTOR) {
                for (el0 in input.value) {
                    // Set elements keep the iteration order of the input collection, each
                    // serialized by recursion.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeValueDocument))
                }
            }
            is AttributeValue.String -> field(STRING_DESCRIPTOR, input.value)
            is AttributeValue.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
