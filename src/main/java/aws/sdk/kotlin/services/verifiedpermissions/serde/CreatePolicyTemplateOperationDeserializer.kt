package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreatePolicyTemplateOperationDeserializer : HttpDeserializer.NonStreaming<CreatePolicyTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePolicyTemplateResponse {
        // A non-success status goes to the error handler before anything is parsed as a response.
        if (!call.response.status.isSuccess()) throwCreatePolicyTemplateError(context, call, payload)
        val builder = CreatePolicyTemplateResponse.Builder()
        if (payload != null) {
            deserializeCreatePolicyTemplateOperationBody(builder, payload)
        }
        // This runs even when the payload is null, so an empty body still yields a built response.
        builder.correctErrors()
        return builder.build()
    }

}
