/*
 * Holds the two halves of reading a policy store alias response: turning an error response into a
 * thrown exception, and copying a success body's JSON fields into a response builder. The error
 * path parses the error code, picks a per-code exception deserializer, and attaches metadata
 * before throwing. The success path walks the body against field descriptors built on each call.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.AliasState
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * This never returns, because every path ends in a throw: either a parse failure or the exception
 * for the error code.
 */
internal fun throwGetPolicyStoreAliasError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a copied call so that the per-code deserializers and the error
    // metadata see the same bytes that were passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val errorMessage = "Failed to parse response as 'awsJson1_0' error"
        throw VerifiedPermissionsException(errorMessage, ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // Codes are matched exactly. For example, ThrottlingException goes to its own deserializer,
    // while any unlisted code yields a plain VerifiedPermissionsException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is set on whichever exception was built, just before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetPolicyStoreAliasOperationBody(builder: GetPolicyStoreAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("aliasArn"))
    val ALIASNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("aliasName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASARN_DESCRIPTOR)
        field(ALIASNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }

    // Fields may arrive in any order. findNextFieldIndex maps each JSON key to a descriptor index,
    // unknown keys are skipped, and null marks the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                ALIASNAME_DESCRIPTOR.index -> builder.aliasName = deserializeString()
                // createdAt is read as an ISO 8601 string.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                // state arrives as a plain string and is converted through AliasState.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = AliasState.fromValue(deserializeString())
                null -> break // end of struct
                else -> skipValue()
            }
        }
    }
}
