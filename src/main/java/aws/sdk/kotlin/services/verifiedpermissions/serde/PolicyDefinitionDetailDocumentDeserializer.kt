/*
 * Decodes the PolicyDefinitionDetail union from JSON. A "static" key becomes the Static variant
 * and a "templateLinked" key becomes TemplateLinked, with each payload parsed by its own detail
 * deserializer through the shared deserializer. Keys are consumed in a loop until
 * findNextFieldIndex reports that none are left, and the value held at that point is returned.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.PolicyDefinitionDetail
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePolicyDefinitionDetailDocument(deserializer: Deserializer): PolicyDefinitionDetail {
    var returnValue: PolicyDefinitionDetail? = null
    val POLICY_DEFINITION_DETAIL_STATIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("static"))
    val POLICY_DEFINITION_DETAIL_TEMPLATE_LINKED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateLinked"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(POLICY_DEFINITION_DETAIL_STATIC_DESCRIPTOR)
        field(POLICY_DEFINITION_DETAIL_TEMPLATE_LINKED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                POLICY_DEFINITION_DETAIL_STATIC_DESCRIPTOR.index -> returnValue = PolicyDefinitionDetail.Static(deserializeStaticPolicyDefinitionDetailDocument(deserializer))
                POLICY_DEFINITION_DETAIL_TEMPLATE_LINKED_DESCRIPTOR.index -> returnValue = PolicyDefinitionDetail.TemplateLinked(deserializeTemplateLinkedPolicyDefinitionDetailDocument(deserializer))
                // A null index marks the end of the object. Leaving the loop any earlier would
                // leave keys unread.
                null -> break@loop
                else -> {
                    skipValue()
                    // An unrecognized member still produces a value, SdkUnknown, rather than
                    // failing. Only the absence of any member fails below.
                    returnValue = PolicyDefinitionDetail.SdkUnknown
                }
            }
        }
    }
    // For example, {} reaches this point with null and throws DeserializationException.
    return returnValue ?: throw DeserializationException("Deserialized union value unexpectedly null: PolicyDefinitionDetail")
}
