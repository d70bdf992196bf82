/*
 * Reads a JSON object with the string keys groupClaim and groupEntityType into an
 * OpenIdConnectGroupConfigurationDetail, setting builder fields as keys appear and building once
 * the object ends.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectGroupConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenIdConnectGroupConfigurationDetailDocument(deserializer: Deserializer): OpenIdConnectGroupConfigurationDetail {
    val builder = OpenIdConnectGroupConfigurationDetail.Builder()
    val GROUPCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupClaim"))
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPCLAIM_DESCRIPTOR)
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop;
            // unmatched keys are skipped, and a repeated key keeps its last value.
            when (findNextFieldIndex()) {
                GROUPCLAIM_DESCRIPTOR.index -> builder.groupClaim = deserializeString()
                GROUPENTITYTYPE_DESCRIPTOR.index -> builder.groupEntityType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called on the builder before build, after every key has been read.
    builder.correctErrors()
    return builder.build()
}
