package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class CreatePolicyTemplateOperationDeserializer : HttpDeserialize<CreatePolicyTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreatePolicyTemplateResponse {
        // A non-success status never returns here: the error path always throws, so the builder
        // below is only filled from a successful response.
        if (!call.response.status.isSuccess()) throwCreatePolicyTemplateError(context, call)
        val builder = CreatePolicyTemplateResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body, every field stays unset and the response is still built.
        if (payload != null) deserializeCreatePolicyTemplateOperationBody(builder, payload)
        return builder.build()
    }
}

private suspend fun throwCreatePolicyTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once. The specific error deserializers get wrappedCall, whose response
    // carries these bytes, rather than the original body.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic service exception is thrown. It gets
        // response metadata but no error details.
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // The error code picks the exception type. Unknown codes fall back to the base exception with
    // the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is attached to both modelled and fallback exceptions before throwing.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

private fun deserializeCreatePolicyTemplateOperationBody(builder: CreatePolicyTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDDATE_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(POLICYTEMPLATEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. The loop ends only when no field remains, and unknown
        // fields are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Timestamps arrive as ISO 8601 strings and are parsed into Instant.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeString().let { Instant.fromIso8601(it) }
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeString().let { Instant.fromIso8601(it) }
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = (deserializeString())
                POLICYTEMPLATEID_DESCRIPTOR.index -> builder.policyTemplateId = (deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
