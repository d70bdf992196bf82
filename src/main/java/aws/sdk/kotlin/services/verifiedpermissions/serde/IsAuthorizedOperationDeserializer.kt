/*
 * Turns the HTTP response of the authorization call into an IsAuthorizedResponse or throws. A
 * failing status goes to throwIsAuthorizedError, which reads the error code and builds the
 * matching typed exception. A success status hands the body to
 * deserializeIsAuthorizedOperationBody, which fills the decision and the two result lists, passing
 * each list element to an item reader that shares the same JSON stream.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.Decision
import aws.sdk.kotlin.services.verifiedpermissions.model.DeterminingPolicyItem
import aws.sdk.kotlin.services.verifiedpermissions.model.EvaluationErrorItem
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse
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

internal class IsAuthorizedOperationDeserializer : HttpDeserializer.NonStreaming<IsAuthorizedResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): IsAuthorizedResponse {
        // The error helper returns Nothing, so only a success status continues past this line.
        if (!call.response.status.isSuccess()) throwIsAuthorizedError(context, call, payload)
        val builder = IsAuthorizedResponse.Builder()
        // Without a payload nothing is read from the body, yet correctErrors and build still run.
        if (payload != null) deserializeIsAuthorizedOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwIsAuthorizedError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wrapping the response with the payload gives the typed deserializers and the error metadata
    // the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the code and message cannot be read at all, a generic service exception is thrown with
    // the parse failure as its cause and metadata set without error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // Dispatch is by exact code string: for example "ValidationException" builds a
    // ValidationException from the body, and any code not listed falls back to a generic
    // VerifiedPermissionsException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata goes onto the typed and the fallback exception alike before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeIsAuthorizedOperationBody(builder: IsAuthorizedResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("decision"))
    val DETERMININGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("determiningPolicies"))
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DECISION_DESCRIPTOR)
        field(DETERMININGPOLICIES_DESCRIPTOR)
        field(ERRORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a plain string and is converted by Decision.fromValue.
                DECISION_DESCRIPTOR.index -> builder.decision = Decision.fromValue(deserializeString())
                DETERMININGPOLICIES_DESCRIPTOR.index -> builder.determiningPolicies = deserializer.deserializeList(DETERMININGPOLICIES_DESCRIPTOR) {
                    val col0 = mutableListOf<DeterminingPolicyItem>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped, so [p1, null, p2] yields a
                        // two-item list.
                        if (nextHasValue()) col0.add(deserializeDeterminingPolicyItemDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                    val col0 = mutableListOf<EvaluationErrorItem>()
                    while (hasNextElement()) {
                        // errors follows the same null-dropping pattern, using the evaluation
                        // error reader.
                        if (nextHasValue()) col0.add(deserializeEvaluationErrorItemDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // End of object stops the loop; keys without a descriptor are skipped whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
