/*
 * Reads an OpenIdConnectConfigurationDetail JSON object into a builder. The two string keys are
 * read in place. The two nested objects are handed to their own document deserializers, which read
 * from the same input. Unknown keys are skipped, and the loop stops when the object has no keys
 * left. The builder is then corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenIdConnectConfigurationDetailDocument(deserializer: Deserializer): OpenIdConnectConfigurationDetail {
    val builder = OpenIdConnectConfigurationDetail.Builder()
    val ENTITYIDPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityIdPrefix"))
    val GROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("groupConfiguration"))
    val ISSUER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuer"))
    val TOKENSELECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tokenSelection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYIDPREFIX_DESCRIPTOR)
        field(GROUPCONFIGURATION_DESCRIPTOR)
        field(ISSUER_DESCRIPTOR)
        field(TOKENSELECTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENTITYIDPREFIX_DESCRIPTOR.index -> builder.entityIdPrefix = deserializeString()
                // The outer deserializer is passed on, so the nested reader continues at the
                // current key's value and must consume the whole nested object before the loop
                // asks for the next key.
                GROUPCONFIGURATION_DESCRIPTOR.index -> builder.groupConfiguration = deserializeOpenIdConnectGroupConfigurationDetailDocument(deserializer)
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                TOKENSELECTION_DESCRIPTOR.index -> builder.tokenSelection = deserializeOpenIdConnectTokenSelectionDetailDocument(deserializer)
                // A null index means the object is exhausted; a key missing from the payload
                // simply leaves its builder property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after all keys are read, so it works on the final builder state.
    builder.correctErrors()
    return builder.build()
}
