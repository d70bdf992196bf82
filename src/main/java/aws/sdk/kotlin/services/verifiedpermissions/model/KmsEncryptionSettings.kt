/*
 * Describes a KMS key and an optional encryption context map as an immutable value, built by
 * passing a block to the companion invoke. build fails unless key is set, and correctErrors can
 * fill key beforehand. equals and hashCode compare the key and the context map by content, and
 * toString prints both.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Encrypts a policy store with a KMS key. */
public class KmsEncryptionSettings private constructor(builder: Builder) {
    public val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    /**
     * Null means no context was set. equals treats a null context and an empty map as different
     * values.
     */
    public val encryptionContext: Map<String, String>? = builder.encryptionContext

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): KmsEncryptionSettings = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KmsEncryptionSettings(")
        append("key=$key,")
        append("encryptionContext=$encryptionContext")
        append(")")
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Example: with a null context the hash is 31 * key.hashCode() + 0.
        result = 31 * result + (encryptionContext?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KmsEncryptionSettings

        if (key != other.key) return false
        if (encryptionContext != other.encryptionContext) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var key: String? = null
        public var encryptionContext: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): KmsEncryptionSettings = KmsEncryptionSettings(this)

        internal fun correctErrors(): Builder {
            // A missing key becomes an empty string only so that the requireNotNull in the
            // constructor passes. encryptionContext is left as it was, possibly null.
            if (key == null) key = ""
            return this
        }
    }
}
