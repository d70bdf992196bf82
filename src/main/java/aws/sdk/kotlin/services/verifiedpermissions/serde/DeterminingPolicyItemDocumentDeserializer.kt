/*
 * Reads a JSON object into a DeterminingPolicyItem, taking only the policyId string and skipping
 * the value of every other key. The builder is corrected and built only after the whole object has
 * been read.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.DeterminingPolicyItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeterminingPolicyItemDocument(deserializer: Deserializer): DeterminingPolicyItem {
    val builder = DeterminingPolicyItem.Builder()
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each match reassigns builder.policyId, so if the key appears twice the later value
            // wins.
            when (findNextFieldIndex()) {
                POLICYID_DESCRIPTOR.index -> builder.policyId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
