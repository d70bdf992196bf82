/*
 * Writes an OpenIdConnectAccessTokenConfiguration as a JSON object into a serializer supplied by
 * the caller. Two fields are written: principalIdClaim and audiences.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectAccessTokenConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeOpenIdConnectAccessTokenConfigurationDocument(serializer: Serializer, input: OpenIdConnectAccessTokenConfiguration) {
    val AUDIENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("audiences"))
    val PRINCIPALIDCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalIdClaim"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDIENCES_DESCRIPTOR)
        field(PRINCIPALIDCLAIM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // principalIdClaim is passed without a null check. It is written before audiences,
        // whatever the descriptor order.
        field(PRINCIPALIDCLAIM_DESCRIPTOR, input.principalIdClaim)
        // A null audiences list is omitted entirely; an empty list still produces an empty
        // "audiences" array.
        if (input.audiences != null) {
            listField(AUDIENCES_DESCRIPTOR) {
                for (el0 in input.audiences) {
                    serializeString(el0)
                }
            }
        }
    }
}
