/*
 * Reads one JSON object into a TemplateLinkedPolicyDefinitionDetail builder. policyTemplateId is
 * read as a string. principal and resource are nested objects, and both are decoded by the same
 * EntityIdentifier document deserializer from the shared input. Unknown keys are skipped. When the
 * object is exhausted, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.TemplateLinkedPolicyDefinitionDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTemplateLinkedPolicyDefinitionDetailDocument(deserializer: Deserializer): TemplateLinkedPolicyDefinitionDetail {
    val builder = TemplateLinkedPolicyDefinitionDetail.Builder()
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYTEMPLATEID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICYTEMPLATEID_DESCRIPTOR.index -> builder.policyTemplateId = deserializeString()
                // The outer deserializer is passed on, so the nested reader consumes the whole
                // principal object before the loop looks for the next key.
                PRINCIPAL_DESCRIPTOR.index -> builder.principal = deserializeEntityIdentifierDocument(deserializer)
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeEntityIdentifierDocument(deserializer)
                // A missing principal or resource key leaves that property null on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after all keys are read, so it sees exactly which properties the payload supplied.
    builder.correctErrors()
    return builder.build()
}
