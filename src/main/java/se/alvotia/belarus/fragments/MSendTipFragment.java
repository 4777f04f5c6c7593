/*
 * Share screen for an ad. SharePresenter supplies SharedData, which initAdapter shows in a
 * staggered grid, and the presenter calls back to open a market link, share a text link through a
 * given app package, or open another activity for custom sharing. That custom path starts the
 * activity for a result with KEY_TIP; a RESULT_OK from it finishes this screen with RESULT_OK as
 * well. A page-view event "ad-share" is logged on every onStart.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import by.zalrezo.re.core.backend.BackendParams;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.RecyclerViewShareAdapter;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SharedData;
import se.alvotia.belarus.presenters.SharePresenter;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MSendTipFragment extends MBaseFragment implements SharePresenter.Ui {
    /**
     * Request code passed to startActivityForResult in shareCustomeLink and checked again in
     * onActivityResult.
     */
    private static int KEY_TIP = 1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    private RecyclerViewShareAdapter mShareAdapter;
    private SharePresenter mSharePresenter;

    public static MSendTipFragment getInstance(final Bundle args) {
        final MSendTipFragment fragment = new MSendTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePresenter = new SharePresenter(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("ad-share");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        // Update runs here rather than in onCreate, once the bound views exist for Ui callbacks
        // such as initAdapter.
        mSharePresenter.update();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_send_tip_fragment;
    }

    @Override
    public void initAdapter(SharedData sharedData) {
        mShareAdapter = new RecyclerViewShareAdapter(sharedData, mSharePresenter);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        mStaggeredLayoutManager = new StaggeredGridLayoutManager(getActivity().getResources().getInteger(R.integer.ads_count_of_columns),
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        mRecyclerView.setAdapter(mShareAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_TIP){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void goToMarket(Uri uri) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK opens the market link as a separate task.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(goToMarket);
    }


    @Override
    public void shareLink(String packageName) {
        final Bundle args = getArguments();
        // Without "ad_list_id" there is no ad link to build, so the default error dialog is shown.
        if (args != null && args.containsKey("ad_list_id")) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The ad's web link comes from the API base URL: every "bapi" becomes "www", then
            // every "api" becomes "vi", then the id and ".htm" are appended (id 123 ends in
            // "123.htm"). The order matters because "bapi" contains "api"; replacing "api" first
            // would turn "bapi" into "bvi".
            String strMessage = BackendParams.getBASE_HTTPS_URL().replace("bapi", "www").replace("api", "vi")
                    + String.valueOf(args.getLong("ad_list_id")) + ".htm";
            share.putExtra(Intent.EXTRA_TEXT, strMessage);
            share.setType("text/plain");
            share.setPackage(packageName);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // resolveActivity returns null when no activity in the given package accepts this send
            // intent; the user then sees an error dialog instead of a crash.
            if (share.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(share);
            } else {
                showDialog(new DataForShowDialog(
                        R.string.fa_info,
                        R.string.dialog_title_error,
                        R.string.info_text_send_tip_error
                ));
            }
        } else
            showDefaultErrorDialog();
    }

    @Override
    public void shareCustomeLink(Class aClass, ModuleType moduleType) {
        Intent myIntent = new Intent(getActivity(), aClass);
        // All of this fragment's arguments are forwarded, with the module type added as a
        // Parcelable, so the custom share screen knows the same ad.
        myIntent.putExtras(this.getArguments());
        myIntent.putExtra("key_module_type", (Parcelable)moduleType);
        startActivityForResult(myIntent, KEY_TIP);
    }
}
