package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * A principal or resource: an entity, or unspecified.
 */
public sealed class EntityReference {
    public data class Identifier(val value: EntityIdentifier) : EntityReference()

    public data class Unspecified(val value: kotlin.Boolean) : EntityReference()

    public object SdkUnknown : EntityReference()
}
