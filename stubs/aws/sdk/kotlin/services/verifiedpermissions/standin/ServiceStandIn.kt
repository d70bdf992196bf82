// Stand-in for the policy store and authorization web service: an HTTP server on 127.0.0.1 that keeps its
// state in memory and answers each operation named by the X-Amz-Target header in the service's JSON forms.
// Its authorization is a plain stand-in: a policy applies when its scope matches; conditions are not evaluated.
package aws.sdk.kotlin.services.verifiedpermissions.standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.Base64
import java.util.UUID

private class ServiceError(val code: String, message: String) : Exception(message)

private class Scope(val effect: String, val principal: Pair<String, String>?, val action: Pair<String, String>?, val resource: Pair<String, String>?)

/** Serves on [port] (0 for any free one); [aliases] maps each seeded alias name to its policy store id. */
public class ServiceStandIn(port: Int = 0, aliases: Map<String, String> = emptyMap()) : AutoCloseable {
    private val json = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val started = now()
    private val stores = linkedMapOf<String, ObjectNode>()
    private val tags = mutableMapOf<String, JsonNode>()
    private val templates = linkedMapOf<String, ObjectNode>()
    private val policies = linkedMapOf<String, ObjectNode>()
    private val identitySources = linkedMapOf<String, ObjectNode>()
    private val aliases = aliases.entries.associate { (name, storeId) ->
        name to obj("aliasArn" to "arn:aws:verifiedpermissions::000000000000:policy-store-alias/$name", "aliasName" to name,
            "createdAt" to started, "policyStoreId" to storeId, "state" to "Active")
    }

