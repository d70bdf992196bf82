/*
 * Converts the HTTP call for GetPolicyTemplate into a GetPolicyTemplateResponse, sending failed
 * statuses to throwGetPolicyTemplateError and otherwise filling a builder from the JSON payload.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyTemplateOperationDeserializer : HttpDeserializer.NonStreaming<GetPolicyTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPolicyTemplateResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so a non-success status never reaches the
            // builder below.
            throwGetPolicyTemplateError(context, call, payload)
        }

        val builder = GetPolicyTemplateResponse.Builder()

        // A null payload skips parsing; correctErrors still runs before build.
        if (payload != null) {
            deserializeGetPolicyTemplateOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
