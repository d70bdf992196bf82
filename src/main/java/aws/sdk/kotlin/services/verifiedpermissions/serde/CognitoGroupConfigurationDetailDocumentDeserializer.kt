/*
 * Reads a JSON object into a CognitoGroupConfigurationDetail. It takes only the groupEntityType
 * string and skips the value of every other key, so unexpected members do not stop parsing.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoGroupConfigurationDetailDocument(deserializer: Deserializer): CognitoGroupConfigurationDetail {
    val builder = CognitoGroupConfigurationDetail.Builder()
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next known key and null at the end of the
            // object. Any other result is an unknown key, whose value is skipped. A repeated key
            // overwrites the earlier value.
            when (findNextFieldIndex()) {
                GROUPENTITYTYPE_DESCRIPTOR.index -> builder.groupEntityType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once every field has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
