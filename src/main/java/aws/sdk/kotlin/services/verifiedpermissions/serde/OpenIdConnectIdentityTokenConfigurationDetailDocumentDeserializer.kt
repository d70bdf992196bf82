/*
 * Reads a JSON object into an OpenIdConnectIdentityTokenConfigurationDetail, made of a clientIds
 * array of strings and a principalIdClaim string. The array is read element by element into a new
 * list, and that list is assigned to the builder whole. The builder is built after the object
 * ends.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectIdentityTokenConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenIdConnectIdentityTokenConfigurationDetailDocument(deserializer: Deserializer): OpenIdConnectIdentityTokenConfigurationDetail {
    val builder = OpenIdConnectIdentityTokenConfigurationDetail.Builder()
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val PRINCIPALIDCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalIdClaim"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(PRINCIPALIDCLAIM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each clientIds occurrence builds a fresh list and replaces any earlier one; an
                // empty array yields an empty list rather than leaving the field unset.
                CLIENTIDS_DESCRIPTOR.index -> builder.clientIds = (deserializer.deserializeList(CLIENTIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // deserializeNull consumes a JSON null element and continue skips it, so
                        // ["a", null, "b"] becomes [a, b].
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                })
                PRINCIPALIDCLAIM_DESCRIPTOR.index -> builder.principalIdClaim = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
