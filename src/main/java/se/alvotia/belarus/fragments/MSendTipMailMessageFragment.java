/*
 * Form for emailing a tip about an ad, with name, email and body fields keyed in mViews. It is
 * sent through MSendDataFragment by a Job that calls ACBlocketConnection.sendTipMessage with the
 * ad id from the "ad_list_id" argument. The send button is wired by hand in initListeners, and
 * swipe-to-refresh is turned off. Server error items are matched to fields by key. On success a
 * confirmation dialog finishes the activity with RESULT_OK. Typed values survive recreation
 * through the saved-instance bundle.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.utils.Controller;

public class MSendTipMailMessageFragment extends MSendDataFragment {
    @BindView(R.id.name)
    SectionEditTextViewEx mName;
    @BindView(R.id.email)
    SectionEditTextViewEx mEmail;
    @BindView(R.id.body)
    SectionEditTextViewEx mBody;
    @BindView(R.id.send_button)
    Button sendButton;

    private HashMap<String, SectionEditTextViewEx> mViews;
    /**
     * Boxed so it stays null when there are no arguments. With arguments that lack the key,
     * getLong gives 0.
     */
    private Long mAdListID;

    public static MSendTipMailMessageFragment getInstance(final Bundle args) {
        final MSendTipMailMessageFragment fragment = new MSendTipMailMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final Bundle args = getArguments();
        if (args != null) {
            mAdListID = args.getLong("ad_list_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }


    @Override
    protected void initComponents(final LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // The splash field belongs to the superclass and is set from this layout. Refresh is
        // disabled, so a pull gesture does nothing on this form.
        splash = (LinearLayout) view.findViewById(R.id.splash);
        mSwipeRefreshLayout.setEnabled(false);
        // mViews is filled during component setup, so getAllParams, error handling and state save
        // can loop over it.
        initViews();
    }

    private void initViews() {
        mViews = new HashMap<>(3);
        mViews.put("name", mName);
        mViews.put("email", mEmail);
        mViews.put("body", mBody);
    }

    @Override
    protected void initListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_send_tip_mail_message_fragment;
    }


    @Override
    protected HashMap<String, Object> getAllParams() {
        // Holds the three field values under their keys plus "ad_list_id", which is null when no
        // arguments were given.
        final HashMap<String, Object> map = new HashMap<>(5);
        for (String key : mViews.keySet())
            map.put(key, mViews.get(key).getSectionValue());
        map.put("ad_list_id", mAdListID);

        return map;
    }

    @Override
    protected boolean validateFields() {
        // Only the email field is checked before sending.
        return Controller.validateEmail(mEmail);
    }

    @Override
    protected void clearAllErrorTitles() {
        for (final SectionEditTextViewEx item : mViews.values())
            item.clearErrorTitle();
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback okCallback, SCallback errorCallback) {
        return new Job(params, okCallback, errorCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.sendTipMessage(params);
            }
        };
    }

    @Override
    protected void responseTransErrorAction(ResponseTO response) {
        // When the error list exists, each coded item is posted to its field and the superclass is
        // not called; an item whose code matches no key changes nothing. Only a null error list
        // goes to the superclass. For example, errors [email] show the label on the email field.
        if (response.getErrors() != null) {
            for (final ResponseErrorItemTO item : response.getErrors()) {
                final String error = item.getError();
                if (error != null) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            if (mViews.containsKey(error))
                                mViews.get(error).setErrorText(item.getErrorLabel());
                        }
                    });
                }
            }
        } else
            super.responseTransErrorAction(response);
    }

    @Override
    protected void responseTransOkAction(ResponseTO response) {
        // The superclass handles success first; the dialog's callback then returns RESULT_OK to
        // the caller and closes the screen.
        super.responseTransOkAction(response);

        showDialog(new DataForShowDialog(R.string.fa_mail,
                        R.string.info_title_send_message,
                        R.string.info_text_send_message),
                new SCallback() {
                    @Override
                    public void run(Object data) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only non-null saved strings overwrite a field. Nothing prefills this form, so a fresh
        // start shows the fields as inflated.
        if (savedInstanceState != null) {
            if (mViews != null) {
                for (String key : mViews.keySet()) {
                    String val = savedInstanceState.getString(key);
                    if (val != null)
                        mViews.get(key).setSectionValue(new SectionData(val));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViews != null) {
            for (String key : mViews.keySet())
                outState.putString(key, (String) mViews.get(key).getSectionValue().getValue());
        }

    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

}
