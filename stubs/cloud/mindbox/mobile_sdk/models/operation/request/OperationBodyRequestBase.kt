// Stand-in for the Mindbox mobile SDK (not served by any registry): the base class of operation bodies.
package cloud.mindbox.mobile_sdk.models.operation.request

/** Base of the bodies passed to Mindbox operations (subclasses add their serialized fields). */
open class OperationBodyRequestBase
