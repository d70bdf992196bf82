/*
 * Reads one PolicyItem from a JSON object. Field descriptors map JSON member names to indexes, and
 * a loop asks the deserializer for the index of the next member, sending each one to the matching
 * builder property until no members remain. Nested structures and list elements go to their own
 * document deserializers, which use the same deserializer, so the read position moves past them.
 * The builder goes through correctErrors before build, after the whole object has been read.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyEffect
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyItem
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializePolicyItemDocument(deserializer: Deserializer): PolicyItem {
    val builder = PolicyItem.Builder()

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

    // The fields added here give the indexes that the when branches below match against, and
    // findNextFieldIndex maps each JSON name back to one of them.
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
            // A null index means the object has no more members and ends the loop. An index with
            // no branch is skipped, so the next read starts at the following member.
            when (findNextFieldIndex()) {
                ACTIONS_DESCRIPTOR.index -> builder.actions =
                    deserializer.deserializeList(ACTIONS_DESCRIPTOR) {
                        // A new list is made for each occurrence, so if actions appears twice the
                        // later list replaces the earlier one.
                        val col0 = mutableListOf<ActionIdentifier>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                val el0 = deserializeActionIdentifierDocument(deserializer)
                                col0.add(el0)
                            } else deserializeNull()
                        }
                        col0
                    }

                // Both timestamps are parsed as ISO 8601 text rather than as numeric epoch values.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.ISO_8601)
                DEFINITION_DESCRIPTOR.index -> {
                    builder.definition = deserializePolicyDefinitionItemDocument(deserializer)

                }

                // The raw string goes through fromValue, so the builder holds a PolicyEffect
                // rather than the text.
                EFFECT_DESCRIPTOR.index -> builder.effect = PolicyEffect.fromValue(deserializeString())
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                POLICYID_DESCRIPTOR.index -> builder.policyId = deserializeString()
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                POLICYTYPE_DESCRIPTOR.index -> builder.policyType = PolicyType.fromValue(deserializeString())
                PRINCIPAL_DESCRIPTOR.index -> {
                    // principal and resource have the same shape, so both use the entity
                    // identifier deserializer.
                    builder.principal = deserializeEntityIdentifierDocument(deserializer)

                }

                RESOURCE_DESCRIPTOR.index -> {
                    builder.resource = deserializeEntityIdentifierDocument(deserializer)

                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs once after the loop, when every member present in the input has been assigned.
    builder.correctErrors()
    return builder.build()

}
