/*
 * Shows a message's images full screen in a swipeable pager, together with its text, date and
 * status, all read from the launch intent. The presenter turns the date and status into strings
 * and hands them back through showDate and showStatus. With more than one image, a tab strip
 * serves as the page indicator. A tap reported by the pager adapter toggles between visible bars
 * and an immersive mode that hides them along with the system bars, and the current page survives
 * recreation through the saved state.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.util.Date

import messaging.MessagingUi
import com.oblera.domain.messaging.ui.R

import presenter.PictureOpenerPreviewPresenter

import com.oblera.domain.messaging.ui.utils.ScreenUtils

class PictureOpenerPreviewActivity : AppCompatActivity(), PictureOpenerPreviewPresenter.Ui {

    /**
     * Created while the activity is being constructed, passing this activity both as the context
     * and as the Ui that receives the formatted texts.
     */
    private val presenter: PictureOpenerPreviewPresenter = MessagingUi.component().providePictureOpenerPreviewPresenter(this, this)

    /**
     * Lazy, so each lookup runs on first use, after setContentView in onCreate.
     */
    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.picture_preview_root) }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.picture_preview_pager) }
    private val messageTextView by lazy { findViewById<TextView>(R.id.picture_preview_message) }
    private val dateTextView by lazy { findViewById<TextView>(R.id.picture_preview_date) }
    private val statusTextView by lazy { findViewById<TextView>(R.id.picture_preview_status) }
    private val bottomBar by lazy { findViewById<ConstraintLayout>(R.id.picture_preview_bottom_bar) }
    private val topBar by lazy { findViewById<ConstraintLayout>(R.id.picture_preview_top_bar) }
    private val closeButton by lazy { findViewById<ImageView>(R.id.picture_preview_close) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.picture_preview_tabs) }

    private lateinit var imageUriList : List<Uri>

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun showDate(date: String) {
        // The date may carry HTML markup; flag 0 selects the legacy parsing mode.
        dateTextView.text = HtmlCompat.fromHtml(date, 0)
    }

    override fun showStatus(status: String) {
        statusTextView.text = status
    }

    private fun hideSystemUi() {
        topBar.visibility = View.GONE
        bottomBar.visibility = View.GONE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // With the bars hidden, the padding that kept content clear of the system bars is dropped,
        // so the images reach the screen edges.
        rootLayout.setPadding(0, 0, 0, 0)
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        messageTextView.movementMethod = ScrollingMovementMethod()
        messageTextView.text = intent.getStringExtra("PICTURE_OPENER_PREVIEW_MESSAGE_TEXT")
        // The date extra must be present, because a missing one makes the cast throw; a missing
        // status falls back to 0.
        presenter.presentDate(intent.getSerializableExtra("PICTURE_OPENER_PREVIEW_MESSAGE_DATE") as Date)
        presenter.presentStatus(this, intent.getIntExtra("PICTURE_OPENER_PREVIEW_MESSAGE_STATUS", 0))
        closeButton.setOnClickListener(::onCloseClicked)
        // Hides the message when its extra is absent or empty.
        if (messageTextView.text.isEmpty()) {
            messageTextView.visibility = View.GONE
        }

        imageUriList = intent.getParcelableArrayListExtra<Uri>("PICTURE_OPENER_PREVIEW_IMAGE_LIST") ?: emptyList()
        // While the shown image reports being scaled to fill, the pager is disabled, and it is
        // enabled again otherwise, but only when there are several images; toggleUiCallback
        // switches the bars on each call.
        viewPager.adapter = ImagePreviewPagerAdapter(context = this,
            imageList = imageUriList,
            toggleSystemUiCallback = { isScaledToFill ->
                if (imageUriList.size > 1) viewPager.isEnabled = !isScaledToFill
            },
            toggleUiCallback =  { toggleSystemUi() }
        )

        if (imageUriList.size > 1) tabLayout.apply {
            visibility = View.VISIBLE
            setupWithViewPager(this@PictureOpenerPreviewActivity.viewPager, true)
            // Each tab gets its icon from the adapter for that index; a custom view, when one
            // exists, is made a square of tab_indicator_size with equal padding on all sides.
            repeat((tabCount)) {
                getTabAt(it)?.apply {
                    val adapter = this@PictureOpenerPreviewActivity.viewPager.adapter as ImagePreviewPagerAdapter
                    icon = adapter.getTabIcon(it, icon)
                    customView?.apply {
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.tab_indicator_size)
                        layoutParams.width = resources.getDimensionPixelSize(R.dimen.tab_indicator_size)
                        resources.getDimensionPixelSize(R.dimen.tab_indicator_padding).let { padding ->
                            setPadding(padding, padding, padding, padding)
                        }
                    }
                }
            }
        }
        // A saved position wins over the intent so rotation keeps the current page; the intent
        // default is 0, the first page.
        viewPager.currentItem = if (savedInstanceState != null) {
            savedInstanceState.getInt("IMAGE_LIST_CURRENT_ITEM_KEY")
        } else {
            intent.getIntExtra("PICTURE_OPENER_PREVIEW_IMAGE_LIST_SELECTED_POSITION", 0)
        }
    }

    private fun showSystemUi() {
        topBar.visibility = View.VISIBLE
        bottomBar.visibility = View.VISIBLE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Top padding clears the status bar. The navigation bar is cleared on the right in
        // landscape and at the bottom in portrait, so a rotated screen gets right padding equal to
        // the bar width and a bottom padding of 0.
        rootLayout.setPadding(0,
            ScreenUtils.getStatusBarHeight(this),
            if (!isPortrait) ScreenUtils.getNavigationBarWidth(this) else 0,
            if (isPortrait) ScreenUtils.getNavigationBarHeight(this) else 0
        )
    }

    /**
     * The bars are shown only when both are gone; any other mix is treated as visible and hidden.
     */
    private fun toggleSystemUi() {
        (topBar.visibility == View.GONE && bottomBar.visibility == View.GONE).let {
            if (it) {
                showSystemUi()
            } else {
                hideSystemUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_opener_preview)
        setupViews(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back by setupViews under the same key to restore the page.
        outState.putInt("IMAGE_LIST_CURRENT_ITEM_KEY", viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }
}
