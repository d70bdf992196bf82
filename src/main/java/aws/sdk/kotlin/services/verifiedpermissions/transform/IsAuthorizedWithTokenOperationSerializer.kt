/*
 * Builds the JSON request body for an IsAuthorizedWithToken call from an
 * IsAuthorizedWithTokenRequest. A field descriptor is made for each JSON key, and these are
 * grouped into one object descriptor. The request's non-null properties are then written into a
 * single JSON object. String values are written directly, while structured values go to the
 * imported serde document functions, which write them as nested objects.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeActionIdentifierDocument
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeContextDefinitionDocument
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeEntitiesDefinitionDocument
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeEntityIdentifierDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIsAuthorizedWithTokenOperationBody(context: ExecutionContext, input: IsAuthorizedWithTokenRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the JSON key. The Struct kind marks values that a
    // delegate function writes as nested objects.
    val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessToken"))
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val ENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entities"))
    val IDENTITYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityToken"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    // The object descriptor lists the fields the enclosing JSON object may hold, and
    // serializeStruct writes that object from it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ACCESSTOKEN_DESCRIPTOR)
            field(ACTION_DESCRIPTOR)
            field(CONTEXT_DESCRIPTOR)
            field(ENTITIES_DESCRIPTOR)
            field(IDENTITYTOKEN_DESCRIPTOR)
            field(POLICYSTOREID_DESCRIPTOR)
            field(RESOURCE_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, so their keys are left out rather than written as null. For
        // example, a request with only policyStoreId and accessToken set gives an object with just
        // those two keys.
        input.accessToken?.let { field(ACCESSTOKEN_DESCRIPTOR, it) }
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeActionIdentifierDocument) }
        input.context?.let { field(CONTEXT_DESCRIPTOR, it, ::serializeContextDefinitionDocument) }
        input.entities?.let { field(ENTITIES_DESCRIPTOR, it, ::serializeEntitiesDefinitionDocument) }
        input.identityToken?.let { field(IDENTITYTOKEN_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
    }
    // By this point serializeStruct has returned, so the bytes hold the whole JSON object.
    return serializer.toByteArray()
}
