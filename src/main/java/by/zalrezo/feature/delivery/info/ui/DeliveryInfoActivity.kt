/*
 * Hosts the delivery FAQ screen. A caller builds the launch Intent with openDeliveryFaq, which
 * stores the participant type as an extra. The activity injects itself from the delivery feature
 * component and shows a DeliveryInfoFragment created with that type.
 */
package by.zalrezo.feature.delivery.info.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.di.DaggerComponentsFactory

class DeliveryInfoActivity : BaseActivity() {

    /**
     * The type is read on first access, which happens in onCreate, and throws if the extra is
     * missing or is not a String.
     */
    private val participantType: String by lazy {
        intent.extras?.get(PARTICIPANT_TYPE) as? String
                ?: throw RuntimeException("Participant Type is a required param!")
    }

    /**
     * The component factory is looked up as a custom system service under a fixed name on the
     * application context.
     */
    override fun onInject() {
        super.onInject()
        (applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
                .get(applicationContext, DeliveryFeatureComponent::class.java)
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delivery_activity_delivery_info)
        // The container's fragment is replaced on every onCreate, including after recreation, so a
        // new fragment is always created with the current type.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, DeliveryInfoFragment.newInstance(participantType))
                .commit()
    }

    companion object {
        private const val PARTICIPANT_TYPE = "participant_type"

        /**
         * The method only builds the Intent, and the caller has to start it.
         */
        fun openDeliveryFaq(context: Context, participantType: String): Intent {
            return Intent(context, DeliveryInfoActivity::class.java).apply {
                putExtra(PARTICIPANT_TYPE, participantType)
            }
        }
    }
}
