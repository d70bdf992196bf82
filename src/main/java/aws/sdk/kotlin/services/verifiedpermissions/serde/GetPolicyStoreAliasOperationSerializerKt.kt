/*
 * Encodes a GetPolicyStoreAliasRequest as a JSON object whose only possible member is aliasName.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetPolicyStoreAliasOperationBody(context: ExecutionContext, input: GetPolicyStoreAliasRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call and tie the aliasName property to its JSON key.
    val ALIASNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("aliasName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null aliasName writes no member, so the object is left empty instead of holding a null
        // field.
        input.aliasName?.let { field(ALIASNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
