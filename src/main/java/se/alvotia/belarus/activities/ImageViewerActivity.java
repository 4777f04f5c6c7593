package se.alvotia.belarus.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.ImageViewerCallback;
import se.alvotia.belarus.fragments.MImageViewerFragment;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.FragmentUtils;

/**
 * Full-screen preview of one image of the ad being posted (MInsertOrEditAdFragment starts it for
 * result with the extras "key_image_url" and "key_list_item_position"). It shows
 * MImageViewerFragment with those extras; the fragment's delete / make-general buttons end it with
 * RESULT_OK and "key_image_viewer_result" = IMAGE_VIEWER_RESULT_DELETE / _MAKE_GENERAL, which the
 * posting screen applies to the image it opened.
 */
public class ImageViewerActivity extends BaseActivity implements ImageViewerCallback {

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
        // After recreation the fragment manager restores the (retained) fragment itself.
        if (savedInstanceState == null) {
            FragmentUtils.showFragment(getSupportFragmentManager(),
                    MImageViewerFragment.getInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void delete() {
        finishWithResult(Constants.IMAGE_VIEWER_RESULT_DELETE);
    }

    @Override
    public void makeGeneral() {
        finishWithResult(Constants.IMAGE_VIEWER_RESULT_MAKE_GENERAL);
    }

    private void finishWithResult(int result) {
        Intent data = new Intent();
        data.putExtra(Constants.KEY_IMAGE_VIEWER_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Up leaves the preview without a result, like back. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
