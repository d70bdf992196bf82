/*
 * Builds the HTTP request that creates an identity source: a POST to the root path whose body is a
 * JSON object. serialize sets the method and path, then hands body encoding to
 * serializeCreateIdentitySourceOperationBody, which writes the request's fields and supplies an
 * idempotency token when the caller gave none. Content-Type is set only after the body is known to
 * be non-empty.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateIdentitySourceOperationSerializer : HttpSerializer.NonStreaming<CreateIdentitySourceRequest> {
    override fun serialize(context: ExecutionContext, input: CreateIdentitySourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every input field goes in the JSON body, so the path is only the root.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCreateIdentitySourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type already set on the builder; only an unset header
            // gets the JSON 1.0 type.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeCreateIdentitySourceOperationBody(context: ExecutionContext, input: CreateIdentitySourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val PRINCIPALENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalEntityType"))
    // The descriptors are rebuilt on each call, and their JSON names are the exact body keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONFIGURATION_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(PRINCIPALENTITYTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null clientToken is replaced by a token from the context's idempotency token provider,
        // so this key is always written; a caller's token is sent as given.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // The configuration struct is written as a nested object by
        // serializeConfigurationDocument.
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeConfigurationDocument) }
        // Null optional fields are left out of the body instead of being written as JSON null.
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.principalEntityType?.let { field(PRINCIPALENTITYTYPE_DESCRIPTOR, it) }
    }
    // The bytes are read only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
