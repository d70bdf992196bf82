/*
 * Writes one IdentitySourceFilter as a JSON object into a serializer owned by the caller, so it
 * can sit nested inside a larger body such as a list of filters; principalEntityType is the only
 * key it can emit.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.IdentitySourceFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIdentitySourceFilterDocument(serializer: Serializer, input: IdentitySourceFilter) {
    val PRINCIPALENTITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalEntityType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRINCIPALENTITYTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null value adds no key, so an unset filter becomes an empty object.
        input.principalEntityType?.let { field(PRINCIPALENTITYTYPE_DESCRIPTOR, it) }
    }
}
