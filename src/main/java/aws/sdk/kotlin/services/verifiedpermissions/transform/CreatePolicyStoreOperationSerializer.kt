/*
 * Builds the JSON request body for CreatePolicyStore. Field descriptors are declared and grouped
 * into an object descriptor, a struct is opened on the serializer, each field is written into it,
 * and the struct is closed before toByteArray collects the bytes. A missing client token is
 * replaced by one from the context's provider.
 */
package aws.sdk.kotlin.services.verifiedpermissions.transform

import aws.sdk.kotlin.services.verifiedpermissions.model.CreatePolicyStoreRequest
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeValidationSettingsDocument
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreatePolicyStoreOperationBody(context: ExecutionContext, input: CreatePolicyStoreRequest): ByteArray {
        val serializer = JsonSerializer()
        val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
        val VALIDATIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("validationSettings"))

        // The descriptors are rebuilt on every call and list the two fields this struct may write.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CLIENTTOKEN_DESCRIPTOR)
            field(VALIDATIONSETTINGS_DESCRIPTOR)
        }
        val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
        // CLIENTTOKEN_DESCRIPTOR: string, falling back to a generated idempotency token
        input.clientToken?.let {
            struct.field(CLIENTTOKEN_DESCRIPTOR, it)
        } ?: run {
            // The provider is looked up in the execution context only when the input carries no
            // clientToken.
            val idempotencyTokenProvider = context.idempotencyTokenProvider
            struct.field(CLIENTTOKEN_DESCRIPTOR, idempotencyTokenProvider.generateToken())
        }

        // VALIDATIONSETTINGS_DESCRIPTOR: struct
        input.validationSettings?.let {
            // Only a non-null validationSettings is written; its nested object is emitted by
            // serializeValidationSettingsDocument.
            struct.field(VALIDATIONSETTINGS_DESCRIPTOR, it, ::serializeValidationSettingsDocument)
        }

            // endStruct must run before toByteArray so the JSON object is closed in the output.
            struct.endStruct()
        return serializer.toByteArray()
    }
