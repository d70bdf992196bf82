/*
 * Writes a Configuration union as a JSON object with exactly one key, chosen by the variant. The
 * value under that key is written by the variant's own document serializer. For the SdkUnknown
 * variant, SerializationException is raised instead of producing output.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.Configuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeConfigurationDocument(serializer: Serializer, input: Configuration) {
    val COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cognitoUserPoolConfiguration"))
    val OPENIDCONNECTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIdConnectConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR)
        field(OPENIDCONNECTCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both descriptors are registered in OBJ_DESCRIPTOR, but only the one that matches the
        // runtime type of input is written.
        when (input) {
            is Configuration.CognitoUserPoolConfiguration -> field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR, input.value, ::serializeCognitoUserPoolConfigurationDocument)
            is Configuration.OpenIdConnectConfiguration -> field(OPENIDCONNECTCONFIGURATION_DESCRIPTOR, input.value, ::serializeOpenIdConnectConfigurationDocument)
            is Configuration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
