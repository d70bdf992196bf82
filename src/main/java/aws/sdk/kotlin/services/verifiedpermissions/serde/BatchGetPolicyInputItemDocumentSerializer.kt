/*
 * Writes one batch get-policy request item as a struct with its policy id and policy store id.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyInputItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Called once per list element by the batch get-policy request body serializer.
 */
internal fun serializeBatchGetPolicyInputItemDocument(serializer: Serializer, input: BatchGetPolicyInputItem) {
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both members are written without a null check, in descriptor order, policy id first.
        field(POLICYID_DESCRIPTOR, input.policyId)
        field(POLICYSTOREID_DESCRIPTOR, input.policyStoreId)
    }
}
