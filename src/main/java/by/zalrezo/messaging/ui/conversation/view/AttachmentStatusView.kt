/*
 * Shows one attachment's state as a status icon with an optional spinner behind it, both sharing
 * one tint color. The constructor inflates the child views and then reads the tint from XML.
 * setTintColor colors both children and remembers the color, and setUpStatus swaps the icon
 * drawable for the status and applies the remembered tint to the new drawable.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.messaging.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class AttachmentStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in inflateViews, so both are set before readStyleAttributes or any status or tint
     * update uses them.
     */
    lateinit var progressBar: MaterialProgressBar
    lateinit var icon: ImageView

    /**
     * Stays null until setTintColor runs; while it is null, setUpStatus leaves new drawables
     * untinted.
     */
    var tintColor: Int? = null
        private set

    init {
        // Must run first: readStyleAttributes calls setTintColor, which writes to the lateinit
        // children and would throw if they were not yet assigned.
        inflateViews()
        readStyleAttributes(attrs, defStyleAttr)
    }

    private fun inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.mes_conversation_view_attachment_status, this, true)

        progressBar = findViewById<MaterialProgressBar>(R.id.progressBar)!!
        icon = findViewById<ImageView>(R.id.icon)!!
    }

    @SuppressLint("ResourceType")
    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Views built in code without attributes skip tinting entirely, including the white
        // default below.
        if (attrs == null) return

        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.MesAttachmentStatusView, defStyleAttr, 0)

        // When the XML omits the attribute, the tint falls back to the white color resource.
        setTintColor(
            typedArray.getColor(
                R.styleable.MesAttachmentStatusView_tintColor,
                ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.white)
            )
        )

        typedArray.recycle()
    }

    fun setTintColor(color: Int) {
        icon.setDrawableTint(color)

        // Only the indeterminate tint is set, which colors the spinning animation.
        progressBar.supportIndeterminateTintList = ColorStateList.valueOf(color)
        tintColor = color
    }

    fun setUpStatus(status: Status) {
        icon.visibility = View.VISIBLE
        when (status) {
            // While in progress, the remove icon sits over the spinner.
            Status.PROGRESS -> {
                progressBar.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.mes_ic_attachment_status_remove)
            }
            Status.DOWNLOAD -> {
                progressBar.visibility = View.GONE
                icon.setImageResource(R.drawable.mes_ic_attachment_status_download)
            }
            Status.DOWNLOADED -> {
                progressBar.visibility = View.GONE
                icon.setImageResource(R.drawable.mes_ic_attachment_status_downloaded)
            }
            Status.ERROR -> {
                progressBar.visibility = View.GONE
                icon.setImageResource(R.drawable.mes_ic_attachment_status_error)
            }
            else -> {
                progressBar.visibility = View.GONE
                icon.visibility = View.GONE
            }
        }
        // Re-apply the tint to the newly set drawable
        tintColor?.let { icon.setDrawableTint(it) }
    }

    enum class Status {
        DOWNLOAD, DOWNLOADED, ERROR, PROGRESS, UNKNOWN
    }
}
