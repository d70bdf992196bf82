/*
 * Writes the UpdateConfiguration union as a JSON object with exactly one member, picked by the
 * subclass of the input. The Cognito variant goes to
 * serializeUpdateCognitoUserPoolConfigurationDocument and the OpenID Connect variant goes to
 * serializeOpenIdConnectConfigurationDocument, each under its own key.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateConfigurationDocument(serializer: Serializer, input: UpdateConfiguration) {
    val COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cognitoUserPoolConfiguration"))
    val OPENIDCONNECTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIdConnectConfiguration"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR)
        field(OPENIDCONNECTCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers all three shown variants. An SdkUnknown value has no known member to
        // write, so it makes serialization fail with a SerializationException instead of producing
        // an empty object.
        when (input) {
            is UpdateConfiguration.CognitoUserPoolConfiguration -> field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR, input.value, ::serializeUpdateCognitoUserPoolConfigurationDocument)
            is UpdateConfiguration.OpenIdConnectConfiguration -> field(OPENIDCONNECTCONFIGURATION_DESCRIPTOR, input.value, ::serializeOpenIdConnectConfigurationDocument)
            is UpdateConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
