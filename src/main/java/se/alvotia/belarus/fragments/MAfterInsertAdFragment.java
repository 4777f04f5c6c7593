/*
 * Screen shown after an ad has been submitted. The status stored in the arguments under
 * key_after_insert_ad_status selects both the info view's top text and the toolbar title. When no
 * status is given, the screen shows the text for waiting for moderation. The info view's first
 * button closes the host activity. The menu's add-new-ad item logs a click, closes the activity
 * and opens ad insertion again.
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.at.ATParams;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.InfoViewEx;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.models.other.ATStatistic;

public class MAfterInsertAdFragment extends MBaseFragment {

    @BindView(R.id.info_view)
    InfoViewEx infoView;

    @Override

    protected int getLayoutResID() {
        return R.layout.screen_after_insert_ad;
    }

    public enum Status {
        STATUS_WAIT_MODERATION, STATUS_WAIT_PAY
    }

    /**
     * Copies the entries into a new Bundle, so later puts into the caller's bundle do not change
     * the fragment's arguments.
     */
    public static MAfterInsertAdFragment getInstance(Bundle bundle) {
        MAfterInsertAdFragment fragment = new MAfterInsertAdFragment();
        Bundle b = new Bundle();
        b.putAll(bundle);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment never gets onCreateOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status is read again on each view creation. For example, STATUS_WAIT_PAY gives the
        // limit-exceeded top text and the wait-pay title.
        Status status = getStatus();
        infoView.setTopTitle(contentText(status));
        setTitle(toolbarTitle(status));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_new_ad) {
            ATStatistic.sendActionClick("Ad_insertion::ad_insertion::other_pages::other_pages", ATParams.clicType.navigation);
            startInsertAdActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListeners() {
        infoView.setButton_1_OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the host activity, so the user goes back to whatever screen is below it.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that the activity or other fragments added, so only the
        // after-insert menu is shown.
        menu.clear();
        inflater.inflate(R.menu.after_insert_menu, menu);
    }

    private void startInsertAdActivity() {
        if (getActivity() != null) {
            // finish only schedules the activity to close, so getActivity() can still be used to
            // build and start the insertion intent.
            getActivity().finish();
            startActivity(MediatorZalrezo.INSTANCE
                .advertInsertion()
                .advertInsertion(getActivity()));
        }
    }

    private Status getStatus() {
        // Without arguments, or without this key, the screen falls back to STATUS_WAIT_MODERATION.
        if ((getArguments() != null) && getArguments().containsKey("key_after_insert_ad_status")) {
            return (Status) getArguments().getSerializable("key_after_insert_ad_status");
        }
        return Status.STATUS_WAIT_MODERATION;
    }

    private int toolbarTitle(Status status) {
        switch (status) {
            case STATUS_WAIT_PAY:
                return R.string.activity_title_wait_pay;
            case STATUS_WAIT_MODERATION:
                return R.string.activity_title_wait_moderation;
            default:
                return -1;
        }
    }

    private int contentText(Status status) {
        switch (status) {
            case STATUS_WAIT_PAY:
                return R.string.after_insert_ad_info_limit_exceed_title_top;
            case STATUS_WAIT_MODERATION:
                return R.string.after_insert_ad_info_title_top;
            default:
                return -1;
        }
    }
}
