/*
 * Hosts the app settings fragment and handles a configuration change in place with a theme-switch
 * animation. The current screen is snapshotted into an image, and the fragment is swapped for a
 * fresh instance. The system bars are then recolored, and the new fragment is revealed over the
 * snapshot by a growing circle.
 */
package by.zalrezo.settings.ui.appsettings

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R.color
import by.zalrezo.settings.R
import kotlin.math.hypot
import views.bindView

class AppSettingsActivity : BaseActivity() {

    private val image: ImageView by bindView(R.id.image)

    val container: View by bindView(R.id.container)

    companion object {
        private const val TAG_SETTINGS_FRAGMENT = "tag_settings_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity_app_settings)
        setupScreenContainer(this, R.id.app_settings_screen_container)

        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // placed only on a fresh start.
        if (savedInstanceState == null) {
            showSettingsFragment()
        }
    }

    private fun showSettingsFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AppSettingsFragment(), TAG_SETTINGS_FRAGMENT)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun applyTheme(isLightTheme: Boolean) {
        Android.setLightSystemBars(this, isLightTheme)
        window.navigationBarColor = ContextCompat.getColor(this, color.primary_surface)
        window.statusBarColor = ContextCompat.getColor(this, color.status_bar_color)
    }


    /**
     * Draws the container at its measured size into a bitmap shown by image, which keeps the old
     * screen visible behind the reveal. Bitmap.createBitmap throws if the container is unmeasured
     * and either size is zero.
     */
    fun snapshotToImage() {
        val width = container.measuredWidth
        val height = container.measuredHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        container.draw(canvas)

        image.setImageBitmap(bitmap)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val fragment = supportFragmentManager.findFragmentByTag(TAG_SETTINGS_FRAGMENT)
        // With no fragment view there is nothing to snapshot or animate, so the change is ignored.
        if (fragment?.view == null) return
        snapshotToImage()

        val newFragment = AppSettingsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, newFragment, TAG_SETTINGS_FRAGMENT)
            .commitNow() // the new fragment's view must exist for the reveal animation below

        // Only an explicit night mode counts as dark; an undefined or non-night mode gives a light
        // theme.
        val isLightTheme = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES

        applyTheme(isLightTheme)

        newFragment.view?.apply {
            // A dark theme reveals from the image's bottom-right corner and a light one from the
            // top-left. The end radius is the diagonal, so the circle covers the whole area: about
            // 2203 pixels for a 1080 by 1920 image.
            ViewAnimationUtils.createCircularReveal(
                this, if (!isLightTheme) image.measuredWidth
                else 0, if (!isLightTheme) image.measuredHeight
                else 0,
                0f, hypot(
                    image.measuredHeight.toFloat(),
                    image.measuredWidth.toFloat()
                )
            ).apply {
                duration = 500L
                startDelay = 0L
                start()
            }
        }
    }

}
