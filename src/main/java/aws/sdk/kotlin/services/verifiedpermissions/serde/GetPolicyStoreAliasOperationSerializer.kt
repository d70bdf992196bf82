/*
 * Builds the HTTP request for the policy store alias lookup: a POST to the root path whose body is
 * the JSON produced by serializeGetPolicyStoreAliasOperationBody.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyStoreAliasOperationSerializer : HttpSerializer.NonStreaming<GetPolicyStoreAliasRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetPolicyStoreAliasRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeGetPolicyStoreAliasOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The JSON 1.0 content type is added only when the body is non-empty, and setMissing
        // leaves any Content-Type already present untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}
