/*
 * Reads the groupConfiguration object nested in an OpenIdConnectConfigurationItem, turning the
 * groupClaim and groupEntityType strings into an OpenIdConnectGroupConfigurationItem;
 * deserializeOpenIdConnectConfigurationItemDocument calls it with the deserializer already
 * positioned on that object.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectGroupConfigurationItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenIdConnectGroupConfigurationItemDocument(deserializer: Deserializer): OpenIdConnectGroupConfigurationItem {
    val builder = OpenIdConnectGroupConfigurationItem.Builder()
    val GROUPCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupClaim"))
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPCLAIM_DESCRIPTOR)
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop runs until findNextFieldIndex gives null at the object's end; an
            // unrecognised key has its value skipped, and a key seen twice keeps the later string.
            when (findNextFieldIndex()) {
                GROUPCLAIM_DESCRIPTOR.index -> builder.groupClaim = deserializeString()
                GROUPENTITYTYPE_DESCRIPTOR.index -> builder.groupEntityType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs once all keys are consumed and before build.
    builder.correctErrors()
    return builder.build()
}
