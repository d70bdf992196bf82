/*
 * Reads one JSON object into a BatchGetPolicyOutputItem: descriptors map JSON keys to field
 * indices, and a loop inside deserializeStruct sends each key to its reader and stores the value
 * on a builder. The builder goes through correctErrors before build. The nested definition is
 * handed to deserializePolicyDefinitionDetailDocument on the same deserializer, which must consume
 * just that value before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyOutputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeBatchGetPolicyOutputItemDocument(deserializer: Deserializer): BatchGetPolicyOutputItem {
    val builder = BatchGetPolicyOutputItem.Builder()

    // The descriptors are rebuilt on every call. The when branches below match on the index each
    // one holds once it is registered in OBJ_DESCRIPTOR.
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("definition"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyId"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("policyType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDDATE_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(POLICYID_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both dates are parsed as ISO 8601 text, not as epoch numbers.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.ISO_8601)
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializePolicyDefinitionDetailDocument(deserializer)
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeInstant(TimestampFormat.ISO_8601)
                POLICYID_DESCRIPTOR.index -> builder.policyId = deserializeString()
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                POLICYTYPE_DESCRIPTOR.index -> builder.policyType = PolicyType.fromValue(deserializeString())
                // A null index means the object has no more keys. Unlisted keys are skipped whole,
                // so reading stays aligned. A repeated key overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object is consumed, so it sees the final value of every field
    // read above.
    builder.correctErrors()
    return builder.build()
}
