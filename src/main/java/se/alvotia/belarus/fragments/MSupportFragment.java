/*
 * Support contact screen: collects name, email, message body and a subject from a spinner,
 * validates them and sends them through the queued-job flow of MSendDataFragment. The three text
 * fields sit in a map whose keys double as request parameter names and as the error keys matched
 * in a failed response, so server errors land on the matching field. Arguments choose ad-report or
 * general subjects, set the body prefix and link, and set the header and page title. Name and
 * email are refilled from the account only when the sign-in state differs from the last one seen,
 * and typed text survives recreation through the saved-state bundle.
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.presenters.AccountPresenter;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MSupportFragment extends MSendDataFragment implements AccountPresenter.Ui {

  @BindView(R.id.title) TextView mHeaderView;
  @BindView(R.id.name) SectionEditTextViewEx name;
  @BindView(R.id.email) SectionEditTextViewEx email;
  @BindView(R.id.body) SectionEditTextViewEx body;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.spinner_subject) Spinner spinnerSubject;

  private HashMap<String, SectionEditTextViewEx> views;
  private AccountPresenter mAccountPresenter;
  public static final String EXTRA_LINK = "extra_link";
  public static final String EXTRA_IS_RATING = "extra_is_rating";
  public static final String EXTRA_PAGE_TITLE = "extra_page_title";
  public static final String EXTRA_HEADER_TITLE = "extra_header_title";
  public static final String EXTRA_LIST_ID = "extra_list_id";
  public static final String EXTRA_REPORT_AD = "extra_report_ad";
  private boolean mIsSignIn;

  /**
   * Arguments may carry the EXTRA_ keys below; each has a fallback in onResume or getAllParams
   * when missing.
   */
  public static MSupportFragment getInstance(Bundle arguments) {
    MSupportFragment supportFragment = new MSupportFragment();
    supportFragment.setArguments(arguments);
    return supportFragment;
  }

  @Override public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // Options-menu participation is needed so onCreateOptionsMenu below can clear inherited items.
    setHasOptionsMenu(true);
    mAccountPresenter = new AccountPresenter(this);
  }

  @Override public void onStart() {
    super.onStart();
    // Logged on every start, so returning to the screen counts as another page view.
    SPTAnalyticsUtils.INSTANCE.logPageViewEvent("help-center");
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showHomeButton();
  }

  /**
   * The adapter shows each enum constant through its toString, that is, its localized description,
   * in declaration order; the chosen constant's paramKey is what gets sent.
   */
  private void initSubjectSpinner(final boolean isReportAd) {
    ArrayAdapter<REPORT_SUBJECT> itemArrayAdapter;
    if (isReportAd) {
      itemArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item_1,
          REPORT_AD_SUBJECTS.values());
    } else {
      itemArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item_1,
          GENERAL_REPORT_SUBJECTS.values());
    }
    spinnerSubject.setAdapter(itemArrayAdapter);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Clears every menu item and removes the custom action bar view, leaving a bare bar on this
    // screen.
    menu.clear();
    ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
  }

  @Override protected int getLayoutResID() {
    return R.layout.screen_support;
  }

  @Override protected boolean isHaveProgress() {
    return true;
  }

  @Override protected HashMap<String, Object> getAllParams() {
    // Sized for the three text fields plus the subject entry.
    HashMap<String, Object> hashValues = new HashMap<>(5);
    Bundle arguments = getArguments();
    for (String key : views.keySet()) {
      if (key.equals("body")) {
        // With no arguments at all this is false, but with arguments lacking the key it defaults
        // to true, e.g. body "Hi" and no link gives "Android Rating app\n\nHi\n".
        boolean isRating = arguments != null && arguments.getBoolean(EXTRA_IS_RATING, true);
        String text = isRating ? "Android Rating app\n\n" : "Android app\n\n";
        text += views.get(key).getSectionValue().getValue();
        String link = arguments != null ? arguments.getString(EXTRA_LINK, "") : "";
        text += "\n" + link;
        hashValues.put(key, text);
      } else {
        hashValues.put(key, views.get(key).getSectionValue().getValue());
      }
    }
    //set the selected subject spinner
    REPORT_SUBJECT reportSubject = (REPORT_SUBJECT) spinnerSubject.getAdapter()
        .getItem(spinnerSubject.getSelectedItemPosition());
    // Sends the numeric key of the selected constant, e.g. FRAUD sends 15 in either subject list.
    hashValues.put("subject", reportSubject.getParamKey());

    return hashValues;
  }

  @Override protected boolean validateFields() {
    // The body check comes first and returns early, so with an empty body the email is not
    // validated and only the body error shows.
    if (body.length() == 0) {
      body.setErrorText(getResources().getString(R.string.invalid_empty_message));
      return false;
    }
    return Controller.validateEmail(email);
  }

  @Override protected void clearAllErrorTitles() {
    // Relies on initViews having filled the map; before initComponents, views is null.
    for (SectionEditTextViewEx view : views.values()) {
      view.clearErrorTitle();
    }
  }

  @Override protected Job getSendJob(HashMap<String, Object> hashValuesAllSectionView,
      SCallback callback, SCallback callbackError) {
    return new Job(hashValuesAllSectionView, callback, callbackError) {
      @Override public void execute() {
        // Runs the support request with the params map; the result stored in response is what
        // reaches the callback in sendData.
        response = ACBlocketConnection.sendMessageToSupport(params);
      }
    };
  }

  @Override protected void responseTransErrorAction(final ResponseTO response) {
    // Each error item's key is looked up among "name", "email" and "body"; other keys are skipped,
    // and an empty list shows nothing at all.
    if (response.getErrors() != null) {
      for (final ResponseErrorItemTO item : response.getErrors()) {
        final String error = item.getError();
        if (error != null) {
          updateUIPost(new Runnable() {
            @Override public void run() {
              if (views.containsKey(error)) {
                SectionEditTextViewEx view = views.get(error);
                view.setErrorText(item.getErrorLabel());
              }
            }
          });
        }
      }
    } else {
      // With no errors list, the base handling shows getError or the default dialog.
      super.responseTransErrorAction(response);
    }
  }

  @Override protected void responseTransOkAction(ResponseTO response) {
    updateUIPost(new Runnable() {
      @Override public void run() {
        // The post may run after the activity is gone or finishing, so no dialog is shown then.
        if (getActivity() != null && !getActivity().isFinishing()) {
          DataForShowDialog dataForShow = new DataForShowDialog(R.string.fa_mail,
              R.string.info_title_send_message, R.string.info_text_send_message);
          showDialog(dataForShow, new SCallback() {
            @Override public void run(Object object) {
              // Inside AdditionalActivity, dismissing the dialog closes the host; otherwise the
              // screen switches to the ads list and the drawer selection follows it.
              if (getActivity() instanceof AdditionalActivity) {
                getActivity().finish();
              } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                  setTitle(ModuleType.ADS_LIST.getTitleID());
                  FragmentUtils.showFragmentByModuleType(getActivity().getSupportFragmentManager(),
                      ModuleType.ADS_LIST);
                  selectDrawerItem(ModuleType.ADS_LIST);
                }
              }
            }
          });
        }
      }
    });
  }

  @Override protected void initComponents(LayoutInflater inflater, View view) {
    super.initComponents(inflater, view);
    // splash and mSwipeRefreshLayout are inherited; refresh is disabled because this form has
    // nothing to reload.
    splash = (LinearLayout) view.findViewById(R.id.splash);
    mSwipeRefreshLayout.setEnabled(false);
    initViews();
  }

  private void initViews() {
    // The keys must match the request parameter names and the server error keys used in
    // responseTransErrorAction.
    views = new HashMap<>(4);
    views.put("name", name);
    views.put("email", email);
    views.put("body", body);
  }

  @Override protected void initListeners() {
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        sendData();
      }
    });
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The values are cast to String, so each field must hold text; the keys are read back in
    // onViewStateRestored.
    outState.putString("name", (String) name.getSectionValue().getValue());
    outState.putString("email", (String) email.getSectionValue().getValue());
    outState.putString("body", (String) body.getSectionValue().getValue());
    // Saving the last seen sign-in state keeps onResume from overwriting restored name and email
    // after recreation.
    outState.putBoolean("isSignIn", mIsSignIn);
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Runs before onResume, which then keeps these values unless the sign-in state has changed.
    if (savedInstanceState != null) {
      name.setSectionValue(new SectionData(savedInstanceState.getString("name")));
      email.setSectionValue(new SectionData(savedInstanceState.getString("email")));
      body.setSectionValue(new SectionData(savedInstanceState.getString("body")));
      mIsSignIn = savedInstanceState.getBoolean("isSignIn");
    }
  }

  @Override public void onResume() {
    super.onResume();
    boolean isSignIn = PreferencesUtils.isSignIn();
    // Example: on first open mIsSignIn is false; if the user is signed in the presenter refreshes
    // the account, and if signed out nothing changes. After sign-out the fields are cleared.
    if (isSignIn != mIsSignIn) {
      mIsSignIn = isSignIn;
      if (mIsSignIn) {
        if (mAccountPresenter != null) {
          // Fills the fields later through showAccountData, the Ui callback.
          mAccountPresenter.update();
        } else {
          updateEmailAndNameText("", "");
        }
      } else {
        updateEmailAndNameText("", "");
      }
    }

    final Bundle arguments = getArguments();
    // The subject list is rebuilt on every resume; a missing EXTRA_REPORT_AD means general
    // subjects.
    initSubjectSpinner(arguments != null && arguments.getBoolean(EXTRA_REPORT_AD, false));
    if (arguments == null) return;

    if (arguments.containsKey(EXTRA_HEADER_TITLE)) {
      mHeaderView.setText(arguments.getString(EXTRA_HEADER_TITLE));
    }
    // Without EXTRA_PAGE_TITLE the title falls back to the support module's title.
    final int titleId = arguments.getInt(EXTRA_PAGE_TITLE, ModuleType.SUPPORT.getTitleID());
    setTitle(titleId);
  }

  @Override public void showAccountData(UserAccountE account) {
    // A null account clears both fields rather than keeping stale values.
    if (account != null) {
      updateEmailAndNameText(account.getEmail(), account.getName());
    } else {
      updateEmailAndNameText("", "");
    }
  }

  private void updateEmailAndNameText(String email, String name) {
    this.email.setSectionValue(new SectionData(email));
    this.name.setSectionValue(new SectionData(name));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (mAccountPresenter != null) {
      // The presenter exists from onCreate on; it is terminated here when the fragment is
      // destroyed.
      mAccountPresenter.terminate();
    }
  }

  /**
   * Shared type for both subject enums, so getAllParams can read the key without knowing which
   * list the spinner holds.
   */
  interface REPORT_SUBJECT {
    int getParamKey();
  }

  /**
   * Subjects offered when EXTRA_REPORT_AD is true; paramKey is the server value and
   * descriptionResId the shown label.
   */
  private enum REPORT_AD_SUBJECTS implements REPORT_SUBJECT {
    DUPLICATE(20, R.string.support_subject_20),
    PHOTO(6, R.string.support_subject_6),
    WRONG_CATEGORY(17, R.string.support_subject_17),
    WRONG_REGION(30, R.string.support_subject_30),
    PRICE_WRONG(31, R.string.support_subject_31),
    NOT_FREE(32, R.string.support_subject_32),
    RE_AGENT(33, R.string.support_subject_33),
    ILLEGAL(34, R.string.support_subject_34),
    FORBIDDEN(35, R.string.support_subject_35),
    WRONG_DESCRIPTION(36, R.string.support_subject_36),
    BOOTLEG(37, R.string.support_subject_37),
    ALREADY_SOLD(38, R.string.support_subject_38),
    NOT_REAL_OFFER(39, R.string.support_subject_39),
    FRAUD(15, R.string.support_subject_15),
    WRONG_CONTACTS(18, R.string.support_subject_18),
    RULES(24, R.string.support_subject_24);

    private int paramKey;
    private int descriptionResId;

    REPORT_AD_SUBJECTS(final int paramKey, final int descriptionResId) {
      this.paramKey = paramKey;
      this.descriptionResId = descriptionResId;
    }

    @Override public int getParamKey() {
      return paramKey;
    }

    public int getDescriptionResId() {
      return descriptionResId;
    }

    /**
     * ArrayAdapter displays this string, so the spinner shows the localized label instead of the
     * constant name.
     */
    @Override public String toString() {
      return MApplication.getInstance().getString(descriptionResId);
    }
  }

  /**
   * Subjects for general support; some keys such as 6, 15 and 24 repeat values from the ad-report
   * list.
   */
  private enum GENERAL_REPORT_SUBJECTS implements REPORT_SUBJECT {
    AD_PROBLEM(0, R.string.support_subject_0),
    PHOTO(6, R.string.support_subject_6),
    TECHNICAL_ISSUES(9, R.string.support_subject_9),
    PERSONAL_CABINET(21, R.string.support_subject_21),
    INBOX(22, R.string.support_subject_22),
    PAYER_SERVICES(23, R.string.support_subject_23),
    FRAUD(15, R.string.support_subject_15),
    RULES(24, R.string.support_subject_24),
    RULES_VIOLATION(25, R.string.support_subject_25),
    OTHER(11, R.string.support_subject_11);

    private int paramKey;
    private int descriptionResId;

    GENERAL_REPORT_SUBJECTS(final int paramKey, final int descriptionResId) {
      this.paramKey = paramKey;
      this.descriptionResId = descriptionResId;
    }

    @Override public int getParamKey() {
      return paramKey;
    }

    public int getDescriptionResId() {
      return descriptionResId;
    }

    @Override public String toString() {
      return MApplication.getInstance().getString(descriptionResId);
    }
  }
}
