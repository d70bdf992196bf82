/*
 * Writes an EntitiesDefinition union as an object whose entityList key is an array. Each element
 * is produced by serializeEntityItemDocument, wrapped as an SdkSerializable.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EntitiesDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEntitiesDefinitionDocument(serializer: Serializer, input: EntitiesDefinition) {
    val ENTITYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("entityList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYLIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // EntityList is the only variant emitted. SdkUnknown cannot be written and throws
        // SerializationException instead.
        when (input) {
            is EntitiesDefinition.EntityList -> listField(ENTITYLIST_DESCRIPTOR) {
                // Elements keep the order of input.value. An empty list still enters listField,
                // just with no elements.
                for (el0 in input.value) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEntityItemDocument))
                }
            }
            is EntitiesDefinition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
