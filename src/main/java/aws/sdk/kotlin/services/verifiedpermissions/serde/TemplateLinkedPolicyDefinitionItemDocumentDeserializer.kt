/*
 * Reads a JSON object into a TemplateLinkedPolicyDefinitionItem by scanning its keys one at a time
 * and storing each known one on a builder. principal and resource are parsed by
 * deserializeEntityIdentifierDocument. The builder is finished with correctErrors and build only
 * after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.TemplateLinkedPolicyDefinitionItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTemplateLinkedPolicyDefinitionItemDocument(deserializer: Deserializer): TemplateLinkedPolicyDefinitionItem {
    val builder = TemplateLinkedPolicyDefinitionItem.Builder()
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYTEMPLATEID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    // The when compares against each descriptor's index, so the descriptors matched here must be
    // the same instances registered in OBJ_DESCRIPTOR.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICYTEMPLATEID_DESCRIPTOR.index -> builder.policyTemplateId = deserializeString()
                // The nested parser gets the same deserializer, so it reads the principal object
                // from the current stream position before the loop moves on to the next key.
                PRINCIPAL_DESCRIPTOR.index -> builder.principal = deserializeEntityIdentifierDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeEntityIdentifierDocument(deserializer)
                // A null index marks the end of the object. Any key not listed is skipped so that
                // parsing can continue past it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
