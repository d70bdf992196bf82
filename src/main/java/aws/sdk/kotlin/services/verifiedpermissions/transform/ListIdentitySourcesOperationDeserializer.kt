package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListIdentitySourcesOperationDeserializer : HttpDeserialize<ListIdentitySourcesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListIdentitySourcesResponse {
        val response = call.response
        // Error statuses go to throwListIdentitySourcesError before any body is read.
        if (!response.status.isSuccess()) throwListIdentitySourcesError(context, call)

        val builder = ListIdentitySourcesResponse.Builder()

        // With no body, parsing is skipped and the response is built from an empty builder.
        call.response.body.readAll()?.let { it ->
            deserializeListIdentitySourcesOperationBody(builder, it)
        }
        return builder.build()
    }
}
