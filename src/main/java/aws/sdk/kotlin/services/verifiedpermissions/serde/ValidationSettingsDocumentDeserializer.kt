/*
 * Reads a ValidationSettings object from a deserializer that is positioned at it. The mode string
 * is mapped through ValidationMode.fromValue, and every other key is ignored.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationMode
import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeValidationSettingsDocument(deserializer: Deserializer): ValidationSettings {
    // Unlike the operation body deserializers, this function creates its own builder and returns
    // the finished value. The caller only sees the built ValidationSettings.
    val builder = ValidationSettings.Builder()
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MODE_DESCRIPTOR.index -> builder.mode = ValidationMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, as in the operation deserializers, so a body without a mode
    // key still goes through the same finishing step.
    builder.correctErrors()
    return builder.build()
}
