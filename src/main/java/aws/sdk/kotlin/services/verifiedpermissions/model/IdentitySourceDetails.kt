/*
 * Holds the optional client ids, discovery URL and user pool ARN of an identity source; with no
 * required fields, build() never throws. The companion invoke is inline, so its body is expanded
 * at each call site. @PublishedApi on the internal constructor and on build() lets that inlined
 * code reach them. toString masks clientIds, while discoveryUrl and userPoolArn print as set.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The former details of a user pool identity source. */
public class IdentitySourceDetails private constructor(builder: Builder) {
    public val clientIds: List<String>? = builder.clientIds
    public val discoveryUrl: String? = builder.discoveryUrl
    public val userPoolArn: String? = builder.userPoolArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): IdentitySourceDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IdentitySourceDetails(")
        append("clientIds=*** Sensitive Data Redacted ***,")
        append("discoveryUrl=$discoveryUrl,")
        append("userPoolArn=$userPoolArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = clientIds?.hashCode() ?: 0
        result = 31 * result + (discoveryUrl?.hashCode() ?: 0)
        result = 31 * result + (userPoolArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IdentitySourceDetails

        // List equality is element by element in order, so the same ids in a different order make
        // two objects unequal.
        if (clientIds != other.clientIds) return false
        if (discoveryUrl != other.discoveryUrl) return false
        if (userPoolArn != other.userPoolArn) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var clientIds: List<String>? = null
        public var discoveryUrl: String? = null
        public var userPoolArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IdentitySourceDetails = IdentitySourceDetails(this)

        /**
         * Nothing is required, so the builder itself is returned.
         */
        internal fun correctErrors(): Builder = this
    }
}
