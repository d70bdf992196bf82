/*
 * Reads a JSON object into a CognitoUserPoolConfigurationItem. The object holds a list of
 * client-id strings, a nested group configuration parsed by its own deserializer, and two strings.
 * The loop accepts keys in any order and stops when findNextFieldIndex reports no more fields.
 * Keys not registered in OBJ_DESCRIPTOR are skipped.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfigurationItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoUserPoolConfigurationItemDocument(deserializer: Deserializer): CognitoUserPoolConfigurationItem {
    val builder = CognitoUserPoolConfigurationItem.Builder()
    val CLIENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clientIds"))
    val GROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("groupConfiguration"))
    val ISSUER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuer"))
    val USERPOOLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userPoolArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTIDS_DESCRIPTOR)
        field(GROUPCONFIGURATION_DESCRIPTOR)
        field(ISSUER_DESCRIPTOR)
        field(USERPOOLARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A new list is built for each occurrence of the key, so a repeated clientIds key
                // replaces the earlier list rather than extending it.
                CLIENTIDS_DESCRIPTOR.index -> builder.clientIds = deserializer.deserializeList(CLIENTIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // JSON null elements are consumed with deserializeNull and dropped. For
                    // example, ["a", null, "b"] yields the two-element list [a, b].
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The nested deserializer reads from the same deserializer, starting at the
                // current position inside this object.
                GROUPCONFIGURATION_DESCRIPTOR.index -> builder.groupConfiguration = deserializeCognitoGroupConfigurationItemDocument(deserializer)
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                USERPOOLARN_DESCRIPTOR.index -> builder.userPoolArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
