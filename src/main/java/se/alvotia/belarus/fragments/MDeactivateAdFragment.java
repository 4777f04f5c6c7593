/*
 * Lets the user pick a reason for deactivating an ad and submit it. On first creation, a user who
 * is not signed in is sent to AdditionalActivity for a rights check. A cancelled result closes
 * this screen, and an OK result stores the returned password in the arguments for the later
 * request. The delete button collects the chosen reason into a map and passes it to
 * Controller.modifyStatus. On success an interstitial banner is loaded for the ad in "extra_data",
 * and its end leads to a dialog that hands the ad back to the caller with RESULT_OK; on failure
 * the rating preferences are reset and the button works again.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import by.zalrezo.adview.banner.AdvertInfoProviderImpl;
import by.zalrezo.re.banner.helper.InterstitialBannerHelper;
import by.zalrezo.re.sharedmodels.entity.advert.AdvertInfo;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.AdPrefix;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MDeactivateAdFragment extends MBaseFragment {

  /**
   * Request code used when starting the rights check activity.
   */
  private static final int KEY_CHECK_RIGHTS = 1012;
  /**
   * The ad being deactivated, read from the arguments in onCreate; it stays null when the
   * arguments lack the key, and then no subtitle is set.
   */
  private DataForDeleteOrEdit data;
  /**
   * Blocks a second submit while a request is running; the first click clears it and only the
   * failure callback sets it back, since success ends by finishing the activity.
   */
  private boolean clickPermitted = true;

  @BindView(R.id.group_main)
  RadioGroup groupMain;

  @BindView(R.id.group_sold_at_zalrezo)
  RadioGroup groupSoldAtZalrezo;

  @BindView(R.id.text_field)
  EditText textField;

  @BindView(R.id.delete)
  Button deleteButton;

  @BindView(R.id.progress)
  View progressView;

  @Inject
  InterstitialBannerHelper interstitialBannerHelper;

  @Override
  protected int getLayoutResID() {
    return R.layout.screen_deactivate_ad;
  }

  /**
   * Static method to create deactivate ad fragment.
   *
   * @param arguments - data for delete or edit.
   * @return MDeactivateAdFragment object.
   */
  public static MDeactivateAdFragment getInstance(final Bundle arguments) {
    final MDeactivateAdFragment fragment = new MDeactivateAdFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidSupportInjection.inject(this);

    setHasOptionsMenu(true);
    // The helper needs a context before loadInterstitialBanner runs in the success callback; this
    // step is skipped when the fragment has no activity.
    if (getActivity() != null) interstitialBannerHelper.initWithContext(getActivity());
    final Bundle arguments = getArguments();
    if (arguments != null) {
      data = arguments.getParcelable("key_data_for_delete_or_edit");
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    showHomeButton();
    // savedInstanceState is null only on first creation, so the statistics event and the rights
    // check do not repeat after a configuration change.
    if (savedInstanceState == null) {
      final Bundle arguments = getArguments();
      if (arguments != null && arguments.containsKey("key_data_for_delete_or_edit")) {
        // The label names the entry point by the presence of "key_status": with it the category
        // ends in "from_AccountProfile", without it "from_AdView".
        sendStatistics("ad_deactivation::form::form::from_"
            + (getArguments().getParcelable("key_status") != null ?
            "AccountProfile" : "AdView"), null);
        // A user who is not signed in must prove rights first; the password comes back through
        // onActivityResult into the "passwd" argument that the delete click reads.
        if (!PreferencesUtils.isSignIn()) {
          final Intent temp = new Intent(getActivity(), AdditionalActivity.class);
          temp.putExtra("key_module_type", (Parcelable) ModuleType.CHECK_RIGHTS_DEACTIVATE);
          temp.putExtra("key_data_for_delete_or_edit",
              (Parcelable) arguments.getParcelable("key_data_for_delete_or_edit"));
          startActivityForResult(temp, KEY_CHECK_RIGHTS);
        }
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    if (data != null) {
      // Wraps the title in quotes with inner spaces, so the title Bike gives the subtitle ` " Bike
      // "`; a null title gives an empty subtitle.
      setSubTitle(data.getTitle() != null ? " \"" + " " + data.getTitle() + " \"" : "");
    }
  }

  @Override
  protected void initListeners() {
    // The sold-duration group is visible only while rb_1 is checked.
    final RadioButton rb1 = groupMain.findViewById(R.id.rb_1);

    rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        groupSoldAtZalrezo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
      }
    });

    // The free text field is visible only while rb_4 is checked.
    final RadioButton rb4 = groupMain.findViewById(R.id.rb_4);

    rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        textField.setVisibility(isChecked ? View.VISIBLE : View.GONE);
      }
    });

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {

        if (clickPermitted) {
          clickPermitted = false;
          final HashMap parameters = new HashMap<>();
          // Finds the checked button in the main group, stores its tag as deactivation_reason and
          // stops at it; if none is checked the map stays empty and the request is still sent.
          for (int i = 0; i < groupMain.getChildCount(); i++) {
            final View child = groupMain.getChildAt(i);
            if (child instanceof RadioButton) {
              final RadioButton button = (RadioButton) child;
              if (button.isChecked()) {
                parameters.put("deactivation_reason", button.getTag());
                switch (button.getId()) {
                  // For rb_1, the rating flag and the ad list id are saved, and the tag of the
                  // first checked duration button is added; the cast assumes every child of that
                  // group is a RadioButton.
                  case R.id.rb_1:
                    PreferencesUtils.saveObjectToSharedPreferences("is_rate_logic", true);
                    PreferencesUtils.saveObjectToSharedPreferences("app_rating_ad_list_id", data.getAdListID());
                    for (int j = 0; j < groupSoldAtZalrezo.getChildCount(); j++) {
                      final RadioButton child1 = (RadioButton) groupSoldAtZalrezo.getChildAt(j);
                      if (child1.isChecked()) {
                        parameters.put("deactivate_duration", child1.getTag());
                        break;
                      }
                    }
                    break;
                  // For rb_4 the typed text is sent as the other reason, even when it is empty.
                  case R.id.rb_4:
                    parameters.put("deactivate_other_reason", textField.getText().toString());
                }
                // Any reason other than rb_1 clears the rating flag, so a value left by an earlier
                // attempt does not survive.
                if(button.getId() != R.id.rb_1) PreferencesUtils.saveObjectToSharedPreferences("is_rate_logic", false);
                break;
              }
            }
          }
          // Without arguments no request is made.
          final Bundle arguments = getArguments();
          if (arguments != null) {
            // The password is null unless the rights check returned one; the first callback
            // handles success and the second handles failure.
            Controller.modifyStatus(MDeactivateAdFragment.this, arguments.getString("passwd"),
                parameters, data, AdPrefix.MNP, startCallback, new SCallback() {
                  @Override
                  public void run(final Object o) {
                    // The duration label is present only when the rb_1 branch added
                    // deactivate_duration.
                    sendStatistics("ad_deactivation::confirmation::confirmation::As_"
                        + parameters.get("deactivation_reason"),
                        parameters.containsKey("deactivate_duration")
                            ? (String) parameters.get("deactivate_duration") : null);
                    // Visibility changes go through post so they run from the view's UI thread
                    // queue.
                    progressView.post(() -> progressView.setVisibility(View.VISIBLE));
                    // The listener is set before the load so it receives that load's events;
                    // dismissed, closed and failed all lead to finishDeactivation, while loaded
                    // only hides the progress so the banner can show.
                    interstitialBannerHelper.setBannerEventsListener(
                        new InterstitialBannerHelper.BannerEventsListener() {
                          @Override
                          public void onDismissed() {
                            hideProgress();
                            finishDeactivation(arguments);
                          }

                          @Override
                          public void onClosed() {
                            hideProgress();
                            finishDeactivation(arguments);
                          }

                          @Override
                          public void onLoaded() {
                            hideProgress();
                          }

                          @Override
                          public void onFailed() {
                            hideProgress();
                            finishDeactivation(arguments);
                          }
                        });
                    // The ad's fields become the targeting data for the banner.
                    AdE ad = arguments.getParcelable("extra_data");
                    Long catGroupId = ad.getCategoryGroupID();
                    Long catId = ad.getCategoryID();
                    Long region = Long.valueOf(ad.getRegion());
                    String areaS = ad.getArea();
                    // An area that is empty or the literal text "null" becomes 0; for example "12"
                    // gives 12 and "" gives 0.
                    Long area = (!TextUtils.isEmpty(areaS) && !areaS.equals("null"))
                        ? Long.valueOf(areaS) : 0L;
                    // Spaces are stripped from what splitPrice returns so Double.valueOf can parse
                    // it, for example "1 200" becomes 1200.0; an empty result gives 0.0.
                    String priceS = Controller.splitPrice(ad.getPrice(), false).replaceAll(" ", "");
                    Double price = (!TextUtils.isEmpty(priceS)) ? Double.valueOf(priceS) : 0.0;

                    interstitialBannerHelper
                        .loadInterstitialBanner(
                            new AdvertInfoProviderImpl(new AdvertInfo(ad.getAdID(),
                                ad.getAdListID(), ad.getSubject(), catGroupId, catId, region, area,
                                price), new HashMap<>()));
                  }
                }, new SCallback() {
                  @Override
                  public void run(final Object o) {
                    // Undoes the rating flags the rb_1 branch may have saved, logs the reason and
                    // lets the user submit again.
                    PreferencesUtils.saveObjectToSharedPreferences("is_rate_logic", false);
                    PreferencesUtils.saveObjectToSharedPreferences("app_rating_ad_list_id", 0);
                    sendStatistics("ad_deactivation::form_error::form_error::DueTo_" + o, null);
                    clickPermitted = true;
                  }
                });
          }
        }
      }
    });
  }

  private void hideProgress() {
    progressView.post(() -> progressView.setVisibility(View.GONE));
  }

  /**
   * Shows the deactivation info dialog; its callback returns the same "extra_data" ad to the
   * calling activity with RESULT_OK and closes it.
   */
  private void finishDeactivation(final Bundle arguments) {
    showDialog(new DataForShowDialog(R.string.fa_active, R.string.info_title_deactivation,
        R.string.info_text_deactivation), new SCallback() {
      @Override
      public void run(Object o) {
        Intent intent = new Intent();
        intent.putExtra("extra_data", (Parcelable) arguments.getParcelable("extra_data"));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on the result of the rights check; the data parameter here is the result Intent,
    // not the field. A cancel leaves the screen through the home action, and OK stores the
    // returned password under "passwd" for the delete request.
    switch (resultCode) {
      case Activity.RESULT_CANCELED:
        onHomeButtonClickAction();
        break;
      case Activity.RESULT_OK:
        if (data != null) getArguments().putString("passwd", data.getStringExtra("passwd"));
    }
  }

  private void sendStatistics(final String category, final String label) {
  }
}
