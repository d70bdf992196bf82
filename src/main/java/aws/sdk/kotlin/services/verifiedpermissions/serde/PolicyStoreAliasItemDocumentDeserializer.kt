/*
 * Reads one JSON object into a PolicyStoreAliasItem builder. The three string keys are copied as
 * they are. createdAt is parsed as an ISO-8601 timestamp. state is read as a string and then
 * mapped to AliasState. Unknown keys are skipped. The loop ends when the object is exhausted,
 * after which the builder is corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.AliasState
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyStoreAliasItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializePolicyStoreAliasItemDocument(deserializer: Deserializer): PolicyStoreAliasItem {
    val builder = PolicyStoreAliasItem.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                ALIASNAME_DESCRIPTOR.index -> builder.aliasName = deserializeString()
                // The timestamp is expected as ISO-8601 text; other encodings such as epoch
                // numbers are not chosen here.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                // The raw string is read first and then handed to AliasState.fromValue, so the
                // enum mapping is kept apart from JSON reading.
                STATE_DESCRIPTOR.index -> builder.state = AliasState.fromValue(deserializeString())
                // Reaching null means every key has been consumed; any property whose key was
                // absent stays unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Placed after the loop so it acts on the builder once every present key has been applied.
    builder.correctErrors()
    return builder.build()
}
