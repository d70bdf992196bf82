/*
 * Turns the HTTP response of a tag-listing call into a ListTagsForResourceResponse, or throws a
 * typed exception when the status is not a success. The deserialize method checks the status
 * first. On the error path, the code and message are read from the headers and the payload, and
 * the code selects a specific exception deserializer; error metadata is attached before the
 * exception is thrown. On success, the JSON body's "tags" object is read into a string map on the
 * builder, unknown keys are skipped, and the builder is corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListTagsForResourceResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        // throwListTagsForResourceError returns Nothing, so none of the builder steps below run
        // for a non-success status.
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)
        val builder = ListTagsForResourceResponse.Builder()
        // With a null payload no fields are set, but correctErrors and build still run and return
        // a response.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwListTagsForResourceError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The wrapped response carries the payload bytes that were already read, so the exception
    // deserializers and setAseErrorMetadata can see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Error code and message come from the original response headers and the raw payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic VerifiedPermissionsException wraps the
        // cause, and its metadata is set with no error details.
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // For example, code "ValidationException" goes to ValidationExceptionDeserializer. Any code
    // not listed, including an empty one, becomes a plain VerifiedPermissionsException carrying
    // the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Every branch of the when gets the same response and error metadata before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor's index is what findNextFieldIndex returns when the JSON key "tags" is met.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the end of the object and stops the loop; keys other than "tags"
            // are skipped without failing.
            when (findNextFieldIndex()) {
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed but not stored
                        if (nextHasValue()) {
                            val v0 = deserializeString()
                            // A duplicate key overwrites the earlier value, so
                            // {"tags":{"a":"1","b":null,"a":"2"}} yields a map with only "a" set
                            // to "2".
                            map0[k0] = v0
                        } else {
                            deserializeNull()
                        }
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
