package aws.sdk.kotlin.services.verifiedpermissions.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service errors of this client.
 */
public open class VerifiedPermissionsException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)
}
