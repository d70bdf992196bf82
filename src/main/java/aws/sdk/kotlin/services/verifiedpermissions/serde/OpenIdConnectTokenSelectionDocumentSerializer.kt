/*
 * Writes the OpenIdConnectTokenSelection union as a JSON object whose key names the chosen
 * variant, and hands that variant's payload to the matching access-token or identity-token
 * configuration serializer. The field descriptors are built on every call and registered in
 * objDescriptor before serializeStruct uses them.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectTokenSelection
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeOpenIdConnectTokenSelectionDocument(serializer: Serializer, input: OpenIdConnectTokenSelection) {
    // Each descriptor pairs a struct-kind field with the JSON key that its variant is written
    // under.
    val OPEN_ID_CONNECT_TOKEN_SELECTION_ACCESS_TOKEN_ONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accessTokenOnly"))
    val OPEN_ID_CONNECT_TOKEN_SELECTION_IDENTITY_TOKEN_ONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityTokenOnly"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(OPEN_ID_CONNECT_TOKEN_SELECTION_ACCESS_TOKEN_ONLY_DESCRIPTOR)
        field(OPEN_ID_CONNECT_TOKEN_SELECTION_IDENTITY_TOKEN_ONLY_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // Only one branch runs, so the object holds a single key. For example, an AccessTokenOnly
        // input yields {"accessTokenOnly": {...}}. SdkUnknown has no key to write under, so it
        // throws instead.
        when(input) {
            is OpenIdConnectTokenSelection.AccessTokenOnly -> field(OPEN_ID_CONNECT_TOKEN_SELECTION_ACCESS_TOKEN_ONLY_DESCRIPTOR, input.value, ::serializeOpenIdConnectAccessTokenConfigurationDocument)
            is OpenIdConnectTokenSelection.IdentityTokenOnly -> field(OPEN_ID_CONNECT_TOKEN_SELECTION_IDENTITY_TOKEN_ONLY_DESCRIPTOR, input.value, ::serializeOpenIdConnectIdentityTokenConfigurationDocument)
            is OpenIdConnectTokenSelection.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }.let { /* exhaustive */ }
    }
}
