/*
 * Writes an EncryptionSettings union value as an object whose single kmsEncryptionSettings key
 * holds the KMS settings. The nested object is delegated to serializeKmsEncryptionSettingsDocument
 * inside the struct opened here.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EncryptionSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEncryptionSettingsDocument(serializer: Serializer, input: EncryptionSettings) {
    val KMSENCRYPTIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("kmsEncryptionSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSENCRYPTIONSETTINGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The union holds one variant, so at most one key is written. SdkUnknown has nothing to
        // serialize, so it throws SerializationException, which propagates out of the whole
        // request serialization.
        when (input) {
            is EncryptionSettings.KmsEncryptionSettings -> field(KMSENCRYPTIONSETTINGS_DESCRIPTOR, input.value, ::serializeKmsEncryptionSettingsDocument)
            is EncryptionSettings.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
