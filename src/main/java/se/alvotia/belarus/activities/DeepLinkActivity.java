/*
 * Screen that opens a module chosen either by an explicit module-type extra on its intent or by
 * parsing the intent's data URI, and hosts that module as a fragment under a toolbar. Links whose
 * path contains "/vi/" become an ad view keyed by the digits in the path; any other link becomes
 * an account-activation link. The messages inbox is parked in the pending fields until a
 * phone-verification check passes, either at once or after the verification screen returns
 * RESULT_OK. Back and Up both go through openParentActivity, which rebuilds the parent task stack.
 */
package se.alvotia.belarus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblera.domain.messaging.ui.inbox.InboxActivity;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.utils.FragmentUtils;

public class DeepLinkActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Holds the verification-check subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable disposable;
    @Inject
    protected VerificationHelperImpl verificationHelperImpl;

    /**
     * Module and data held while phone verification runs; they are saved across recreation so a
     * later verification result can still show them.
     */
    private ModuleType pendingModuleType;
    private Bundle pendingData;

    public DeepLinkActivity() {
        disposable = new CompositeDisposable();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the verification helper is set before any
        // restored state is handled.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_fragment);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Only a first creation parses the intent; on recreation the fragment manager restores the
        // fragment, and just the pending module and data are reloaded.
        if (savedInstanceState == null) {
            showFragment(getIntent());
        } else {
            pendingModuleType = savedInstanceState.getParcelable("pending_module_type");
            pendingData = savedInstanceState.getBundle("pending_data");
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pending_module_type", pendingModuleType);
        outState.putBundle("pending_data", pendingData);
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    /**
     * An explicit key_module_type extra reuses the intent's extras unchanged as fragment
     * arguments; otherwise the data URI's path picks the module and fills a new bundle.
     */
    private void showFragment(final Intent intent) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            ModuleType moduleType = intent.getParcelableExtra("key_module_type");

            if (moduleType == null) {
                // Without a data URI or path, the module type stays null and nothing is shown.
                if (intent.getData() != null && intent.getData().getPath() != null) {
                    // Example: the path /vi/abc-42 keeps only its digits, so adId becomes 42 and
                    // the ad view opens on item 42.
                    if (intent.getData().getPath().contains("/vi/")) {
                        moduleType = ModuleType.AD_VIEW;

                        // Ad id is made of the digits found in the link path
                        Long adId;
                        try {
                            // A path with no digits leaves an empty string, which Long.parseLong
                            // rejects, as it does a digit run too long for a long; both cases end
                            // as -1.
                            adId = Long.parseLong(intent.getData().getPath().replaceAll("[^0-9]", ""));
                        } catch (NumberFormatException e) {
                            adId = -1L;
                        }

                        // On -1 the module is still AD_VIEW, but its bundle is empty and the
                        // toolbar stays visible.
                        if (adId != -1) {
                            bundle.putLong("ad_list_id", adId);
                            bundle.putBoolean("key_is_from_my_ads", false);
                            bundle.putBoolean("key_is_show_all_user_ads", true);
                            bundle.putInt("key_list_item_position", 0);

                            // The toolbar is hidden only when an ad id was found.
                            getSupportActionBar().hide();
                        }
                    } else {
                        // The whole link string is passed on so the activation screen can read it.
                        moduleType = ModuleType.ACTIVATE_ACCOUNT_LINK;
                        bundle.putString("key_link", intent.getDataString());
                    }
                }
            } else {
                bundle = intent.getExtras();
            }

            if (moduleType != null) {
                // The inbox needs phone verification first, so its module and data are parked
                // where the async check or onActivityResult can pick them up.
                if (moduleType == ModuleType.MESSAGES_INBOX) {
                    pendingModuleType = moduleType;
                    pendingData = bundle;
                    checkPhoneVerification();
                } else {
                    showFragmentByModuleType(moduleType, bundle);
                }
            }
        }
    }

    private void checkPhoneVerification() {
        // The check runs on the io scheduler and its answer is handled on the main thread; on
        // error the stack trace is printed and no module is shown.
        Disposable d = verificationHelperImpl.checkVerificationRequiredObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                    if (response.getShouldVerifyPhone()) {
                        // Request code 9102 is matched in onActivityResult, which continues the
                        // parked module on success.
                        startActivityForResult(VerificationActivity.Companion.createVerificationIntent(this), 9102);
                    } else {
                        showFragmentByModuleType(pendingModuleType, pendingData);
                    }
                },
                Throwable::printStackTrace
            );

        disposable.add(d);
    }

    private void showFragmentByModuleType(final ModuleType moduleType, final Bundle data) {
        // The inbox opens as its own activity; finish() makes isFinishing true, so the fragment
        // step below is skipped.
        if (moduleType == ModuleType.MESSAGES_INBOX) {
            startActivity(InboxActivity.Companion.createIntent(this));
            finish();
        }

        // A zero resource id means the module has no title, so the toolbar keeps its current one.
        if (moduleType.getTitleID() != 0) {
            getSupportActionBar().setTitle(moduleType.getTitleID());
        }

        if (moduleType.getSubTitleID() != 0) {
            getSupportActionBar().setSubtitle(moduleType.getSubTitleID());
        }

        if (!isFinishing()) {
            FragmentUtils.showFragmentByModuleType(getSupportFragmentManager(), moduleType, data);
        }
    }

    /**
     * An intent arriving while the activity already exists is parsed the same way as the first
     * one.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        showFragment(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                openParentActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9102) {
            // Any result other than RESULT_OK, including a back-out, leaves for the parent instead
            // of showing the inbox.
            if (resultCode == RESULT_OK) {
                showFragmentByModuleType(pendingModuleType, pendingData);

            } else {
                // user canceled flow
                openParentActivity();
            }
        }
    }

    @Override
    public void onBackPressed() {
        openParentActivity();
    }

    /**
     * With a declared parent, a fresh task stack ending at that parent is started; otherwise this
     * calls the framework's back handling through super, not this class's override, which avoids
     * recursion.
     */
    private void openParentActivity() {
        Intent parentActivityIntent = NavUtils.getParentActivityIntent(this);

        if (parentActivityIntent != null) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(parentActivityIntent).startActivities();
        } else {
            super.onBackPressed();
        }
    }
}
