/*
 * Turns an UpdateIdentitySourceRequest into an HTTP POST to the root path with a JSON body. The
 * class sets the method, path and content type, then calls
 * serializeUpdateIdentitySourceOperationBody for the body bytes. That function writes only the
 * request members that are set. The nested update configuration is written by
 * serializeUpdateConfigurationDocument. The path is always "/" whatever the input, so the request
 * body alone tells this call apart from other POSTs built the same way.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceRequest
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

internal class UpdateIdentitySourceOperationSerializer : HttpSerializer.NonStreaming<UpdateIdentitySourceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateIdentitySourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The whole body is encoded to a byte array before it is wrapped. Its length is therefore
        // fixed before the request leaves this serializer.
        val payload = serializeUpdateIdentitySourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is not Empty. setMissing keeps a Content-Type
        // header that is already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call. The JSON key of each member comes from its
 * JsonSerialName, and OBJ_DESCRIPTOR groups the four members for serializeStruct.
 */
internal fun serializeUpdateIdentitySourceOperationBody(context: ExecutionContext, input: UpdateIdentitySourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val IDENTITYSOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identitySourceId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val PRINCIPALENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalEntityType"))
    val UPDATECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("updateConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSOURCEID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(PRINCIPALENTITYTYPE_DESCRIPTOR)
        field(UPDATECONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out entirely, not written as JSON null. For example, a request
        // with only policyStoreId and identitySourceId set becomes an object with just those two
        // keys.
        input.identitySourceId?.let { field(IDENTITYSOURCEID_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.principalEntityType?.let { field(PRINCIPALENTITYTYPE_DESCRIPTOR, it) }
        // serializeUpdateConfigurationDocument is passed as a function reference. It writes the
        // nested object as the value of the updateConfiguration key.
        input.updateConfiguration?.let { field(UPDATECONFIGURATION_DESCRIPTOR, it, ::serializeUpdateConfigurationDocument) }
    }
    return serializer.toByteArray()
}
