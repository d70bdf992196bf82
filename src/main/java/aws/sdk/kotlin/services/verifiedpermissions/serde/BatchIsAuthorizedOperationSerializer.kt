/*
 * Builds the HTTP request for the batch authorization call: a POST to the root path whose body is
 * the JSON bytes from serializeBatchIsAuthorizedOperationBody, labelled with the JSON 1.0 content
 * type.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchIsAuthorizedOperationSerializer : HttpSerializer.NonStreaming<BatchIsAuthorizedRequest> {
    override fun serialize(context: ExecutionContext, input: BatchIsAuthorizedRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeBatchIsAuthorizedOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is added only for a non-empty body, and setMissing leaves any Content-Type
        // already on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
