/*
 * Turns a GetPolicyStoreRequest into the bytes of a JSON object, declaring one field descriptor
 * per request property and writing each property that is set.
 */
@file:JvmName("GetPolicyStoreOperationSerializerKt")

package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("UNUSED_PARAMETER")
internal fun serializeGetPolicyStoreOperationBody(context: ExecutionContext, input: GetPolicyStoreRequest): ByteArray {
    val serializer = JsonSerializer()
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    // tags is declared with the Boolean kind, so when set it is written as a JSON true or false
    // under that key.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYSTOREID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, so policyStoreId "ps-1" with null tags yields
        // {"policyStoreId":"ps-1"}.
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }
        input.tags?.let { field(TAGS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
