@file:JvmName("IsAuthorizedWithTokenRequestKt")

package aws.sdk.kotlin.services.verifiedpermissions.model

// Companion references used by the DSL builder methods of IsAuthorizedWithTokenRequest.Builder
internal val awsSdkKotlinServicesVerifiedpermissionsModelActionIdentifierDslBuilderRef: ActionIdentifier.Companion = ActionIdentifier.Companion

/**
 * Called by resource(block). Invoking it runs the block and builds a new EntityIdentifier.
 */
internal val awsSdkKotlinServicesVerifiedpermissionsModelEntityIdentifierDslBuilderRef: EntityIdentifier.Companion = EntityIdentifier.Companion
