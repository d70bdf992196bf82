/*
 * Converts the HTTP reply of a CreatePolicyTemplate call into either a
 * CreatePolicyTemplateResponse or a thrown exception. The deserializer class checks the status
 * first and, on failure, hands off to throwCreatePolicyTemplateError, which never returns. As a
 * result, the body parser only sees payloads from successful responses. The error path reads an
 * error code from the headers and payload and picks a matching exception deserializer. The success
 * path fills a response builder field by field from the JSON body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class CreatePolicyTemplateOperationDeserializer : HttpDeserializer.NonStreaming<CreatePolicyTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePolicyTemplateResponse {
        // throwCreatePolicyTemplateError returns Nothing, so no builder is created for a
        // non-success status.
        if (!call.response.status.isSuccess()) throwCreatePolicyTemplateError(context, call, payload)
        val builder = CreatePolicyTemplateResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeCreatePolicyTemplateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreatePolicyTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The specific error deserializers get wrappedCall, whose response carries the payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic service exception is thrown with the parse
    // failure as its cause, and metadata is set with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // The parsed code selects one of six specific deserializers. Any other code, including a null
    // one, falls back to a generic exception that carries only the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, just before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreatePolicyTemplateOperationBody(builder: CreatePolicyTemplateResponse.Builder, payload: ByteArray) {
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
        // findNextFieldIndex yields null at the end of the object, which exits the loop, and keys
        // not in OBJ_DESCRIPTOR reach skipValue. For example, with
        // {"policyStoreId":"p","extra":1}, only policyStoreId is set, extra is skipped, and then
        // null ends the loop.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Timestamps arrive as strings and are converted with Instant.fromIso8601 before
                // being stored on the builder.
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
