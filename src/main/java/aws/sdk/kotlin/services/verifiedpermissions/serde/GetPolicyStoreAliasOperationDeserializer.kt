/*
 * Turns a finished HTTP call for the policy store alias lookup into a GetPolicyStoreAliasResponse.
 * A non-success status is passed to throwGetPolicyStoreAliasError. Otherwise a builder is filled
 * from the JSON body.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPolicyStoreAliasOperationDeserializer : HttpDeserializer.NonStreaming<GetPolicyStoreAliasResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): GetPolicyStoreAliasResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetPolicyStoreAliasError(context, call, payload)
        }
        val builder = GetPolicyStoreAliasResponse.Builder()

        // A null payload skips body parsing, so every field keeps its builder default when
        // correctErrors and build run.
        if (payload != null) {
            deserializeGetPolicyStoreAliasOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
