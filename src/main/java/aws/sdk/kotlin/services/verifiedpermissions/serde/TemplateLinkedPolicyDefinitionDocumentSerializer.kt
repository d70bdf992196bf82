/*
 * Writes a TemplateLinkedPolicyDefinition as a JSON object with the keys policyTemplateId,
 * principal and resource. Each nested entity identifier is handed to
 * serializeEntityIdentifierDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.TemplateLinkedPolicyDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTemplateLinkedPolicyDefinitionDocument(serializer: Serializer, input: TemplateLinkedPolicyDefinition) {
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    // The object descriptor registers all three field descriptors. The same instances are passed
    // to field below, so each written key matches its registered name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYTEMPLATEID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(POLICYTEMPLATEID_DESCRIPTOR, input.policyTemplateId)
        // principal and resource are left out of the output entirely when null, while
        // policyTemplateId is always passed to field.
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityIdentifierDocument) }
    }
}
