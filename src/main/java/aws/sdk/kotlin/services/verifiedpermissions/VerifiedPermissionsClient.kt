/*
 * Turns each typed request into a blocking HTTP call and each reply back into a typed response.
 * Every public method pairs its operation name with that operation's serializer and deserializer
 * and passes all three to send. send serializes the input into a runtime request and stamps the
 * target header. It copies path, headers and body onto a java.net.http request aimed at endpoint,
 * waits for the reply, then wraps status, headers and body into a runtime HttpCall for the
 * deserializer. Calls share only the one HttpClient; each call builds its own ExecutionContext.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPoliciesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPoliciesResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoreAliasesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoreAliasesResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyResponse
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyTemplateResponse
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchGetPolicyOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchGetPolicyOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchIsAuthorizedOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchIsAuthorizedOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchIsAuthorizedWithTokenOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.BatchIsAuthorizedWithTokenOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreateIdentitySourceOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreateIdentitySourceOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyStoreOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyStoreOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyTemplateOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.CreatePolicyTemplateOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetIdentitySourceOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetIdentitySourceOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyStoreAliasOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyStoreAliasOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyStoreOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyStoreOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyTemplateOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.GetPolicyTemplateOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.IsAuthorizedOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.IsAuthorizedOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.IsAuthorizedWithTokenOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.IsAuthorizedWithTokenOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListIdentitySourcesOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListIdentitySourcesOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPoliciesOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPoliciesOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPolicyStoreAliasesOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPolicyStoreAliasesOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPolicyStoresOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListPolicyStoresOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdateIdentitySourceOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdateIdentitySourceOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdatePolicyOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdatePolicyOperationSerializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdatePolicyTemplateOperationDeserializer
import aws.sdk.kotlin.services.verifiedpermissions.serde.UpdatePolicyTemplateOperationSerializer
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
    /**
     * Created once per client and reused by every operation; java.net.http clients may be shared
     * across threads.
     */
    private val http = HttpClient.newHttpClient()

    /**
     * Every operation method follows this shape: the string must be the exact operation name,
     * because send prefixes it into the target header, and the serializer and deserializer must
     * belong to that same operation so request and response shapes match.
     */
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

    /**
     * For example, this method produces the target header value
     * VerifiedPermissions.CreatePolicyStore.
     */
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

    /**
     * The plain and WithToken authorization variants are separate operations with their own target
     * names and serde pairs, although their result shapes may look alike.
     */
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
        // The same context object goes to both serialize and deserialize, so anything the
        // serializer records in it is visible while the reply is parsed.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Set after serialize, so this value replaces any target header the serializer may have
        // set. For input name ListPolicies it becomes VerifiedPermissions.ListPolicies.
        request.headers["X-Amz-Target"] = "VerifiedPermissions.$operation"
        val builder = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path.encoded))
        // Each header entry of the runtime request is copied as-is; java.net.http rejects
        // restricted names such as Host or Content-Length with IllegalArgumentException, so
        // serialized headers must avoid them.
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        // The HTTP method name comes from the serialized request. A body whose bytes() is null is
        // sent with no body; otherwise the bytes go out as the request payload.
        builder.method(request.method.name, request.body.bytes()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        // Blocks the calling thread until the whole response body is read into memory. IOException
        // or InterruptedException from the transport propagate out of send.
        val answer = http.send(builder.build(), BodyHandlers.ofByteArray())
        // Rebuilds the reply headers in the runtime's Headers type; for a header that arrived with
        // several values, only the first value is kept.
        val headers = Headers().apply { answer.headers().map().forEach { (name, values) -> set(name, values.first()) } }
        // A zero-length body is turned into null, so deserializers see null rather than an empty
        // array for an empty reply.
        val payload = answer.body().takeIf { it.isNotEmpty() }
        // The status code number is wrapped unchanged, and the same possibly-null payload becomes
        // the response body.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload))
        // The deserializer gets the original serialized request paired with the rebuilt response,
        // plus the payload bytes directly, so it need not re-read the body.
        return deserializer.deserialize(context, HttpCall(request, response), payload)
    }
}
