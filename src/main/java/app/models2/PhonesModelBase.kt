/*
 * Shows an editable list of phone inputs, with an add button and an optional disclaimer, inside
 * one container of an Epoxy item. A full bind rebuilds every child of the container; a diff bind
 * reuses the existing inputs when their count still matches the required count. Fields are always
 * added before the add button, and the disclaimer is inserted just before that button. Text
 * watchers that report to the listener are kept in the holder so they can be detached before a
 * rebind, and each phone position is worked out from the current child order when a callback
 * fires.
 */
package app.models2

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.transition.TransitionManager
import pellemex.PelleMexItem
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.compose.AnotherPhoneNumberDisclaimer
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R as CoreR
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import phonemask.MaskedPhoneWatcher

abstract class PhonesModelBase : EpoxyModelWithHolder<PhonesModelBase.Holder>() {

    @EpoxyAttribute
    lateinit var phones: PelleMexItem.Phones

    /**
     * DoNotHash leaves the listener out of the model's equality and hash, so a new listener
     * instance on its own does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: PhonesListener

    override fun getDefaultLayout(): Int = R.layout.solranor_view_phones

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.apply {
            bindPhones(phones, listener)
        }
    }

    /**
     * Runs when Epoxy rebinds with a changed model. If the previous model is of another type, this
     * override binds nothing.
     */
    override fun bind(holder: Holder, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel is PhonesModelBase) {
            holder.updatePhoneFields(phones, listener)
        }
    }

    class Holder : EditTextEpoxyHolder() {
        private val container by bindViewById<ViewGroup>(R.id.container)
        val addPhoneButton by bindViewById<View>(R.id.addPhone)
        private var disclaimerView: ComposeView? = null
        /**
         * Each watcher is stored with its EditText so it can be removed from that same field
         * later.
         */
        private val textWatchers = mutableListOf<Pair<EditText, TextWatcher>>()

        fun bindAddButton(phones: PelleMexItem.Phones, listener: PhonesListener) {
            addPhoneButton.setOnClickListener {
                // A null initial value gives an empty field, and isFirstPhone false gives it a
                // remove icon unless changes are prohibited. The listener is notified even when
                // addPhoneField returns early because the limit has been reached.
                addPhoneField(phones, null, phones.label, false, listener)
                listener.onAddPhoneClicked()
            }
        }

        fun bindDisclaimer(phones: PelleMexItem.Phones, listener: PhonesListener) {
            if (phones.showDisclaimer) {
                if (disclaimerView == null) {
                    disclaimerView = ComposeView(itemView.context).apply {
                        id = View.generateViewId()
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }

                // The disclaimer is detached first because addView fails for a view that already
                // has a parent, and re-adding moves it back in front of the add button after the
                // fields have changed.
                if (container.indexOfChild(disclaimerView!!) != -1) {
                    container.removeView(disclaimerView)
                }

                val addButtonIndex = container.indexOfChild(addPhoneButton)
                // With no add button attached, as when changes are prohibited, the disclaimer goes
                // last.
                container.addView(disclaimerView, if (addButtonIndex == -1) container.childCount else addButtonIndex)

                disclaimerView?.setContent {
                    AnotherPhoneNumberDisclaimer(
                        onUpdateNumberClick = { listener.onParameterSelected(phones.parameterValue) },
                        onCancelClick = { listener.onDisclaimerDismissed() },
                        onViewed = { listener.onDisclaimerConfirmed() },
                    )
                }
                disclaimerView?.visibility = View.VISIBLE
            } else {
                disclaimerView?.visibility = View.GONE
                container.removeView(disclaimerView)
            }
        }

        fun bindPhones(phones: PelleMexItem.Phones, listener: PhonesListener) {
            bindAddButton(phones, listener)
            rebuildPhoneFields(phones, listener)
            // This must run after rebuildPhoneFields, because removeAllViews there also detaches
            // the disclaimer.
            bindDisclaimer(phones, listener)
        }

        fun rebuildPhoneFields(phones: PelleMexItem.Phones, listener: PhonesListener) {
            // Clears the fields, the add button and the disclaimer together.
            container.removeAllViews()
            // For example, two phones with additionalPhonesCount 1 ask for 3 fields, and an empty
            // list with 0 still asks for 1. addPhoneField stops adding once phones.count inputs
            // exist.
            val requiredCount = maxOf(1, phones.phones.size + phones.additionalPhonesCount)
            repeat(requiredCount) { i ->
                val initialValue = phones.phones.getOrNull(i)
                // The add button is detached at this point, so each field is appended. Only index
                // 0 is marked as the first phone.
                addPhoneField(phones, initialValue, phones.label, i == 0, listener)
            }

            if (!phones.isProhibitedChangePhone) {
                // Re-attached after the fields so that it stays the last child.
                container.addView(addPhoneButton)
            }
        }

        // Reuses the existing inputs when their count still matches, otherwise rebuilds them.
        fun updatePhoneFields(phones: PelleMexItem.Phones, listener: PhonesListener) {
            // Detaching the tracked watchers first stops the setText calls below from reporting
            // programmatic changes to the listener.
            clearTextWatchers()

            // Counts the InputView children of container, where the fields are added.
            val existingFields = container.children
                .filterIsInstance<InputView>()
                .toList()

            // Matches the count used by rebuildPhoneFields, including the extra empty slots.
            val requiredCount = maxOf(1, phones.phones.size + phones.additionalPhonesCount)

            if (existingFields.size != requiredCount) {
                rebuildPhoneFields(phones, listener)
                // The rebuild removed the disclaimer, so it is placed again.
                bindDisclaimer(phones, listener)

                return
            }

            existingFields.forEachIndexed { i, field ->
                val value = phones.phones.getOrNull(i).orEmpty()
                // Skips setText when the text already matches, so the field's contents and cursor
                // are left alone.
                if (field.editText.text.toString() != value) {
                    field.editText.setText(value)
                }

                // Same rule as in addPhoneField: a prohibited change disables every field, the
                // first field follows isEnabled, and the others stay enabled.
                val enabled = when {
                    phones.isProhibitedChangePhone -> false
                    i == 0 -> phones.isEnabled
                    else -> true
                }
                field.editText.isEnabled = enabled
                field.alpha = if (enabled) 1f else 0.6f

                // Index i is only the fallback; the reported position is looked up again on each
                // change.
                addTextWatcher(field.editText, phones.parameterValue, listener, i)
                field.setError(phones.error)
            }

            // Rebinding gives the add button's click the current phones and listener.
            bindAddButton(phones, listener)
            bindDisclaimer(phones, listener)
        }

        fun addPhoneField(
            phones: PelleMexItem.Phones,
            initialValue: String?,
            label: String,
            isFirstPhone: Boolean,
            listener: PhonesListener
        ) {
            // Enforces the limit. With phones.count 3 and three inputs already present, no field
            // is created and no watcher is added.
            val currentCount = container.children.filterIsInstance<InputView>().count()
            if (currentCount >= phones.count) return

            // Requires itemView to be a ViewGroup, otherwise the cast throws. The delayed
            // transition animates the insertion and the button visibility change that follow.
            val sceneRoot = itemView as ViewGroup
            TransitionManager.beginDelayedTransition(sceneRoot)

            val isEnabled = when {
                phones.isProhibitedChangePhone -> false
                currentCount == 0 -> phones.isEnabled
                else -> true
            }

            val inputView = createPhoneInput(initialValue, label, isEnabled)
            // When the add button is attached it is the last child, so the input goes just before
            // it and the button stays at the bottom. The watcher and remove callback report the
            // field's current position among the phone inputs.
            val index =
                if (container.indexOfChild(addPhoneButton) != -1) container.childCount - 1 else container.childCount
            container.addView(inputView, index)

            addPhoneButton.visibility = if (container.children
                    .filterIsInstance<InputView>()
                    .count() < phones.count
            ) View.VISIBLE else View.GONE

            // currentCount is the new field's index at creation and serves as the fallback
            // position.
            addTextWatcher(inputView.editText, phones.parameterValue, listener, currentCount)
            inputView.setError(phones.error)

            if (!isFirstPhone && !phones.isProhibitedChangePhone) {
                inputView.setRightIcon(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        CoreR.drawable.balloon_ic_close
                    )
                )
                inputView.setOnRightIconClickListener {
                    // The position is read before removeView, because afterwards the field is no
                    // longer found and only the creation-time fallback would be left.
                    val phonePosition = phonePositionOf(inputView.editText, currentCount)
                    container.removeView(inputView)

                    addPhoneButton.visibility = if (container.children
                            .filterIsInstance<InputView>()
                            .count() >= phones.count
                    ) View.GONE else View.VISIBLE

                    // Reports the field's position among the phone inputs at the time of removal.
                    listener.onPhoneRemoved(phonePosition)
                }
            } else {
                // The first field, or any field when changes are prohibited, has no remove icon
                // and is marked as required instead.
                inputView.setHelperText(itemView.context.getString(CoreR.string.solranor_required_field))
            }
        }

        fun addTextWatcher(
            editText: EditText,
            parameterValue: ParameterValue.TextValue,
            listener: PhonesListener,
            phonePosition: Int
        ) {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The position is resolved on every change. After fields 0, 1 and 2 lose field
                    // 1, the old field 2 reports position 1.
                    listener.onPhoneTextChanged(s?.toString(), phonePositionOf(editText, phonePosition), parameterValue)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            editText.addTextChangedListener(watcher)
            textWatchers.add(editText to watcher)
        }

        private fun phonePositionOf(editText: EditText, fallback: Int): Int {
            val position = container.children
                .filterIsInstance<InputView>()
                .indexOfFirst { it.editText === editText }
            // Returns the fallback when the EditText is not among the container's current inputs.
            return if (position == -1) fallback else position
        }

        fun clearTextWatchers() {
            textWatchers.forEach { (editText, watcher) ->
                editText.removeTextChangedListener(watcher)
            }
            textWatchers.clear()
        }

        fun createPhoneInput(
            value: String?,
            label: String,
            isEnabled: Boolean
        ): InputView {
            // Inflating with the container gives the view its layout params, but attachToRoot
            // false leaves the insertion to addPhoneField.
            val inputView = LayoutInflater.from(context)
                .inflate(R.layout.solranor_view_phone, container, false) as InputView

            inputView.editText.apply {
                this.isEnabled = isEnabled
                inputView.alpha = if (isEnabled) 1f else 0.6f

                // The masking watcher is added directly and not recorded in textWatchers, so
                // clearTextWatchers leaves it on the field. It also listens for focus changes.
                val watcher = MaskedPhoneWatcher(inputView.editText)
                addTextChangedListener(watcher)
                setOnFocusChangeListener(watcher)

                imeOptions = EditorInfo.IME_ACTION_DONE

                // A null or empty value leaves the field blank. Otherwise the value is set through
                // the mask watcher.
                if (!value.isNullOrEmpty()) {
                    watcher.setPhone(value)
                }
            }

            inputView.setHint(label)

            return inputView
        }
    }

    /**
     * The phonePosition values passed here are indices among the container's phone inputs at the
     * time of the callback.
     */
    interface PhonesListener {
        fun onAddPhoneClicked()
        fun onPhoneRemoved(phonePosition: Int)
        fun onPhoneTextChanged(value: String?, phonePosition: Int, param: ParameterValue.TextValue)
        fun onParameterSelected(parameterValue: ParameterValue.TextValue)
        fun onDisclaimerConfirmed()
        fun onDisclaimerDismissed()
    }
}
