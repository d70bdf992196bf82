/*
 * Builds the GetPolicyTemplate HTTP request: every call is a POST to the root path, and the body
 * is the JSON from serializeGetPolicyTemplateOperationBody.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyTemplateOperationSerializer : HttpSerializer.NonStreaming<GetPolicyTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: GetPolicyTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        val payload = serializeGetPolicyTemplateOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON 1.0 Content-Type is set only when the body is not Empty and only if no
        // Content-Type is present already.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
