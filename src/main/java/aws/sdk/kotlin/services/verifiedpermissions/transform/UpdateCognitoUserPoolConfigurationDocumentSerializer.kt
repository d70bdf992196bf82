/*
 * Writes an UpdateCognitoUserPoolConfiguration as a JSON object with a userPoolArn string and a
 * clientIds string array. A null property is left out rather than written as JSON null, so an
 * update carrying only one of them emits just that key.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateCognitoUserPoolConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateCognitoUserPoolConfigurationDocument(serializer: Serializer, input: UpdateCognitoUserPoolConfiguration) {
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val USERPOOLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(USERPOOLARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Key order in the output follows these calls, not the descriptor, so userPoolArn comes
        // before clientIds.
        input.userPoolArn?.let { field(USERPOOLARN_DESCRIPTOR, it) }
        // An empty list still writes "clientIds":[] and only null drops the key. For example,
        // listOf("a","b") gives "clientIds":["a","b"].
        if (input.clientIds != null) {
            listField(CLIENTIDS_DESCRIPTOR) {
                for (el0 in input.clientIds) {
                    serializeString(el0)
                }
            }
        }
    }
}
