/*
 * Reads a CognitoUserPoolConfigurationDetail from a JSON object and fills a builder, matching its
 * four members by descriptor index. clientIds is read as a string list. groupConfiguration is
 * passed to the nested deserializeCognitoGroupConfigurationDetailDocument on the same
 * deserializer. issuer and userPoolArn are plain strings. Members may arrive in any order, unknown
 * ones are skipped, and the object is built after the loop ends.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.CognitoUserPoolConfigurationDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCognitoUserPoolConfigurationDetailDocument(deserializer: Deserializer): CognitoUserPoolConfigurationDetail {
    val builder = CognitoUserPoolConfigurationDetail.Builder()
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
                // Example: ["a", null, "b"] yields ["a", "b"], and an empty array yields an empty
                // list rather than leaving clientIds unset.
                CLIENTIDS_DESCRIPTOR.index -> builder.clientIds = deserializer.deserializeList(CLIENTIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The nested object is consumed in place on the shared deserializer, so its
                // members are fully read before this loop asks for the next field.
                GROUPCONFIGURATION_DESCRIPTOR.index -> builder.groupConfiguration = deserializeCognitoGroupConfigurationDetailDocument(deserializer)
                ISSUER_DESCRIPTOR.index -> builder.issuer = deserializeString()
                USERPOOLARN_DESCRIPTOR.index -> builder.userPoolArn = deserializeString()
                // This branch is the only way out of the loop, so every member is either assigned
                // or skipped first.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
