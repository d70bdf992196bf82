/*
 * Reads one token-based batch authorization item from a JSON object, filling action, context and
 * resource through their own document deserializers and ignoring any other member.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenInputItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchIsAuthorizedWithTokenInputItemDocument(deserializer: Deserializer): BatchIsAuthorizedWithTokenInputItem {
    val builder = BatchIsAuthorizedWithTokenInputItem.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops once findNextFieldIndex reports no further field, and unknown members are
        // skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a member repeats, the later value overwrites the earlier one in the builder.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeActionIdentifierDocument(deserializer)
                CONTEXT_DESCRIPTOR.index -> builder.context = deserializeContextDefinitionDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeEntityIdentifierDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, giving the builder a chance to fill required members the
    // object lacked.
    builder.correctErrors()
    return builder.build()
}
