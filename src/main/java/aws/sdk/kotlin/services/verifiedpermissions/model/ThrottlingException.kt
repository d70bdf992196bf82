/*
 * Defines the error raised for throttled requests, carrying the optional message, quota code and
 * service code of the refusal. The companion invoke builds one from a Builder. The constructor
 * passes the message to the parent exception and copies the two codes. The init block then marks
 * the inherited error metadata as retryable, as a throttling error and as a client-side error.
 * Equality and hashing use the message and both codes, but not the metadata or the cause.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was denied because of request throttling. The error is marked as retryable.
 */
public class ThrottlingException private constructor(builder: Builder) : VerifiedPermissionsException(builder.message) {
    /**
     * The code of the quota that was exceeded.
     */
    public val quotaCode: kotlin.String? = builder.quotaCode
    /**
     * The code of the service that owns the quota.
     */
    public val serviceCode: kotlin.String? = builder.serviceCode

    init {
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ThrottlingException(")
        append("message=$message,")
        append("quotaCode=$quotaCode,")
        append("serviceCode=$serviceCode")
        append(")")
    }

    override fun hashCode(): Int {
        // A null message hashes to 0 through Kotlin's hashCode extension on nullable values, so
        // this line does not throw.
        var result = message.hashCode()
        result = 31 * result + (quotaCode?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares Kotlin classes rather than javaClass; a null or any other exception class is
        // unequal.
        if (other == null || this::class != other::class) return false

        other as ThrottlingException

        if (message != other.message) return false
        if (quotaCode != other.quotaCode) return false
        if (serviceCode != other.serviceCode) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var quotaCode: kotlin.String? = null
        public var serviceCode: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
