/*
 * Writes the PolicyDefinition union as a JSON object with one key, static or templateLinked,
 * chosen by the variant's runtime type. The variant's payload is written by that variant's own
 * serializer function. The SdkUnknown variant can't be written and throws a
 * SerializationException.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePolicyDefinitionDocument(serializer: Serializer, input: PolicyDefinition) {
    val STATIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("static"))
    val TEMPLATELINKED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateLinked"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATIC_DESCRIPTOR)
        field(TEMPLATELINKED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each branch writes exactly one key, so the object never holds both variants; SdkUnknown
        // throws after the struct has been opened.
        when (input) {
            is PolicyDefinition.Static -> field(STATIC_DESCRIPTOR, input.value, ::serializeStaticPolicyDefinitionDocument)
            is PolicyDefinition.TemplateLinked -> field(TEMPLATELINKED_DESCRIPTOR, input.value, ::serializeTemplateLinkedPolicyDefinitionDocument)
            is PolicyDefinition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
