/*
 * Turns a ListPolicyStoreAliasesRequest into the JSON bytes of a request body. It declares the
 * three JSON member names, opens one object and writes each member only when its property is
 * non-null, then closes the object and returns the serializer's buffer. The nested filter object
 * is written by the filter serializer, which is passed in as a function reference.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoreAliasesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class ListPolicyStoreAliasesOperationSerializer : HttpSerializer.NonStreaming<ListPolicyStoreAliasesRequest> {
    override fun serialize(context: ExecutionContext, input: ListPolicyStoreAliasesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeListPolicyStoreAliasesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

private fun serializeListPolicyStoreAliasesOperationBody(context: ExecutionContext, input: ListPolicyStoreAliasesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("filter"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTER_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    // Null properties are left out rather than written as JSON null, so a request with all three
    // fields null produces an object with no members.
    if (input.filter != null) {
        struct.field(FILTER_DESCRIPTOR, input.filter, ::serializePolicyStoreAliasFilterDocument)
    }

    if (input.maxResults != null) {
        struct.field(MAXRESULTS_DESCRIPTOR, input.maxResults)
    }

    if (input.nextToken != null) {
        struct.field(NEXTTOKEN_DESCRIPTOR, input.nextToken)
    }

    // The object must be closed before toByteArray so that the returned bytes hold a complete
    // object.
    struct.endStruct()
    val serializedRequest = serializer.toByteArray()

    return serializedRequest
}
