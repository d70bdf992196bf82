/*
 * Tests the identity source calls of VerifiedPermissionsClient: create, get, update, list with a
 * filter and paging, and the not-found error. The fixtures hold one Cognito user pool
 * configuration and one OpenID Connect configuration, reused across tests. Each test makes a fresh
 * policy store, so listings contain only that test's sources. The assertions cast the returned
 * union values to the expected variant. A wrong variant therefore fails with ClassCastException
 * rather than an assertion message.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoGroupConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.Configuration
import aws.sdk.kotlin.services.verifiedpermissions.model.ConfigurationDetail
import aws.sdk.kotlin.services.verifiedpermissions.model.ConfigurationItem
import aws.sdk.kotlin.services.verifiedpermissions.model.CreateIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceFilter
import aws.sdk.kotlin.services.verifiedpermissions.model.ListIdentitySourcesRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectAccessTokenConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectGroupConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectTokenSelection
import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectTokenSelectionDetail
import aws.sdk.kotlin.services.verifiedpermissions.model.ResourceNotFoundException
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateIdentitySourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.standin.ServiceStandIn
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class IdentitySourceTest {
    private val standIn = ServiceStandIn()
    private val client = VerifiedPermissionsClient(standIn.url)
    /**
     * Shared by all three tests. The not-found test unwraps it through value and rewraps it as an
     * UpdateConfiguration.
     */
    private val userPool = Configuration.CognitoUserPoolConfiguration(CognitoUserPoolConfiguration {
        userPoolArn = "arn:aws:cognito-idp:eu-west-1:000000000000:userpool/eu-west-1_photos"
        clientIds = listOf("photo-app")
        groupConfiguration = CognitoGroupConfiguration { groupEntityType = "Group" }
    })
    /**
     * Kept unwrapped and wrapped in the Configuration union only at the create call.
     */
    private val openIdConnect = OpenIdConnectConfiguration {
        issuer = "https://id.example.test"
        entityIdPrefix = "example"
        groupConfiguration = OpenIdConnectGroupConfiguration { groupClaim = "groups"; groupEntityType = "Team" }
        // Selects access tokens only, taking the principal id from the email claim. The read-back
        // checks these values through the AccessTokenOnly detail variant.
        tokenSelection = OpenIdConnectTokenSelection.AccessTokenOnly(OpenIdConnectAccessTokenConfiguration { audiences = listOf("api"); principalIdClaim = "email" })
    }

    @AfterAll
    fun stop() = standIn.close()

    private fun newStore() = client.createPolicyStore(CreatePolicyStoreRequest {}).policyStoreId

    /**
     * Returns only the new id; the test reads the source back through get.
     */
    private fun create(storeId: String, type: String, configuration: Configuration) = client.createIdentitySource(CreateIdentitySourceRequest {
        policyStoreId = storeId
        principalEntityType = type
        this.configuration = configuration
    }).identitySourceId

    private fun get(storeId: String, id: String) = client.getIdentitySource(GetIdentitySourceRequest { policyStoreId = storeId; identitySourceId = id })

    @Test
    fun `user pool and OpenID Connect identity sources are created, read, updated and listed`() {
        val storeId = newStore()
        val poolId = create(storeId, "User", userPool)
        val oidcId = create(storeId, "Person", Configuration.OpenIdConnectConfiguration(openIdConnect))

        val pool = get(storeId, poolId)
        // A user pool created through Configuration must come back as the
        // CognitoUserPoolConfiguration variant of ConfigurationDetail.
        val poolDetail = (pool.configuration as ConfigurationDetail.CognitoUserPoolConfiguration).value
        // The request holds no issuer. The test expects one derived from the ARN: the region
        // eu-west-1 and the pool id eu-west-1_photos at the end of the ARN both appear in the
        // expected value.
        assertEquals(listOf("User", userPool.value.userPoolArn, listOf("photo-app"), "Group", "https://cognito-idp.eu-west-1.amazonaws.com/eu-west-1_photos"),
            listOf(pool.principalEntityType, poolDetail.userPoolArn, poolDetail.clientIds, poolDetail.groupConfiguration?.groupEntityType, poolDetail.issuer))
        // details is expected to repeat the ARN and client ids that are already in configuration.
        assertEquals(listOf(userPool.value.userPoolArn, listOf("photo-app")), listOf(pool.details?.userPoolArn, pool.details?.clientIds))

        val oidc = (get(storeId, oidcId).configuration as ConfigurationDetail.OpenIdConnectConfiguration).value
        val accessToken = (oidc.tokenSelection as OpenIdConnectTokenSelectionDetail.AccessTokenOnly).value
        assertEquals(listOf("https://id.example.test", "example", "groups", "Team", listOf("api"), "email"),
            listOf(oidc.issuer, oidc.entityIdPrefix, oidc.groupConfiguration?.groupClaim, oidc.groupConfiguration?.groupEntityType, accessToken.audiences, accessToken.principalIdClaim))

        val identityTokenOnly = OpenIdConnectTokenSelection.IdentityTokenOnly(OpenIdConnectIdentityTokenConfiguration { clientIds = listOf("web") })
        // The update sends only an issuer and identity-token selection. The prefix, group settings
        // and access-token selection from the create call are not sent.
        client.updateIdentitySource(UpdateIdentitySourceRequest {
            policyStoreId = storeId
            identitySourceId = oidcId
            updateConfiguration = UpdateConfiguration.OpenIdConnectConfiguration(OpenIdConnectConfiguration { issuer = "https://login.example.test"; tokenSelection = identityTokenOnly })
        })
        val updated = (get(storeId, oidcId).configuration as ConfigurationDetail.OpenIdConnectConfiguration).value
        val identityToken = (updated.tokenSelection as OpenIdConnectTokenSelectionDetail.IdentityTokenOnly).value
        // The update gave no principalIdClaim, so the expected sub is a value the service fills in
        // itself.
        assertEquals(listOf("https://login.example.test", listOf("web"), "sub"), listOf(updated.issuer, identityToken.clientIds, identityToken.principalIdClaim))

        val listed = client.listIdentitySources(ListIdentitySourcesRequest { policyStoreId = storeId }).identitySources
        // Ids are compared as sets, so the order of the listing is not asserted.
        assertEquals(setOf(poolId, oidcId), listed.map { it.identitySourceId }.toSet())
        val listedPool = listed.single { it.identitySourceId == poolId }.configuration as ConfigurationItem.CognitoUserPoolConfiguration
        assertEquals(userPool.value.userPoolArn, listedPool.value.userPoolArn)
    }

    @Test
    fun `list filters by principal entity type and pages`() {
        val storeId = newStore()
        // Three User sources and one Device source are created. Filtering on User with two per
        // page should give pages of 2 and 1, and the Device source must appear on neither page.
        val users = List(3) { create(storeId, "User", userPool) }
        create(storeId, "Device", userPool)
        fun page(token: String?) = client.listIdentitySources(ListIdentitySourcesRequest {
            policyStoreId = storeId
            filters = listOf(IdentitySourceFilter { principalEntityType = "User" })
            maxResults = 2
            nextToken = token
        })
        // A null token asks for the first page. The second call passes the nextToken returned by
        // the first.
        val first = page(null)
        val second = page(first.nextToken)
        assertEquals(listOf(2, 1), listOf(first.identitySources.size, second.identitySources.size))
        assertEquals(users.toSet(), (first.identitySources + second.identitySources).map { it.identitySourceId }.toSet())
    }

    @Test
    fun `an unknown identity source id is not found`() {
        val storeId = newStore()
        // Both get and update must turn the not-found error code into ResourceNotFoundException.
        assertThrows<ResourceNotFoundException> { get(storeId, "no-such-source") }
        assertThrows<ResourceNotFoundException> {
            client.updateIdentitySource(UpdateIdentitySourceRequest {
                policyStoreId = storeId
                identitySourceId = "no-such-source"
                // A complete user pool configuration is sent, so the unknown id is the only reason
                // for the call to fail.
                updateConfiguration = UpdateConfiguration.CognitoUserPoolConfiguration(userPool.value)
            })
        }
    }
}
