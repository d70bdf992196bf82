package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.*
import aws.sdk.kotlin.services.verifiedpermissions.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Sends each operation to the service at [endpoint] as a JSON 1.0 POST and returns its response, or throws
 * the service's error as its typed exception.
 */
public class VerifiedPermissionsClient(private val endpoint: String) {
    private val http = HttpClient.newHttpClient()

    public fun batchGetPolicy(input: BatchGetPolicyRequest): BatchGetPolicyResponse =
        send("BatchGetPolicy", input, BatchGetPolicyOperationSerializer(), BatchGetPolicyOperationDeserializer())

    public fun batchIsAuthorized(input: BatchIsAuthorizedRequest): BatchIsAuthorizedResponse =
        send("BatchIsAuthorized", input, BatchIsAuthorizedOperationSerializer(), BatchIsAuthorizedOperationDeserializer())

    public fun batchIsAuthorizedWithToken(input: BatchIsAuthorizedWithTokenRequest): BatchIsAuthorizedWithTokenResponse =
        send("BatchIsAuthorizedWithToken", input, BatchIsAuthorizedWithTokenOperationSerializer(), BatchIsAuthorizedWithTokenOperationDeserializer())

    public fun createIdentitySource(input: CreateIdentitySourceRequest): CreateIdentitySourceResponse =
        send("CreateIdentitySource", input, CreateIdentitySourceOperationSerializer(), CreateIdentitySourceOperationDeserializer())

    public fun createPolicy(input: CreatePolicyRequest): CreatePolicyResponse =
        send("CreatePolicy", input, CreatePolicyOperationSerializer(), CreatePolicyOperationDeserializer())

    public fun createPolicyStore(input: CreatePolicyStoreRequest): CreatePolicyStoreResponse =
        send("CreatePolicyStore", input, CreatePolicyStoreOperationSerializer(), CreatePolicyStoreOperationDeserializer())

    public fun createPolicyTemplate(input: CreatePolicyTemplateRequest): CreatePolicyTemplateResponse =
        send("CreatePolicyTemplate", input, CreatePolicyTemplateOperationSerializer(), CreatePolicyTemplateOperationDeserializer())

    public fun getIdentitySource(input: GetIdentitySourceRequest): GetIdentitySourceResponse =
        send("GetIdentitySource", input, GetIdentitySourceOperationSerializer(), GetIdentitySourceOperationDeserializer())

    public fun getPolicy(input: GetPolicyRequest): GetPolicyResponse =
        send("GetPolicy", input, GetPolicyOperationSerializer(), GetPolicyOperationDeserializer())

    public fun getPolicyStore(input: GetPolicyStoreRequest): GetPolicyStoreResponse =
        send("GetPolicyStore", input, GetPolicyStoreOperationSerializer(), GetPolicyStoreOperationDeserializer())

    public fun getPolicyStoreAlias(input: GetPolicyStoreAliasRequest): GetPolicyStoreAliasResponse =
        send("GetPolicyStoreAlias", input, GetPolicyStoreAliasOperationSerializer(), GetPolicyStoreAliasOperationDeserializer())

    public fun getPolicyTemplate(input: GetPolicyTemplateRequest): GetPolicyTemplateResponse =
        send("GetPolicyTemplate", input, GetPolicyTemplateOperationSerializer(), GetPolicyTemplateOperationDeserializer())

    public fun isAuthorized(input: IsAuthorizedRequest): IsAuthorizedResponse =
        send("IsAuthorized", input, IsAuthorizedOperationSerializer(), IsAuthorizedOperationDeserializer())

    public fun isAuthorizedWithToken(input: IsAuthorizedWithTokenRequest): IsAuthorizedWithTokenResponse =
        send("IsAuthorizedWithToken", input, IsAuthorizedWithTokenOperationSerializer(), IsAuthorizedWithTokenOperationDeserializer())

    public fun listIdentitySources(input: ListIdentitySourcesRequest): ListIdentitySourcesResponse =
        send("ListIdentitySources", input, ListIdentitySourcesOperationSerializer(), ListIdentitySourcesOperationDeserializer())

    public fun listPolicies(input: ListPoliciesRequest): ListPoliciesResponse =
        send("ListPolicies", input, ListPoliciesOperationSerializer(), ListPoliciesOperationDeserializer())

    public fun listPolicyStoreAliases(input: ListPolicyStoreAliasesRequest): ListPolicyStoreAliasesResponse =
        send("ListPolicyStoreAliases", input, ListPolicyStoreAliasesOperationSerializer(), ListPolicyStoreAliasesOperationDeserializer())

    public fun listPolicyStores(input: ListPolicyStoresRequest): ListPolicyStoresResponse =
        send("ListPolicyStores", input, ListPolicyStoresOperationSerializer(), ListPolicyStoresOperationDeserializer())

    public fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        send("ListTagsForResource", input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())

    public fun updateIdentitySource(input: UpdateIdentitySourceRequest): UpdateIdentitySourceResponse =
        send("UpdateIdentitySource", input, UpdateIdentitySourceOperationSerializer(), UpdateIdentitySourceOperationDeserializer())

    public fun updatePolicy(input: UpdatePolicyRequest): UpdatePolicyResponse =
        send("UpdatePolicy", input, UpdatePolicyOperationSerializer(), UpdatePolicyOperationDeserializer())

    public fun updatePolicyTemplate(input: UpdatePolicyTemplateRequest): UpdatePolicyTemplateResponse =
        send("UpdatePolicyTemplate", input, UpdatePolicyTemplateOperationSerializer(), UpdatePolicyTemplateOperationDeserializer())

    private fun <I, O> send(operation: String, input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        request.headers["X-Amz-Target"] = "VerifiedPermissions.$operation"
        val builder = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path.encoded))
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        builder.method(request.method.name, request.body.bytes()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        val answer = http.send(builder.build(), BodyHandlers.ofByteArray())
        val headers = Headers().apply { answer.headers().map().forEach { (name, values) -> set(name, values.first()) } }
        val payload = answer.body().takeIf { it.isNotEmpty() }
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload))
        return deserializer.deserialize(context, HttpCall(request, response), payload)
    }
}
