/*
 * Turns the HTTP response of a CreateIdentitySource call into either a
 * CreateIdentitySourceResponse or a thrown exception. The deserializer class checks the status
 * first and hands any non-success response to the error function. That function reads the REST
 * JSON error code, picks a matching typed exception deserializer, attaches error metadata and
 * throws. On success, a present payload is read as a JSON object into the response builder,
 * filling four fields, then correctErrors runs and the builder is built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceResponse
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
import aws.smithy.kotlin.runtime.time.Instant

internal class CreateIdentitySourceOperationDeserializer : HttpDeserializer.NonStreaming<CreateIdentitySourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateIdentitySourceResponse {
        // throwCreateIdentitySourceError returns Nothing, so the builder steps below run only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwCreateIdentitySourceError(context, call, payload)
        val builder = CreateIdentitySourceResponse.Builder()
        // A null payload leaves every field unset, but correctErrors and build still run on the
        // empty builder.
        if (payload != null) deserializeCreateIdentitySourceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateIdentitySourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call carry the payload so the typed deserializers and the metadata
    // step can read it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic VerifiedPermissionsException is thrown
    // instead, keeping the parse failure as its cause and carrying response metadata with null
    // error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
            .let { throw it }
    }

    // Codes are matched as exact strings; any other code, such as "ConflictException", falls to
    // the generic exception built from the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is set the same way on typed and generic exceptions, from the payload-bearing
    // response and the parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateIdentitySourceOperationBody(builder: CreateIdentitySourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call; the when below matches field positions by their index
    // values.
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val IDENTITYSOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identitySourceId"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDDATE_DESCRIPTOR)
        field(IDENTITYSOURCEID_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
    }
    // Fields may arrive in any order, since each pass looks up the next field's index rather than
    // expecting a fixed sequence.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both timestamps arrive as JSON strings and are parsed as ISO 8601 instants; a
                // malformed string fails inside Instant.fromIso8601.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = Instant.fromIso8601(deserializeString())
                IDENTITYSOURCEID_DESCRIPTOR.index -> builder.identitySourceId = deserializeString()
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = Instant.fromIso8601(deserializeString())
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                // A null index marks the end of the object and ends the loop, while unknown keys
                // are skipped so extra body fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
