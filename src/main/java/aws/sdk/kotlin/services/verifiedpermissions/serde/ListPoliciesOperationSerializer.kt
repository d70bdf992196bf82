/*
 * Builds the HTTP request for listing policies: a POST to the root path whose JSON body comes from
 * serializeListPoliciesOperationBody. The JSON 1.0 Content-Type is added when the body is not
 * empty and no Content-Type is set yet.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPoliciesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPoliciesOperationSerializer : HttpSerializer.NonStreaming<ListPoliciesRequest> {
    override fun serialize(context: ExecutionContext, input: ListPoliciesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed, so every request parameter travels in the body.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeListPoliciesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}
