package se.alvotia.belarus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.component.DrawerCallback;
import se.alvotia.belarus.component.GeneralSwipeRefreshLayout;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.enums.ResponseErrorLabelType;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.R;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.InternetUtils;

/**
 * Base of the older app's screens (the M*Fragment modules AdditionalActivity and DeepLinkActivity
 * host). A screen names its layout ({@link #getLayoutResID()}), finds its views in
 * {@link #initComponents} and wires them in {@link #initListeners()}. A screen with progress
 * ({@link #isHaveProgress()}) is wrapped in a pull-to-refresh layout whose spinner is its progress
 * indicator ({@link #updateProgress}) and whose pull calls {@link #refreshData}. Jobs report on
 * SyncService's thread, so the screens go back to the UI thread through {@link #updateUIPost} /
 * {@link #updateUI}. Also: the action bar (title, home button), dialogs (MDialogFragment), the
 * internet check and opening other modules in an AdditionalActivity.
 */
public abstract class MBaseFragment extends Fragment {

    /** The intent extra AdditionalActivity reads its module from. */
    public static final String KEY_MODULE_TYPE = "key_module_type";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The screen's loading overlay, when its layout has one (the screen finds it in initComponents). */
    protected View splash;

    /** Set when the screen has progress; null otherwise. */
    protected GeneralSwipeRefreshLayout mSwipeRefreshLayout;

    /** Start callback for the screen's jobs: shows the progress when a job starts. */
    protected SCallback startCallback = new SCallback() {
        @Override
        public void run(Object value) {
            updateUI(ProgressStatus.SHOW);
        }
    };

    /** The screen's layout. */
    protected abstract int getLayoutResID();

    /** Finds the screen's views in its inflated layout. */
    protected void initComponents(LayoutInflater inflater, View view) {
    }

    /** Wires the screen's listeners, after initComponents. */
    protected void initListeners() {
    }

    /** Whether the screen has a progress indicator (and pull-to-refresh). */
    protected boolean isHaveProgress() {
        return false;
    }

