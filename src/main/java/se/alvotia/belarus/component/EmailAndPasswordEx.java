/*
 * Form section with email, password and password-confirm fields and a change-password button,
 * built on ViewWithDataEx. It overrides the base hooks: initComponents finds the child views,
 * initFieldViews registers the three fields under the keys email, passwd and passwd_confirm, and
 * initViews reads the styleable flag that shows the confirm field. That flag, also changed by the
 * showOnly and showAllFields methods, decides whether validateFields checks the confirm field and
 * whether getAllData returns it. Values can also be read back as a map, saved to shared
 * preferences, or locked with the disable methods.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class EmailAndPasswordEx extends ViewWithDataEx {

    private SectionEditTextViewEx email;
    private SectionEditTextViewEx password;
    private SectionEditTextViewEx passwordConfirm;
    private SectionChooserButtonEx changePasswordButton;
    /**
     * True when the confirm field is in use. It controls confirm-password validation and whether
     * getAllData includes passwd_confirm.
     */
    private boolean isShowConfirmFields;

    public EmailAndPasswordEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews(TypedArray a) {
        // Index 0 of the styleable, false by default, which hides the confirm field.
        // passwordConfirm must already be set by initComponents, because the next call uses it.
        isShowConfirmFields = a.getBoolean(0, false);
        initConfirmFields();
    }

    @Override
    public void initFieldViews() {
        // The base entries come first, then the three fields are added under the keys that
        // getAllData and the show methods match on.
        super.initFieldViews();
        fieldViews.put("email", email);
        fieldViews.put("passwd", password);
        fieldViews.put("passwd_confirm", passwordConfirm);
    }

    @Override
    public void initComponents(View view) {
        email = (SectionEditTextViewEx) view.findViewById(R.id.email);
        password = (SectionEditTextViewEx) view.findViewById(R.id.password);
        passwordConfirm = (SectionEditTextViewEx) view.findViewById(R.id.confirm_password);
        changePasswordButton = (SectionChooserButtonEx) view.findViewById(R.id.change_password_button);
        super.initComponents(view);
    }

    public void initConfirmFields() {
        passwordConfirm.setVisibility(isShowConfirmFields ? VISIBLE : GONE);
    }

    public void initData(String email, String pass) {
        setEmailText(email);
        setPasswordText(pass);
    }

    public void setEmailText(String emailText) {
        this.email.setSectionValue(new SectionData(emailText));
    }

    public String getEmailText() {
        // Assumes the email section holds a String value; the cast fails otherwise.
        return (String) this.email.getSectionValue().getValue();
    }

    public void setPasswordText(String passwordText) {
        this.password.setSectionValue(new SectionData(passwordText));
    }


    public void clearPasswordErrorTitle() {
        this.password.clearErrorTitle();
    }


    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.section_email_password_confirm;
    }

    @Override
    public int[] getStyleable() {
        return R.styleable.EmailAndPasswordEx;
    }

    @Override
    public boolean validateFields() {
        // Email is always checked. The password is checked only while visible, so it is skipped
        // after showOnlyEmail or showPasswordEditButton. The confirm field is checked only when
        // the flag is set.
        boolean isValid = Controller.validateEmail(email);
        if (password.getVisibility() == VISIBLE) {
            // The validator is called before the && so that every visible field is checked and can
            // show its error, rather than stopping at the first failure. For example, with a bad
            // email and a bad password, isValid is already false, validatePassword still runs, and
            // false && false stays false.
            isValid = Controller.validatePassword(password) && isValid;
        }
        if (isShowConfirmFields) {
            isValid = validateConfirmPassword() && isValid;
        }
        return isValid;
    }

    public boolean validateConfirmPassword() {
        boolean isValid = Controller.validatePassword(passwordConfirm);
        // The match test runs only when the confirm field passes on its own. equals is called on
        // the password value, so that value must not be null.
        if (isValid && !password.getSectionValue().getValue().equals(passwordConfirm.getSectionValue().getValue())) {
            // The mismatch message goes on the confirm field, not on the password field.
            passwordConfirm.setErrorText(MApplication.getInstance().getString(R.string.invalid_password_confirm));
            return false;
        }
        return isValid;
    }

    public boolean validateOnlyEmail() {
        boolean isValid = Controller.validateEmail(email);

        return isValid;
    }

    @Override
    public HashMap<String, Object> getAllData() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        // Only visible fields are returned, and passwd_confirm also needs the flag. The email is
        // trimmed into a String, while both password entries are stored as their SectionData
        // objects, so callers get a different type depending on the key.
        for (String key : fieldViews.keySet()) {
            if (fieldViews.get(key).getVisibility() == VISIBLE) {
                // For example, after showOnlyEmail only email is visible, so the map holds just
                // the trimmed email.
                if (isShowConfirmFields || "passwd".equals(key) || "email".equals(key)) {
                    if(!"passwd".equals(key) && !"passwd_confirm".equals(key))
                        result.put(key, ((String) fieldViews.get(key).getSectionValue().getValue()).trim());
                    else
                        result.put(key, fieldViews.get(key).getSectionValue());
                }
            }
        }
        return result;
    }

    public HashMap<String, Object> getEmailAndPass() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        // Uses the keys email and password, unlike the passwd key in getAllData, and reads the
        // password even when it is hidden. Both values must be non-null for toString.
        result.put("email", email.getSectionValue().getValue().toString());
        result.put("password", password.getSectionValue().getValue().toString());

        return result;
    }

    public void showOnlyEmail() {
        // Clears the flag so validation and getAllData ignore the confirm field, then hides every
        // field except email.
        isShowConfirmFields = false;
        for (String key : fieldViews.keySet()) {
            if (key.equals("email")) {
                fieldViews.get(key).setVisibility(VISIBLE);
            } else {
                fieldViews.get(key).setVisibility(GONE);
            }
        }

    }

    public void showOnlyEmailAndPassword() {
        isShowConfirmFields = false;
        for (String key : fieldViews.keySet()) {
            if (key.equals("email") || key.equals("passwd")) {
                fieldViews.get(key).setVisibility(VISIBLE);
            } else {
                fieldViews.get(key).setVisibility(GONE);
            }
        }

    }

    public void showAllFields() {
        // Sets the flag again, so the confirm field is validated and returned along with the
        // others.
        isShowConfirmFields = true;
        for (String key : fieldViews.keySet()) {
            fieldViews.get(key).setVisibility(VISIBLE);
        }

    }

    public void disableEmail() {
        this.email.disableField();
    }

    public void disableEmailAndPassword() {
        this.email.disableField();
        this.password.disableField();
    }



    public void saveData() {
        // Stored under the keys email and passwd; both values are cast to String first.
        PreferencesUtils.saveObjectToSharedPreferences("email", (String) email.getSectionValue().getValue());
        PreferencesUtils.saveObjectToSharedPreferences("passwd", (String) password.getSectionValue().getValue());
    }

    public void showPasswordEditButton() {
        // Hiding the password field also removes it from validateFields and from getAllData.
        this.password.setVisibility(GONE);
        this.changePasswordButton.setVisibility(VISIBLE);
    }

    public void setPasswordButtonListener(OnClickListener listener) {
        this.changePasswordButton.setOnClickListener(listener);
    }


}
