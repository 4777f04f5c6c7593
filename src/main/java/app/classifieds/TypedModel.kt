/*
 * Base for parameter sources that carry a fixed type name and an overridable target.
 */
package app.classifieds

import rudder.ParametersSource

abstract class TypedModel(val type: String) : ParametersSource {
    open val target: String
        get() = "target"
}
