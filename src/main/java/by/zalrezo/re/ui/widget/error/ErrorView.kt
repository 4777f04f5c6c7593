/*
 * Shows an error screen with a title, subtitle, image and retry button, inflated from a layout
 * into this ConstraintLayout. Construction first reads the showImage and showTitle XML flags, then
 * inflates the children and hides the disabled parts. A caller then passes a Throwable to
 * setupError, which looks up text resources through ErrorMapper and picks the image by exception
 * type. Retry taps are forwarded through setOnRetryListener.
 */
package by.zalrezo.re.ui.widget.error

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.core.android.ktx.margins
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.re.ui.R
import app.util.ErrorMapper

class ErrorView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var showImage = true
    private var showTitle = true

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var errorImageView: ImageView
    private lateinit var retryButton: Button

    init {

        // Attributes must be read before initViews, because initViews hides the image and title
        // based on the flags set here.
        applyAttributes(attrs, defStyleAttr)
        initViews()
    }

    @SuppressLint("ResourceType")
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {

        // Without XML attributes, both flags keep their default of true, so the image and title
        // are shown.
        attrs ?: return
        context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0)
            .apply {
                try {
                    this@ErrorView.showImage =
                        getBoolean(R.styleable.ErrorView_showImage, true)

                    this@ErrorView.showTitle =
                        getBoolean(R.styleable.ErrorView_showTitle, true)
                } finally {
                    // The TypedArray is recycled in finally, so it is released even if a read
                    // throws.
                    recycle()
                }
            }
    }

    private fun initViews() {

        inflate(context, R.layout.error_view, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        retryButton = findViewById(R.id.retry)
        errorImageView = findViewById(R.id.errorImage)

        if (!showImage) {
            errorImageView.visibility = View.GONE
        }
        if (!showTitle) {
            titleView.visibility = View.GONE
        }
    }

    // This does not clear showImage, so a later setupError still sets the image resource while the
    // view stays hidden.
    fun hideErrorImage() {

        errorImageView.visibility = View.GONE
    }

    // Each call replaces the button's previous click listener, so only the latest listener
    // receives taps.
    fun setOnRetryListener(listener: (View) -> Unit) {

        retryButton.setOnClickListener {
            listener.invoke(it)
        }
    }

    fun setupError(exception: Throwable) {

        val errorInfo = ErrorMapper.toErrorInfo(exception)

        // The subtitle and retry label are always set, even when the title or image is turned off.
        subtitleView.setText(errorInfo.subtitleRes)
        retryButton.setText(errorInfo.retryRes)

        if (showTitle) {
            titleView.setText(errorInfo.titleRes)
        }

        if (showImage) {

            // For the two no-internet exception types, the title's top margin is 24dp and the
            // no-network image is shown. Any other Throwable gets a 68dp margin and the puzzle
            // image.
            if (exception is ZalrezoNetworkException.NoInternetException ||
                exception is ZalrezoNetworkException.InternetConnectionException
            ) {

                titleView.margins(
                    top = Android.dpToPxInt(24),
                )
                errorImageView.setImageResource(by.zalrezo.resources.R.drawable.ic_cat_no_network)
            } else {
                titleView.margins(
                    top = Android.dpToPxInt(68),
                )

                errorImageView.setImageResource(by.zalrezo.resources.R.drawable.error_ic_puzzle)
            }
        }
    }
}
