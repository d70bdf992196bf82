/*
 * Turns the HTTP response of the policy-template update call into an UpdatePolicyTemplateResponse,
 * or throws a typed exception. On success the body is read field by field into a builder through
 * the descriptors below, and the builder is built. On a non-success status,
 * throwUpdatePolicyTemplateError reads the error code and hands the call to the matching exception
 * deserializer. It then attaches response metadata and throws the result. The descriptor list and
 * the when-branches in the body parser must name the same fields.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class UpdatePolicyTemplateOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePolicyTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePolicyTemplateResponse {
        // throwUpdatePolicyTemplateError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwUpdatePolicyTemplateError(context, call, payload)
        val builder = UpdatePolicyTemplateResponse.Builder()
        // A null payload leaves every response field unset, but a response is still built.
        if (payload != null) {
            deserializeUpdatePolicyTemplateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdatePolicyTemplateError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // wrappedCall pairs the original call with a response that carries the payload bytes. The
    // per-code deserializers and the metadata setter receive this wrapped form rather than the
    // original response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Deserialize the error details
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic VerifiedPermissionsException is thrown
        // with the parse failure as its cause. Its metadata gets null error details, since none
        // were read.
        val er = VerifiedPermissionsException(message = "Failed to parse response as 'awsJson1_0' error", cause = ex)
        er.setAseErrorMetadata(wrappedCall.response, null)
        throw er
    }

    // resolve the error code
    val errorCode = errorDetails.code

    // The code must match exactly. For example, "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unknown code, or none at all, falls to the else
    // branch. That branch builds a plain VerifiedPermissionsException from the parsed message.
    val ex = when (errorCode) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is attached after a branch is chosen, so every branch gets it, including the
    // generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
//The JSON fields we will be expecting to parse.
private val UPDATEPOLICYTEMPLATERESPONSE_CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))

private val UPDATEPOLICYTEMPLATERESPONSE_LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))

private val UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))

private val UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))

/**
 * The struct reader looks fields up through this object descriptor. A JSON key not registered here
 * is not matched by any branch below.
 */
private val UPDATEPOLICYTEMPLATERESPONSE_RESPONSE_DESCRIPTOR = SdkObjectDescriptor.build {
    field(UPDATEPOLICYTEMPLATERESPONSE_CREATEDDATE_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_LASTUPDATEDDATE_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR)
    field(UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR)
}

/**
 * Fills the caller's builder in place and does not build it. Timestamps are read as ISO 8601
 * strings.
 */
internal fun deserializeUpdatePolicyTemplateOperationBody(builder: UpdatePolicyTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    deserializer.deserializeStruct(UPDATEPOLICYTEMPLATERESPONSE_RESPONSE_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Unknown
        // keys are passed over with skipValue, so extra fields in the response do not break
        // parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                UPDATEPOLICYTEMPLATERESPONSE_CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.ISO_8601)
                UPDATEPOLICYTEMPLATERESPONSE_LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeInstant(TimestampFormat.ISO_8601)
                UPDATEPOLICYTEMPLATERESPONSE_POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                UPDATEPOLICYTEMPLATERESPONSE_POLICYTEMPLATEID_DESCRIPTOR.index -> builder.policyTemplateId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
