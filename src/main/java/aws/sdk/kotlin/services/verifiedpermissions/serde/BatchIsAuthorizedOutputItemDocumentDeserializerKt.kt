/*
 * Reads one JSON object from the deserializer into a BatchIsAuthorizedOutputItem. The descriptors
 * map JSON keys to field indices. The loop takes fields in whatever order they arrive, fills the
 * builder, and stops when no fields are left. The two nested lists and the request struct are
 * parsed by their own document deserializers. The filled builder goes through correctErrors and
 * then build.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedOutputItem
import aws.sdk.kotlin.services.verifiedpermissions.model.Decision
import aws.sdk.kotlin.services.verifiedpermissions.model.DeterminingPolicyItem
import aws.sdk.kotlin.services.verifiedpermissions.model.EvaluationErrorItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBatchIsAuthorizedOutputItemDocument(deserializer: Deserializer): BatchIsAuthorizedOutputItem {
    val builder = BatchIsAuthorizedOutputItem.Builder()
    val DECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("decision"))
    val DETERMININGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("determiningPolicies"))
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errors"))
    val REQUEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("request"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DECISION_DESCRIPTOR)
        field(DETERMININGPOLICIES_DESCRIPTOR)
        field(ERRORS_DESCRIPTOR)
        field(REQUEST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a plain JSON string and is converted through
                // Decision.fromValue.
                DECISION_DESCRIPTOR.index -> builder.decision = Decision.fromValue(deserializeString())
                DETERMININGPOLICIES_DESCRIPTOR.index -> builder.determiningPolicies = deserializer.deserializeList(DETERMININGPOLICIES_DESCRIPTOR) {
                    val col0 = mutableListOf<DeterminingPolicyItem>()
                    while (hasNextElement()) {
                        // A null element is consumed and dropped rather than added, so an array
                        // such as [item, null, item] yields a list of two policies.
                        if (nextHasValue()) {
                            val el0 = deserializeDeterminingPolicyItemDocument(deserializer)
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                    val col0 = mutableListOf<EvaluationErrorItem>()
                    while (hasNextElement()) {
                        // Null elements are dropped here too, so the list holds only real error
                        // items.
                        if (nextHasValue()) {
                            val el0 = deserializeEvaluationErrorItemDocument(deserializer)
                            col0.add(el0)
                        } else deserializeNull()
                    }
                    col0
                }
                REQUEST_DESCRIPTOR.index -> builder.request = deserializeBatchIsAuthorizedInputItemDocument(deserializer)
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop, so it sees every field that was read, and it comes before
    // build.
    builder.correctErrors()
    return builder.build()
}
