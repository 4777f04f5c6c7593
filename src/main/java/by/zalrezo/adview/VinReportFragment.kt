/*
 * Shows a VIN report screen whose URL arrives in the arguments bundle. Create it through
 * newInstance so the vin_url key is present. The close button asks the hosting AdViewActivity to
 * pop all fragments and does nothing under any other host.
 */
package by.zalrezo.adview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import by.zalrezo.adview.ui.AdViewActivity
import kotlin.LazyThreadSafetyMode
import app.fragment.ViewBindingFragment

class VinReportFragment : ViewBindingFragment() {

    /**
     * Computed once on first read without synchronization. It throws IllegalStateException if the
     * argument is absent, so creating the fragment without newInstance fails only when vinUrl is
     * first used.
     */
    private val vinUrl: String by lazy(LazyThreadSafetyMode.NONE) {
        checkNotNull(arguments?.getString(ARGUMENT_VIN_URL)) {
            "vinUrl does not exist"
        }
    }

    private val bClose by bindView<Button>(R.id.bClose)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.adview_fragment_vin_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast keeps the click harmless when the host is not AdViewActivity.
        bClose.setOnClickListener {
            (activity as? AdViewActivity)?.popAllFragments()
        }
    }

    companion object {
        fun newInstance(vinUrl: String): VinReportFragment {
            val bundle = Bundle()
            bundle.putString(ARGUMENT_VIN_URL, vinUrl)
            val fragment = VinReportFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val ARGUMENT_VIN_URL = "vin_url"
    }
}
