/*
 * A FrameLayout that inflates a layout holding a RecyclerView and shows a limit packages
 * controller's adapter in it. Its public setters pass the package list, the selected package and
 * the selection listener straight to that controller. The controller also gets a header click
 * handler that opens a limits info page in a web view activity.
 */
package by.zalrezo.vas.limits.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.vas.limits.R
import by.zalrezo.vas.limits.ui.adapter.LimitPackagesController

class LimitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView

    private val limitsController = LimitPackagesController()

    /**
     * inflateLayout must run before setup, because setup reads recyclerView, a lateinit field that
     * only inflateLayout assigns; swapping them would throw on first access.
     */
    init {
        inflateLayout()
        setup()
    }

    fun setLimits(limits: List<LimitPackageType>) {
        limitsController.limitPackages = limits
    }

    fun setSelectedPackage(selectedLimitPackage: LimitPackageType) {
        limitsController.checkedLimit = selectedLimitPackage
    }

    fun setOnLimitPackageSelectedListener(listener: LimitPackageView.OnLimitPackageSelectedListener?) {
        limitsController.limitSelectedListener = listener
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_limits, this, true)

        recyclerView = findViewById(R.id.recycler)
    }

    private fun setup() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = limitsController.adapter
        // The handler starts the activity from the view's own context each time it is clicked.
        limitsController.limitsInfoClickListener = {
            context.startActivity(WebViewActivity.createIntent(context, LIMITS_INFO_URL))
        }
    }

    companion object {
        private const val LIMITS_INFO_URL = "https://www2.classifieds.example/limit_besplatnyh_razmeshchenij"
    }
}
