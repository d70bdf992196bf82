/*
 * Writes a GetPolicyTemplateRequest as a JSON object with the policyStoreId and policyTemplateId
 * keys, using one string descriptor for each and omitting any key whose property is null.
 */
@file:JvmName("GetPolicyTemplateOperationSerializerKt")

package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("UNUSED_PARAMETER")
internal fun serializeGetPolicyTemplateOperationBody(context: ExecutionContext, input: GetPolicyTemplateRequest): ByteArray {
    // context is not read; the suppress annotation above covers that parameter.
    val serializer = JsonSerializer()
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val POLICYTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyTemplateId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYSTOREID_DESCRIPTOR)
        field(POLICYTEMPLATEID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With both ids set, say "ps-1" and "pt-1", the output is
        // {"policyStoreId":"ps-1","policyTemplateId":"pt-1"}; with both null it is an empty
        // object.
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.policyTemplateId?.let { field(POLICYTEMPLATEID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
