/*
 * Reads a JSON object into an OpenIdConnectConfigurationItem by setting builder fields as keys
 * appear, then building once the object ends. Two keys are strings read in place. The
 * groupConfiguration and tokenSelection keys hold nested objects that are handed to their own
 * readers, the first being deserializeOpenIdConnectGroupConfigurationItemDocument in this package.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfigurationItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenIdConnectConfigurationItemDocument(deserializer: Deserializer): OpenIdConnectConfigurationItem {
    val builder = OpenIdConnectConfigurationItem.Builder()
    val ENTITYIDPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityIdPrefix"))
    val GROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("groupConfiguration"))
    val ISSUER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuer"))
    val TOKENSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tokenSelection"))
    // Registering each descriptor lets findNextFieldIndex report a key as that descriptor's index;
    // a descriptor left out here would fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYIDPREFIX_DESCRIPTOR)
        field(GROUPCONFIGURATION_DESCRIPTOR)
        field(ISSUER_DESCRIPTOR)
        field(TOKENSELECTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may come in any order; a repeated key overwrites the earlier value, and an
            // unknown key is skipped.
            when (findNextFieldIndex()) {
                ENTITYIDPREFIX_DESCRIPTOR.index -> builder.entityIdPrefix = deserializeString()
                // The nested reader gets the same deserializer, so it reads the inner object from
                // the current position.
                GROUPCONFIGURATION_DESCRIPTOR.index -> builder.groupConfiguration = deserializeOpenIdConnectGroupConfigurationItemDocument(deserializer)
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                TOKENSELECTION_DESCRIPTOR.index -> builder.tokenSelection = deserializeOpenIdConnectTokenSelectionItemDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
