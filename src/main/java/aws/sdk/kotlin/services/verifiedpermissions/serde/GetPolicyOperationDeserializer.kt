/*
 * Turns the HTTP response of GetPolicy into a GetPolicyResponse or a thrown service exception.
 * deserialize checks the status and routes failures to throwGetPolicyError. Otherwise it passes
 * the body to deserializeGetPolicyOperationBody, which fills the builder field by field. The body
 * reader delegates nested action, definition, principal and resource objects to their document
 * deserializers on the same JsonDeserializer. It converts the effect and policyType strings
 * through the enums' fromValue.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyEffect
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyType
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class GetPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPolicyResponse {
        // throwGetPolicyError never returns, so a failed status skips building the response.
        if (!call.response.status.isSuccess()) throwGetPolicyError(context, call, payload)
        val builder = GetPolicyResponse.Builder()
        // With no payload, the builder is still corrected and built, with its fields unset.
        if (payload != null) {
            deserializeGetPolicyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copies the call with a response that carries the payload bytes, so the typed exception
    // deserializers and setAseErrorMetadata can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A parse failure here ends in a VerifiedPermissionsException wrapping the original exception.
    // Its metadata is set from the response but carries no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw VerifiedPermissionsException("Failed to parse response as 'awsJson1_0' error", ex).also { e ->
            setAseErrorMetadata(e, wrappedCall.response, null)
        }
    }
    // Five codes map to typed deserializers, each given the wrapped call. Any other code becomes a
    // generic VerifiedPermissionsException with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VerifiedPermissionsException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic exceptions carry
    // the same details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetPolicyOperationBody(builder: GetPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("actions"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val EFFECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("effect"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("policyType"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONS_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(EFFECT_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(POLICYID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop runs until findNextFieldIndex returns null at the object's end. Unknown
            // keys are skipped, so extra response fields do not break parsing.
            when (findNextFieldIndex()) {
                // Null array elements are consumed by deserializeNull and dropped, so [a, null, b]
                // becomes a two-item list of a and b. An empty array gives an empty list.
                ACTIONS_DESCRIPTOR.index -> builder.actions = deserializer.deserializeList(ACTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ActionIdentifier>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeActionIdentifierDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // createdDate and lastUpdatedDate are both parsed as ISO 8601 timestamps.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.ISO_8601)
                // Nested objects reuse the same deserializer, which advances past the whole object
                // before the next key is read.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializePolicyDefinitionDetailDocument(deserializer)
                // The effect string is converted with PolicyEffect.fromValue; policyType below is
                // handled the same way with PolicyType.
                EFFECT_DESCRIPTOR.index -> builder.effect = PolicyEffect.fromValue(deserializeString())
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                POLICYID_DESCRIPTOR.index -> builder.policyId = deserializeString()
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                POLICYTYPE_DESCRIPTOR.index -> builder.policyType = PolicyType.fromValue(deserializeString())
                // principal and resource share one EntityIdentifier reader, each called on its own
                // object value.
                PRINCIPAL_DESCRIPTOR.index -> builder.principal = deserializeEntityIdentifierDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeEntityIdentifierDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
