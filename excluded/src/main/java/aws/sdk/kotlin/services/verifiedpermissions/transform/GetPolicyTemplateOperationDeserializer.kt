/*
 * Turns the HTTP reply of a get-policy-template call into a GetPolicyTemplateResponse, sending
 * failed statuses to the error path and otherwise filling a fresh builder from the JSON body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyTemplateOperationDeserializer : HttpDeserialize<GetPolicyTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetPolicyTemplateResponse {
        val response = call.response
        // throwGetPolicyTemplateError returns Nothing, so everything below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetPolicyTemplateError(context, call)

        val builder = GetPolicyTemplateResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset.
        if (payload != null) {
            deserializeGetPolicyTemplateOperationBody(builder, payload)
        }

        return builder.build()
    }
}
