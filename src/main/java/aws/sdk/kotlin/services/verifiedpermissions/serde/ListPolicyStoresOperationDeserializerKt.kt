/*
 * Decodes responses of the ListPolicyStores operation. throwListPolicyStoresError turns a failed
 * response into a thrown exception: it reads the error code, picks a modeled exception
 * deserializer by that code or falls back to a generic VerifiedPermissionsException, and attaches
 * response and error metadata to whichever exception it throws.
 * deserializeListPolicyStoresOperationBody reads a successful JSON body key by key into the
 * response builder. It hands each list element to deserializePolicyStoreItemDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListPolicyStoresError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The payload is attached to the response again so that the wrapped call given to each
        // exception deserializer carries the body bytes that were already read.
        val response = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = response)
        // Any failure to parse the error becomes a VerifiedPermissionsException that wraps the
        // cause. Its metadata comes from the response alone, because no error details could be
        // read.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).apply { setAseErrorMetadata(wrappedCall.response, null) }
        }
        // Known error codes map to their modeled exceptions; anything else becomes a generic service exception
        when (errorDetails.code) {
            "ThrottlingException" -> {
                // Each modeled branch parses its exception from the same payload with its own
                // deserializer. It then attaches the response and the parsed error details before
                // throwing.
                val deserializer = ThrottlingExceptionDeserializer()
                val exception = deserializer.deserialize(context, wrappedCall, payload) as VerifiedPermissionsException
                exception.setAseErrorMetadata(response, errorDetails)
                throw exception
            }
            "AccessDeniedException" -> {
                val deserializer = AccessDeniedExceptionDeserializer()
                val exception = deserializer.deserialize(context, wrappedCall, payload) as VerifiedPermissionsException
                exception.setAseErrorMetadata(response, errorDetails)
                throw exception
            }
            "InternalServerException" -> {
                val deserializer = InternalServerExceptionDeserializer()
                val exception = deserializer.deserialize(context, wrappedCall, payload) as VerifiedPermissionsException
                exception.setAseErrorMetadata(response, errorDetails)
                throw exception
            }
            "ValidationException" -> {
                val deserializer = ValidationExceptionDeserializer()
                val exception = deserializer.deserialize(context, wrappedCall, payload) as VerifiedPermissionsException
                exception.setAseErrorMetadata(response, errorDetails)
                throw exception
            }
        }
        // Reached for any code not listed above. The service's error message becomes the message
        // of the generic exception.
        throw VerifiedPermissionsException(errorDetails.message).apply { setAseErrorMetadata(response, errorDetails) }
}

internal fun deserializeListPolicyStoresOperationBody(builder: ListPolicyStoresResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val POLICYSTORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("policyStores"))
    // findNextFieldIndex maps each JSON key it meets to the index of the matching descriptor in
    // this object descriptor, or to none.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(POLICYSTORES_DESCRIPTOR)

    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. Keys that match no
        // descriptor go to skipValue, so extra fields in the body do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                POLICYSTORES_DESCRIPTOR.index -> builder.policyStores = deserializer.deserializeList(POLICYSTORES_DESCRIPTOR) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.verifiedpermissions.model.PolicyStoreItem>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped. For example, [item, null,
                        // item] yields a list of two elements.
                        val el0 = if (nextHasValue()) { deserializePolicyStoreItemDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
