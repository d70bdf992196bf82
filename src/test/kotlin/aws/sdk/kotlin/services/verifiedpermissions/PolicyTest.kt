/*
 * Drives VerifiedPermissionsClient against a local ServiceStandIn HTTP server to check policy
 * templates, static and template-linked policies, filtered and paged listing, batch reads and
 * not-found errors. One server and one client serve every test because the class has a single
 * instance, and stop closes the server after the last test. Each test calls newStore first, so it
 * sees only the templates and policies it made itself, which keeps the exact-set assertions
 * independent of test order. The helpers build the requests: createStatic and link return the
 * whole create response for checks on type, effect and scope, while newStore and createTemplate
 * return just the id.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.ActionIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyInputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.BatchGetPolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.EntityReference
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPoliciesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinitionDetail
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyEffect
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyFilter
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyType
import aws.sdk.kotlin.services.verifiedpermissions.model.ResourceNotFoundException
import aws.sdk.kotlin.services.verifiedpermissions.model.StaticPolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.TemplateLinkedPolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdatePolicyTemplateRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateStaticPolicyDefinition
import aws.sdk.kotlin.services.verifiedpermissions.standin.ServiceStandIn
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PolicyTest {
    private val standIn = ServiceStandIn()
    /**
     * The server binds port 0 by default, so url reports the port it actually got.
     * ServiceStandIn's init has already started the server when this line runs.
     */
    private val client = VerifiedPermissionsClient(standIn.url)
    private val alice = EntityIdentifier { entityType = "User"; entityId = "alice" }
    private val album = EntityIdentifier { entityType = "Album"; entityId = "trip" }

    @AfterAll
    fun stop() = standIn.close()

    private fun newStore() = client.createPolicyStore(CreatePolicyStoreRequest {}).policyStoreId

    /**
     * The statement is sent as given. The server derives effect, principal, action and resource
     * from its scope, and rejects the policy if that scope cannot be read.
     */
    private fun createStatic(storeId: String, statement: String) = client.createPolicy(CreatePolicyRequest {
        policyStoreId = storeId
        definition = PolicyDefinition.Static(StaticPolicyDefinition { this.statement = statement })
    })

    private fun createTemplate(storeId: String, statement: String) = client.createPolicyTemplate(CreatePolicyTemplateRequest {
        policyStoreId = storeId
        description = "album viewers"
        this.statement = statement
    }).policyTemplateId

    /**
     * Both template slots are filled: ?principal with the given entity and ?resource always with
     * album. The server substitutes them into the template's statement, so a slot named in the
     * statement with no value would fail the call.
     */
    private fun link(storeId: String, templateId: String, principal: EntityIdentifier) = client.createPolicy(CreatePolicyRequest {
        policyStoreId = storeId
        definition = PolicyDefinition.TemplateLinked(TemplateLinkedPolicyDefinition { policyTemplateId = templateId; this.principal = principal; resource = album })
    })

    @Test
    fun `a policy template is created, read and updated`() {
        val storeId = newStore()
        val templateId = createTemplate(storeId, """permit(principal == ?principal, action, resource == ?resource);""")
        val template = client.getPolicyTemplate(GetPolicyTemplateRequest { policyStoreId = storeId; policyTemplateId = templateId })
        // Description and statement are compared as one list, so a failure shows both values
        // together.
        assertEquals(listOf("album viewers", "permit(principal == ?principal, action, resource == ?resource);"), listOf(template.description, template.statement))

        val updated = client.updatePolicyTemplate(UpdatePolicyTemplateRequest {
            policyStoreId = storeId
            policyTemplateId = templateId
            description = "album editors"
            statement = "forbid(principal == ?principal, action, resource == ?resource);"
        })
        assertEquals(templateId, updated.policyTemplateId)
        // Rereading checks that the update was stored, not just echoed in the update response.
        val reread = client.getPolicyTemplate(GetPolicyTemplateRequest { policyStoreId = storeId; policyTemplateId = templateId })
        assertEquals(listOf("album editors", "forbid(principal == ?principal, action, resource == ?resource);"), listOf(reread.description, reread.statement))
    }

    @Test
    fun `static and template-linked policies are created, read, updated, listed and batch read`() {
        val storeId = newStore()
        val static = createStatic(storeId, """permit(principal == User::"alice", action == Action::"view", resource);""")
        // The statement has no resource constraint, so the server omits resource and it reads back
        // as null. The effect comes from the leading permit, which the server capitalises.
        assertEquals(listOf(PolicyType.Static, PolicyEffect.Permit, alice, null), listOf(static.policyType, static.effect, static.principal, static.resource))
        assertEquals(listOf(ActionIdentifier { actionType = "Action"; actionId = "view" }), static.actions)
        val linked = link(storeId, createTemplate(storeId, "permit(principal == ?principal, action, resource == ?resource);"), alice)
        // A template-linked policy takes its principal and resource from the link, here alice and
        // album.
        assertEquals(listOf(PolicyType.TemplateLinked, alice, album), listOf(linked.policyType, linked.principal, linked.resource))

        val got = client.getPolicy(GetPolicyRequest { policyStoreId = storeId; policyId = linked.policyId })
        // The cast fails if the definition comes back as the static member, so this line also
        // checks the policy type.
        assertEquals(album, (got.definition as PolicyDefinitionDetail.TemplateLinked).value.resource)

        val updated = client.updatePolicy(UpdatePolicyRequest {
            policyStoreId = storeId
            policyId = static.policyId
            definition = UpdatePolicyDefinition.Static(UpdateStaticPolicyDefinition { description = "no viewing"; statement = """forbid(principal, action, resource == Album::"trip");""" })
        })
        // The new forbid statement rescopes the static policy: it has no principal constraint, so
        // principal is null, and its resource is album. The policy id stays the same.
        assertEquals(listOf(PolicyEffect.Forbid, null, album), listOf(updated.effect, updated.principal, updated.resource))
        val reread = (client.getPolicy(GetPolicyRequest { policyStoreId = storeId; policyId = static.policyId }).definition as PolicyDefinitionDetail.Static).value
        assertEquals("no viewing", reread.description)

        // The store holds two policies, so a page of one must carry a nextToken. The server's
        // token is the offset of the next item, here "1".
        val first = client.listPolicies(ListPoliciesRequest { policyStoreId = storeId; maxResults = 1 })
        assertNotNull(first.nextToken)
        val second = client.listPolicies(ListPoliciesRequest { policyStoreId = storeId; maxResults = 1; nextToken = first.nextToken })
        // The two pages are compared as a set, so the test does not depend on which policy comes
        // first.
        assertEquals(setOf(static.policyId, linked.policyId), (first.policies + second.policies).map { it.policyId }.toSet())

        // The unknown id is left out of the results instead of failing the call. The remaining
        // results keep request order, hence Static then TemplateLinked.
        val batch = client.batchGetPolicy(BatchGetPolicyRequest {
            requests = listOf(static.policyId, linked.policyId, "no-such-policy").map { id -> BatchGetPolicyInputItem { policyStoreId = storeId; policyId = id } }
        })
        assertEquals(listOf(PolicyType.Static, PolicyType.TemplateLinked), batch.results.map { it.policyType })
    }

    @Test
    fun `list filters by principal, unspecified resource, type and template`() {
        val storeId = newStore()
        val bob = EntityIdentifier { entityType = "User"; entityId = "bob" }
        val aliceAll = createStatic(storeId, """permit(principal == User::"alice", action, resource);""").policyId
        val bobAlbum = createStatic(storeId, """permit(principal == User::"bob", action, resource == Album::"trip");""").policyId
        val templateId = createTemplate(storeId, "permit(principal == ?principal, action, resource == ?resource);")
        val bobLinked = link(storeId, templateId, bob).policyId

        // No maxResults is set, so the server's default page of 100 holds every match and one call
        // suffices.
        fun list(filter: PolicyFilter) = client.listPolicies(ListPoliciesRequest { policyStoreId = storeId; this.filter = filter }).policies.map { it.policyId }.toSet()
        // bob is the principal of bobAlbum through its statement and of bobLinked through the
        // link; aliceAll names alice, so it is excluded.
        assertEquals(setOf(bobAlbum, bobLinked), list(PolicyFilter { principal = EntityReference.Identifier(bob) }))
        // Unspecified matches only policies with no resource constraint. That leaves aliceAll
        // alone, since bobAlbum names Album trip and link always sets the resource.
        assertEquals(setOf(aliceAll), list(PolicyFilter { resource = EntityReference.Unspecified(true) }))
        // The type filter drops bobLinked, whose type is TEMPLATE_LINKED.
        assertEquals(setOf(aliceAll, bobAlbum), list(PolicyFilter { policyType = PolicyType.Static }))
        // The template filter is compared with the link's policyTemplateId, so static policies
        // never match it.
        assertEquals(setOf(bobLinked), list(PolicyFilter { policyTemplateId = templateId }))
    }

    @Test
    fun `a policy or template id that does not exist is not found`() {
        val storeId = newStore()
        assertThrows<ResourceNotFoundException> { client.getPolicy(GetPolicyRequest { policyStoreId = storeId; policyId = "no-such-policy" }) }
        assertThrows<ResourceNotFoundException> { client.getPolicyTemplate(GetPolicyTemplateRequest { policyStoreId = storeId; policyTemplateId = "no-such-template" }) }
        // A missing template fails inside createPolicy before anything is stored, so the store
        // gains no policy.
        assertThrows<ResourceNotFoundException> { link(storeId, "no-such-template", alice) }
    }
}
