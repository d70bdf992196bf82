/*
 * Writes a PolicyStoreAliasFilter as a JSON object into a serializer supplied by the caller, which
 * lets the object nest inside an enclosing request body as its filter member. Only a non-null
 * policyStoreId becomes a member; otherwise the object is written empty.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyStoreAliasFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializePolicyStoreAliasFilterDocument(serializer: Serializer, input: PolicyStoreAliasFilter) {
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYSTOREID_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    if (input.policyStoreId != null) {
        struct.field(POLICYSTOREID_DESCRIPTOR, input.policyStoreId)
    }

    // Nothing is returned, because the bytes stay in the caller's serializer, which keeps writing
    // after this object closes.
    struct.endStruct()
}
