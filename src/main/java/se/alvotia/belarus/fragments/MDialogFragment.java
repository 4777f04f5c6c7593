/*
 * Shows a modal dialog with an icon, title, body text and OK/cancel buttons, all read from a
 * serializable DataForShowDialog passed in the arguments. The static factories pack the data, an
 * OK callback, an optional link callback and a cancel-button flag into a Bundle; onCreate unpacks
 * them, and onCreateView builds the view and fills it. The OK callback is shared state. An OK tap,
 * a link tap or onPause can consume it, and each path that runs it clears it so a later path does
 * not run it again. The static show helpers build common error dialogs and hand them to
 * FragmentUtils.
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ResponseErrorLabelType;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;

public class MDialogFragment extends DialogFragment
{
    private static final String KEY_DATA_FOR_DIALOG = "data_for_dialog";
    private static final String KEY_CALLBACK_FOR_DIALOG = "callback_for_dialog";
    private static final String KEY_CALLBACK_LINK = "callback_link";

    /**
     * View references assigned in initComponents; they stay null until onCreateView runs.
     */
    private TextView title;
    private IconTextView icon;
    private Button mCancelButton;
    private Button mOkButton;
    private TextView contentText;
    /**
     * Runs on OK, or on pause when no cancel button is shown; it is set to null once consumed, and
     * onPause checks for that.
     */
    private SCallback dialogCallback;
    private DataForShowDialog data;
    /**
     * When non-null, the body text is shown with tappable references instead of plain HTML, and a
     * tap goes here instead of to the OK callback.
     */
    private SCallback mLinkCallback;
    /**
     * Defaults to false when the argument is absent, so dialogs built without the flag hide the
     * cancel button and fire the OK callback from onPause.
     */
    private boolean mIsShowCancelButton;

    public static MDialogFragment getNewInstance(Bundle args)
    {
        MDialogFragment frag = new MDialogFragment();
        frag.setArguments(args);

        return frag;
    }

    public static MDialogFragment getNewInstance(DataForShowDialog data)
    {
        // The null literal picks the (data, SCallback) overload, since null cannot be a boolean,
        // so the dialog has no OK callback.
        return getNewInstance(data, null);
    }

    /**
     * Both the OK callback and the link callback are kept.
     */
    public static MDialogFragment getNewInstance(DataForShowDialog data, SCallback callback, SCallback linkCallback)
    {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_FOR_DIALOG, data);
        args.putSerializable(KEY_CALLBACK_FOR_DIALOG, callback);
        args.putSerializable(KEY_CALLBACK_LINK, linkCallback);

        return getNewInstance(args);
    }

    public static MDialogFragment getNewInstance(DataForShowDialog data, SCallback callback)
    {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_FOR_DIALOG, data);
        args.putSerializable(KEY_CALLBACK_FOR_DIALOG, callback);

        return getNewInstance(args);
    }

    public static MDialogFragment getNewInstance(DataForShowDialog data,
                                                 boolean isShowCancel,
                                                 SCallback callback)
    {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA_FOR_DIALOG, data);
        args.putSerializable(KEY_CALLBACK_FOR_DIALOG, callback);
        args.putBoolean("isShowCancelButton", isShowCancel);

        return getNewInstance(args);
    }

    public static MDialogFragment getNewInstance(DataForShowDialog data, boolean isShowCancel, SCallback callback,
                                                 SCallback linkCallback)
    {
        Bundle args = new Bundle();
        // Same keys as the other factories; the order of the puts does not matter because each
        // value has its own key.
        args.putSerializable(KEY_CALLBACK_LINK, linkCallback);
        args.putSerializable(KEY_DATA_FOR_DIALOG, data);
        args.putSerializable(KEY_CALLBACK_FOR_DIALOG, callback);
        args.putBoolean("isShowCancelButton", isShowCancel);

        return getNewInstance(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null)
        {
            data = (DataForShowDialog) args.getSerializable(KEY_DATA_FOR_DIALOG);
            dialogCallback = (SCallback) args.getSerializable(KEY_CALLBACK_FOR_DIALOG);
            mLinkCallback = (SCallback) args.getSerializable(KEY_CALLBACK_LINK);
            // getBoolean returns false when the factory never stored the flag.
            mIsShowCancelButton = args.getBoolean("isShowCancelButton");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The no-title feature must be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflated with a null root, so no parent layout params are applied to the dialog's root
        // view.
        View v = inflater.inflate(R.layout.screen_dialog, null);

        initComponents(v);
        initListeners();
        // Both initComponents and initListeners must run first, because initData writes into the
        // views they assign.
        initData(data);

        return v;
    }

    private void initData(DataForShowDialog data)
    {
        // Runs before the null check so the cancel button's visibility is set even when no data
        // was passed.
        mCancelButton.setVisibility(mIsShowCancelButton ? View.VISIBLE : View.GONE);

        if (data == null)
        {
            return;
        }

        // Zero means "no resource", so the layout's own icon and title stay in place when the ids
        // are unset.
        if (data.getIconID() != 0)
        {
            icon.setText(data.getIconID());
        }

        // A title resource id takes precedence over a title string; the string is parsed as HTML.
        if (data.getTitleID() != 0)
        {
            title.setText(data.getTitleID());
        }
        else if (data.getTitle() != null)
        {
            title.setText(data.getTitle() != null ? Html.fromHtml(data.getTitle()) : "");
        }

        if (data.getTextID() != 0)
        {
            contentText.setText(data.getTextID());
        }
        else if (data.getText() != null)
        {
            // With a link callback, the text is rendered with references and a tap on one replaces
            // the normal OK flow.
            if (mLinkCallback != null)
            {
                Controller.initTextWithRefs(contentText, data.getText(), new SCallback()
                {
                    @Override
                    public void run(Object obj)
                    {
                        if (mLinkCallback != null)
                        {
                            mLinkCallback.run(obj);
                            // Clearing the OK callback keeps onPause, triggered by the dismiss
                            // below, from also running it after a link was followed.
                            dialogCallback = null;
                        }
                        MDialogFragment.this.dismiss();
                    }
                });
                // This early return also skips the confirm-button label step below, so dialogs
                // with links keep the layout's default OK text.
                return;
            }
            else
            {
                contentText.setText(Html.fromHtml(data.getText()));
            }
        }

        // A non-zero resource id replaces the OK button label.
        if (data.getConfirmButtonResId() != 0)
        {
            mOkButton.setText(data.getConfirmButtonResId());
        }
    }

    private void initComponents(View v)
    {
        icon = v.findViewById(R.id.icon);
        title = v.findViewById(R.id.title);
        contentText = v.findViewById(R.id.text);
        mCancelButton = v.findViewById(R.id.cancel);
        mOkButton = v.findViewById(R.id.ok);
    }

    private void initListeners()
    {
        mOkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The callback is cleared right after it runs, so the onPause that follows this
                // dismiss finds null and does not run it a second time.
                dismiss();
                if (dialogCallback != null)
                {
                    dialogCallback.run(null);
                }

                dialogCallback = null;
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel only dismisses; onPause runs the OK callback only when the cancel button
                // is hidden, so cancelling never triggers it.
                dismiss();
            }
        });
    }

    @Override
    public void onPause()
    {
        // When no cancel button is shown, leaving the dialog by any route, such as back or
        // backgrounding, counts as confirming.
        if (dialogCallback != null && !mIsShowCancelButton)
        {
            dialogCallback.run(null);
        }

        if (getActivity() != null)
        {
            // The dialog removes itself on every pause, so it does not survive backgrounding;
            // commitAllowingStateLoss lets the removal go through even after the host's state has
            // been saved.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        super.onPause();
    }

    public static void showErrorDialog(FragmentManager fm, DataForShowDialog data)
    {
        MDialogFragment dialog = MDialogFragment.getNewInstance(data);
        FragmentUtils.showDialog(dialog, fm);
    }

    public static void showDefaultErrorDialog(FragmentManager fm)
    {
        // Built from string resource ids, with the title taken from the default error label type;
        // it has no callback and no cancel button.
        MDialogFragment dialog = MDialogFragment.getNewInstance(new DataForShowDialog(R.string.fa_error,
                        ResponseErrorLabelType.ERROR_DEFAULT.getErrorTitleTextID(),
                        R.string.error_text_default));
        FragmentUtils.showDialog(dialog, fm);
    }

    public static void showNoInternetErrorDialog(FragmentManager fm)
    {
        MDialogFragment dialog = MDialogFragment.getNewInstance(new DataForShowDialog(
                R.string.fa_error,
                R.string.error_title_default,
                R.string.no_internet_connection_title));
        FragmentUtils.showDialog(dialog, fm);
    }
}
