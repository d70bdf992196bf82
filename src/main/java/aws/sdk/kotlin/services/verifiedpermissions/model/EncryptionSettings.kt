package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The encryption settings of a new policy store.
 */
public sealed class EncryptionSettings {
    public data class KmsEncryptionSettings(val value: aws.sdk.kotlin.services.verifiedpermissions.model.KmsEncryptionSettings) : EncryptionSettings()

    public object SdkUnknown : EncryptionSettings()
}
