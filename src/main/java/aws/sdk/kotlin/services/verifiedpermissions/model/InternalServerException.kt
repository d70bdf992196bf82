/*
 * Defines a server-side service error that is created through a DSL builder. On construction it
 * tags the shared error metadata as retryable, not throttling, and of server error type. Both the
 * companion invoke and copy fill a Builder and pass it to the private constructor. Equality,
 * hashing and the string form depend only on the message.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request failed because of an internal error. The error is marked as retryable.
 */
public class InternalServerException private constructor(builder: Builder) : VerifiedPermissionsException(builder.message) {
    /**
     * Runs once per instance, after the superclass has received the message, so every instance
     * carries these three attributes no matter how it was built.
     */
    init {
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message")
        append(")")
    }

    /**
     * The message is nullable, and Kotlin's nullable hashCode yields 0 for null, which agrees with
     * equals treating two null messages as equal.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false

        return true
    }

    /**
     * Seeds a Builder with this message, lets block override it, and builds a new exception; with
     * the default empty block the result equals this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InternalServerException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        // Replaces a null message with an empty string and returns the same builder so calls can
        // be chained.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
