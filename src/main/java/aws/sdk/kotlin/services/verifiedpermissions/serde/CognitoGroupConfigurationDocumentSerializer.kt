/*
 * Writes a CognitoGroupConfiguration as a JSON object with one string member, groupEntityType.
 * Each call builds the descriptors fresh and then emits that member inside serializeStruct.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCognitoGroupConfigurationDocument(serializer: Serializer, input: CognitoGroupConfiguration) {
    // This descriptor is registered in OBJ_DESCRIPTOR below. It supplies both the string kind and
    // the JSON key that the value is written under.
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(GROUPENTITYTYPE_DESCRIPTOR, input.groupEntityType)
    }
}
