/*
 * Shows a static payment-information screen built from string resources, with bold fragments, card
 * brand icons and two tappable links. onCreate inflates the layout, then each setUp method fills
 * one bound view. Every text is assembled in a SpannableStringBuilder: a span starts at the
 * current length and ends at the length after an append, so each style covers exactly the appended
 * piece. The links open WebViewActivity on backend URLs, and both the understand button and the
 * toolbar up arrow close the screen through onBackPressed.
 */
package by.zalrezo.mycards.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import by.zalrezo.mycards.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.kotlin.extensions.image
import views.bindView
import by.zalrezo.re.ui.widget.webview.WebViewActivity

/**
 * Holds no state beyond the bound views; all content is set once in onCreate.
 */
class MyCardsPaymentInfoActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val ability: TextView by bindView(R.id.ability)
    private val cards: TextView by bindView(R.id.cards)
    private val bank: TextView by bindView(R.id.bank)
    private val warning: TextView by bindView(R.id.warning)
    private val understand: Button by bindView(R.id.undestand)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any setUp call reads a view bound by id.
        setContentView(R.layout.mycards_activity_payments_info)
        setUpToolbar()
        setUpActions()
        setUpAbilityInfo()
        setUpCardsInfo()
        setUpBankInfo()
        setUpWarning()
    }

    private fun setUpActions() {
        // Acknowledging the info just leaves the screen, the same as pressing back.
        understand.setOnClickListener { onBackPressed() }
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title stops the toolbar from showing the activity label.
        supportActionBar?.title = ""
    }

    private fun setUpAbilityInfo() {
        val builder = SpannableStringBuilder(getString(R.string.mycards_payment_info_ability_start))
        // Kotlin evaluates arguments left to right, so builder.length is read before the append
        // and the bold span covers only the appended end text; a 10-character start plus an
        // 8-character " end" gives a span from 10 to 18.
        builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(" ${getString(R.string.mycards_payment_info_ability_end)}").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ability.text = builder
    }

    private fun setUpCardsInfo() {
        // Card icons are scaled to the text line height
        var master: Drawable? = ContextCompat.getDrawable(this, R.drawable.mycards_ic_card_master)
        // Keeps the aspect ratio: a 48x32 icon with a 16 px line height gets 24x16 bounds, and
        // multiplying before the integer division limits rounding loss.
        master?.setBounds(0, 0, master.intrinsicWidth * cards.lineHeight / master.intrinsicHeight, cards.lineHeight)
        var visa: Drawable? = ContextCompat.getDrawable(this, R.drawable.mycards_ic_visa)
        visa?.setBounds(0, 0, visa.intrinsicWidth * cards.lineHeight / visa.intrinsicHeight, cards.lineHeight)
        var belcard: Drawable? = ContextCompat.getDrawable(this, R.drawable.mycards_ic_card_belcard)
        belcard?.setBounds(0, 0, belcard.intrinsicWidth * cards.lineHeight / belcard.intrinsicHeight, cards.lineHeight)

        val builder = SpannableStringBuilder("${getString(R.string.mycards_payment_info_cards_start)} ")
        val names = resources.getStringArray(R.array.mycards_cards)
        // For names A, B and C this appends bold " A", then ",", bold " B" with no comma after the
        // second-to-last name, plain " and", and finally bold " C.".
        names.forEachIndexed { index, name ->
            if (index == names.size - 1) {
                // append returns the same builder, so setSpan reads the length after " and" and
                // bolds only the last name with its period.
                builder.append(" ${getString(R.string.mycards_and)}").setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(" $name.").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(" $name").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                if (index != names.size - 2) {
                    builder.append(",")
                }
            }
        }
        // Icons are added only when all three drawables loaded, so the row is never partial.
        if (master != null && visa != null && belcard != null) {
            builder.image(master)
            builder.image(visa)
            builder.image(belcard)
        }
        cards.text = builder
    }

    private fun setUpBankInfo() {
        val builder = SpannableStringBuilder(getString(R.string.mycards_payment_info_bank_start))
        builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(" ${getString(R.string.mycards_payment_info_bank_middle)} ").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The trailing newline puts the commission link on its own line.
        builder.append("${getString(R.string.mycards_payment_info_bank_end)}\n")
        val color = ContextCompat.getColor(this, R.color.deep_sky_blue)
        // Draws the link in the accent color without an underline and opens WebViewActivity on the
        // commission URL when tapped.
        val comissionLinkClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                if (color != null) {
                    ds.color = color
                }
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                startActivity(WebViewActivity.createIntent(this@MyCardsPaymentInfoActivity, BackendUrls.PAYMENT_CARD_COMISSION_URL))
            }
        }
        builder.setSpan(comissionLinkClick, builder.length, builder.append(getString(R.string.mycards_payment_info_comission)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        bank.text = builder
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        bank.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setUpWarning() {
        // Same pattern as the bank text: the message, a newline, then a link span covering only
        // the appended link text.
        val builder = SpannableStringBuilder("${getString(R.string.mycards_payment_info_warning)}\n")
        val color = ContextCompat.getColor(this, R.color.deep_sky_blue)
        val warningLinkClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                if (color != null) {
                    ds.color = color
                }
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                startActivity(WebViewActivity.createIntent(this@MyCardsPaymentInfoActivity, BackendUrls.PAYMENT_CARD_WARN_URL))
            }
        }
        builder.setSpan(warningLinkClick, builder.length, builder.append(getString(R.string.mycards_payment_info_warning_link)).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        warning.text = builder
        warning.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like back, matching the understand button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
