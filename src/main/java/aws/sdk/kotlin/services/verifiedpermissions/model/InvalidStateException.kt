/*
 * Defines a client-side service error that is created through a DSL builder and sets only the
 * client error type in the shared error metadata; this class sets no retry or throttling attribute
 * itself. The companion invoke and copy both fill a Builder before the private constructor reads
 * its message.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Client error reported when the request finds a resource in an invalid state.
 */
public class InvalidStateException private constructor(builder: Builder) : VerifiedPermissionsException(builder.message) {
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InvalidStateException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvalidStateException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check, rather than an is test, keeps an instance from equalling an
        // exception of any other type that has the same message.
        if (other == null || this::class != other::class) return false

        other as InvalidStateException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): InvalidStateException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvalidStateException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InvalidStateException = InvalidStateException(this)

        // Fills a missing message with an empty string, so a build after this call gives a
        // non-null message; the builder itself is returned.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
