/*
 * Hosts the grouped filters screen. A caller builds the launch Intent with createIntent, which
 * stores the param keys as a string list extra and the filter type as a parcelable extra.
 * readFilterType and readParamKeys later read them back under the same keys. On first creation,
 * onCreate inflates the layout and places a MultipleFiltersFragment built from those two lazily
 * read values into the content container.
 */
package by.zalrezo.filter.ui.multiple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.FilterConfig
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.filter.R
import by.zalrezo.filter.data.FilterTypeParcelable
import by.zalrezo.filter.data.toFilterTypeParcelable

public class MultipleFiltersActivity : BaseActivity() {
    /**
     * Read on first access; throws if the Intent lacks the filter type extra, so the Activity has
     * to be launched through createIntent.
     */
    private val filterType: FilterConfig.FilterType by lazy {
        readFilterType(this)
    }

    val paramKeys: List<String> by lazy {
        readParamKeys(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_grouped_activity)
        setupScreenContainer(
            this,
            R.id.filter_grouped_screen_content
        )
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would swap in a fresh instance.
        if (savedInstanceState == null) {
            showFiltersFragment()
        }
    }

    private fun showFiltersFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.filter_grouped_screen_content,
                MultipleFiltersFragment.createInstance(
                    filterType,
                    paramKeys
                )
            ).commit()
    }


    companion object IntentFactory {

        fun createIntent(
            context: Context,
            filterType: FilterConfig.FilterType,
            paramKeys: List<String>
        ): Intent {
            val intent = Intent(context, MultipleFiltersActivity::class.java)
            intent.putStringArrayListExtra("KEY_PARAM_KEYS", ArrayList(paramKeys))
            intent.putExtra("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
            return intent
        }

        private fun readFilterType(activity: MultipleFiltersActivity): FilterConfig.FilterType {
            return activity.intent.getParcelableExtra<FilterTypeParcelable?>("KEY_FILTER_TYPE")
                ?.filterType ?: throw RuntimeException("Filter type must be set,")
        }

        private fun readParamKeys(activity: MultipleFiltersActivity): List<String> {
            // A missing extra gives an empty list rather than an error, unlike the filter type.
            return activity.intent?.getStringArrayListExtra("KEY_PARAM_KEYS") ?: emptyList()
        }
    }
}
