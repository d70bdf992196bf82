/*
 * Writes an UpdatePolicyDefinition union as a JSON object whose single key names the chosen
 * variant. Only the Static variant can be written, and its payload goes through
 * serializeUpdateStaticPolicyDefinitionDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdatePolicyDefinitionDocument(serializer: Serializer, input: UpdatePolicyDefinition) {
    val STATIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("static"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATIC_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An SdkUnknown value has no key that could be written, so it fails with
        // SerializationException instead of producing an empty object. That exception escapes to
        // whoever serializes the enclosing request.
        when (input) {
            is UpdatePolicyDefinition.Static -> field(STATIC_DESCRIPTOR, input.value, ::serializeUpdateStaticPolicyDefinitionDocument)
            is UpdatePolicyDefinition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
