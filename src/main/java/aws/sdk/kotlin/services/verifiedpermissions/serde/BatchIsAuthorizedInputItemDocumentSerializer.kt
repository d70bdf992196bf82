/*
 * Writes one batch authorization request item as a struct of up to four members, delegating
 * action, context, principal and resource to their own document serializers.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedInputItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchIsAuthorizedInputItemDocument(serializer: Serializer, input: BatchIsAuthorizedInputItem) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when non-null, so an item with only principal set encodes as
        // a struct with just that member.
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeActionIdentifierDocument) }
        input.context?.let { field(CONTEXT_DESCRIPTOR, it, ::serializeContextDefinitionDocument) }
        // Principal and resource share the entity identifier serializer, differing only in the
        // member name.
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
    }
}
