/*
 * Turns an HTTP error response into a TooManyTagsException, building it even when the response has
 * no body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.TooManyTagsException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TooManyTagsExceptionDeserializer : HttpDeserializer.NonStreaming<TooManyTagsException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TooManyTagsException {
        val builder = TooManyTagsException.Builder()
        // The body is passed to deserializeTooManyTagsExceptionError only when present, while
        // correctErrors and build run in both cases.
        if (payload != null) {
            deserializeTooManyTagsExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
