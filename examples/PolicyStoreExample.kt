// Example: creates a policy store with a description and two tags, reads it back and lists the stores and tags.
// Run it against the service stand-in (see README.md) with the stand-in's URL as its one argument.
package aws.sdk.kotlin.services.verifiedpermissions.example

import aws.sdk.kotlin.services.verifiedpermissions.VerifiedPermissionsClient
import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.GetPolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListPolicyStoresRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationMode
import aws.sdk.kotlin.services.verifiedpermissions.model.ValidationSettings

public fun main(args: Array<String>) {
    val client = VerifiedPermissionsClient(args.single())
    val created = client.createPolicyStore(CreatePolicyStoreRequest {
        description = "Photo sharing application"
        validationSettings = ValidationSettings { mode = ValidationMode.Off }
        tags = mapOf("team" to "photos", "stage" to "test")
    })
    println("created: $created")
    println("read back: ${client.getPolicyStore(GetPolicyStoreRequest { policyStoreId = created.policyStoreId; tags = true })}")
    println("stores: ${client.listPolicyStores(ListPolicyStoresRequest {}).policyStores}")
    println("tags: ${client.listTagsForResource(ListTagsForResourceRequest { resourceArn = created.arn }).tags}")
}
