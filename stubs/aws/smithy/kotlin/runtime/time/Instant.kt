// Stand-in for the runtime library's Instant: a wrapper of java.time.Instant.
package aws.smithy.kotlin.runtime.time

/**
 * Only ISO_8601 exists here; the library's TimestampFormat also has formats such as EPOCH_SECONDS.
 */
public enum class TimestampFormat { ISO_8601 }

public class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))
        public fun fromIso8601(ts: String): Instant = Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}
