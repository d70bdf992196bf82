/*
 * Builds the HTTP request for an authorization check that carries tokens. The serializer class
 * sets a POST to the root path and calls the private body function, which writes the request as
 * one JSON object. It then attaches those bytes with a JSON content type. Nested values (action,
 * context, entities, resource) go to their own document serializers, while string fields are
 * written directly. Fields left null are left out rather than written as JSON null.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest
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

/**
 * Descriptors are built anew on each call. Every descriptor that the struct block writes must also
 * be registered in OBJ_DESCRIPTOR.
 */
private fun serializeIsAuthorizedWithTokenOperationBody(context: ExecutionContext, input: IsAuthorizedWithTokenRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessToken"))
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val ENTITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entities"))
    val IDENTITYTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityToken"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSTOKEN_DESCRIPTOR)
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(ENTITIES_DESCRIPTOR)
        field(IDENTITYTOKEN_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }

    // Each field is written only when it is non-null, in the order listed here. For example, a
    // request with only policyStoreId = "ps1" yields {"policyStoreId":"ps1"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.accessToken?.let {
            field(ACCESSTOKEN_DESCRIPTOR, it)
        }
        input.action?.let {
            // Struct fields take a function reference that writes the nested object through this
            // same serializer, under the given key.
            field(ACTION_DESCRIPTOR, it, ::serializeActionIdentifierDocument)
        }
        input.context?.let {
            field(CONTEXT_DESCRIPTOR, it, ::serializeContextDefinitionDocument)
        }
        input.entities?.let {
            field(ENTITIES_DESCRIPTOR, it, ::serializeEntitiesDefinitionDocument)
        }
        input.identityToken?.let {
            field(IDENTITYTOKEN_DESCRIPTOR, it)
        }
        input.policyStoreId?.let {
            field(POLICYSTOREID_DESCRIPTOR, it)
        }
        input.resource?.let {
            field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument)
        }
    }
    // The bytes are read only after serializeStruct has closed the object, so they hold the
    // complete JSON.
    return serializer.toByteArray()
}

/**
 * Holds no state, so one instance can serialize any number of requests.
 */
internal class IsAuthorizedWithTokenOperationSerializer : HttpSerializer.NonStreaming<IsAuthorizedWithTokenRequest> {
    override fun serialize(context: ExecutionContext, input: IsAuthorizedWithTokenRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is the root for this request; nothing from the input goes into the URL.
            path.encoded = "/"
        }
        val payload = serializeIsAuthorizedWithTokenOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing writes Content-Type only when no value for that header is already present on
        // the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}