    /** Whether the screen's content can still scroll that way (then a pull does not refresh). */
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        return false;
    }

    /** Called when the user pulled to refresh; by default the spinner just stops. */
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        updateProgress(ProgressStatus.HIDE);
    }

    /** The action bar's home button: by default it leaves the screen like back does. */
    protected void onHomeButtonClickAction() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** Asked by the hosting activity on back; true when the screen handled it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutResID(), container, false);
        View root = content;
        if (isHaveProgress()) {
            mSwipeRefreshLayout = new GeneralSwipeRefreshLayout(inflater.getContext());
            mSwipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSwipeRefreshLayout.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
            mSwipeRefreshLayout.setCanScrollCallback(this::canViewScroll);
            root = mSwipeRefreshLayout;
        }
        // The screens' @BindView fields are bound by their generated *_ViewBinding (none: no-op).
        ButterKnife.bind(this, content);
        initComponents(inflater, content);
        initListeners();
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomeButtonClickAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    private ActionBar getActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getSupportActionBar() : null;
    }

    /** Shows the action bar's up button. */
    public void showHomeButton() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void setTitle(int titleResId) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null && titleResId != 0) {
            actionBar.setTitle(titleResId);
        }
    }

    public void setTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setSubTitle(String subTitle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    /** Marks the module in the hosting activity's drawer, when it has one. */
    public void selectDrawerItem(ModuleType moduleType) {
        if (getActivity() instanceof DrawerCallback) {
            ((DrawerCallback) getActivity()).selectDrawerItem(moduleType);
        }
    }

    /** Runs on the UI thread while the screen is attached; dropped otherwise. */
    public void updateUIPost(final Runnable action) {
        mainHandler.post(() -> {
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                action.run();
            }
        });
    }

    public void updateUIPostDelayed(final Runnable action, long delayMillis) {
        mainHandler.postDelayed(() -> {
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                action.run();
            }
        }, delayMillis);
    }

    /** Shows or hides the progress from any thread. */
    public void updateUI(final ProgressStatus status) {
        updateUIPost(() -> updateProgress(status));
    }

    public void updateProgressUIThread(ProgressStatus status) {
        updateUI(status);
    }

    /** Shows or hides the progress (UI thread). */
    public void updateProgress(ProgressStatus status) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(status == ProgressStatus.SHOW);
        }
        if (splash != null) {
            splash.setVisibility(status == ProgressStatus.SHOW ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the screen shows tabs (MMyAdsTabsFragment says yes); the others do not. */
    public boolean isShowTabs() {
        return false;
    }

    /** Stops the pull-to-refresh spinner (FragmentUtils calls it on the screen it replaces). */
    public void terminateRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showNoInternetErrorDialog() {
        updateUIPost(() -> MDialogFragment.showNoInternetErrorDialog(getParentFragmentManager()));
    }

    /** True when online; otherwise hides the progress, shows the no-internet dialog and is false. */
    public boolean checkInternetConnection() {
        if (InternetUtils.isOnline()) {
            return true;
        }
        updateUI(ProgressStatus.HIDE);
        showNoInternetErrorDialog();
        return false;
    }

    public void showDialog(DataForShowDialog data) {
        showDialogFragment(MDialogFragment.getNewInstance(data));
    }

    public void showDialog(DataForShowDialog data, SCallback callback) {
        showDialogFragment(MDialogFragment.getNewInstance(data, callback));
    }

    public void showDialog(DataForShowDialog data, boolean isShowCancel, SCallback callback) {
        showDialogFragment(MDialogFragment.getNewInstance(data, isShowCancel, callback));
    }

    /**
     * The dialog for a failed request: the title that ResponseErrorLabelType gives for the
     * response's error code (ERROR_DEFAULT's for an unknown one), and the server's error label as
     * the text, or the default error text when it sends none.
     */
    public DataForShowDialog getDialogMessage(ResponseTO response) {
        return response == null ? getDialogMessage(null, null)
                : getDialogMessage(response.getError(), response.getErrorLabel());
    }

    public DataForShowDialog getDialogMessage(ResponseErrorItemTO error) {
        return error == null ? getDialogMessage(null, null)
                : getDialogMessage(error.getError(), error.getErrorLabel());
    }

    private static DataForShowDialog getDialogMessage(String error, String errorLabel) {
        int titleID = ResponseErrorLabelType.getTypeByError(error).getErrorTitleTextID();
        if (errorLabel != null && !errorLabel.isEmpty()) {
            return new DataForShowDialog(R.string.fa_error, titleID, errorLabel);
        }
        return new DataForShowDialog(R.string.fa_error, titleID, R.string.error_text_default);
    }

    public void showDefaultErrorDialog() {
        updateUIPost(() -> MDialogFragment.showDefaultErrorDialog(getParentFragmentManager()));
    }

    private void showDialogFragment(final MDialogFragment dialog) {
        updateUIPost(() -> {
            FragmentManager fm = getParentFragmentManager();
            FragmentUtils.showDialog(dialog, fm);
        });
    }

    /** Opens a module of the older app in an AdditionalActivity. */
    public void startAdditionalActivity(ModuleType moduleType) {
        startAdditionalActivity(moduleType, null);
    }

    public void startAdditionalActivity(ModuleType moduleType, Bundle data) {
        startActivity(getAdditionalActivityIntent(moduleType, data));
    }

    public void startAdditionalActivityForResult(ModuleType moduleType, Bundle data, int requestCode) {
        startActivityForResult(getAdditionalActivityIntent(moduleType, data), requestCode);
    }

    private Intent getAdditionalActivityIntent(ModuleType moduleType, Bundle data) {
        Intent intent = new Intent(getActivity(), AdditionalActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra(KEY_MODULE_TYPE, (Parcelable) moduleType);
        return intent;
    }
}
