/*
 * Writes one token-based batch authorization item as a struct with up to three members, action,
 * context and resource, each through its own document serializer; unlike the non-token item it has
 * no principal member.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenInputItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchIsAuthorizedWithTokenInputItemDocument(serializer: Serializer, input: BatchIsAuthorizedWithTokenInputItem) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out entirely, so an item with nothing set encodes as an empty
        // object.
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeActionIdentifierDocument) }
        input.context?.let { field(CONTEXT_DESCRIPTOR, it, ::serializeContextDefinitionDocument) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
    }
}
