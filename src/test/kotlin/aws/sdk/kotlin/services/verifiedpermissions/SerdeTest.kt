/*
 * Calls the JSON serde functions directly, without any server, on three cases: reading an
 * AttributeValue union, refusing to write an unknown union member, and turning an error response
 * into an exception. Each test builds its deserializer, serializer or HttpCall by hand and passes
 * it to a single function.
 */
package aws.sdk.kotlin.services.verifiedpermissions

import aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue
import aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier
import aws.sdk.kotlin.services.verifiedpermissions.model.ResourceNotFoundException
import aws.sdk.kotlin.services.verifiedpermissions.model.UpdateConfiguration
import aws.sdk.kotlin.services.verifiedpermissions.model.VerifiedPermissionsException
import aws.sdk.kotlin.services.verifiedpermissions.serde.deserializeAttributeValueDocument
import aws.sdk.kotlin.services.verifiedpermissions.serde.serializeUpdateConfigurationDocument
import aws.sdk.kotlin.services.verifiedpermissions.serde.throwGetPolicyStoreAliasError
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeTest {
    /**
     * read parses the whole JSON text as a single AttributeValue document.
     */
    private fun read(json: String) = deserializeAttributeValueDocument(JsonDeserializer(json.toByteArray()))

    @Test
    fun `document reader takes nested structs, maps and lists, dropping nulls and skipping unknown keys`() {
        // The input mixes what the reader must tolerate. It has a "__type" key beside the member,
        // and an unknown "extra" field with nested arrays and objects inside entityIdentifier. It
        // also holds a null set element and a null record entry "gone"; the expected value
        // contains none of these.
        val value = read(
            """{"__type": "record", "record": {"owner": {"entityIdentifier": {"entityType": "User", "extra": [1, {"a": 2}], "entityId": "alice"}},
               "labels": {"set": [{"string": "a"}, null, {"long": 7}]}, "gone": null}}""",
        )
        val owner = AttributeValue.EntityIdentifier(EntityIdentifier { entityType = "User"; entityId = "alice" })
        val labels = AttributeValue.Set(listOf(AttributeValue.String("a"), AttributeValue.Long(7)))
        assertEquals(AttributeValue.Record(mapOf("owner" to owner, "labels" to labels)), value)
        // A key that names no known member gives SdkUnknown rather than an exception.
        assertEquals(AttributeValue.SdkUnknown, read("""{"future": {"x": 1}}"""))
    }

    @Test
    fun `union writer refuses SdkUnknown`() {
        assertThrows<SerializationException> { serializeUpdateConfigurationDocument(JsonSerializer(), UpdateConfiguration.SdkUnknown) }
    }

    @Test
    fun `error reader gives the typed exception with its code, and a plain one carrying the parse failure`() {
        // The response has status 400 and no headers, so the error code can only come from the
        // body's "__type".
        fun call(body: String) = HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(400), Headers(), HttpBody.fromBytes(body.toByteArray())))
        val body = """{"__type": "ResourceNotFoundException", "message": "no such alias"}"""
        val typed = assertThrows<ResourceNotFoundException> { throwGetPolicyStoreAliasError(ExecutionContext(), call(body), body.toByteArray()) }
        assertEquals("no such alias", typed.message)
        assertEquals("ResourceNotFoundException", typed.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        // "<html>" is not JSON, so no code can be read. The exact-class check on the next line is
        // needed because assertThrows also accepts subclasses, and cause holds the parse failure.
        val plain = assertThrows<VerifiedPermissionsException> { throwGetPolicyStoreAliasError(ExecutionContext(), call("<html>"), "<html>".toByteArray()) }
        assertEquals(VerifiedPermissionsException::class, plain::class)
        assertNotNull(plain.cause)
    }
}
