package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateIdentitySourceOperationSerializer : HttpSerialize<CreateIdentitySourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateIdentitySourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every input field goes in the JSON body, so the path is only the root.
        builder.url {
            path = "/"
        }
        val payload = serializeCreateIdentitySourceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type already set on the builder; only an unset header
            // gets the JSON 1.0 type.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
