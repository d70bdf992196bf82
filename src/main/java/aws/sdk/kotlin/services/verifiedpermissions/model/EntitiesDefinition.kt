package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The entities and their attributes for an authorization request.
 */
public sealed class EntitiesDefinition {
    public data class EntityList(val value: List<EntityItem>) : EntitiesDefinition()

    public object SdkUnknown : EntitiesDefinition()
}
