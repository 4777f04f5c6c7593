/*
 * Shows the profile in a ViewPager tied to a TabLayout; the adapter reports COUNT_OF_TABS pages,
 * so while that value is 1 only the profile page at position 0 is built. Loading goes through
 * uploadData, which queues an AccountInfoJob carrying the session token and starts SyncService.
 * The job's update callback passes a Runnable to updateUIPost that asks the page at mSelectedTab
 * to refresh its data and then hides the progress. mSelectedTab follows page selection and is
 * saved and restored under "position", and the log out menu item sets the activity result, logs
 * out and reopens MainActivity.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import by.zalrezo.main.ui.MainActivity;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.TabsCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.persistence.job.AccountInfoJob;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MProfileTabsFragment extends MBaseFragment implements TabsCallback {

  private static final int COUNT_OF_TABS = 1;

  /**
   * Index of the page the update callback refreshes; set by page selection, by uploadData(int) and
   * by restored state.
   */
  private int mSelectedTab = 0;

  private PagerAdapter mPagerAdapter;
  private SCallback mUpdateCallback;

  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    showHomeButton();

    // Data loads only on a fresh creation; after recreation the pages are restored without a new
    // request.
    if (savedInstanceState == null) {
      uploadData(mSelectedTab);
    }

    initUIComponents();
  }

  private void initUIComponents() {

    // Uses this fragment's child fragment manager, so page fragments are owned by this fragment
    // rather than by the activity.
    mPagerAdapter = new PagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(mPagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    mViewPager.setCurrentItem(mSelectedTab);
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    // Clearing the menu and the custom action bar view leaves only this fragment's title and
    // profile menu.
    menu.clear();
    ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);

    setTitle(ModuleType.PROFILE.getTitleID());

    inflater.inflate(R.menu.profile_menu, menu);
  }

  @Override
  protected void initListeners() {
    super.initListeners();

    mUpdateCallback = new SCallback() {
      @Override
      public void run(final Object res) {
        updateUIPost(new Runnable() {
          @Override
          public void run() {
            // instantiateItem returns the page fragment the adapter already holds for that
            // position, creating it only if absent; a page without a view is skipped, and the
            // progress is hidden either way.
            final MBaseFragment mFragment =
                (MBaseFragment) mPagerAdapter.instantiateItem(mViewPager, mSelectedTab);
            if (mFragment != null && mFragment.getView() != null) {
              mFragment.updateFragmentData();
            }
            updateUI(ProgressStatus.HIDE);
          }
        });
      }
    };

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(final int position) {
        mSelectedTab = position;
      }

      @Override
      public void onPageScrolled(final int position, final float positionOffset,
          final int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(final int state) {
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case R.id.log_out:
        if (getActivity() != null && !getActivity().isFinishing()) {
          // The result carrying the account id is set before logout starts; if the activity is
          // finishing, the item falls through to the superclass instead.
          final Intent returnIntent = new Intent();
          returnIntent.putExtra("account_id", PreferencesUtils.getAccountID());
          getActivity().setResult(Activity.RESULT_OK, returnIntent);

          updateProgress(ProgressStatus.SHOW);
          // The completion checks getContext so nothing is launched once the fragment has
          // detached.
          Controller.logout(getContext(), o -> {
            if (getContext() != null) {
              updateProgress(ProgressStatus.HIDE);
              final Intent mIntent = new Intent(getContext(), MainActivity.class);
              mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(mIntent);
            }
          });
          return true;
        }
        break;
      default:
    }
    return super.onOptionsItemSelected(item);
  }

  private HashMap<String, Object> getParamsWithToken() {
    final HashMap<String, Object> paramsWithToken = new HashMap<>(1);
    paramsWithToken.put("account_token", PreferencesUtils.getSessionID());
    return paramsWithToken;
  }

  @Override
  public void uploadData(final int typeID) {
    mSelectedTab = typeID;
    uploadData();
  }

  @SuppressWarnings("WeakerAccess")
  public void uploadData() {
    // Offline, nothing is queued and no progress is shown.
    if (checkInternetConnection()) {
      updateUI(ProgressStatus.SHOW);

      // startCallback comes from the base class; the job is added to the shared queue before
      // SyncService is started.
      final AccountInfoJob mJob = new AccountInfoJob(getParamsWithToken(),
          startCallback, mUpdateCallback);

      JobQueue.getInstance().addNewJob(mJob);
      getActivity().startService(new Intent(getActivity(), SyncService.class));
    }
  }

  @Override
  protected void refreshData(final SwipyRefreshLayoutDirection direction) {
    super.refreshData(direction);
    if (checkInternetConnection()) {
      // Refresh targets the current pager item, which also becomes mSelectedTab through
      // uploadData(int).
      uploadData(mViewPager.getCurrentItem());
    } else {
      updateUI(ProgressStatus.HIDE);
    }
  }

  @Override
  protected boolean canViewScroll(final SwipyRefreshLayoutDirection direction) {
    if (mPagerAdapter != null) {
      // Scrolling is decided by the current page; before the adapter exists, true is returned.
      final MBaseFragment mFragment = (MBaseFragment) mPagerAdapter
          .instantiateItem(mViewPager, mViewPager.getCurrentItem());
      if (mFragment != null) {
        return mFragment.canViewScroll(direction);
      }
    }
    return true;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onViewStateRestored; getInt gives 0 when the key is absent.
    outState.putInt("position", mTabLayout.getSelectedTabPosition());
  }

  @Override
  public void onViewStateRestored(final Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The null check covers a call made before the views are bound.
    if (savedInstanceState != null && mViewPager != null) {
      mViewPager.setCurrentItem(savedInstanceState.getInt("position"));
      mSelectedTab = savedInstanceState.getInt("position");
    }
  }

  @Override
  protected boolean isHaveProgress() {
    return true;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.screen_profile_tabs_fragment;
  }

  private class PagerAdapter extends FragmentStatePagerAdapter {

    public PagerAdapter(final FragmentManager supportFragmentManager) {
      super(supportFragmentManager);
    }

    @Override
    public MBaseFragment getItem(final int position) {
      // Any position other than 0 or 1 yields null.
      switch (position) {
        case 0:
          return new MProfileFragment();
        case 1:
          return new MUnsubscribeFragment();
        default:
          return null;
      }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
      switch (position) {
        case 0:
          return getActivity().getResources().getString(R.string.activity_title_private_data);
        case 1:
          return getActivity().getResources().getString(R.string.activity_title_unsubscribe);
      }
      // Positions other than 0 and 1 get an empty title.
      return "";
    }

    @Override
    public int getCount() {
      return COUNT_OF_TABS;
    }
  }
}
