/*
 * Reads a CognitoGroupConfigurationItem from a JSON object by walking its members in a loop and
 * matching each one by descriptor index. groupEntityType is stored in a builder, and every other
 * member is skipped. The item is built once the object runs out of members.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfigurationItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoGroupConfigurationItemDocument(deserializer: Deserializer): CognitoGroupConfigurationItem {
    val builder = CognitoGroupConfigurationItem.Builder()
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more members and ends the loop. Any index other
            // than groupEntityType's goes to skipValue, so unrecognised members do not stop the
            // read.
            when (findNextFieldIndex()) {
                GROUPENTITYTYPE_DESCRIPTOR.index -> builder.groupEntityType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied to the builder only after every member has been read, just before
    // build.
    builder.correctErrors()
    return builder.build()
}
