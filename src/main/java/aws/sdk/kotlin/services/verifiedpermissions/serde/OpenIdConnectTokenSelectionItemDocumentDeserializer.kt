/*
 * Reads the OpenIdConnectTokenSelectionItem union from a JSON object. Each known key maps to its
 * variant, and the nested payload goes to the access-token or identity-token item deserializer. A
 * loop over findNextFieldIndex stores the result in returnValue, and the null check after
 * deserializeStruct turns a missing value into an error.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectTokenSelectionItem
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenIdConnectTokenSelectionItemDocument(deserializer: Deserializer): OpenIdConnectTokenSelectionItem {
    var returnValue: OpenIdConnectTokenSelectionItem? = null
    val OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_ACCESS_TOKEN_ONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accessTokenOnly"))
    val OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_IDENTITY_TOKEN_ONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityTokenOnly"))
    val objDescriptor = SdkObjectDescriptor.build {
        // The "__type" key is declared ignorable so that it is not handled as an unknown member.
        trait(IgnoreKey("__type"))
        field(OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_ACCESS_TOKEN_ONLY_DESCRIPTOR)
        field(OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_IDENTITY_TOKEN_ONLY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Every key overwrites returnValue, so the last key decides the result. For example,
        // {"accessTokenOnly":{...},"x":1} ends as SdkUnknown.
        loop@while (true) {
            when(findNextFieldIndex()) {
                OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_ACCESS_TOKEN_ONLY_DESCRIPTOR.index -> returnValue = OpenIdConnectTokenSelectionItem.AccessTokenOnly(deserializeOpenIdConnectAccessTokenConfigurationItemDocument(deserializer))
                OPEN_ID_CONNECT_TOKEN_SELECTION_ITEM_IDENTITY_TOKEN_ONLY_DESCRIPTOR.index -> returnValue = OpenIdConnectTokenSelectionItem.IdentityTokenOnly(deserializeOpenIdConnectIdentityTokenConfigurationItemDocument(deserializer))
                null -> break@loop
                else -> {
                    // The unread value is skipped before the next findNextFieldIndex call, so the
                    // reader moves past it to the following key.
                    skipValue()
                    returnValue = OpenIdConnectTokenSelectionItem.SdkUnknown
                }
            }
        }
    }
    // An empty object never assigns returnValue, so it is rejected here.
    return returnValue ?: throw DeserializationException("Deserialized union value unexpectedly null: OpenIdConnectTokenSelectionItem")
}
