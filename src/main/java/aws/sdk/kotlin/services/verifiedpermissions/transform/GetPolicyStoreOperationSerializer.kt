/*
 * Builds the JSON request body for the get-policy-store call, which holds only the policy store
 * id.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetPolicyStoreOperationBody(context: ExecutionContext, input: GetPolicyStoreRequest): ByteArray {
    val serializer = JsonSerializer()

    // run keeps the descriptors local to this one object. beginStruct and endStruct must be paired
    // for the bytes to form a closed object.
    run {
        val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(POLICYSTOREID_DESCRIPTOR)
        }
        val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null id is left out rather than written as null, so the body is then an empty object.
        // An id of ps1 gives {"policyStoreId":"ps1"}.
        input.policyStoreId?.let { struct.field(POLICYSTOREID_DESCRIPTOR, it) }
        struct.endStruct()
    }

    return serializer.toByteArray()
}
