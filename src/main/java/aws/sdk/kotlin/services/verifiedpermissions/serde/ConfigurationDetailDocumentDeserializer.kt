/*
 * Reads the ConfigurationDetail union from a JSON object whose key names the variant. The nested
 * object is handed to the matching detail deserializer and wrapped in that variant. If no variant
 * was set by the end of the loop, the object had no member other than the ignored "__type" key,
 * and DeserializationException is thrown.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.ConfigurationDetail
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConfigurationDetailDocument(deserializer: Deserializer): ConfigurationDetail {
    var value: ConfigurationDetail? = null
    val COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cognitoUserPoolConfiguration"))
    val OPENIDCONNECTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("openIdConnectConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // With this trait, a "__type" key is not read as a member, so it cannot turn the result
        // into SdkUnknown.
        trait(IgnoreKey("__type"))
        field(COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR)
        field(OPENIDCONNECTCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Every key found reassigns value, so the last key wins. For example,
                // {"cognitoUserPoolConfiguration":{...},"other":1} ends as SdkUnknown, because the
                // unknown key comes last and its value is skipped.
                COGNITOUSERPOOLCONFIGURATION_DESCRIPTOR.index -> value = ConfigurationDetail.CognitoUserPoolConfiguration(deserializeCognitoUserPoolConfigurationDetailDocument(deserializer))
                OPENIDCONNECTCONFIGURATION_DESCRIPTOR.index -> value = ConfigurationDetail.OpenIdConnectConfiguration(deserializeOpenIdConnectConfigurationDetailDocument(deserializer))
                null -> break@loop
                else -> value = ConfigurationDetail.SdkUnknown.also { skipValue() }
            }
        }
    }
    // An empty object such as {} reaches this throw.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ConfigurationDetail")
}
