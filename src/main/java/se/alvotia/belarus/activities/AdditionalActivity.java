package se.alvotia.belarus.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import se.alvotia.belarus.R;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.fragments.MBaseFragment;
import se.alvotia.belarus.utils.FragmentUtils;

/**
 * Host of one module of the older app (login, posting, payment, lists ...): the caller puts the
 * module as the Parcelable extra "key_module_type" and the module's arguments as the other extras;
 * the module's fragment (FragmentUtils.getFragmentByModuleType) is shown under a toolbar titled
 * from the module. Back and up go to the fragment first (MBaseFragment.onBackPressed).
 */
public class AdditionalActivity extends BaseActivity {

    public static final String KEY_MODULE_TYPE = MBaseFragment.KEY_MODULE_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_fragment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        ModuleType moduleType = getIntent().getParcelableExtra(KEY_MODULE_TYPE);
        if (moduleType == null) {
            // Started without a module: nothing to show.
            finish();
            return;
        }
        if (actionBar != null) {
            // A zero resource id means no title or subtitle.
            if (moduleType.getTitleID() != 0) actionBar.setTitle(moduleType.getTitleID());
            if (moduleType.getSubTitleID() != 0) actionBar.setSubtitle(moduleType.getSubTitleID());
        }
        // After recreation the fragment manager restores the module's fragment itself.
        if (savedInstanceState == null) {
            FragmentUtils.showFragmentByModuleType(getSupportFragmentManager(), moduleType, getIntent().getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        Fragment visible = FragmentUtils.getVisibleFragment(getSupportFragmentManager());
        if (visible instanceof MBaseFragment && ((MBaseFragment) visible).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** The up button, when the module's fragment did not take it, leaves like back. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
