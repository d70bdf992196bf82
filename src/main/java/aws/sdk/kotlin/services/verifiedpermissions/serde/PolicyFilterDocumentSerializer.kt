/*
 * Writes a PolicyFilter as a JSON object. Each of its four properties is emitted only when
 * non-null. The enum is written as its value string. principal and resource are both written with
 * the same EntityReference serializer. A filter whose properties are all null becomes an empty
 * object {}.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePolicyFilterDocument(serializer: Serializer, input: PolicyFilter) {
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("policyType"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("principal"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYTEMPLATEID_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let leaves the key out for a null property instead of writing a JSON null.
        input.policyTemplateId?.let { field(POLICYTEMPLATEID_DESCRIPTOR, it) }
        // The enum's value string is written, not the Kotlin constant's name.
        input.policyType?.let { field(POLICYTYPE_DESCRIPTOR, it.value) }
        // principal and resource share one serializer function, so a change to it affects both
        // keys.
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it, ::serializeEntityReferenceDocument) }
        input.resource?.let { field(RESOURCE_DESCRIPTOR, it, ::serializeEntityReferenceDocument) }
    }
}
