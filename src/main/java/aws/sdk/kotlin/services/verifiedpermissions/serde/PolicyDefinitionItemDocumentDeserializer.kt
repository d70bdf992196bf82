/*
 * Reads the PolicyDefinitionItem union from a JSON object. A "static" key or a "templateLinked"
 * key picks the variant, and its value is read by that variant's item deserializer and then
 * wrapped. A "__type" key is ignored. Any other key produces SdkUnknown, and its value is skipped.
 * An object with no variant key throws a DeserializationException.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinitionItem
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePolicyDefinitionItemDocument(deserializer: Deserializer): PolicyDefinitionItem {
    // Stays null until a variant key is read, and each later variant key replaces the earlier
    // value.
    var value: PolicyDefinitionItem? = null
    val STATIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("static"))
    val TEMPLATELINKED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateLinked"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // Keeps a "__type" key out of the else branch, so its presence alone does not yield
        // SdkUnknown.
        trait(IgnoreKey("__type"))
        field(STATIC_DESCRIPTOR)
        field(TEMPLATELINKED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATIC_DESCRIPTOR.index -> value = PolicyDefinitionItem.Static(deserializeStaticPolicyDefinitionItemDocument(deserializer))
                TEMPLATELINKED_DESCRIPTOR.index -> value = PolicyDefinitionItem.TemplateLinked(deserializeTemplateLinkedPolicyDefinitionItemDocument(deserializer))
                // An unknown key assigns SdkUnknown and skips its value, so the loop keeps going
                // and a known key that follows can still replace it.
                null -> break@loop
                else -> value = PolicyDefinitionItem.SdkUnknown.also { skipValue() }
            }
        }
    }
    // Only an object without a single non-ignored key reaches this throw.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: PolicyDefinitionItem")
}
