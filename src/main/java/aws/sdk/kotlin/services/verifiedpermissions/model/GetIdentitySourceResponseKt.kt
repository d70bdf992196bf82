@file:JvmName("GetIdentitySourceResponseKt")

package aws.sdk.kotlin.services.verifiedpermissions.model

// Companion of IdentitySourceDetails, used by the inline details DSL builder
@PublishedApi
internal val awsSdkKotlinServicesVerifiedpermissionsModelIdentitySourceDetailsDslBuilderRef: IdentitySourceDetails.Companion = IdentitySourceDetails
