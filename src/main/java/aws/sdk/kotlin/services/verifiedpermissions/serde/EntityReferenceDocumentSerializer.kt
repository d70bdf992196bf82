/*
 * Writes an EntityReference union as an object holding either an identifier object or an
 * unspecified boolean, depending on the variant.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EntityReference
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEntityReferenceDocument(serializer: Serializer, input: EntityReference) {
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identifier"))
    val UNSPECIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("unspecified"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTIFIER_DESCRIPTOR)
        field(UNSPECIFIED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Exactly one of the two keys is written per value. For example, Unspecified(true) yields
        // only the unspecified key set to true. SdkUnknown has no descriptor to write under, so it
        // throws SerializationException.
        when (input) {
            is EntityReference.Identifier -> field(IDENTIFIER_DESCRIPTOR, input.value, ::serializeEntityIdentifierDocument)
            is EntityReference.Unspecified -> field(UNSPECIFIED_DESCRIPTOR, input.value)
            is EntityReference.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
