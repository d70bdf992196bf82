/*
 * Reads one JSON object from the given deserializer into an
 * OpenIdConnectAccessTokenConfigurationDetail. The keys "audiences" (a list of strings) and
 * "principalIdClaim" (a string) are matched through descriptor indexes. Any other key is skipped,
 * and the builder is corrected before it is built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectAccessTokenConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenIdConnectAccessTokenConfigurationDetailDocument(deserializer: Deserializer): OpenIdConnectAccessTokenConfigurationDetail {
    val builder = OpenIdConnectAccessTokenConfigurationDetail.Builder()
    val AUDIENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("audiences"))
    val PRINCIPALIDCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalIdClaim"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDIENCES_DESCRIPTOR)
        field(PRINCIPALIDCLAIM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. The loop ends only when findNextFieldIndex returns null
        // at the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUDIENCES_DESCRIPTOR.index -> builder.audiences = deserializer.deserializeList(AUDIENCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are consumed but dropped, so ["a",null,"b"] gives
                        // audiences ["a","b"] with order kept.
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // principalIdClaim is read as a plain string with no null check, unlike the list
                // elements.
                PRINCIPALIDCLAIM_DESCRIPTOR.index -> builder.principalIdClaim = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
