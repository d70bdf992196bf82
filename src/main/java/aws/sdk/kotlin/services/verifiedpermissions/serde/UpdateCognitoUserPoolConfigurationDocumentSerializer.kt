/*
 * Writes an UpdateCognitoUserPoolConfiguration as one JSON object through the smithy Serializer,
 * using the JSON key names held in the field descriptors. The descriptors are rebuilt on every
 * call and registered in an object descriptor before serializeStruct opens the object. The nested
 * group configuration is handed off to serializeCognitoGroupConfigurationDocument.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateCognitoUserPoolConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateCognitoUserPoolConfigurationDocument(serializer: Serializer, input: UpdateCognitoUserPoolConfiguration) {
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val GROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("groupConfiguration"))
    val USERPOOLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolArn"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(GROUPCONFIGURATION_DESCRIPTOR)
        field(USERPOOLARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // userPoolArn is always written, while the other two fields are left out of the JSON when
        // they are null.
        field(USERPOOLARN_DESCRIPTOR, input.userPoolArn)
        // A clientIds list that is non-null but empty still writes the key, with an empty array as
        // its value.
        if (input.clientIds != null) {
            listField(CLIENTIDS_DESCRIPTOR) {
                for (el0 in input.clientIds) {
                    serializeString(el0)
                }
            }
        }
        input.groupConfiguration?.let { field(GROUPCONFIGURATION_DESCRIPTOR, it, ::serializeCognitoGroupConfigurationDocument) }
    }
}
