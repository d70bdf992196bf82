/*
 * Exception for a request naming a resource that does not exist. It is built from a Builder that
 * holds only a message, which goes to the service's base exception. Its init block marks the error
 * metadata as not retryable, not throttling, and of client type. Equality and hashing consider
 * only the message.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request names a resource that does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : VerifiedPermissionsException(builder.message) {
    init {
        // Runs after the superclass constructor, so the inherited sdkErrorMetadata is already
        // available to write into.
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = false
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message")
        append(")")
    }

    /**
     * The hash depends only on the message, matching equals(), which also ignores the metadata set
     * in init.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares KClass values, so only another ResourceNotFoundException with an equal message
        // counts as equal.
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            // A missing message becomes an empty string, and the same builder is returned.
            if (message == null) message = ""
            return this
        }
    }
}
