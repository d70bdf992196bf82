/*
 * Turns the HTTP response of the policy store alias listing call into a
 * ListPolicyStoreAliasesResponse or throws a typed exception. Non-success statuses go to
 * throwListPolicyStoreAliasesError, which reads the error envelope and dispatches on its code.
 * Success bodies go to deserializeListPolicyStoreAliasesOperationBody, which fills the alias list
 * and the continuation token. Item parsing is handled by deserializePolicyStoreAliasItemDocument,
 * which reads from the same JSON stream so the list loop resumes right after each item.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoreAliasesResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyStoreAliasItem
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

internal class ListPolicyStoreAliasesOperationDeserializer : HttpDeserializer.NonStreaming<ListPolicyStoreAliasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPolicyStoreAliasesResponse {
        // Only a success status gets past this check; the helper's Nothing return type guarantees
        // that it throws.
        if (!call.response.status.isSuccess()) throwListPolicyStoreAliasesError(context, call, payload)
        val builder = ListPolicyStoreAliasesResponse.Builder()
        // A missing payload means no parsing, but correctErrors and build still run.
        if (payload != null) {
            deserializeListPolicyStoreAliasesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListPolicyStoreAliasesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so the wrapped call handed to the
    // exception deserializers carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A failure to parse the envelope itself becomes a generic exception with the cause attached,
    // and metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // Each of the five listed codes maps to its own deserializer; for example
    // "ThrottlingException" produces a ThrottlingException, and anything else becomes a generic
    // exception with only the message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is set on every thrown exception, typed or generic.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPolicyStoreAliasesOperationBody(builder: ListPolicyStoreAliasesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val POLICYSTOREALIASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("policyStoreAliases"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(POLICYSTOREALIASES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Array elements become alias items in order; null elements are consumed without
                // being added, so an array of three with one null yields two aliases.
                POLICYSTOREALIASES_DESCRIPTOR.index -> builder.policyStoreAliases = deserializer.deserializeList(POLICYSTOREALIASES_DESCRIPTOR) {
                    val col0 = mutableListOf<PolicyStoreAliasItem>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializePolicyStoreAliasItemDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // Reaching the end of the object ends the loop; keys without a descriptor are
                // skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
