/*
 * Reads an EvaluationErrorItem from a JSON object, keeping only its errorDescription string.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.EvaluationErrorItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEvaluationErrorItemDocument(deserializer: Deserializer): EvaluationErrorItem {
    val builder = EvaluationErrorItem.Builder()
    val ERRORDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorDescription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORDESCRIPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends when findNextFieldIndex returns null. Any key other than
            // errorDescription is skipped with skipValue, so {"errorDescription":"x","other":1}
            // yields an item with description x.
            when (findNextFieldIndex()) {
                ERRORDESCRIPTION_DESCRIPTOR.index -> builder.errorDescription = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build on every path, including an object with no keys.
    builder.correctErrors()
    return builder.build()
}
