// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk

import android.content.Context

class MindboxConfiguration private constructor(
    val domain: String,
    val endpointId: String,
    val subscribeCustomerIfCreated: Boolean,
    val shouldCreateCustomer: Boolean,
) {
    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {
        private var subscribeCustomerIfCreated = false
        private var shouldCreateCustomer = true

        /** subscribeCustomerIfCreated */
        fun n(value: Boolean): Builder = apply { subscribeCustomerIfCreated = value }

        /** shouldCreateCustomer */
        fun m(value: Boolean): Builder = apply { shouldCreateCustomer = value }

        fun build(): MindboxConfiguration = MindboxConfiguration(domain, endpointId, subscribeCustomerIfCreated, shouldCreateCustomer)
    }
}
