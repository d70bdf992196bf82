/*
 * Represents an attribute value as a sealed set of variants, each wrapping one payload, plus
 * SdkUnknown. The variants are named after Kotlin types such as Boolean, Long, String and Set and
 * so shadow them here; that is why payload types are written with full package names.
 */
package aws.sdk.kotlin.services.verifiedpermissions.model

/**
 * The value of an attribute: exactly one of its variants.
 */
public sealed class AttributeValue {
    public data class Boolean(val value: kotlin.Boolean) : AttributeValue()

    public data class Datetime(val value: kotlin.String) : AttributeValue()

    public data class Decimal(val value: kotlin.String) : AttributeValue()

    public data class Duration(val value: kotlin.String) : AttributeValue()

    /**
     * The variant and the payload type share a name, so the payload is spelled with its full
     * package path.
     */
    public data class EntityIdentifier(val value: aws.sdk.kotlin.services.verifiedpermissions.model.EntityIdentifier) : AttributeValue()

    public data class Ipaddr(val value: kotlin.String) : AttributeValue()

    public data class Long(val value: kotlin.Long) : AttributeValue()

    /**
     * Recursive: entries map to further AttributeValues, so records can nest records and sets to
     * any depth.
     */
    public data class Record(val value: Map<kotlin.String, aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue>) : AttributeValue()

    public data class Set(val value: List<aws.sdk.kotlin.services.verifiedpermissions.model.AttributeValue>) : AttributeValue()

    public data class String(val value: kotlin.String) : AttributeValue()

    /**
     * A single object with no payload, so the content of an unrecognized variant is not kept.
     */
    public object SdkUnknown : AttributeValue()
}
