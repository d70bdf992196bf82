/*
 * Produces the response for the token-based batch authorization call, or throws on failure. A
 * failed status is sent to the error function, which parses the error code and builds a typed
 * exception with response metadata. A successful body is read for a principal and a results list,
 * then correctErrors and build finish the response.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenOutputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class BatchIsAuthorizedWithTokenOperationDeserializer : HttpDeserializer.NonStreaming<BatchIsAuthorizedWithTokenResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchIsAuthorizedWithTokenResponse {
        // Because the error function returns Nothing, execution past this line implies a success
        // status.
        if (!call.response.status.isSuccess()) throwBatchIsAuthorizedWithTokenError(context, call, payload)
        val builder = BatchIsAuthorizedWithTokenResponse.Builder()
        // Skipping a null payload leaves principal and results unset before correctErrors.
        if (payload != null) deserializeBatchIsAuthorizedWithTokenOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwBatchIsAuthorizedWithTokenError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // A copy of the call holding the read payload lets each typed error deserializer parse the
    // body itself.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body or headers cannot be parsed, the base exception is thrown at once,
        // wrapping the cause, with metadata from the response alone.
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // Known codes such as "ThrottlingException" or "ResourceNotFoundException" go to their typed
    // deserializers; an unknown code still yields an exception, of the base type with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Both typed and fallback exceptions receive the parsed error metadata here.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeBatchIsAuthorizedWithTokenOperationBody(builder: BatchIsAuthorizedWithTokenResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("results"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRINCIPAL_DESCRIPTOR)
        field(RESULTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members may arrive in any order; each is matched by index, and unknown ones are skipped
        // until the object ends.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The principal is decoded by the shared entity identifier deserializer.
                PRINCIPAL_DESCRIPTOR.index -> builder.principal = deserializeEntityIdentifierDocument(deserializer)
                RESULTS_DESCRIPTOR.index -> builder.results = deserializer.deserializeList(RESULTS_DESCRIPTOR) {
                    val col0 = mutableListOf<BatchIsAuthorizedWithTokenOutputItem>()
                    while (hasNextElement()) {
                        // Null array entries are consumed without adding an element, so [null]
                        // yields an empty list rather than a list holding null.
                        if (nextHasValue()) col0.add(deserializeBatchIsAuthorizedWithTokenOutputItemDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
