/*
 * Hosts the advert history screen by setting the layout, registering its screen container, giving
 * the toolbar its title and adding the history fragment.
 */
package by.zalrezo.adverts.history.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import views.bindView
import by.zalrezo.adverts.history.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.R as ReUiR
import by.zalrezo.resources.R as ResourcesR

class AdvertsHistoryActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(ReUiR.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.adshistory_activity)
        setupScreenContainer(this, R.id.adverts_history_screen_container)
        initToolbar()
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment already there, and replacing it would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AdvertsHistoryFragment.newInstance())
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setTitle(ResourcesR.string.adshistory_previously_you_watched)
    }

    companion object
}
