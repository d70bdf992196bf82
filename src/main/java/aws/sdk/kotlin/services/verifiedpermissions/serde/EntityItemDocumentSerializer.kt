/*
 * Writes one EntityItem as an object with an attributes map, an identifier object and a parents
 * array. It reuses serializeAttributeValueDocument for each map value and
 * serializeEntityIdentifierDocument for the identifier and every parent.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EntityItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEntityItemDocument(serializer: Serializer, input: EntityItem) {
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("attributes"))
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identifier"))
    val PARENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("parents"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(IDENTIFIER_DESCRIPTOR)
        field(PARENTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null attributes map omits the key entirely. A non-null empty map still enters
        // mapField, with no entries.
        if (input.attributes != null) {
            mapField(ATTRIBUTES_DESCRIPTOR) {
                // Map keys are written as given. Each value is wrapped so the serializer calls
                // serializeAttributeValueDocument when it reaches that entry.
                for ((key, value) in input.attributes) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }
        field(IDENTIFIER_DESCRIPTOR, input.identifier, ::serializeEntityIdentifierDocument)
        // The same rule as for attributes applies: null parents omit the key. Each parent is
        // written in list order as an identifier object.
        if (input.parents != null) {
            listField(PARENTS_DESCRIPTOR) {
                for (el0 in input.parents) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEntityIdentifierDocument))
                }
            }
        }
    }
}
