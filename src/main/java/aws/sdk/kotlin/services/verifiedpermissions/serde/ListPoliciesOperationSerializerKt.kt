/*
 * Builds the JSON request body for listing policies. Four field descriptors name the JSON keys and
 * their kinds and are grouped into one object descriptor. Each non-null request property is then
 * written as a member of a single JSON object, and the nested filter is passed to its own document
 * serializer.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPoliciesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListPoliciesOperationBody(context: ExecutionContext, input: ListPoliciesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("filter"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val POLICYSTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policyStoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(FILTER_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
            field(POLICYSTOREID_DESCRIPTOR)

    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply{
        // Null properties are skipped instead of being written as JSON null, so a request with
        // nothing set produces an empty object. The filter is a struct, so
        // serializePolicyFilterDocument writes its contents.
        input.filter?.let { field(FILTER_DESCRIPTOR, it, ::serializePolicyFilterDocument) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.policyStoreId?.let { field(POLICYSTOREID_DESCRIPTOR, it) }

    }.endStruct()
    // The bytes are read only after endStruct has closed the object.
    return serializer.toByteArray()
}
