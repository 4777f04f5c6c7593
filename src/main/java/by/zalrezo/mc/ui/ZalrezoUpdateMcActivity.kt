/*
 * Shows a prompt to update the app. The update button opens the app market through
 * Android.openAppMarket, and the close button acts as back to leave the screen. createIntent
 * returns the plain intent that starts it.
 */
package by.zalrezo.mc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import by.zalrezo.re.core.utils.Android
import com.oblera.baseui.BaseActivity
import ui.R
import views.bindView

class ZalrezoUpdateMcActivity : BaseActivity() {
    private val update: Button by bindView<Button>(R.id.update)
    private val close: View by bindView<View>(R.id.close)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zalrezo_update_mc)
        update.setOnClickListener(::onUpdateClick)
        close.setOnClickListener(::onCloseClick)
    }

    private fun onUpdateClick(v: View) {
        Android.openAppMarket(this)
    }

    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ZalrezoUpdateMcActivity::class.java)
    }
}
