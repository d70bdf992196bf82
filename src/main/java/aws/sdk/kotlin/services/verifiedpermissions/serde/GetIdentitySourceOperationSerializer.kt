/*
 * Builds the HTTP request for GetIdentitySource as a POST to the root path, with a JSON body
 * carrying identitySourceId and policyStoreId. serialize sets the method and path, then takes the
 * body bytes from serializeGetIdentitySourceOperationBody.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetIdentitySourceOperationSerializer : HttpSerializer.NonStreaming<GetIdentitySourceRequest> {
    override fun serialize(context: ExecutionContext, input: GetIdentitySourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to "/" with no identifiers in the path; both ids travel only in
            // the body.
            path.encoded = "/"
        }
        val payload = serializeGetIdentitySourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing adds Content-Type only when no value is already present, and the check skips
        // it entirely for an Empty body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

internal fun serializeGetIdentitySourceOperationBody(context: ExecutionContext, input: GetIdentitySourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val IDENTITYSOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identitySourceId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSOURCEID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are omitted rather than written as null. For example, input with only
        // policyStoreId set produces a body with just that one key.
        input.identitySourceId?.let { field(IDENTITYSOURCEID_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
