/*
 * Exercises the four authorization calls of VerifiedPermissionsClient against the endpoint at
 * standIn.url. One client and one set of entity and action identifiers serve both tests. Each test
 * makes its own policy store, so policies from one test never affect the other. The first test
 * permits only alice to view the album and expects alice allowed and bob denied in every call
 * shape. The second test expects a batch result to return the submitted item unchanged, context
 * included.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedInputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenInputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.Configuration
import aws.sdk.kotlin.services.verifiedpermissions.model.ContextDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.Decision
import aws.sdk.kotlin.services.verifiedpermissions.model.EntitiesDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.EntityItem
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.IsAuthorizedWithTokenRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.StaticPolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.standin.ServiceStandIn
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import java.util.Base64

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AuthorizationTest {
    private val standIn = ServiceStandIn()
    private val client = VerifiedPermissionsClient(standIn.url)
    private val alice = EntityIdentifier { entityType = "User"; entityId = "alice" }
    private val bob = EntityIdentifier { entityType = "User"; entityId = "bob" }
    private val trip = EntityIdentifier { entityType = "Album"; entityId = "trip" }
    private val view = ActionIdentifier { actionType = "Action"; actionId = "view" }

    /**
     * Closes standIn once, after every test of the class has run.
     */
    @AfterAll
    fun stop() = standIn.close()

    /**
     * An empty request is enough to create a store, and only the new id is used.
     */
    private fun newStore() = client.createPolicyStore(CreatePolicyStoreRequest {}).policyStoreId

    private fun policy(storeId: String, statement: String) = client.createPolicy(CreatePolicyRequest {
        policyStoreId = storeId
        definition = PolicyDefinition.Static(StaticPolicyDefinition { this.statement = statement })
    }).policyId

    private fun isAuthorized(storeId: String, principal: EntityIdentifier) = client.isAuthorized(IsAuthorizedRequest {
        policyStoreId = storeId
        this.principal = principal
        action = view
        resource = trip
    })

    /**
     * Builds three dot-joined segments, each URL-safe Base64 without padding: a header, a payload
     * whose sub claim is the given name, and an empty last segment. The result therefore ends with
     * a dot, in the shape of a JWT.
     */
    private fun token(sub: String) = listOf("""{"alg":"none"}""", """{"sub":"$sub"}""", "")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    @Test
    fun `authorization is answered for a principal, a token, and in batches of both`() {
        val storeId = newStore()
        // The only policy names alice as principal, so bob matches no policy, and the test expects
        // him to be denied.
        val permit = policy(storeId, """permit(principal == User::"alice", action == Action::"view", resource);""")
        // The identity source with principalEntityType User is created before the token calls.
        // Those calls expect a User principal whose id comes from the token's sub.
        client.createIdentitySource(CreateIdentitySourceRequest {
            policyStoreId = storeId
            principalEntityType = "User"
            configuration = Configuration.CognitoUserPoolConfiguration(CognitoUserPoolConfiguration { userPoolArn = "arn:aws:cognito-idp:eu-west-1:000000000000:userpool/eu-west-1_photos" })
        })

        val allowed = isAuthorized(storeId, alice)
        assertEquals(Decision.Allow, allowed.decision)
        // determiningPolicies must name exactly the one permit policy and nothing else.
        assertEquals(listOf(permit), allowed.determiningPolicies.map { it.policyId })

        val withToken = client.isAuthorizedWithToken(IsAuthorizedWithTokenRequest {
            policyStoreId = storeId
            identityToken = token("alice")
            action = view
            resource = trip
            // alice is given a Group parent. The policy does not mention groups, so the expected
            // Allow still comes from the direct principal match.
            entities = EntitiesDefinition.EntityList(listOf(EntityItem { identifier = alice; parents = listOf(EntityIdentifier { entityType = "Group"; entityId = "family" }) }))
        })
        // The token call is expected both to allow and to report the principal it took from the
        // token, equal to alice.
        assertEquals(listOf(Decision.Allow, alice), listOf(withToken.decision, withToken.principal))

        val batch = client.batchIsAuthorized(BatchIsAuthorizedRequest {
            policyStoreId = storeId
            requests = listOf(alice, bob).map { principal -> BatchIsAuthorizedInputItem { this.principal = principal; action = view; resource = trip } }
        })
        // Results are expected in request order, each echoing the principal of its own item: alice
        // first with Allow, then bob with Deny.
        assertEquals(listOf(alice to Decision.Allow, bob to Decision.Deny), batch.results.map { it.request?.principal to it.decision })

        val batchWithToken = client.batchIsAuthorizedWithToken(BatchIsAuthorizedWithTokenRequest {
            policyStoreId = storeId
            // No item in this batch names a principal; the principal comes from the access token
            // for bob, so the one result is expected to be Deny.
            accessToken = token("bob")
            requests = listOf(BatchIsAuthorizedWithTokenInputItem { action = view; resource = trip })
        })
        assertEquals(bob, batchWithToken.principal)
        assertEquals(listOf(Decision.Deny), batchWithToken.results.map { it.decision })
        // single() also fails the test unless exactly one result came back.
        assertEquals(trip, batchWithToken.results.single().request?.resource)
    }

    @Test
    fun `a batch result echoes a context holding a record, a set and an entity identifier`() {
        val storeId = newStore()
        // The context covers a nested record, a set whose elements have different types, an entity
        // reference, and the datetime and duration value kinds.
        val context = ContextDefinition.ContextMap(mapOf(
            "device" to AttributeValue.Record(mapOf("ip" to AttributeValue.Ipaddr("10.0.0.1"), "trusted" to AttributeValue.Boolean(true))),
            "labels" to AttributeValue.Set(listOf(AttributeValue.String("beach"), AttributeValue.Long(2024), AttributeValue.Decimal("1.5"))),
            "owner" to AttributeValue.EntityIdentifier(alice),
            "when" to AttributeValue.Datetime("2024-06-01T10:00:00Z"),
            "for" to AttributeValue.Duration("1h"),
        ))
        val item = BatchIsAuthorizedInputItem { principal = alice; action = view; resource = trip; this.context = context }
        val result = client.batchIsAuthorized(BatchIsAuthorizedRequest { policyStoreId = storeId; requests = listOf(item) }).results.single()
        // Comparing the whole item checks that every context value came back unchanged through
        // request serialization and response parsing. No policy exists in this store, so the
        // decision is not checked.
        assertEquals(item, result.request)
    }
}
