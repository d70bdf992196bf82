/*
 * Builds the HTTP request for the policy-template update. serialize creates a POST to the fixed
 * path "/" and fills the body with JSON from serializeUpdatePolicyTemplateOperationBody. It then
 * adds a JSON content type. Only non-null request fields reach the body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdatePolicyTemplateOperationSerializer : HttpSerializer.NonStreaming<UpdatePolicyTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePolicyTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method =  HttpMethod.POST
        // The path is fixed, so the store and template ids travel only in the JSON body.
        builder.url.path.encoded = "/"
        
        val payload = serializeUpdatePolicyTemplateOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is set only for a body that is not Empty. setMissing leaves any
        // Content-Type that is already present unchanged.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

/**
 * Null fields are left out rather than written as JSON null. For example, a request with only
 * policyStoreId and statement set yields an object with just those two keys, written in the order
 * of the checks below.
 */
private fun serializeUpdatePolicyTemplateOperationBody(context: ExecutionContext, input: UpdatePolicyTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    
    serializer.serializeStruct(UPDATEPOLICYTEMPLATERESPONSE_SERIALDESCRIPTOR) {
        if (input.description != null) {
            field(UPDATEPOLICYTEMPLATERESPONSE_DESCRIPTION_DESCRIPTOR, input.description)
        }
        if (input.policyStoreId != null) {
            field(UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR, input.policyStoreId)
        }
        if (input.policyTemplateId != null) {
            field(UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR, input.policyTemplateId)
        }
        if (input.statement != null) {
            field(UPDATEPOLICYTEMPLATERESPONSE_STATEMENT_DESCRIPTOR, input.statement)
        }
        
    }
    return serializer.toByteArray()
}
private val UPDATEPOLICYTEMPLATERESPONSE_DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))

private val UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))

private val UPDATEPOLICYTEMPLATERESPONSE_STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statement"))

/**
 * Groups the four field descriptors into the object that serializeStruct writes. Each key name
 * comes from its JsonSerialName.
 */
private val UPDATEPOLICYTEMPLATERESPONSE_SERIALDESCRIPTOR = SdkObjectDescriptor.build {
    field(UPDATEPOLICYTEMPLATERESPONSE_DESCRIPTION_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_STATEMENT_DESCRIPTOR)
}
