/*
 * Hosts the news screen and gives it the feature's injected dependencies. Injection builds the
 * feature component from the dependencies found for this activity and fills the mediator field.
 * onCreate then inflates the layout and adds NewsFragment the first time only. It also sets the
 * toolbar up with a back arrow, and updateTitle lets callers change the title afterwards.
 */
package by.zalrezo.news.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.news.R
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR
import dependencies.findComponentDependencies
import app.mediator.FeatureProvider
import app.news.di.DaggerNewsFeatureComponent
import app.news.di.NewsFeatureDependencies
import views.bindView
import javax.inject.Inject

class NewsActivity : BaseActivity() {

    @Inject
    lateinit var mediator: FeatureProvider

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)

    override fun injectDependencies() {
        super.injectDependencies()
        // The dependencies entry is looked up by the NewsFeatureDependencies class and cast to it
        // before the component is created.
        DaggerNewsFeatureComponent.factory()
            .create(findComponentDependencies(this)[NewsFeatureDependencies::class.java] as NewsFeatureDependencies)
            .injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_activity_news)
        setupScreenContainer(this, R.id.news_screen_container)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that restored instance.
        if (savedInstanceState == null) {
            showNewsFragment()
        }
        initToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(ResourcesR.string.news_title)
    }

    private fun showNewsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NewsFragment())
            .commit()
    }

    /**
     * Replaces the title set in initToolbar, and does nothing while supportActionBar is null.
     */
    fun updateTitle(newTitle: String) {
        supportActionBar?.title = newTitle
    }
}
