/*
 * Reads an entityId/entityType pair from a JSON object into an EntityIdentifier. Each key is
 * matched to a descriptor index, and the result is built once the object ends.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEntityIdentifierDocument(deserializer: Deserializer): EntityIdentifier {
    val builder = EntityIdentifier.Builder()
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val ENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYID_DESCRIPTOR)
        field(ENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next known key, or null at the end of the
            // object. Unknown keys fall to skipValue, so extra fields in a response are ignored
            // rather than failing the read.
            when (findNextFieldIndex()) {
                ENTITYID_DESCRIPTOR.index -> builder.entityId = deserializeString()
                ENTITYTYPE_DESCRIPTOR.index -> builder.entityType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build even when the object had neither key.
    builder.correctErrors()
    return builder.build()
}
