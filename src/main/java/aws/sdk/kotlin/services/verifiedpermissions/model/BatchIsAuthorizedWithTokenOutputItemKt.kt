@file:JvmName("BatchIsAuthorizedWithTokenOutputItemKt")

package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Lets request(block) in the builder reach the companion's invoke(block).
 */
internal val awsSdkKotlinServicesVerifiedpermissionsModelBatchIsAuthorizedWithTokenInputItemDslBuilderRef = BatchIsAuthorizedWithTokenInputItem
