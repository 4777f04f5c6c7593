/*
 * Shows a full-screen pager of the images from one message, along with the message text, date and
 * status and a close button. onCreate inflates the layout. initViews then reads every input from
 * intent extras, hands date and status to the presenter and builds the pager adapter; showDate and
 * showStatus are the view callbacks of the presenter's interface. The adapter calls back on zoom
 * and on tap, and a tap toggles between an immersive mode that hides header, footer and system
 * bars and a normal mode that restores them. The current page survives recreation through the
 * saved instance state.
 */
package com.fenlelia.messaging.core.conversation.ui

import alerts.ErrorDisplay
import alerts.ErrorInfo
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.fenlelia.messaging.core.conversation.data.model.message.MESSAGE_STATUS_UNDEFINED
import com.google.android.material.tabs.TabLayout
import conversation.ImagePreviewPagerAdapter
import display.getLeftInsetLandscape
import display.getRightInsetLandscape
import display.getStatusBarHeight
import androidx.core.text.HtmlCompat
import injection.AppComponent
import java.util.Date
import preview.PictureOpenerPresenter
import res.DimenIds
import res.LayoutIds
import res.ViewIds

class PictureOpenerPreviewActivity : AppCompatActivity(), PictureOpenerPresenter.PictureOpenerView {

    /**
     * Set in initViews during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageUriList: List<Uri>

    /**
     * Built at construction, before onCreate, with this activity passed as both arguments.
     */
    private val presenter: PictureOpenerPresenter = AppComponent.dependencies().providePictureOpenerPresenter(this, this)

    /**
     * Views are looked up on first access, so they must not be read before setContentView runs in
     * onCreate.
     */
    private val rootLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.pictureOpenerRoot) }
    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(ViewIds.pictureOpenerPager) }
    private val messageTextView: TextView by lazy { findViewById<TextView>(ViewIds.pictureOpenerMessageText) }
    private val dateTextView: TextView by lazy { findViewById<TextView>(ViewIds.pictureOpenerDate) }
    private val statusTextView: TextView by lazy { findViewById<TextView>(ViewIds.pictureOpenerStatus) }
    private val footerLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.pictureOpenerFooter) }
    private val headerLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.pictureOpenerHeader) }
    private val closeButton: ImageView by lazy { findViewById<ImageView>(ViewIds.pictureOpenerClose) }
    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(ViewIds.pictureOpenerTabs) }

    override fun showDate(date: String) {
        // The date string is parsed as HTML with flags 0, so any markup in it is rendered.
        dateTextView.text = HtmlCompat.fromHtml(date, 0)
    }

    override fun showStatus(status: String) {
        statusTextView.text = status
    }

    private fun hideSystemUi() {
        headerLayout.visibility = View.GONE
        footerLayout.visibility = View.GONE
        // Hides the status and navigation bars; the immersive flag lets an edge swipe bring them
        // back.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
        // Padding is cleared so the image fills the whole screen while the bars are hidden.
        rootLayout.setPadding(0, 0, 0, 0)
    }

    private fun showSystemUi() {
        headerLayout.visibility = View.VISIBLE
        footerLayout.visibility = View.VISIBLE
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_VISIBLE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Top padding keeps content below the status bar, and the remaining insets depend on
        // orientation.
        rootLayout.setPadding(
            0,
            getStatusBarHeight(this),
            if (!isPortrait) getLeftInsetLandscape(this) else 0,
            if (isPortrait) getRightInsetLandscape(this) else 0
        )
    }

    // hide/show, fullscreen, immerse view
    private fun toggleSystemUi() {
        // Hides when either header or footer is showing, and shows only when both are gone.
        if (headerLayout.visibility != View.GONE || footerLayout.visibility != View.GONE) {
            hideSystemUi()
        } else {
            showSystemUi()
        }
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun initViews(savedInstanceState: Bundle?) {
        messageTextView.movementMethod = ScrollingMovementMethod()
        messageTextView.text = intent.getStringExtra("PICTURE_OPENER_PREVIEW_MESSAGE_TEXT")

        // The date extra is required: if it is absent, casting null to Date throws.
        presenter.setDate(intent.getSerializableExtra("PICTURE_OPENER_PREVIEW_MESSAGE_DATE") as Date)
        // A missing status extra falls back to MESSAGE_STATUS_UNDEFINED.
        presenter.setStatus(this, intent.getIntExtra("PICTURE_OPENER_PREVIEW_MESSAGE_STATUS", MESSAGE_STATUS_UNDEFINED))

        closeButton.setOnClickListener { finish() }

        // An absent or empty text extra leaves the text empty, so the view is hidden.
        if (messageTextView.text.isEmpty()) {
            messageTextView.visibility = View.GONE
        }

        // A missing image list becomes empty, which gives a pager with no pages.
        imageUriList = intent.getParcelableArrayListExtra("PICTURE_OPENER_PREVIEW_IMAGE_LIST") ?: emptyList()

        // The first callback locks paging while a zoom is active, but only when there are several
        // images; the second toggles the header, footer and bars on tap.
        viewPager.adapter = ImagePreviewPagerAdapter(
            this,
            imageUriList,
            { zoomIsStarted -> if (imageUriList.size > 1) viewPager.isEnabled = !zoomIsStarted },
            { toggleSystemUi() }
        )

        // Page indicator tabs appear only for two or more images, and each gets a custom view from
        // the adapter.
        if (imageUriList.size > 1) {
            tabLayout.visibility = View.VISIBLE
            tabLayout.setupWithViewPager(viewPager, true)
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.o(
                        (viewPager.adapter as ImagePreviewPagerAdapter)
                            .createTabView(i, tab.j())
                    )
                    // Each custom tab view is sized square to tabIndicatorSize, with the same
                    // padding on every side.
                    val tabView = tab.customView
                    if (tabView != null) {
                        val tabLayoutParams = tabView.layoutParams
                        tabLayoutParams.height = tabView.resources.getDimensionPixelSize(DimenIds.tabIndicatorSize)
                        tabLayoutParams.width = tabView.resources.getDimensionPixelSize(DimenIds.tabIndicatorSize)
                        val padding = tabView.resources.getDimensionPixelSize(DimenIds.tabIndicatorPadding)
                        tabView.setPadding(padding, padding, padding, padding)
                    }
                }
            }
        }

        // A saved position wins over the intent extra. With no extra the default is 0, the first
        // page, and the pager clamps it to the list size.
        viewPager.currentItem =
            savedInstanceState?.getInt(IMAGE_LIST_CURRENT_ITEM_KEY)
                ?: intent.getIntExtra("PICTURE_OPENER_PREVIEW_IMAGE_LIST_SELECTED_POSITION", 0)
    }

    override fun onError(errorInfo: ErrorInfo) {
        ErrorDisplay.show(this, errorInfo)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initViews because the lazy view lookups depend on it.
        setContentView(LayoutIds.pictureOpenerPreviewActivity)
        initViews(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current page is stored here and read back by initViews after recreation.
        outState.putInt(IMAGE_LIST_CURRENT_ITEM_KEY, viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val IMAGE_LIST_CURRENT_ITEM_KEY = "IMAGE_LIST_CURRENT_ITEM_KEY"
    }
}
