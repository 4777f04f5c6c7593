// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk.inapp.domain.models

open class d_2
