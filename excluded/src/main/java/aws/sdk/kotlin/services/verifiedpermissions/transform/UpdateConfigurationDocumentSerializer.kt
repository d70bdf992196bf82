/*
 * Writes an UpdateConfiguration union as a JSON object. A CognitoUserPoolConfiguration variant
 * goes under the key cognitoUserPoolConfiguration, and its value is handed to
 * serializeUpdateCognitoUserPoolConfigurationDocument, which writes the nested object.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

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
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only the variant the union holds is written. SdkUnknown has no branch that writes it, so
        // it throws SerializationException and aborts serialization instead of emitting an empty
        // object.
        when (input) {
            is UpdateConfiguration.CognitoUserPoolConfiguration -> field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR, input.value, ::serializeUpdateCognitoUserPoolConfigurationDocument)
            is UpdateConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
