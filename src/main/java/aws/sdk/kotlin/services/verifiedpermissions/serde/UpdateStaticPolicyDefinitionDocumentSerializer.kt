/*
 * Writes an UpdateStaticPolicyDefinition as a JSON object into a serializer the caller supplies.
 * Nothing is returned, so the caller owns the serializer and turns it into bytes. The description
 * is optional, while the statement is always written.
 */
package aws.sdk.kotlin.services.verifiedpermissions.serde

import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateStaticPolicyDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeUpdateStaticPolicyDefinitionDocument(serializer: Serializer, input: UpdateStaticPolicyDefinition) {
    serializer.serializeStruct(UPDATESTATICPOLICYDEFINITION_SERIALDESCRIPTOR) {
        if (input.description != null) {
            field(UPDATESTATICPOLICYDEFINITION_DESCRIPTION_DESCRIPTOR, input.description)
        }
        // Written without a null check, so the statement key is always present; the description
        // above is omitted when null.
        field(UPDATESTATICPOLICYDEFINITION_STATEMENT_DESCRIPTOR, input.statement)
        
    }
}
private val UPDATESTATICPOLICYDEFINITION_DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val UPDATESTATICPOLICYDEFINITION_STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statement"))

/**
 * Both fields must be registered here for serializeStruct to write them under their JSON names.
 */
private val UPDATESTATICPOLICYDEFINITION_SERIALDESCRIPTOR = SdkObjectDescriptor.build {
    field(UPDATESTATICPOLICYDEFINITION_DESCRIPTION_DESCRIPTOR)
    field(UPDATESTATICPOLICYDEFINITION_STATEMENT_DESCRIPTOR)
}
