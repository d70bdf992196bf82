/*
 * Reads one JSON object into a BatchIsAuthorizedInputItem. All four known keys hold nested
 * objects, each parsed by its own document deserializer on the shared deserializer. Keys are
 * matched through descriptor indices inside deserializeStruct, values land on a builder, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedInputItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchIsAuthorizedInputItemDocument(deserializer: Deserializer): BatchIsAuthorizedInputItem {
    val builder = BatchIsAuthorizedInputItem.Builder()

    // Every descriptor here is of Struct kind, so each value is expected to be a JSON object
    // rather than a scalar.
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("action"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("context"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTION_DESCRIPTOR.index -> builder.action = deserializeActionIdentifierDocument(deserializer)
                CONTEXT_DESCRIPTOR.index -> builder.context = deserializeContextDefinitionDocument(deserializer)
                // principal and resource both use deserializeEntityIdentifierDocument, so the two
                // keys yield the same identifier type.
                PRINCIPAL_DESCRIPTOR.index -> builder.principal = deserializeEntityIdentifierDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeEntityIdentifierDocument(deserializer)
                // The loop ends only when no key remains. A repeated key overwrites the earlier
                // value, and unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
