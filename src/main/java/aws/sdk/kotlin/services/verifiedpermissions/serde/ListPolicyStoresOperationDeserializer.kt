/*
 * Turns an HTTP response into a ListPolicyStoresResponse. A failed status is sent to
 * throwListPolicyStoresError; otherwise the JSON body, if present, fills a builder that is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListPolicyStoresOperationDeserializer : HttpDeserializer.NonStreaming<ListPolicyStoresResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPolicyStoresResponse {
        // throwListPolicyStoresError returns Nothing, so reaching the next line means the status
        // was successful.
        if (!call.response.status.isSuccess()) throwListPolicyStoresError(context, call, payload)
        val builder = ListPolicyStoresResponse.Builder()
        // A null payload skips parsing, and the response is built from an untouched builder.
        if (payload != null) {
            deserializeListPolicyStoresOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
