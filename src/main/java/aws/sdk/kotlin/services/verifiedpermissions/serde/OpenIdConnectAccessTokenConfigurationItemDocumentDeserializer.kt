/*
 * Reads one JSON object into an OpenIdConnectAccessTokenConfigurationItem by filling a builder.
 * Each key the object holds is matched against the two field descriptors, and the matching value
 * is stored on the builder. The "audiences" array is collected into a list of strings. Keys the
 * descriptors don't name are skipped. Once no keys remain, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.OpenIdConnectAccessTokenConfigurationItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOpenIdConnectAccessTokenConfigurationItemDocument(deserializer: Deserializer): OpenIdConnectAccessTokenConfigurationItem {
    val builder = OpenIdConnectAccessTokenConfigurationItem.Builder()
    // The when below matches on each descriptor's index, so a descriptor only takes effect if it
    // is also registered in OBJ_DESCRIPTOR.
    val AUDIENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("audiences"))
    val PRINCIPALIDCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("principalIdClaim"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDIENCES_DESCRIPTOR)
        field(PRINCIPALIDCLAIM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more keys, and that is the only
        // way out of this loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUDIENCES_DESCRIPTOR.index -> builder.audiences = deserializer.deserializeList(AUDIENCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null array elements are consumed but not kept, so ["a", null, "b"] gives
                        // a list of two strings, ["a", "b"].
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                PRINCIPALIDCLAIM_DESCRIPTOR.index -> builder.principalIdClaim = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop, so it sees every field the payload set.
    builder.correctErrors()
    return builder.build()
}
