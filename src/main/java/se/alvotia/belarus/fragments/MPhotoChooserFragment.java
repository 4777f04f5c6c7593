/*
 * Runs a photo picker made of a horizontal album strip and a photo grid, whose adapters report
 * taps back to this fragment. PhotoChooserPresenter owns the albums, the checked paths and the
 * limit taken from the "max_images" argument. The presenter drives the screen through the Ui
 * methods initAlbums, initPhotos, notifyAlbums and updateCheckedCount, and every adapter callback
 * that reads or changes the checked state is passed straight to it. It is created in
 * onActivityCreated, then either restored from saved state or told to update, and its state is
 * saved in onSaveInstanceState. A successful camera shot is added to the checked set, and the done
 * button returns the checked paths as the activity result.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.AlbumsAdapter;
import se.alvotia.belarus.adapters.PhotosAdapter;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.other.AlbumData;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.ImageData;
import se.alvotia.belarus.presenters.PhotoChooserPresenter;
import se.alvotia.belarus.utils.AnimationUtil;

public class MPhotoChooserFragment extends MBaseFragment implements
        PhotoChooserPresenter.Ui,
        AlbumsAdapter.AlbumAdapterCallback,
        PhotosAdapter.PhotoAdapterCallback
{
    /**
     * Request code for the camera intent; onActivityResult acts only on results that carry it.
     */
    private static final int R_CODE_MAKE_PHOTO = 1004;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.albums_recycler)
    RecyclerView mAlbumsRecyclerView;
    @BindView(R.id.photos_recycler)
    RecyclerView mPhotosRecyclerView;
    @BindView(R.id.checked_count)
    TextView mCheckedCountView;
    @BindView(R.id.title_album)
    TextView mTilteAlbumView;
    @BindView(R.id.title_photo)
    TextView mTitlePhotoView;
    @BindView(R.id.show_hide_album)
    ImageView mShowOrHideButton;
    @BindView(R.id.done)
    FloatingActionButton mDoneButton;

    private PhotoChooserPresenter mPhotoChooserPresenter;

    @OnClick(R.id.show_hide_album)
    void showOrHideAlbum() {
        // The album strip's visibility is the toggle state. Hiding the strip shows the checked
        // album's name as the photo title and the show icon; showing it restores the generic
        // photos title and the hide icon.
        if (mAlbumsRecyclerView.getVisibility() == View.VISIBLE) {
            mTilteAlbumView.setVisibility(View.GONE);
            mTitlePhotoView.setText(mPhotoChooserPresenter.getCheckedAlbumName());
            mAlbumsRecyclerView.setVisibility(View.GONE);
            mShowOrHideButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_show_albums));
        } else {
            mTilteAlbumView.setVisibility(View.VISIBLE);
            mTitlePhotoView.setText(getResources().getString(R.string.info_title_photos));
            mAlbumsRecyclerView.setVisibility(View.VISIBLE);
            mShowOrHideButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide_albums));
        }
    }

    public static MPhotoChooserFragment getInstance(Bundle args) {
        MPhotoChooserFragment fragment = new MPhotoChooserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_album;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity's current action bar is hidden and this layout's toolbar takes its place;
        // the title and home button are then set on it.
        getBaseActivity().getSupportActionBar().hide();
        getBaseActivity().setSupportActionBar(mToolbar);
        setTitle(ModuleType.PHOTO_CHOOSER.getTitleID());
        showHomeButton();
        // Layout managers are installed before the presenter exists, so the adapters it later
        // passes through initAlbums and initPhotos go into configured lists.
        initAlbumRecycler();
        initPhotosRecycler();

        // Bundle.getInt returns 0 when "max_images" is absent; the same key is read again for the
        // counter text.
        int mMaxImages = getArguments().getInt("max_images");
        mPhotoChooserPresenter = new PhotoChooserPresenter(getActivity(), mMaxImages, this);
        // After re-creation the presenter reloads its saved state instead of loading again with
        // update().
        if (savedInstanceState != null) {
            mPhotoChooserPresenter.onRestoreInstanceState(savedInstanceState);
        } else {
            mPhotoChooserPresenter.update();
        }
    }

    @OnClick(R.id.camera)
    void takePicture() {
        Intent intent = mPhotoChooserPresenter.prepareForTakePicture();
        // A null intent means the presenter could not prepare the capture, so an error dialog
        // about saving the photo is shown and no camera is started.
        if (intent != null) {
            startActivityForResult(intent, R_CODE_MAKE_PHOTO);
        } else {
            showDialog(new DataForShowDialog(R.string.fa_error
                    , R.string.dialog_title_error
                    , R.string.info_text_cant_save_photo));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAlbumRecycler() {
        mAlbumsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAlbumsRecyclerView.setLayoutManager(layoutManager);
    }

    private void initPhotosRecycler() {
        mPhotosRecyclerView.setHasFixedSize(true);
        // The column count is the ads_count_of_columns resource plus two; for example, a resource
        // value of 2 gives a 4-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity()
                , getResources().getInteger(R.integer.ads_count_of_columns) + 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mPhotosRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initAlbums(Collection<AlbumData> albums) {
        // The screen width in pixels is read from the default display and passed to the adapter;
        // each call replaces the previous adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        AlbumsAdapter adapter = new AlbumsAdapter(albums, displayMetrics.widthPixels, this);
        mAlbumsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initPhotos(Collection<ImageData> photos) {
        // As in initAlbums, a new adapter built with the display width replaces any earlier one.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PhotosAdapter adapter = new PhotosAdapter(photos, displayMetrics.widthPixels, this);
        mPhotosRecyclerView.setAdapter(adapter);
    }

    @Override
    public void notifyAlbums() {
        // Does nothing until initAlbums has set an adapter; otherwise it scrolls back to the first
        // album and redraws the whole list.
        if (mAlbumsRecyclerView.getAdapter() != null) {
            mAlbumsRecyclerView.scrollToPosition(0);
            mAlbumsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onAlbumClick(AlbumData album, int position) {
        mPhotoChooserPresenter.onPrepareForShowPhotos(album, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera results are ignored, so the checked set grows only when a
        // shot was actually taken.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case R_CODE_MAKE_PHOTO:
                    mPhotoChooserPresenter.addTookPictureToChecked();
                    break;
            }
        }
    }

    @OnClick(R.id.done)
    void onDoneClick() {
        Intent intent = new Intent();
        // The result key comes from the "KEY_IMAGES_INTENT" argument when it is set, and is
        // "checked_photos" otherwise.
        String keyIntent = (getArguments() != null && getArguments().getString("KEY_IMAGES_INTENT") != null)
                ? getArguments().getString("KEY_IMAGES_INTENT") : "checked_photos";
        // Because of this cast, getCheckedItems() must return an ArrayList<String>.
        intent.putStringArrayListExtra(keyIntent, (ArrayList<String>) mPhotoChooserPresenter.getCheckedItems());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPhotoChooserPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void updateCheckedCount(int count) {
        // The done button appears only when at least one photo is checked. For example, 3 checked
        // with a limit of 10 shows the checked title, 3, the "from" title and 10; the counter
        // expands for any count above 0 and collapses at 0.
        mDoneButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        String info = getString(R.string.info_title_checked)
                + " " + count + " " + getString(R.string.info_title_checked_from)
                + " " + getArguments().getInt("max_images");
        mCheckedCountView.setText(info);
        AnimationUtil.expandOrCollapseView(mCheckedCountView,count > 0);
    }

    @Override
    public void addCheckedItem(String path) {
        mPhotoChooserPresenter.addCheckedItem(path);
    }

    @Override
    public void removeCheckedItem(String path) {
        mPhotoChooserPresenter.removeCheckedItem(path);
    }

    @Override
    public boolean isCheckedItem(String path) {
        return mPhotoChooserPresenter.isCheckedItem(path);
    }

    @Override
    public boolean checkCheckedItemsSize() {
        return mPhotoChooserPresenter.checkCheckedItemsSize();
    }

    @Override
    public boolean isAlbumChecked(int position) {
        return mPhotoChooserPresenter.checkIsAlbumChecked(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if the view is destroyed before onActivityCreated has created it.
        if (mPhotoChooserPresenter != null) {
            mPhotoChooserPresenter.clearData();
        }
    }
}
