/*
 * Turns the HTTP reply to a list-identity-sources call into either a ListIdentitySourcesResponse
 * or a thrown exception. The deserializer class checks the status first: a failure goes to
 * throwListIdentitySourcesError, which reads an error code and picks the matching exception
 * deserializer. A success fills a builder through deserializeListIdentitySourcesOperationBody,
 * which walks the JSON object field by field. The builder is the only state shared between the
 * class and the body parser, and it is built once parsing ends.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceItem
import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesResponse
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

internal class ListIdentitySourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListIdentitySourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListIdentitySourcesResponse {
        val response = call.response
        // Error statuses go to throwListIdentitySourcesError before any body is read.
        if (!response.status.isSuccess()) throwListIdentitySourcesError(context, call, payload)

        val builder = ListIdentitySourcesResponse.Builder()

        // With no body, parsing is skipped and the response is built from an empty builder.
        payload?.let { it ->
            deserializeListIdentitySourcesOperationBody(builder, it)
        }
        return builder.build()
    }
}

/**
 * Returns Nothing, so the deserialize call above never falls through to body parsing. The response
 * is rebuilt around the already-read payload so each exception deserializer and the metadata step
 * read the same bytes.
 */
internal fun throwListIdentitySourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // For example, code "ValidationException" goes to ValidationExceptionDeserializer, while an
    // unlisted code yields a base VerifiedPermissionsException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is attached to every result, the generic fallback included.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only fields present in the JSON are set on the builder; absent ones stay unset.
 */
internal fun deserializeListIdentitySourcesOperationBody(builder: ListIdentitySourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("identitySources"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYSOURCES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A repeated identitySources key replaces the earlier list rather than adding to
                // it.
                IDENTITYSOURCES_DESCRIPTOR.index -> builder.identitySources = deserializer.deserializeList(IDENTITYSOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<IdentitySourceItem>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so [item, null, item] yields a
                        // two-item list.
                        if (nextHasValue()) col0.add(deserializeIdentitySourceItemDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Null marks the end of the object; any key other than the two declared ones is
                // skipped, so unknown fields don't fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
