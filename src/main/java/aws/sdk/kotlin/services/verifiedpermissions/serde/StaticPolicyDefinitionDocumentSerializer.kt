/*
 * Writes a StaticPolicyDefinition as a JSON object. description is written only when non-null, and
 * statement is written every time.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.StaticPolicyDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStaticPolicyDefinitionDocument(serializer: Serializer, input: StaticPolicyDefinition) {
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(STATEMENT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null description leaves the key out of the output altogether.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // No null check here, so "statement" is present in every serialized object.
        field(STATEMENT_DESCRIPTOR, input.statement)
    }
}
