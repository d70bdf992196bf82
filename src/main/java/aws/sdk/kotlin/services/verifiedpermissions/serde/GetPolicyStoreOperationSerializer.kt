/*
 * Builds the HTTP request for the GetPolicyStore operation: a POST to the root path whose body is
 * the JSON produced by serializeGetPolicyStoreOperationBody, with a JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyStoreOperationSerializer : HttpSerializer.NonStreaming<GetPolicyStoreRequest> {
    override fun serialize(context: ExecutionContext, input: GetPolicyStoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        val payload = serializeGetPolicyStoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added for a non-Empty body, and setMissing leaves any value already
        // set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
