/*
 * Builds the HTTP request for a batch authorization call that carries tokens. serialize creates a
 * POST request to the root path and fills its body with the JSON bytes made by
 * serializeBatchIsAuthorizedWithTokenOperationBody. That body function writes only the members
 * that are non-null. It hands the entities structure and each request item to their own document
 * serializers. The Content-Type header is set only after the body is in place, because whether it
 * is added depends on the body not being empty.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class BatchIsAuthorizedWithTokenOperationSerializer : HttpSerializer.NonStreaming<BatchIsAuthorizedWithTokenRequest> {
    override fun serialize(context: ExecutionContext, input: BatchIsAuthorizedWithTokenRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always "/", so the URL does not carry which operation is being called.
            path.encoded = "/"
        }
        val payload = serializeBatchIsAuthorizedWithTokenOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder. The Empty check keeps the
        // header off a request that has no body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

/**
 * The descriptors are rebuilt on each call. The order in which they are registered in
 * OBJ_DESCRIPTOR gives each field its index.
 */
internal fun serializeBatchIsAuthorizedWithTokenOperationBody(context: ExecutionContext, input: BatchIsAuthorizedWithTokenRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessToken"))
    val ENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entities"))
    val IDENTITYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityToken"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val REQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("requests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSTOKEN_DESCRIPTOR)
        field(ENTITIES_DESCRIPTOR)
        field(IDENTITYTOKEN_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(REQUESTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the JSON rather than written as null. For example, a
        // request with only policyStoreId set produces an object with that single key.
        input.accessToken?.let { field(ACCESSTOKEN_DESCRIPTOR, it) }
        input.entities?.let { field(ENTITIES_DESCRIPTOR, it, ::serializeEntitiesDefinitionDocument) }
        input.identityToken?.let { field(IDENTITYTOKEN_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        // A null list is omitted. An empty, non-null list still writes "requests" as an empty
        // array.
        if (input.requests != null) {
            listField(REQUESTS_DESCRIPTOR) {
                for (el0 in input.requests) {
                    // asSdkSerializable pairs each item with its document serializer, so the list
                    // writer emits the items as nested objects in input order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeBatchIsAuthorizedWithTokenInputItemDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
