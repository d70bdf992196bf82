package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateIdentitySourceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateIdentitySourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateIdentitySourceResponse {
        val response = call.response
        // A non-success status goes to the error path before any body parsing.
        if (!response.status.isSuccess()) throwUpdateIdentitySourceError(context, call, payload)
        val builder = UpdateIdentitySourceResponse.Builder()
        // With no payload, the builder keeps its defaults, and correctErrors still runs before
        // build.
        if (payload != null) deserializeUpdateIdentitySourceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
