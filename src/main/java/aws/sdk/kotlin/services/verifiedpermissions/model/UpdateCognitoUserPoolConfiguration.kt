package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The new user pool configuration of an identity source has the members of [CognitoUserPoolConfiguration].
 */
public typealias UpdateCognitoUserPoolConfiguration = CognitoUserPoolConfiguration
