/*
 * Writes a ContextDefinition union as a JSON object with a single "contextMap" key. Its entries
 * follow the map's iteration order, and each value is written by serializeAttributeValueDocument.
 * For SdkUnknown, SerializationException is raised and nothing is written.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ContextDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeContextDefinitionDocument(serializer: Serializer, input: ContextDefinition) {
    val CONTEXTMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("contextMap"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTEXTMAP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is ContextDefinition.ContextMap -> mapField(CONTEXTMAP_DESCRIPTOR) {
                for ((key, value) in input.value) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
            is ContextDefinition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
