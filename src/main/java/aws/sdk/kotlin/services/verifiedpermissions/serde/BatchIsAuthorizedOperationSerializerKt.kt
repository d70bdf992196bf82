/*
 * Turns a BatchIsAuthorizedRequest into the JSON bytes of the request body. Each field descriptor
 * binds a property to its JSON key, and the object descriptor groups them for serializeStruct.
 * Only non-null properties are written. The entities value and each request item are handed to
 * their own document serializers.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchIsAuthorizedOperationBody(context: ExecutionContext, input: BatchIsAuthorizedRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entities"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val REQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("requests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITIES_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(REQUESTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object entirely rather than written as JSON null; the
        // same holds for policyStoreId and requests below.
        input.entities?.let { field(ENTITIES_DESCRIPTOR, it, ::serializeEntitiesDefinitionDocument) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        if (input.requests != null) {
            listField(REQUESTS_DESCRIPTOR) {
                // Items are written in list order, each wrapped so the list writer can call
                // serializeBatchIsAuthorizedInputItemDocument on it.
                for (el0 in input.requests) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeBatchIsAuthorizedInputItemDocument))
                }
            }
        }
    }
    // The bytes are read only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
