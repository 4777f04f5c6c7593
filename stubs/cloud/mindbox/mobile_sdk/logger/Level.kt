// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk.logger

enum class Level(val value: Int) { VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5) }
