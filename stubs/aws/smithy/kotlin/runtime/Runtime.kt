// Stand-in for the runtime library's core types: only the members that this client calls.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = name
}

public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A key that was never set gives null here, unlike the library's Attributes, whose get throws
     * and which offers getOrNull for that case.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

public open class ErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val Retryable: AttributeKey<Boolean> = AttributeKey("Retryable")
        public val ThrottlingError: AttributeKey<Boolean> = AttributeKey("ThrottlingError")
    }
}

public open class ServiceErrorMetadata : ErrorMetadata() {
    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val RequestId: AttributeKey<String> = AttributeKey("RequestId")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
    }
}

public open class ServiceException : RuntimeException {
    public enum class ErrorType { Client, Server, Unknown }

    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)

    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
