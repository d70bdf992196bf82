/*
 * Writes an OpenIdConnectConfiguration as a single JSON object with up to four keys.
 * entityIdPrefix and groupConfiguration are written only when they are non-null. issuer and
 * tokenSelection are written every time. The two nested values are written by passing their own
 * serializer functions to field, and those functions emit the nested objects.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOpenIdConnectConfigurationDocument(serializer: Serializer, input: OpenIdConnectConfiguration) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With ?.let, a null value drops the key altogether, so the output never holds
        // "entityIdPrefix": null.
        input.entityIdPrefix?.let { field(ENTITYIDPREFIX_DESCRIPTOR, it) }
        input.groupConfiguration?.let { field(GROUPCONFIGURATION_DESCRIPTOR, it, ::serializeOpenIdConnectGroupConfigurationDocument) }
        // Unlike the keys above, these two are written with no null check, so they appear in every
        // serialized object.
        field(ISSUER_DESCRIPTOR, input.issuer)
        field(TOKENSELECTION_DESCRIPTOR, input.tokenSelection, ::serializeOpenIdConnectTokenSelectionDocument)
    }
}
