/*
 * Writes a CognitoUserPoolConfiguration as a JSON object. userPoolArn is always passed to field,
 * while clientIds and groupConfiguration are written only when they are non-null. The nested group
 * configuration is delegated to serializeCognitoGroupConfigurationDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCognitoUserPoolConfigurationDocument(serializer: Serializer, input: CognitoUserPoolConfiguration) {
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val GROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("groupConfiguration"))
    val USERPOOLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(GROUPCONFIGURATION_DESCRIPTOR)
        field(USERPOOLARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(USERPOOLARN_DESCRIPTOR, input.userPoolArn)
        // A null clientIds list emits no key at all, while an empty list still emits clientIds as
        // an empty array.
        input.clientIds?.let { list0 ->
            listField(CLIENTIDS_DESCRIPTOR) {
                for (el0 in list0) {
                    serializeString(el0)
                }
            }
        }
        // Example: a groupConfiguration with groupEntityType "G" is written as
        // {"groupEntityType":"G"} under the groupConfiguration key. A null one is omitted.
        input.groupConfiguration?.let { field(GROUPCONFIGURATION_DESCRIPTOR, it, ::serializeCognitoGroupConfigurationDocument) }
    }
}
