/*
 * Writes an ActionIdentifier as a JSON object with "actionId" and "actionType" keys, the
 * counterpart of deserializeActionIdentifierDocument, which uses the same serial names.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeActionIdentifierDocument(serializer: Serializer, input: ActionIdentifier) {
    val ACTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionId"))
    val ACTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("actionType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONID_DESCRIPTOR)
        field(ACTIONTYPE_DESCRIPTOR)
    }
    // actionType is written before actionId, the reverse of the descriptor order; the matching
    // deserializer here identifies fields by key rather than by position, so the order does not
    // affect reading.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ACTIONTYPE_DESCRIPTOR, input.actionType)
        field(ACTIONID_DESCRIPTOR, input.actionId)
    }
}
