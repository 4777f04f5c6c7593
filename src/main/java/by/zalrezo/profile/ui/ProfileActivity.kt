package by.zalrezo.profile.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.profile.R
import views.bindView

/**
 * Hosts ProfileFragment as a screen of its own. The fragment sets the title and, while it is
 * resumed, takes over the back press through setOnBackListener.
 */
class ProfileActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private var onBackListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, ProfileFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val listener = onBackListener
        if (listener != null) listener() else super.onBackPressed()
    }

    fun setOnBackListener(listener: (() -> Unit)?) {
        onBackListener = listener
    }

    fun setupTitle(title: String) {
        setTitle(title)
    }
}
