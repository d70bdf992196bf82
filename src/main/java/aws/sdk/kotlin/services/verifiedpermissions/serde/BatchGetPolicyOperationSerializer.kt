/*
 * Builds the HTTP request for the batch get-policy call: a POST to the root path whose body is the
 * JSON-encoded request, with a JSON content type added when the body is not empty.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class BatchGetPolicyOperationSerializer : HttpSerializer.NonStreaming<BatchGetPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: BatchGetPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to "/" regardless of input.
            path.encoded = "/"
        }
        val payload = serializeBatchGetPolicyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present, and the header is skipped entirely
        // for an empty body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

internal fun serializeBatchGetPolicyOperationBody(context: ExecutionContext, input: BatchGetPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val REQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("requests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REQUESTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null requests list omits the member, leaving an empty JSON object, while an empty list
        // is still written as an empty array.
        if (input.requests != null) {
            listField(REQUESTS_DESCRIPTOR) {
                for (el0 in input.requests) {
                    // Each item is encoded by the per-item document serializer, preserving list
                    // order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeBatchGetPolicyInputItemDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
