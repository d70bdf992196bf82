@file:JvmName("BatchIsAuthorizedWithTokenInputItemKt")

package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * Points at the companion object so the builder's DSL helper can call its invoke(block).
 */
internal val awsSdkKotlinServicesVerifiedpermissionsModelActionIdentifierDslBuilderRef = ActionIdentifier

internal val awsSdkKotlinServicesVerifiedpermissionsModelEntityIdentifierDslBuilderRef = EntityIdentifier
