/*
 * Reads the union OpenIdConnectTokenSelectionDetail from a JSON object whose key names the
 * variant. An accessTokenOnly key is decoded by its own nested deserializer and wrapped as
 * AccessTokenOnly; an identityTokenOnly key is handled the same way and wrapped as
 * IdentityTokenOnly. A "__type" key is ignored. Any other key gives SdkUnknown. If no variant key
 * is seen, a DeserializationException is thrown.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectTokenSelectionDetail
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenIdConnectTokenSelectionDetailDocument(deserializer: Deserializer): OpenIdConnectTokenSelectionDetail {
    // Holds the last variant assigned, so with two variant keys the later one wins; for example,
    // accessTokenOnly followed by identityTokenOnly yields IdentityTokenOnly.
    var value: OpenIdConnectTokenSelectionDetail? = null
    val ACCESSTOKENONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accessTokenOnly"))
    val IDENTITYTOKENONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityTokenOnly"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // Keeps a "__type" key from reaching the else branch, so it does not turn the result into
        // SdkUnknown.
        trait(IgnoreKey("__type"))
        field(ACCESSTOKENONLY_DESCRIPTOR)
        field(IDENTITYTOKENONLY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSTOKENONLY_DESCRIPTOR.index -> value = OpenIdConnectTokenSelectionDetail.AccessTokenOnly(deserializeOpenIdConnectAccessTokenConfigurationDetailDocument(deserializer))
                IDENTITYTOKENONLY_DESCRIPTOR.index -> value = OpenIdConnectTokenSelectionDetail.IdentityTokenOnly(deserializeOpenIdConnectIdentityTokenConfigurationDetailDocument(deserializer))
                // Any key besides the two variants is skipped and recorded as SdkUnknown, so an
                // unrecognized variant does not make the parse fail.
                null -> break@loop
                else -> value = OpenIdConnectTokenSelectionDetail.SdkUnknown.also { skipValue() }
            }
        }
    }
    // An empty object {} leaves value null and ends up here.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: OpenIdConnectTokenSelectionDetail")
}
