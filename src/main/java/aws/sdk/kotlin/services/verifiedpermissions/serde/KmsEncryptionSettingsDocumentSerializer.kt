/*
 * Writes encryption settings as a JSON object nested in a larger request, using the serializer the
 * caller passes in rather than creating its own. The key is written unconditionally, and the
 * encryption context map is added only when it is present.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.KmsEncryptionSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKmsEncryptionSettingsDocument(serializer: Serializer, input: KmsEncryptionSettings) {
    val ENCRYPTIONCONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("encryptionContext"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONCONTEXT_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(KEY_DESCRIPTOR, input.key)
        if (input.encryptionContext != null) {
            mapField(ENCRYPTIONCONTEXT_DESCRIPTOR) {
                // Entries are written in the map's own iteration order. A non-null but empty map
                // still produces an empty encryptionContext object.
                for ((key, value) in input.encryptionContext) {
                    entry(key, value)
                }
            }
        }
    }
}
