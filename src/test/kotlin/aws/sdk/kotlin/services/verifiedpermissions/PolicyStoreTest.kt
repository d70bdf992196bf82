/*
 * Tests the policy store calls: create, get with tags, list with paging, tag listing, alias
 * lookup, the default clientToken in the request body, and error mapping. All tests share one
 * client whose standIn is built with three aliases, two of which point at the same store id.
 * createStore is the common way to make a store with a description, strict validation and optional
 * tags.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.AliasState
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreAliasRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoreAliasesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyStoreAliasFilter
import aws.sdk.kotlin.services.verifiedpermissions.model.ResourceNotFoundException
import aws.sdk.kotlin.services.verifiedpermissions.model.TooManyTagsException
import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationMode
import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationSettings
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeCreatePolicyStoreOperationBody
import aws.sdk.kotlin.services.verifiedpermissions.standin.ServiceStandIn
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PolicyStoreTest {
    /**
     * docs and docs-old both map to ps-docs, so listing by that store must return both. photos
     * maps to its own store id.
     */
    private val standIn = ServiceStandIn(aliases = mapOf("photos" to "ps-photos", "docs" to "ps-docs", "docs-old" to "ps-docs"))
    private val client = VerifiedPermissionsClient(standIn.url)

    @AfterAll
    fun stop() = standIn.close()

    /**
     * tags defaults to null, so stores made only for paging carry no tags.
     */
    private fun createStore(tags: Map<String, String>? = null) = client.createPolicyStore(CreatePolicyStoreRequest {
        description = "photo store"
        validationSettings = ValidationSettings { mode = ValidationMode.Strict }
        this.tags = tags
    })

    @Test
    fun `a policy store is created, read back with its tags, listed, and its tags listed`() {
        val tags = mapOf("team" to "photos", "stage" to "test")
        val created = createStore(tags)
        // tags = true asks for the store's tags in the response. They must equal the tags given at
        // creation, along with the ARN, description, mode and creation date.
        val store = client.getPolicyStore(GetPolicyStoreRequest { policyStoreId = created.policyStoreId; this.tags = true })
        assertEquals(listOf(created.arn, "photo store", ValidationMode.Strict, tags, created.createdDate),
            listOf(store.arn, store.description, store.validationSettings?.mode, store.tags, store.createdDate))
        // Other tests add stores through the same client, so the listing is checked with any
        // rather than an exact count.
        assertTrue(client.listPolicyStores(ListPolicyStoresRequest {}).policyStores.any { it.policyStoreId == created.policyStoreId && it.arn == created.arn })
        assertEquals(tags, client.listTagsForResource(ListTagsForResourceRequest { resourceArn = created.arn }).tags)
    }

    @Test
    fun `later pages are reached through nextToken`() {
        val ids = List(3) { createStore().policyStoreId }
        // generateSequence keeps requesting pages while nextToken is non-null and ends after the
        // first page that has none.
        val pages = generateSequence(client.listPolicyStores(ListPolicyStoresRequest { maxResults = 2 })) { page ->
            page.nextToken?.let { token -> client.listPolicyStores(ListPolicyStoresRequest { maxResults = 2; nextToken = token }) }
        }.toList()
        // Three new stores at two per page need at least two pages. Stores made by other tests may
        // add more pages, so only a minimum is asserted.
        assertTrue(pages.size >= 2 && pages.all { it.policyStores.size <= 2 })
        val listed = pages.flatMap { page -> page.policyStores.map { it.policyStoreId } }
        // The list must equal its distinct form, so no store may appear on two pages.
        assertEquals(listed.distinct(), listed)
        assertTrue(listed.containsAll(ids))
    }

    @Test
    fun `a clientToken is sent when the caller gives none`() {
        // Calls the body serializer directly with a fresh ExecutionContext, without sending
        // anything, and parses the bytes with Jackson.
        val body = ObjectMapper().readTree(serializeCreatePolicyStoreOperationBody(ExecutionContext(), CreatePolicyStoreRequest { description = "d" }))
        // The request sets no clientToken, so a non-blank value shows that the serializer
        // generates one.
        assertTrue(body["clientToken"].asText().isNotBlank())
    }

    @Test
    fun `policy store aliases are read and listed by store`() {
        val alias = client.getPolicyStoreAlias(GetPolicyStoreAliasRequest { aliasName = "photos" })
        assertEquals(listOf("photos", "ps-photos", AliasState.Active), listOf(alias.aliasName, alias.policyStoreId, alias.state))
        val listed = client.listPolicyStoreAliases(ListPolicyStoreAliasesRequest { filter = PolicyStoreAliasFilter { policyStoreId = "ps-docs" } })
        // The exact order is asserted, so the test expects docs to be listed before docs-old.
        assertEquals(listOf("docs", "docs-old"), listed.policyStoreAliases.map { it.aliasName })
    }

    @Test
    fun `service errors arrive as the exception of their code`() {
        val missing = assertThrows<ResourceNotFoundException> { client.getPolicyStore(GetPolicyStoreRequest { policyStoreId = "no-such-store" }) }
        // The error code must also be stored in the exception's metadata under
        // ServiceErrorMetadata.ErrorCode.
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        // (1..51) builds 51 distinct keys, key1 to key51. The test expects a store with this many
        // tags to be rejected with TooManyTagsException.
        assertThrows<TooManyTagsException> { createStore((1..51).associate { "key$it" to "value" }) }
    }
}
