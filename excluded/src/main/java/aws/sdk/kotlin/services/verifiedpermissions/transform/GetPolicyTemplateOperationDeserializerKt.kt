/*
 * Holds the two body-level steps for the get-policy-template reply: turning an error reply into a
 * typed exception, and reading a success body into the response builder. The error path reads the
 * body once, parses the error code and message, and picks a deserializer for that code. The
 * success path walks the JSON object field by field.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Always throws. Its Nothing return type lets callers treat a call to it as the end of their own
 * flow.
 */
internal suspend fun throwGetPolicyTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body, so the bytes are reattached here. The copied call lets each
    // per-code deserializer below read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed still yields a VerifiedPermissionsException, with the cause
        // kept and metadata set but no error details.
        val err = VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).apply {
            setAseErrorMetadata(this, wrappedResponse, null)
        }
        throw err
    }

    // Codes are matched exactly. Any other code falls back to a generic
    // VerifiedPermissionsException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> VerifiedPermissionsException(errorDetails.message)
    }

    // Metadata is attached after the match, so every branch, typed or generic, gets the same
    // response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

/**
 * Only keys listed in OBJ_DESCRIPTOR are stored. Fields absent from the JSON stay unset on the
 * builder, and a repeated key overwrites the earlier value.
 */
internal fun deserializeGetPolicyTemplateOperationBody(builder: GetPolicyTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(POLICYTEMPLATEID_DESCRIPTOR)
        field(STATEMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Timestamps arrive as ISO-8601 strings and are parsed with Instant.fromIso8601
                // before being stored.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromIso8601(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromIso8601(deserializeString())
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                POLICYTEMPLATEID_DESCRIPTOR.index -> builder.policyTemplateId = deserializeString()
                STATEMENT_DESCRIPTOR.index -> builder.statement = deserializeString()
                // findNextFieldIndex returns null once the object is exhausted, which ends the
                // loop. Unknown keys hit else and are skipped, so extra fields in the reply do not
                // stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
