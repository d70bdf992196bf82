/*
 * Builds the HTTP request for creating a policy template from a CreatePolicyTemplateRequest. The
 * serializer class sets up a POST to the root path and hands the body to the top-level function.
 * That function describes each of the four request members as a JSON field, writes them into one
 * JSON object and returns the bytes. clientToken is always written, and a token from the context's
 * provider is used when the input has none.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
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

/**
 * Holds no state, so each serialize call depends only on its context and input.
 */
internal class CreatePolicyTemplateOperationSerializer : HttpSerializer.NonStreaming<CreatePolicyTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: CreatePolicyTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request for this operation goes to the root path.
            path.encoded = "/"
        }

        // The whole request is serialized into the body as a single byte array.
        val payload = serializeCreatePolicyTemplateOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type the caller already set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeCreatePolicyTemplateOperationBody(context: ExecutionContext, input: CreatePolicyTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName strings are the exact JSON keys sent, so renaming one changes what is
    // written to the body.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(STATEMENT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When clientToken is null, the context's idempotencyTokenProvider is asked for a token,
        // so the key is present in every body.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // Null members are left out of the JSON instead of being written as null. For example, an
        // input with only policyStoreId set to ps1 produces just the clientToken and policyStoreId
        // keys.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.statement?.let { field(STATEMENT_DESCRIPTOR, it) }
    }
    // serializeStruct closes the object when its block ends, so the bytes here hold the whole JSON
    // object.
    return serializer.toByteArray()
}