    public val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    override fun close(): Unit = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val input = exchange.requestBody.readAllBytes().let { if (it.isEmpty()) obj() else json.readTree(it) as ObjectNode }
            // Any request is served without checking a signature or credentials; only the
            // X-Amz-Target header chooses the operation. The service, by contrast, rejects
            // requests that are not signed with valid credentials.
            200 to answer(exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfter('.'), input)
        } catch (e: Exception) {
            val error = e as? ServiceError ?: ServiceError("InternalServerException", e.toString())
            exchange.responseHeaders.set("X-Amzn-Errortype", error.code)
            (if (e is ServiceError) 400 else 500) to obj("__type" to error.code, "message" to error.message)
        }
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.set("Content-Type", "application/x-amz-json-1.0")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * BatchGetPolicy here silently drops ids that are unknown or belong to another store, and its
     * output has no errors list. The service reports each such item in an errors list with its
     * code.
     */
    private fun answer(operation: String?, input: ObjectNode): JsonNode = when (operation) {
        "CreatePolicyStore" -> createPolicyStore(input)
        "GetPolicyStore" -> store(input).deepCopy().also { if (input.path("tags").asBoolean()) it.set<JsonNode>("tags", tags[it.text("arn")]) }
        "ListPolicyStores" -> page(input, "policyStores", stores.values.map { pick(it, "arn", "createdDate", "description", "lastUpdatedDate", "policyStoreId") })
        "ListTagsForResource" -> obj("tags" to (tags[required(input, "resourceArn")] ?: throw notFound("resource", input.text("resourceArn"))))
        "GetPolicyStoreAlias" -> aliases[required(input, "aliasName")] ?: throw notFound("policy store alias", input.text("aliasName"))
        "ListPolicyStoreAliases" -> page(input, "policyStoreAliases", aliases.values.filter { input.at("/filter/policyStoreId").let { id -> id.isMissingNode || id == it["policyStoreId"] } })
        "CreatePolicyTemplate" -> createPolicyTemplate(input)
        "GetPolicyTemplate" -> template(input)
        "UpdatePolicyTemplate" -> updatePolicyTemplate(input)
        "CreatePolicy" -> createPolicy(input)
        "GetPolicy" -> policy(input.text("policyStoreId"), input.text("policyId"))
        "UpdatePolicy" -> updatePolicy(input)
        "ListPolicies" -> page(input, "policies", policies.values.filter { it["policyStoreId"] == store(input)["policyStoreId"] && matches(input.path("filter"), it) }.map(::policyItem))
        "BatchGetPolicy" -> obj("results" to arr(input.path("requests").mapNotNull { request ->
            policies[request.text("policyId")]?.takeIf { it["policyStoreId"] == request["policyStoreId"] }
                ?.let { pick(it, "createdDate", "definition", "lastUpdatedDate", "policyId", "policyStoreId", "policyType") }
        }))
        "CreateIdentitySource" -> createIdentitySource(input)
        "GetIdentitySource" -> identitySource(input).let { source ->
            source.deepCopy().also { it.set<JsonNode>("configuration", detail(source["configuration"])); it.set<JsonNode>("details", details(source["configuration"])) }
        }
        "UpdateIdentitySource" -> updateIdentitySource(input)
        "ListIdentitySources" -> page(input, "identitySources", identitySources.values.filter { source ->
            source["policyStoreId"] == store(input)["policyStoreId"] &&
                input.path("filters").all { it.path("principalEntityType").let { type -> type.isMissingNode || type == source["principalEntityType"] } }
        }.map { source -> source.deepCopy().also { it.set<JsonNode>("configuration", detail(source["configuration"])) } })
        "IsAuthorized" -> decide(store(input).text("policyStoreId"), input)
        "IsAuthorizedWithToken" -> tokenPrincipal(input).let { principal -> decide(store(input).text("policyStoreId"), input.deepCopy().set<JsonNode>("principal", principal)).set<JsonNode>("principal", principal) }
        "BatchIsAuthorized" -> obj("results" to arr(input.path("requests").map { request ->
            decide(store(input).text("policyStoreId"), request).set<ObjectNode>("request", request)
        }))
        "BatchIsAuthorizedWithToken" -> tokenPrincipal(input).let { principal ->
            obj("principal" to principal, "results" to arr(input.path("requests").map { request ->
                decide(store(input).text("policyStoreId"), (request as ObjectNode).deepCopy().set<JsonNode>("principal", principal)).set<ObjectNode>("request", request)
            }))
        }
        else -> throw ServiceError("UnknownOperationException", "Unknown operation $operation")
    }

    private fun createPolicyStore(input: ObjectNode): JsonNode {
        // A missing validationSettings is accepted here and stored as absent, whereas the service
        // requires it in CreatePolicyStore.
        if (input.path("tags").size() > 50) throw ServiceError("TooManyTagsException", "A resource can have at most 50 tags")
        val id = newId()
        val store = obj("arn" to "arn:aws:verifiedpermissions::000000000000:policy-store/$id", "createdDate" to now(), "lastUpdatedDate" to now(),
            "policyStoreId" to id, "description" to input.text("description"), "deletionProtection" to (input.text("deletionProtection") ?: "DISABLED"),
            "validationSettings" to input["validationSettings"])
        stores[id] = store
        tags[store.text("arn")!!] = input["tags"] ?: obj()
        return pick(store, "arn", "createdDate", "lastUpdatedDate", "policyStoreId")
    }

    private fun createPolicyTemplate(input: ObjectNode): JsonNode {
        val id = newId()
        templates[id] = obj("policyStoreId" to store(input).text("policyStoreId"), "policyTemplateId" to id, "description" to input.text("description"),
            "statement" to required(input, "statement"), "createdDate" to now(), "lastUpdatedDate" to now())
        return pick(templates.getValue(id), "createdDate", "lastUpdatedDate", "policyStoreId", "policyTemplateId")
    }

    private fun updatePolicyTemplate(input: ObjectNode): JsonNode {
        val template = template(input)
        template.put("statement", required(input, "statement")).put("description", input.text("description")).put("lastUpdatedDate", now())
        return pick(template, "createdDate", "lastUpdatedDate", "policyStoreId", "policyTemplateId")
    }

    private fun createPolicy(input: ObjectNode): JsonNode {
        val storeId = store(input).text("policyStoreId")
        val id = newId()
        val definition = input.path("definition")
        val policy = obj("policyId" to id, "policyStoreId" to storeId, "createdDate" to now())
        policies[id] = when {
            definition.has("static") -> setStatic(policy, definition["static"])
            definition.has("templateLinked") -> {
                val link = definition["templateLinked"]
                val template = templates[required(link, "policyTemplateId")]?.takeIf { it.text("policyStoreId") == storeId }
                    ?: throw notFound("policy template", link.text("policyTemplateId"))
                val statement = fill(fill(template.text("statement")!!, "?principal", link["principal"]), "?resource", link["resource"])
                setScope(policy.put("policyType", "TEMPLATE_LINKED").set("definition", obj("templateLinked" to link)), statement)
            }
            else -> throw ServiceError("ValidationException", "definition must hold static or templateLinked")
        }
        return policyOutput(policies.getValue(id))
    }

    private fun updatePolicy(input: ObjectNode): JsonNode {
        val policy = policy(input.text("policyStoreId"), input.text("policyId"))
        if (policy.text("policyType") != "STATIC") throw ServiceError("ValidationException", "Only a static policy can be updated")
        setStatic(policy, input.path("definition")["static"] ?: throw ServiceError("ValidationException", "definition.static is required"))
        return policyOutput(policy)
    }

    private fun setStatic(policy: ObjectNode, static: JsonNode): ObjectNode {
        val statement = required(static, "statement")
        policy.put("policyType", "STATIC").set<ObjectNode>("definition", obj("static" to obj("description" to static.text("description"), "statement" to statement)))
        return setScope(policy, statement)
    }

    private fun setScope(policy: ObjectNode, statement: String): ObjectNode {
        val scope = scope(statement)
        policy.put("effect", scope.effect).put("lastUpdatedDate", now())
        policy.set<JsonNode>("principal", scope.principal?.let(::identifier))
        policy.set<JsonNode>("resource", scope.resource?.let(::identifier))
        policy.set<JsonNode>("actions", arr(listOfNotNull(scope.action?.let { (type, id) -> obj("actionType" to type, "actionId" to id) })))
        policy.put("statement", statement)
        return policy
    }

    private fun policyOutput(policy: ObjectNode) =
        pick(policy, "actions", "createdDate", "effect", "lastUpdatedDate", "policyId", "policyStoreId", "policyType", "principal", "resource")

    private fun policyItem(policy: ObjectNode): JsonNode = policyOutput(policy).set<ObjectNode>("definition",
        policy["definition"].deepCopy<ObjectNode>().also { (it["static"] as? ObjectNode)?.remove("statement") })

    private fun matches(filter: JsonNode, policy: ObjectNode): Boolean {
        fun reference(name: String) = filter.path(name).let { ref ->
            ref.isMissingNode || (ref.has("unspecified") && policy[name].isNull) || (ref.has("identifier") && ref["identifier"] == policy[name])
        }
        return reference("principal") && reference("resource") &&
            filter.path("policyType").let { it.isMissingNode || it == policy["policyType"] } &&
            filter.path("policyTemplateId").let { it.isMissingNode || it == policy.at("/definition/templateLinked/policyTemplateId") }
    }

    private fun createIdentitySource(input: ObjectNode): JsonNode {
        val id = newId()
        identitySources[id] = obj("identitySourceId" to id, "policyStoreId" to store(input).text("policyStoreId"), "createdDate" to now(),
            "lastUpdatedDate" to now(), "principalEntityType" to required(input, "principalEntityType"),
            "configuration" to (input["configuration"] ?: throw ServiceError("ValidationException", "configuration is required")))
        return pick(identitySources.getValue(id), "createdDate", "identitySourceId", "lastUpdatedDate", "policyStoreId")
    }

    private fun updateIdentitySource(input: ObjectNode): JsonNode {
        val source = identitySource(input)
        source.set<JsonNode>("configuration", input["updateConfiguration"] ?: throw ServiceError("ValidationException", "updateConfiguration is required"))
        input.text("principalEntityType")?.let { source.put("principalEntityType", it) }
        source.put("lastUpdatedDate", now())
        return pick(source, "createdDate", "identitySourceId", "lastUpdatedDate", "policyStoreId")
    }

    /** The configuration as the service describes it: a user pool gains its issuer. */
    private fun detail(configuration: JsonNode): JsonNode = configuration.deepCopy<ObjectNode>().also { config ->
        (config["cognitoUserPoolConfiguration"] as? ObjectNode)?.let { it.put("issuer", issuer(it.text("userPoolArn")!!)) }
    }

    private fun details(configuration: JsonNode): JsonNode {
        val pool = configuration["cognitoUserPoolConfiguration"]
        val issuer = pool?.let { issuer(it.text("userPoolArn")!!) } ?: configuration.at("/openIdConnectConfiguration/issuer").asText()
        return obj("clientIds" to pool?.get("clientIds"), "userPoolArn" to pool?.text("userPoolArn"), "discoveryUrl" to "$issuer/.well-known/openid-configuration")
    }

    private fun issuer(userPoolArn: String): String =
        "https://cognito-idp.${userPoolArn.split(':').getOrElse(3) { "" }}.amazonaws.com/${userPoolArn.substringAfter("userpool/")}"

    /** The principal of a token: the store's identity source's principal entity type with the token's `sub` claim. */
    private fun tokenPrincipal(input: ObjectNode): JsonNode {
        val token = input.text("identityToken") ?: input.text("accessToken") ?: throw ServiceError("ValidationException", "A token is required")
        val claims = try {
            // Only the token's payload is decoded. Its signature, issuer, audience and expiry are
            // not checked, while the service validates tokens against the identity source before
            // authorizing.
            json.readTree(Base64.getUrlDecoder().decode(token.split('.')[1]))
        } catch (e: Exception) {
            throw ServiceError("ValidationException", "The token is not a JWT")
        }
        val storeId = store(input).text("policyStoreId")
        val source = identitySources.values.firstOrNull { it.text("policyStoreId") == storeId }
            ?: throw ServiceError("ValidationException", "Policy store $storeId has no identity source")
        return obj("entityType" to source.text("principalEntityType"), "entityId" to (claims.text("sub") ?: throw ServiceError("ValidationException", "The token has no sub claim")))
    }

    /** A matching forbid denies with those policies, else a matching permit allows with those, else deny with none. */
    private fun decide(storeId: String?, request: JsonNode): ObjectNode {
        val matching = policies.values.filter { it.text("policyStoreId") == storeId }.map { it to scope(it.text("statement")!!) }.filter { (_, scope) ->
            scope.principal.fits(request["principal"]) && scope.resource.fits(request["resource"]) &&
                (scope.action == null || scope.action == request["action"]?.let { it.text("actionType") to it.text("actionId") })
        }
        val forbids = matching.filter { it.second.effect == "Forbid" }
        val (decision, determining) = when {
            forbids.isNotEmpty() -> "DENY" to forbids
            matching.isNotEmpty() -> "ALLOW" to matching
            else -> "DENY" to emptyList()
        }
        return obj("decision" to decision, "determiningPolicies" to arr(determining.map { obj("policyId" to it.first.text("policyId")) }), "errors" to arr(emptyList()))
    }

    private fun Pair<String, String>?.fits(entity: JsonNode?) = this == null || this == entity?.let { it.text("entityType") to it.text("entityId") }

    private fun scope(statement: String): Scope {
        // Only a bare principal, action or resource, or one with ==, gives a readable scope here.
        // Cedar's in forms, such as an action list or an entity hierarchy, end in this
        // ValidationException, though the service accepts them.
        val match = SCOPE.find(statement) ?: throw ServiceError("ValidationException", "The policy statement has no readable scope")
        fun part(i: Int) = match.groups[i]?.value?.let { ENTITY.matchEntire(it.trim()) }?.let { it.groupValues[1] to it.groupValues[2] }
        return Scope(match.groupValues[1].replaceFirstChar { it.uppercase() }, part(2), part(3), part(4))
    }

    private fun fill(statement: String, slot: String, identifier: JsonNode?): String = if (slot !in statement) statement else statement.replace(slot,
        identifier?.let { "${it.text("entityType")}::\"${it.text("entityId")}\"" } ?: throw ServiceError("ValidationException", "The template slot $slot has no value"))

    private fun identifier(entity: Pair<String, String>) = obj("entityType" to entity.first, "entityId" to entity.second)

    private fun store(input: JsonNode): ObjectNode = stores[required(input, "policyStoreId")] ?: throw notFound("policy store", input.text("policyStoreId"))

    private fun template(input: JsonNode): ObjectNode =
        templates[required(input, "policyTemplateId")]?.takeIf { it["policyStoreId"] == store(input)["policyStoreId"] } ?: throw notFound("policy template", input.text("policyTemplateId"))

    private fun policy(storeId: String?, policyId: String?): ObjectNode =
        policies[policyId]?.takeIf { it.text("policyStoreId") == storeId } ?: throw notFound("policy", policyId)

    private fun identitySource(input: JsonNode): ObjectNode = identitySources[required(input, "identitySourceId")]
        ?.takeIf { it["policyStoreId"] == store(input)["policyStoreId"] } ?: throw notFound("identity source", input.text("identitySourceId"))

    private fun page(input: JsonNode, name: String, items: List<JsonNode>): JsonNode {
        val from = input.text("nextToken")?.toIntOrNull() ?: 0
        val to = minOf(items.size, from + (input["maxResults"]?.asInt() ?: 100))
        return obj(name to arr(items.subList(minOf(from, to), to)), "nextToken" to (if (to < items.size) to.toString() else null))
    }

    private fun required(input: JsonNode, name: String): String = input.text(name) ?: throw ServiceError("ValidationException", "$name is required")

    private fun notFound(kind: String, id: String?) = ServiceError("ResourceNotFoundException", "No $kind with id $id")

    private fun JsonNode.text(name: String): String? = get(name)?.takeIf { it.isTextual }?.asText()

    private fun pick(node: ObjectNode, vararg names: String): ObjectNode = obj(*names.map { it to node[it] }.toTypedArray())

    private fun obj(vararg fields: Pair<String, Any?>): ObjectNode = json.createObjectNode().also { node ->
        for ((name, value) in fields) when (value) {
            null -> {}
            is JsonNode -> if (!value.isNull) node.set<JsonNode>(name, value)
            else -> node.put(name, value.toString())
        }
    }

    private fun arr(items: List<JsonNode>): ArrayNode = json.createArrayNode().addAll(items)

    private companion object {
        val SCOPE = Regex("""^\s*(permit|forbid)\s*\(\s*principal\s*(?:==\s*([^,]+?))?\s*,\s*action\s*(?:==\s*([^,]+?))?\s*,\s*resource\s*(?:==\s*([^)]+?))?\s*\)""")
        val ENTITY = Regex("""(.+)::"(.*)"""")

        fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(22)

        fun now(): String = Instant.now().toString()
    }
}

/** Starts the stand-in: `[port] [alias=policyStoreId ...]`, and prints its URL. */
public fun main(args: Array<String>) {
    val standIn = ServiceStandIn(args.firstOrNull()?.toInt() ?: 0, args.drop(1).associate { it.substringBefore('=') to it.substringAfter('=') })
    println(standIn.url)
}
