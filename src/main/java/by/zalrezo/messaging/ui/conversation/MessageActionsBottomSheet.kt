/*
 * Bottom sheet offering copy and save-as-template actions for a message. Callers create it with
 * newInstance and attach callbacks through the chained setters; each tap runs its callback, if one
 * is set, and then dismisses the sheet. The save option is shown only when CustomTemplatesAccess
 * allows custom templates, so the injected helper must be set before onViewCreated runs.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import by.zalrezo.messaging.R
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import app.di4.fragmentDependencies
import app.customtemplates.CustomTemplatesAccess
import javax.inject.Inject

class MessageActionsBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var customTemplatesFeatureToggleHelper: CustomTemplatesAccess

    private val copyMessage by bindView<View>(R.id.copy)
    private val saveMessageAsCustomTemplate by bindView<TextView>(R.id.saveCustomTemplate)

    /**
     * Callbacks live only in fields, not in arguments, so a sheet recreated by the system has none
     * and its taps only dismiss it.
     */
    private var copyListener: (() -> Unit)? = null
    private var saveTemplateListener: (() -> Unit)? = null

    companion object {
        fun newInstance(): MessageActionsBottomSheet {
            return MessageActionsBottomSheet()
        }
    }

    private fun onCopyClicked(view: View) {
        copyListener?.invoke()
        dismiss()
    }

    private fun onSaveTemplateClicked(view: View) {
        saveTemplateListener?.invoke()
        dismiss()
    }


    fun setOnCopyListener(listener: () -> Unit): MessageActionsBottomSheet {
        copyListener = listener
        return this
    }

    fun setOnSaveTemplateListener(listener: () -> Unit): MessageActionsBottomSheet {
        saveTemplateListener = listener
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.mes_conversation_layout_message_actions
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only makes the option visible; the layout decides its initial visibility, and
        // nothing here hides it when access is denied.
        if (customTemplatesFeatureToggleHelper.canUseCustomTemplates()) {
            saveMessageAsCustomTemplate.visibility = View.VISIBLE
        }
        copyMessage.setOnClickListener(::onCopyClicked)
        saveMessageAsCustomTemplate.setOnClickListener(::onSaveTemplateClicked)
    }

    override fun onInject() {
        super.onInject()
        // Builds the component from the MessagingFeatureDependencies entry in
        // fragmentDependencies(); the cast throws if that entry is missing or of another type.
        DaggerInboxComponent.factory()
            .create(fragmentDependencies()[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies)
            .injectMessageActions(this)
    }
}
