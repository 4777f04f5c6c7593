/*
 * Bottom sheet that shows a Compose screen inside the app theme and closes itself on cancel, on
 * close, or after the support button opens a help-center page in a web view. It keeps no state of
 * its own.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.SafeBottomSheetFragment
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.solranor.ui.adinsertion.compose.AdInsertionUnavailableScreen
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.re.ui.widget.webview.WebViewActivity

class AdInsertionUnavailableDialog : SafeBottomSheetFragment() {

  override fun getTheme(): Int = R.style.BottomSheetStyleNew

  /**
   * Cancelling the sheet, for example by the back key or a touch outside it, also calls dismiss
   * explicitly.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeView {
    ZalrezoTheme {
      // The support handler opens the web page before dismissing, so requireContext() is reached
      // while the fragment is still attached.
      AdInsertionUnavailableScreen(
        onSupportButtonClick = {
          openHelpCenter()
          dismiss()
        },
        onClose = {
          dismiss()
        }
      )
    }
  }

  private fun openHelpCenter() {
    val url = "https://helpcenter.example/knowledge_base/?send=question"
    startActivity(WebViewActivity.createIntent(requireContext(), url, true))
  }

  companion object {
    fun create() = AdInsertionUnavailableDialog()
  }

}
