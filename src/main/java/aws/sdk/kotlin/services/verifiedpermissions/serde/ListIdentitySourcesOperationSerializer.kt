/*
 * Builds the HTTP request for listing identity sources: a POST to "/" whose JSON body holds the
 * optional filters list, page size, continuation token and policy store id. The body function
 * writes each filter through serializeIdentitySourceFilterDocument and returns the bytes that the
 * request serializer wraps as the HTTP body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesRequest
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

internal class ListIdentitySourcesOperationSerializer : HttpSerializer.NonStreaming<ListIdentitySourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListIdentitySourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeListIdentitySourcesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON 1.0 Content-Type is set only for a non-empty body and never replaces one
        // already on the request.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

internal fun serializeListIdentitySourcesOperationBody(context: ExecutionContext, input: ListIdentitySourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null filters list leaves the key out, while an empty list still writes "filters": [].
        if (input.filters != null) {
            listField(FILTERS_DESCRIPTOR) {
                // asSdkSerializable pairs each filter with its document serializer, so the list
                // writer emits each one as a nested object, in list order.
                for (el0 in input.filters) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeIdentitySourceFilterDocument))
                }
            }
        }
        // maxResults is written as a JSON integer; like nextToken and policyStoreId, it is left
        // out entirely when null.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
