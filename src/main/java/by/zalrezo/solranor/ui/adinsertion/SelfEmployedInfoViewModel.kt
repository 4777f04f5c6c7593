/*
 * Builds the text model for a fill-account-info dialog from string resources and a list of
 * required field names. It also exposes a dismiss event as LiveData.
 */
package by.zalrezo.solranor.ui.adinsertion

import analytics.AnalyticsTracker
import pellemex.FillAccountInfoDialogContent
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.resources.R

class SelfEmployedInfoViewModel(private val tracker: AnalyticsTracker) : BaseViewModel(){


  /**
   * Joins the fields, so ["A", "B"] becomes "A, B", and formats them into the body string. It then
   * finds that substring to bold it.
   */
  fun buildBodyText(context: Context, fields: List<String>): String {
    val fieldsString = fields.joinToString(separator = ", ")
    val fullText = context.getString(R.string.solranor_fill_account_info_dialog_body, fieldsString)
    // This finds the first match. If the formatted text does not contain the joined string, the
    // index is -1 and setSpan throws. An empty list gives a zero-length span.
    val startFields = fullText.indexOf(fieldsString)
    val spannable: Spannable = SpannableString.valueOf(fullText)
    spannable.setSpan(StyleSpan(Typeface.BOLD), startFields, startFields + fieldsString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable.toString()
  }

  /**
   * The title and both button labels come straight from resources. Only the body depends on
   * requiredFields.
   */
  fun buildDialogModel(context: Context, requiredFields: List<String>): FillAccountInfoDialogContent {
    return FillAccountInfoDialogContent(
      title = context.getString(R.string.solranor_fill_account_info_dialog_title),
      body = buildBodyText(context, requiredFields),
      fillButtonText = context.getString(R.string.solranor_selfemployed_info_required_fill_data),
      cancelButtonText = context.getString(R.string.solranor_selfemployed_info_required_close)
    )
  }

  /**
   * Has no initial value, so observers receive nothing until requestDismiss is called. The setter
   * must run on the main thread.
   */
  val dismissEvent = MutableLiveData<Unit>()


  fun requestDismiss() {
    dismissEvent.value = Unit
  }

}
