/*
 * Builds the UpdatePolicy HTTP request: a POST to "/" whose JSON body holds the new definition and
 * the two identifiers. The class sets the method, path and content type.
 * serializeUpdatePolicyOperationBody produces the bytes and passes the definition union to
 * serializeUpdatePolicyDefinitionDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdatePolicyOperationSerializer : HttpSerializer.NonStreaming<UpdatePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUpdatePolicyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON 1.0 content type is added only for a non-empty body. It never replaces a
        // Content-Type that is already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

/**
 * Members left null are not written, so a request with nothing set becomes an empty JSON object.
 */
internal fun serializeUpdatePolicyOperationBody(context: ExecutionContext, input: UpdatePolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(POLICYID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // If the definition holds SdkUnknown, the nested serializer throws SerializationException
        // and no body is produced.
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it, ::serializeUpdatePolicyDefinitionDocument) }
        input.policyId?.let { field(POLICYID_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
