/*
 * Opens a dialog screen from a deep link by rebuilding a typed DialogData from the untyped params
 * map. Moshi and both adapters are created lazily on first use and then reused by this instance.
 * createIntent reports the action through the context's feature, converts the params and hands the
 * result to the mediator API; open starts the intent only when conversion succeeded.
 */
package app.deeplink.action

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.dialog.DialogData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import actions.ActionHandler
import app.mediator.FeatureProvider
import logging.ErrorLogger
import javax.inject.Inject

class DialogDeepLinkAction(
    actionData: ActionData
) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    val moshi by lazy { createMoshi() }

    val mapAdapter by lazy { makeMapAdapter() }

    val dialogDataAdapter by lazy { makeDialogAdapter() }

    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openListingDialog(this)
        // The params map is serialized to JSON and parsed back as DialogData
        val param = actionData.params.let {
            try {
                // A map whose shape does not fit DialogData makes fromJson throw, and a JSON null
                // yields null; both paths end with createIntent returning null.
                dialogDataAdapter.fromJson(mapAdapter.toJson(it))
            } catch (e: Exception) {
                // The error is only logged, so a malformed link silently opens nothing.
                ErrorLogger.log(e)
                null
            }
        } ?: return null

        return mediator.mediatorApi.dialog(context, param)
    }

    private fun makeDialogAdapter(): JsonAdapter<DialogData> = moshi.adapter(DialogData::class.java)

    /**
     * Values are typed as Any, so nested maps, lists, numbers and strings in the params all
     * serialize to JSON.
     */
    private fun makeMapAdapter(): JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private fun createMoshi(): Moshi = Moshi.Builder().build()
}
