/*
 * Shows a list of email notification settings and saves the user's choices back to the server.
 * AccountManageEmailPresenter supplies the items through showAccountManageEmailData, which wraps
 * them in an UnsubscribeAdapter on the RecyclerView. The save button calls the inherited sendData
 * after an internet check, and this class supplies the request parameters (getAllParams) and the
 * network job (getSendJob). After a successful response it shows a confirmation and merges the
 * same items into the local database. The list survives configuration changes in the saved-state
 * bundle under "data".
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.UnsubscribeAdapter;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountManageEmailEDao;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.presenters.AccountManageEmailPresenter;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MUnsubscribeFragment extends MSendDataFragment implements AccountManageEmailPresenter.Ui {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.save_button)
    Button mSaveButton;

    private UnsubscribeAdapter mAdapter;
    private AccountManageEmailPresenter mAccountManageEmailPresenter;

    /**
     * The presenter is created here, before any view state is restored, so onViewStateRestored and
     * updateFragmentData can already ask it to load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountManageEmailPresenter = new AccountManageEmailPresenter(this);
    }

    @Override
    protected void clearAllErrorTitles() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_unsubscribe_fragment;
    }

    @Override
    protected void initComponents(final LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // splash is an inherited field, and here it is taken from this screen's own layout.
        splash = (LinearLayout) view.findViewById(R.id.splash);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection the click does nothing here, and no request is built.
                if (checkInternetConnection()){
                    sendData();
                }
            }
        });
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // Pull-to-refresh asks whether the list can still scroll in the given direction, and the
        // answer comes from Controller using the recycler view.
        return Controller.canViewScroll(mRecyclerView, direction);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only saves when an adapter with data exists; with no saved list, a restore has the
        // presenter load it.
        if (mAdapter != null) {
            // An adapter can exist with null data, and putting a null list under "data" is avoided
            // so restore falls back to loading.
            if (mAdapter.getData() != null) {
                ArrayList<UserAccountManageEmailE> data = mAdapter.getData();
                outState.putParcelableArrayList("data", data);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // After a config change the list comes back from the bundle instead of being fetched
            // again; if "data" was never saved this yields null and the presenter loads the data
            // instead.
            ArrayList<UserAccountManageEmailE> data = savedInstanceState.getParcelableArrayList("data");
            // A null list is ignored by showAccountManageEmailData, so the view stays as it was
            // until the presenter answers.
            showAccountManageEmailData(data);
            if (data == null && mAccountManageEmailPresenter != null)
                mAccountManageEmailPresenter.update();
        } else {
            // On a first start there is no bundle, so the data always comes from the presenter.
            if (mAccountManageEmailPresenter != null)
                mAccountManageEmailPresenter.update();
        }
    }

    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback success, SCallback error) {
        return new Job(params, success, error) {
            @Override
            public void execute() {
                // The job stores the server reply in its inherited response field, using the
                // parameters built by getAllParams.
                response = ACBlocketConnection.myPagesModifyNotificationsAccountData(params);
            }
        };
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> allParams = new HashMap<>();
        // The session id goes in first and each item then adds its own key, so an item whose
        // parameter ID is "account_token" would replace it. With duplicate parameter IDs, the
        // later item in the list wins.
        allParams.put("account_token", PreferencesUtils.getSessionID());
        if (mAdapter != null) {
            ArrayList<UserAccountManageEmailE> items = mAdapter.getData();
            if (items != null) {
                for (UserAccountManageEmailE c : items) {
                    allParams.put(c.getParameterID(), c.getValue());
                }
            }
        }
        return allParams;
    }

    @Override
    protected void responseTransOkAction(ResponseTO responseTO) {
        super.responseTransOkAction(responseTO);
        // The confirmation is posted through updateUIPost rather than shown directly, and it needs
        // getView() to be non-null when the runnable runs.
        updateUIPost(new Runnable() {

            @Override
            public void run() {
                Snackbar.make(getView(), getString(R.string.info_text_changes_have_been_saved), Snackbar.LENGTH_LONG).show();
            }
        });
        try {
            if (mAdapter != null) {
                if (mAdapter.getData() != null) {
                    // The server has accepted the values, so the local copy is updated to match. A
                    // SQLException is only printed, and the user still sees the success message.
                    UserAccountManageEmailEDao.mergeCollection(mAdapter.getData());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAccountManageEmailData(ArrayList<UserAccountManageEmailE> data) {
        // Each non-null call builds a new layout manager and adapter, which discards any unsaved
        // toggles held by the previous adapter.
        if (data != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new UnsubscribeAdapter(data);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void updateFragmentData() {
        super.updateFragmentData();
        if (mAccountManageEmailPresenter != null) {
            // This reloads from the presenter, which delivers the result back through
            // showAccountManageEmailData.
            mAccountManageEmailPresenter.update();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is terminated together with the fragment, so it does not outlive the Ui it
        // was given in onCreate.
        if (mAccountManageEmailPresenter != null)
            mAccountManageEmailPresenter.terminate();
    }

    @Override
    protected boolean validateFields() {
        // This always returns true, so validation never blocks a send from this screen.
        return true;
    }
}
