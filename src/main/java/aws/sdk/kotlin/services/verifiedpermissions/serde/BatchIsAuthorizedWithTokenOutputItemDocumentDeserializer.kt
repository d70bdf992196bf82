/*
 * Reads one JSON object into a BatchIsAuthorizedWithTokenOutputItem by matching each field name
 * against a descriptor and storing the value in a builder. Inside deserializeStruct, a loop asks
 * for the next field index. The decision is read directly. The two lists and the request are
 * handed to other deserialize functions, which share the same deserializer. Only after the object
 * is fully read is the builder corrected and built.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.BatchIsAuthorizedWithTokenOutputItem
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

public fun deserializeBatchIsAuthorizedWithTokenOutputItemDocument(deserializer: Deserializer): BatchIsAuthorizedWithTokenOutputItem {
    var builder = BatchIsAuthorizedWithTokenOutputItem.Builder()

    // Each descriptor is registered in OBJ_DESCRIPTOR below, and its index is what
    // findNextFieldIndex reports when the matching JSON key is found.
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
        loop@while (true) {
            // A null index means the object has ended and stops the loop; keys with no descriptor
            // fall to skipValue, so their values are consumed and ignored.
            when (findNextFieldIndex()) {
                DECISION_DESCRIPTOR.index -> builder.decision = Decision.fromValue(deserializeString())
                DETERMININGPOLICIES_DESCRIPTOR.index -> builder.determiningPolicies = deserializer.deserializeList(DETERMININGPOLICIES_DESCRIPTOR) {
                    val col0 = mutableListOf<DeterminingPolicyItem>()
                    while (hasNextElement()) {
                        // A null element is consumed with deserializeNull so the reader moves past
                        // it, then dropped; for example, [a, null, b] yields a list of two items.
                        val el0 = if (nextHasValue()) {
                            deserializeDeterminingPolicyItemDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                    val col0 = mutableListOf<EvaluationErrorItem>()
                    while (hasNextElement()) {
                        // Null entries are skipped here in the same way as in determiningPolicies.
                        val el0 = if (nextHasValue()) {
                            deserializeEvaluationErrorItemDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                REQUEST_DESCRIPTOR.index -> builder.request = deserializeBatchIsAuthorizedWithTokenInputItemDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after every field has been read, so it sees the builder's final state just before
    // build.
    builder.correctErrors()
    return builder.build()
}
