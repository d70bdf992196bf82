/*
 * Writes an OpenIdConnectGroupConfiguration as a JSON object whose keys groupClaim and
 * groupEntityType match the names the group configuration deserializers in this package read.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectGroupConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeOpenIdConnectGroupConfigurationDocument(serializer: Serializer, input: OpenIdConnectGroupConfiguration) {
    val GROUPCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupClaim"))
    val GROUPENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPCLAIM_DESCRIPTOR)
        field(GROUPENTITYTYPE_DESCRIPTOR)
    }
    // Fields are written in the order given here, each under the name from its descriptor, and
    // each uses a descriptor registered in OBJ_DESCRIPTOR above.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(GROUPCLAIM_DESCRIPTOR, input.groupClaim)
        field(GROUPENTITYTYPE_DESCRIPTOR, input.groupEntityType)
    }
}
