/*
 * Turns the HTTP reply of the UpdateIdentitySource operation into an UpdateIdentitySourceResponse.
 * A non-success status is passed to throwUpdateIdentitySourceError before the body is touched.
 * Otherwise the whole body is read and handed with a fresh builder to
 * deserializeUpdateIdentitySourceOperationBody, which fills it before build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateIdentitySourceOperationDeserializer : HttpDeserialize<UpdateIdentitySourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateIdentitySourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateIdentitySourceError(context, call)

        val builder = UpdateIdentitySourceResponse.Builder()
        // When readAll gives null, the body step is skipped and the builder is built with no
        // fields set from the body.
        response.body.readAll()?.let { deserializeUpdateIdentitySourceOperationBody(builder, it) }

        return builder.build()
    }
}
