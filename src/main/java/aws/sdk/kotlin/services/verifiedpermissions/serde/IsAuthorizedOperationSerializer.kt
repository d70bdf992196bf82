/*
 * Builds the HTTP request for the authorization call. Every request is a POST to the root path,
 * and the request fields travel as a JSON body rather than in the URL or headers.
 * serializeIsAuthorizedOperationBody writes that body, passing each nested structure (action,
 * context, entities, principal, resource) to its own document serializer and writing policyStoreId
 * directly as a string.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class IsAuthorizedOperationSerializer : HttpSerializer.NonStreaming<IsAuthorizedRequest> {
    override fun serialize(context: ExecutionContext, input: IsAuthorizedRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeIsAuthorizedOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present; the JSON 1.0 type is added only when
        // the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

internal fun serializeIsAuthorizedOperationBody(context: ExecutionContext, input: IsAuthorizedRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val ENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entities"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    // The descriptors register the JSON key name and kind for each field the struct writer may
    // emit.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(ENTITIES_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    // Each optional field is written only when non-null, so a request with only policyStoreId set
    // becomes a single-key object; absent fields are left out rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.action?.let { field(ACTION_DESCRIPTOR, it, ::serializeActionIdentifierDocument) }
        input.context?.let { field(CONTEXT_DESCRIPTOR, it, ::serializeContextDefinitionDocument) }
        input.entities?.let { field(ENTITIES_DESCRIPTOR, it, ::serializeEntitiesDefinitionDocument) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        // Principal and resource share one entity-identifier serializer, so both appear with the
        // same JSON shape.
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
    }
    // Returns the accumulated JSON bytes, which the request serializer wraps as the HTTP body.
    return serializer.toByteArray()
}
