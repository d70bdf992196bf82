/*
 * Writes an OpenIdConnectIdentityTokenConfiguration as a JSON object. clientIds becomes a string
 * array when present, and principalIdClaim is written with no null check.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOpenIdConnectIdentityTokenConfigurationDocument(serializer: Serializer, input: OpenIdConnectIdentityTokenConfiguration) {
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val PRINCIPALIDCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalIdClaim"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(PRINCIPALIDCLAIM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out, while an empty list still writes "clientIds": [].
        if (input.clientIds != null) {
            listField(CLIENTIDS_DESCRIPTOR) {
                // Ids are written in list order, one string element each.
                for (el0 in input.clientIds) {
                    serializeString(el0)
                }
            }
        }
        field(PRINCIPALIDCLAIM_DESCRIPTOR, input.principalIdClaim)
    }
}
