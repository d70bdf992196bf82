// Stand-in for the runtime library's HTTP types: a request builder, a response, headers and a byte body.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Only POST here; the library's HttpMethod also has GET, PUT and others.
 */
public enum class HttpMethod { POST }

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are matched without regard to case. */
public class Headers {
    /**
     * Holds one value per name, unlike the library's Headers, which can keep several values for a
     * name.
     */
    private val values = sortedMapOf<String, String>(String.CASE_INSENSITIVE_ORDER)

    public val entries: Set<Map.Entry<String, String>> get() = values.entries

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public sealed class HttpBody {
    public abstract fun bytes(): ByteArray?

    public object Empty : HttpBody() {
        override fun bytes(): ByteArray? = null
    }

    public class Bytes(private val value: ByteArray) : HttpBody() {
        override fun bytes(): ByteArray = value
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)
