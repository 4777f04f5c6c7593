/*
 * Presents three phone input fields as one section value stored as a comma-separated string.
 * setSectionValue splits the stored string and hands the pieces to the fields in list order, and
 * getSectionValue reads each field back, drops entries holding only the "375" prefix, and joins
 * the rest with commas. Errors appear in a shared title, and clearing it also clears each field's
 * own error. inflateView assigns every lateinit view, so it has to run before any other method
 * here.
 */
package se.alvotia.belarus.component.phone

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import se.alvotia.belarus.R
import se.alvotia.belarus.component.SectionParameterEx
import se.alvotia.belarus.component.phone.validator.PhoneValidator
import se.alvotia.belarus.models.other.SectionData
import se.alvotia.belarus.models.other.SectionParameter
import se.alvotia.belarus.utils.AnimationUtil

class CompositePhone(ctx: Context, attrs: AttributeSet?) : SectionParameterEx(ctx, attrs) {

    private lateinit var phone1: PhoneInputField
    private lateinit var phone2: PhoneInputField
    private lateinit var phone3: PhoneInputField

    private lateinit var errorTitle: TextView

    private lateinit var phonesList: ArrayList<PhoneInputField>

    override fun getLayoutResID(): Int {
        return -1
    }

    override fun inflateView(context: Context) {
        this.orientation = LinearLayout.VERTICAL
        val view = LayoutInflater.from(context)
                .inflate(R.layout.composite_phone_input_layout, this, true)

        phone1 = view.findViewById(R.id.contact_phone_1)
        phone2 = view.findViewById(R.id.contact_phone_2)
        phone3 = view.findViewById(R.id.contact_phone_3)
        // The list order fixes which stored piece goes to which field and the order in which
        // pieces are written back.
        phonesList = arrayListOf(phone1, phone2, phone3)

        errorTitle = view.findViewById(R.id.error_title)
    }

    override fun setParameter(parameter: SectionParameter?) {

    }

    override fun setSectionValue(data: SectionData?) {
        // Example: "375291234567,375331234567" fills phone1 and phone2, and phone3 keeps its
        // current text.
        parsePhone(data?.getValue()?.toString())
                .forEachIndexed { i, s ->
                    phonesList[i].setPhone(s)
                }
    }

    override fun getSectionValue(): SectionData {
        // Fields holding only the country code are treated as empty
        val value = phonesList.map { it.getPhone() }
                .filter { it != "375" }
                .joinToString(",") { it }
        return SectionData(value)
    }

    override fun setErrorText(errorText: String?) {
        requestFocus()
        errorText?.isBlank()
        AnimationUtil.expandView(errorTitle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            errorTitle.text = Html.fromHtml(errorText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            errorTitle.text = Html.fromHtml(errorText)
        }
    }

    override fun clearErrorTitle() {
        AnimationUtil.collapseView(errorTitle)
        errorTitle.text = null
        for (phoneInput in phonesList) {
            phoneInput.clearErrorTitle()
        }
    }

    fun validate() : Boolean {
        val phoneValidator = PhoneValidator.phoneLength()
        // map runs validate on every field before all checks the results, so each invalid field
        // shows its own error instead of stopping at the first failure.
        return phonesList.map { it.validate(phoneValidator) }.all { it }
    }

    private fun parsePhone(phone : String?) : List<String> {
        // Null yields an empty list, so no field changes; an empty string yields one empty piece
        // for phone1.
        return phone?.split(",") ?: emptyList()
    }
}
