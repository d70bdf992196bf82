/*
 * Reads one IdentitySourceItem JSON object from a deserializer owned by the caller, so list
 * readers can call it once per element while sharing the stream position. Each key found in the
 * object is matched to a field descriptor and decoded into a builder. The nested configuration
 * object is passed to its own document reader. The builder is finished only after the whole object
 * has been consumed.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeIdentitySourceItemDocument(deserializer: Deserializer): IdentitySourceItem {
    val builder = IdentitySourceItem.Builder()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val CREATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdDate"))
    val IDENTITYSOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identitySourceId"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedDate"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val PRINCIPALENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalEntityType"))
    // This descriptor set decides which keys findNextFieldIndex can recognise; a key not
    // registered here falls into the skip branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(CREATEDDATE_DESCRIPTOR)
        field(IDENTITYSOURCEID_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(POLICYSTOREID_DESCRIPTOR)
        field(PRINCIPALENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, so it has to consume
                // exactly its own value before this loop asks for the next key.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeConfigurationItemDocument(deserializer)
                // Both timestamps are parsed as ISO 8601 strings, not as epoch numbers.
                CREATEDDATE_DESCRIPTOR.index -> builder.createdDate = deserializeInstant(TimestampFormat.ISO_8601)
                IDENTITYSOURCEID_DESCRIPTOR.index -> builder.identitySourceId = deserializeString()
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeInstant(TimestampFormat.ISO_8601)
                POLICYSTOREID_DESCRIPTOR.index -> builder.policyStoreId = deserializeString()
                PRINCIPALENTITYTYPE_DESCRIPTOR.index -> builder.principalEntityType = deserializeString()
                // null means the end of the object was reached; unrecognised keys are skipped, so
                // extra fields in the payload do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
