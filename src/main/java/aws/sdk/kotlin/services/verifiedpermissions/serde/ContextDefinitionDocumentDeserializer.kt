/*
 * Reads the ContextDefinition union from JSON. Its only known variant is a map under "contextMap",
 * from string keys to attribute values, and each map value is parsed by
 * deserializeAttributeValueDocument. Any other key makes the result SdkUnknown. An object with no
 * member other than "__type" raises DeserializationException.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue
import aws.sdk.kotlin.services.verifiedpermissions.model.ContextDefinition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeContextDefinitionDocument(deserializer: Deserializer): ContextDefinition {
    var value: ContextDefinition? = null
    val CONTEXTMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("contextMap"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // A "__type" key is passed over instead of being treated as an unknown member.
        trait(IgnoreKey("__type"))
        field(CONTEXTMAP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // value is assigned the ContextMap only after the whole map has been read. A later
                // key in the same object replaces it.
                CONTEXTMAP_DESCRIPTOR.index -> value = deserializer.deserializeMap(CONTEXTMAP_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, AttributeValue>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // Entries whose value is JSON null are consumed and left out. For example,
                        // {"a":null,"b":{...}} yields a one-entry map holding only b.
                        if (nextHasValue()) {
                            map0.put(key0, deserializeAttributeValueDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    ContextDefinition.ContextMap(map0)
                }
                null -> break@loop
                else -> value = ContextDefinition.SdkUnknown.also { skipValue() }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ContextDefinition")
}
