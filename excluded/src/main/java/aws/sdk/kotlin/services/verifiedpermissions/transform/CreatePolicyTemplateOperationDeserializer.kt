/*
 * Turns a finished HTTP call into a CreatePolicyTemplateResponse. A non-success status sends the
 * call and its fully read body to the error handler; otherwise the body bytes are parsed into a
 * builder, which is then built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.serde.deserializeCreatePolicyTemplateOperationBody
import aws.sdk.kotlin.services.verifiedpermissions.serde.throwCreatePolicyTemplateError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePolicyTemplateOperationDeserializer : HttpDeserialize<CreatePolicyTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreatePolicyTemplateResponse {
        val response = call.response
        if (!response.status.isSuccess()) run {
            // The body is read in full before the call so the error handler works on complete
            // bytes rather than a stream.
            throwCreatePolicyTemplateError(context, call, response.body.readAll())
        }
        val builder = CreatePolicyTemplateResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built from an empty
        // builder.
        response.body.readAll()?.let { deserializeCreatePolicyTemplateOperationBody(builder, it) }
        return builder.build()
    }
}
