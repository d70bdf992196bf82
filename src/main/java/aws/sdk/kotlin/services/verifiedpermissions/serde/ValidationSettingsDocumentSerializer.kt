/*
 * Writes ValidationSettings as a JSON object with a single mode key that holds the enum's wire
 * string.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeValidationSettingsDocument(serializer: Serializer, input: ValidationSettings) {
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // mode is written without a null check, unlike the optional request members. It is
        // therefore always present in the output, taken from the enum's value.
        field(MODE_DESCRIPTOR, input.mode.value)
    }
}
