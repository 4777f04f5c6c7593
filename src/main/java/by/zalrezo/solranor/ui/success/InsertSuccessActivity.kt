/*
 * Hosts a single InsertSuccessFragment under a toolbar, passing on the subject and edit flag it
 * receives as Intent extras from createIntent. onCreate sets the layout and installs the toolbar
 * as the action bar. It adds the fragment only on a fresh start, and the up arrow behaves like
 * back.
 */
package by.zalrezo.solranor.ui.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.solranor.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResR
import views.bindView

class InsertSuccessActivity : BaseActivity() {

    private val toolbar by bindView<Toolbar>(UiR.id.g0)
    /**
     * Read lazily, so a missing extra throws only when setUpFragment first reads it, which happens
     * only on a fresh start.
     */
    private val subject: String by lazy {
        intent.getStringExtra(KEY_SUBJECT)
            ?: throw IllegalStateException("InsertSuccessActivity must be started with subject extra")
    }
    /**
     * If the extra is absent this defaults to false, which selects the insert tips rather than the
     * edit tips.
     */
    private val isEdit by lazy { intent.getBooleanExtra(KEY_IS_EDIT, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d)
        setUpToolbar()

        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again here would throw away that restored instance.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(ResR.string.D0)
    }

    private fun setUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.o, InsertSuccessFragment.newInstance(subject, isEdit))
            .commitNow()
    }

    companion object {
        private const val KEY_SUBJECT = "KEY_SUBJECT"
        private const val KEY_IS_EDIT = "KEY_IS_EDIT"

        fun createIntent(
            context: Context,
            subject: String,
            isEdit: Boolean
        ): Intent {
            return Intent(context, InsertSuccessActivity::class.java).apply {
                putExtra(KEY_SUBJECT, subject)
                putExtra(KEY_IS_EDIT, isEdit)
            }
        }
    }
}
