/*
 * Turns a CreatePolicyStoreRequest into an HTTP POST whose body is a JSON object. The serializer
 * class builds the request shell and calls the body function. That function declares one
 * descriptor per JSON key and registers them on an object descriptor. It then writes each present
 * field into a JsonSerializer and returns the bytes. The only state the two share is the
 * ExecutionContext, which the body function reads to get an idempotency token.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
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

internal fun serializeCreatePolicyStoreOperationBody(context: ExecutionContext, input: CreatePolicyStoreRequest): ByteArray {
    val serializer = JsonSerializer()
    
        // Each descriptor pairs a JSON key with its value kind. The same instance must be
        // registered in OBJ_DESCRIPTOR and also passed to field() when that value is written.
        val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
        val DELETIONPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("deletionProtection"))
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val ENCRYPTIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionSettings"))
        
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        val VALIDATIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("validationSettings"))
    
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CLIENTTOKEN_DESCRIPTOR)
field(DELETIONPROTECTION_DESCRIPTOR)
field(DESCRIPTION_DESCRIPTOR)
field(ENCRYPTIONSETTINGS_DESCRIPTOR)
field(TAGS_DESCRIPTOR)
field(VALIDATIONSETTINGS_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // clientToken is never left out. When the request has none, a fresh token from the
        // context's idempotency token provider is written instead, so each call without a token
        // gets a newly generated one.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
// The enum is written through its value property. Null fields here and below are simply omitted
// from the JSON.
input.deletionProtection?.let { field(DELETIONPROTECTION_DESCRIPTOR, it.value) }
input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
input.encryptionSettings?.let { field(ENCRYPTIONSETTINGS_DESCRIPTOR, it, ::serializeEncryptionSettingsDocument) }
// tags becomes a JSON object with one entry per map pair, in the map's iteration order. An empty
// map still yields an empty object, while a null map omits the key entirely.
if (input.tags != null) {
                mapField(TAGS_DESCRIPTOR) {
                    for ((key, value) in input.tags) {
                        entry(key,value)
                    }
                }
            }
input.validationSettings?.let { field(VALIDATIONSETTINGS_DESCRIPTOR, it, ::serializeValidationSettingsDocument) }
    }
    return serializer.toByteArray()
}

internal class CreatePolicyStoreOperationSerializer : HttpSerializer.NonStreaming<CreatePolicyStoreRequest> {
    override fun serialize(context: ExecutionContext, input: CreatePolicyStoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every CreatePolicyStore request goes to the root path, and the request data travels
            // only in the JSON body.
            path.encoded = "/"
        }
        val payload = serializeCreatePolicyStoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when no value has been set on the builder already.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}
