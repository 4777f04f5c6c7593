/*
 * Runs the account profile screen: the account-data form, a password-change entry, a save button
 * and a round profile picture that can be uploaded or removed. The presenter loads the account
 * when the view starts without saved state or when a refresh is requested, and showAccountData
 * fills the form and chooses between the stored picture and a letter tile. Saving starts at the
 * inherited sendData; the overridden validateFields, getAllParams, getSendJob and the two response
 * actions supply the checks, request fields, network call and result handling for that save.
 * Picture changes run as jobs on the shared JobQueue with SyncService started afterwards. Their
 * callbacks update the stored account, the "profile_image" preference and the mIsHaveImage flag,
 * which decides whether the icon button deletes or adds a picture.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;

import com.at.ATParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.SectionChooserButtonEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.ResponseErrorItemTO;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.job.UploadImageJob;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.presenters.AccountPresenter;
import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.ProfileDefIconUtil;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MProfileFragment extends MSendDataFragment implements AccountPresenter.Ui {

    /**
     * Request code for the photo chooser; its result is sent to the cropper rather than uploaded
     * directly.
     */
    private static final int REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER = 1003;

    /**
     * Request code for the region chooser; its result is handed to accountData.setRegion.
     */
    private static final int KEY_REGION = 156;

    @BindView(R.id.account_data)
    AllAccountDataEx accountData;
    @BindView(R.id.create_button)
    Button createButton;
    @BindView(R.id.password)
    SectionChooserButtonEx mPasswordButton;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.profile_icon)
    ImageView mProfileIcon;
    @BindView(R.id.manage_profile_icon_button)
    FloatingActionButton mManageProfileIconButton;

    /**
     * True while the account has a photo, which makes the icon button delete it instead of opening
     * the chooser; kept across recreation under "isHaveImage".
     */
    private boolean mIsHaveImage;
    /**
     * Created in onCreate and terminated in onDestroy; the other calls check it for null first.
     */
    private AccountPresenter mAccountPresenter;

    /**
     * Sends the account page tag. It is called only when the view is restored without saved state,
     * so a configuration change does not send it a second time.
     */
    private void sendStatistics() {
        ATStatistic.Builder statBuilder = new ATStatistic.Builder();
        ATStatistic statistics = statBuilder.setLevel2(AtStatisticsL2.MY_ACCOUNT)
                .setPageName("My info::My info::My info::My info")
                .setImplicationDegree(0)
                .setPageType(AtStatisticsPT.MY_ACCOUNT)
                .build();
        statistics.sendTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is given this fragment as its Ui, which is how loaded data reaches
        // showAccountData.
        mAccountPresenter = new AccountPresenter(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-settings");
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        splash = view.findViewById(R.id.splash);
        accountData.setRegistrationDataVisibility(true);
    }

    @Override
    protected void initListeners() {

        // The first callback shows whatever dialog data the form supplies and ignores null. The
        // second opens the region chooser with the current region and area IDs, and its result
        // returns under KEY_REGION.
        accountData.initCallbacks(new SCallback() {
            @Override
            public void run(Object response) {
                if (response != null)
                    showDialog((DataForShowDialog) response);
            }
        }, new SCallback() {
            @Override
            public void run(Object response) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.EXP_REGION_IA_LIST);
                intent.putExtra("region", accountData.getRegionID());
                intent.putExtra("area", accountData.getAreaID());
                startActivityForResult(intent, KEY_REGION);
            }
        });

        mPasswordButton.setChangeListener(new SCallback() {
            @Override
            public void run(Object responce) {
                Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                intent.putExtra("key_module_type", (Parcelable) ModuleType.CHANGE_PASSWORD_ACCOUNT);
                // The stored password is passed on to the change-password screen as the "passwd"
                // extra.
                intent.putExtra("passwd", PreferencesUtils.getStringFromSharedPreferences("passwd"));
                startActivity(intent);
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ATStatistic.sendActionClick("edit_profile_confirm::edit_profile_confirm::edit_profile_confirm::edit_profile_confirm", ATParams.clicType.action);

                // Without a connection the click only sends the statistics tag and nothing is
                // submitted.
                if (checkInternetConnection()) {
                    sendData();
                }
            }
        });

        mManageProfileIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a picture, a job calls removeProfileImage. Without one, the chooser opens
                // only if the permission check returns true; otherwise onRequestPermissionsResult
                // opens it once the grant arrives.
                if (mIsHaveImage) {
                    Job job = new Job(null, startCallback, new SCallback() {
                        @Override
                        public void run(Object response) {
                            updateUI(ProgressStatus.HIDE);
                            // Only a ResponseTO with status TRANS_OK counts as removed; any other
                            // reply, including null, shows the default error dialog.
                            if (response instanceof ResponseTO && ((ResponseTO) response).getStatus() != null && ((ResponseTO) response).getStatus() == ResponseSatusType.TRANS_OK) {
                                // The photo ID and the cached "profile_image" value are cleared so
                                // the local account matches the server. A SQLException is only
                                // printed, and the UI still switches to the default image.
                                try {
                                    getAccount().setPhotoID(null);
                                    UserAccountEDao.merge(getAccount());
                                    PreferencesUtils.saveObjectToSharedPreferences("profile_image", "");
                                } catch (SQLException ex) {
                                    ex.printStackTrace();
                                }
                                // Flag, letter tile and camera icon change together, so the next
                                // tap on the button opens the chooser again.
                                updateUIPost(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIsHaveImage = false;
                                        showDefaultImage();
                                        mManageProfileIconButton.setImageResource(R.drawable.ic_photo_camera);
                                    }
                                });
                            } else
                                showDefaultErrorDialog();
                        }
                    }) {
                        @Override
                        public void execute() {
                            // execute stores the server reply in the job's response field.
                            response = ACBlocketConnection.removeProfileImage();
                        }
                    };
                    JobQueue.getInstance().addNewJob(job);
                    // Adding the job only queues it; SyncService is started right after.
                    getActivity().startService(new Intent(getActivity(), SyncService.class));
                } else if (Controller.requestPermissionsForChooseImages(MProfileFragment.this)) {
                    openImageChooser();
                }
            }
        });

        mProfileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Controller.requestPermissionsForChooseImages(MProfileFragment.this)) {
                    openImageChooser();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-opens the chooser when Controller accepts the result for this request code and grant
        // array.
        if (Controller.checkRequestPermissionsResult(requestCode, 47, grantResults)) {
            openImageChooser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openImageChooser() {
        Bundle bundle = new Bundle();
        // The chooser is limited to one photo, which is why the result handler reads only the
        // first path.
        bundle.putInt("max_images", 1);
        startAdditionalActivityForResult(ModuleType.PHOTO_CHOOSER, bundle, REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case KEY_REGION: {
                    accountData.setRegion(data);
                    break;
                }
                case REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER: {
                    // "checked_photos" holds file paths; the first one becomes a file Uri for the
                    // cropper.
                    List<String> list = data.getStringArrayListExtra("checked_photos");
                    String img = list.get(0);
                    Uri uri = Uri.fromFile(new File(img));
                    // The crop has a fixed aspect ratio and an oval shape. The requested and
                    // minimum sizes both use the big profile icon dimension on both axes. Passing
                    // this fragment sends the result back to onActivityResult.
                    CropImage.activity(uri)
                            .setFixAspectRatio(true).
                            setRequestedSize((int) getResources().getDimension(R.dimen.big_profile_icon_size),
                                    (int) getResources().getDimension(R.dimen.big_profile_icon_size)).
                            setGuidelines(CropImageView.Guidelines.ON).
                            setCropShape(CropImageView.CropShape.OVAL).setMinCropResultSize(
                                    (int) getResources().getDimension(R.dimen.big_profile_icon_size),
                                    (int) getResources().getDimension(R.dimen.big_profile_icon_size)).
                            start(getContext(), this);
                }
                break;
                // The crop library reports back with its own request code, which is why its result
                // arrives here rather than at REQUEST_CODE_GET_FORM_ZALREZO_CHOOSER.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped file's Uri is uploaded, which replaces any existing profile
                    // picture.
                    sendProfileImage(result.getUri());
                    break;
            }
        }
    }

    @Override
    protected boolean validateFields() {
        return accountData.validateFields();
    }

    @Override
    protected void responseTransErrorAction(final ResponseTO responseTO) {
        // Field errors go to the matching fields of the form on the UI thread. A single top-level
        // error is shown as a dialog, and a response with neither shows the generic error dialog.
        if (responseTO.getErrors() != null)
            updateUIPost(new Runnable() {
                @Override
                public void run() {
                    for (ResponseErrorItemTO error : responseTO.getErrors())
                        accountData.setError(error.getError(), error.getErrorLabel());
                }
            });
        else if (responseTO.getError() != null)
            showDialog(getDialogMessage(responseTO));
        else
            showDefaultErrorDialog();
    }


    @Override
    protected void responseTransOkAction(ResponseTO responseTO) {
        super.responseTransOkAction(responseTO);
        updateUIPost(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(getView(), getString(R.string.info_text_changes_have_been_saved),
                        Snackbar.LENGTH_LONG).show();
            }
        });
        // After the server accepts the changes, the edited account is merged into local storage. A
        // SQLException is only printed, while the snackbar still reports success.
        try {
            UserAccountEDao.merge(getAccount());
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void clearAllErrorTitles() {
        accountData.clearAllErrorTitles();
    }


    @Override
    protected Job getSendJob(HashMap<String, Object> params, SCallback startCallback, SCallback finishCallback) {
        return new Job(params, startCallback, finishCallback) {
            @Override
            public void execute() {
                response = ACBlocketConnection.myPagesModifyAccountData(params);
            }
        };
    }

    @Override
    protected HashMap<String, Object> getAllParams() {
        HashMap<String, Object> params = new HashMap<>();
        // The session token goes in first, so a same-named key from the form would overwrite it.
        // "email" and "company_ad" are removed afterwards, so they are never sent even when the
        // form supplies them.
        params.put("account_token", PreferencesUtils.getSessionID());
        params.putAll(accountData.getAllData());
        params.remove("email");
        params.remove("company_ad");
        return params;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        accountData.onSaveInstanceState(outState);
        outState.putBoolean("isHaveImage", mIsHaveImage);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Saved state restores the form and the image flag without reloading. A fresh start loads
        // the account through the presenter and sends the page statistics.
        if (savedInstanceState != null) {
            accountData.onViewStateRestored(savedInstanceState);
            mIsHaveImage = savedInstanceState.getBoolean("isHaveImage");
        } else {
            if (mAccountPresenter != null) mAccountPresenter.update();
            sendStatistics();
        }
    }

    /**
     * Takes the account from the current form values and sets the account ID from preferences;
     * callers merge the result into the local database.
     */
    private UserAccountE getAccount() throws SQLException {
        UserAccountE account = accountData.getAccount();
        account.setAccountID(PreferencesUtils.getAccountID());
        return account;
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        return Controller.canViewScroll(mScrollView, direction);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_profile;
    }

    @Override
    public void showAccountData(UserAccountE account) {
        // A null account leaves the screen as it is.
        if (account != null) {
            accountData.initData(account, true);
            if (account.getPhotoID() != null) {
                mIsHaveImage = true;
                mManageProfileIconButton.setImageResource(R.drawable.ic_delete);
                // The URL is built from the photo ID, and the DEFAULT path segment is swapped for
                // the GALLERY one, so the gallery variant of the image is loaded.
                String url = AdImageConverter.getImageUrl(account.getPhotoID());
                url = url.replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath());
                downloadImage(Uri.parse(url));
            } else {
                mManageProfileIconButton.setImageResource(R.drawable.ic_photo_camera);
                showDefaultImage();
            }
            // Opens verification with request code 9102. onActivityResult has no case for that
            // code, so its result is not handled here.
            accountData.findViewById(R.id.change_verified_number).setOnClickListener(v -> {
                startActivityForResult(VerificationActivity.Companion.createVerificationIntent(getContext()), 9102);
            });
        }
    }
    @Override
    public void updateFragmentData() {
        super.updateFragmentData();
        // A refresh reloads the account through the presenter, which calls showAccountData again.
        if (mAccountPresenter != null) mAccountPresenter.update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountPresenter != null) mAccountPresenter.terminate();
    }

    /**
     * Uploads one picture and, on success, records its ID on the stored account and caches its
     * gallery URL.
     */
    private void sendProfileImage(final Uri uri) {
        // Offline, nothing is queued.
        if (checkInternetConnection()) {
            UploadImageJob job = new UploadImageJob(Collections.singletonList(uri), ModuleType.PROFILE, startCallback, new SCallback() {
                @Override
                public void run(Object response) {
                    updateUI(ProgressStatus.HIDE);
                    // A null reply, an unbound icon view or an image without an ID all end in the
                    // default error dialog. The reply is read as a list of images, and only the
                    // first is used because exactly one Uri was sent.
                    if (response != null && mProfileIcon != null) {
                        List<AdImageE> images = (List<AdImageE>) response;
                        final AdImageE image = images.get(0);
                        if (image.getImageID() != null) {
                            try {
                                getAccount().setPhotoID(image.getImageID());
                                UserAccountEDao.merge(getAccount());
                                // Uses the same DEFAULT-to-GALLERY path swap as showAccountData,
                                // so the cached "profile_image" URL points at the gallery variant.
                                String url = AdImageConverter.getImageUrl(image.getImageID());
                                url = url.replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath());
                                PreferencesUtils.saveObjectToSharedPreferences("profile_image",
                                        url);
                            } catch (SQLException ex) {
                                ex.printStackTrace();
                            }
                            updateUIPost(new Runnable() {
                                @Override
                                public void run() {
                                    mIsHaveImage = true;
                                    // The new picture is shown from the image's local file path
                                    // rather than downloaded back from the server.
                                    downloadImage(Uri.fromFile(new File(image.getImageUrl())));
                                    mManageProfileIconButton.setImageResource(R.drawable.ic_delete);
                                }
                            });
                        } else showDefaultErrorDialog();
                    } else showDefaultErrorDialog();
                }
            });
            JobQueue.getInstance().addNewJob(job);
            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    /**
     * Glide loads the bitmap center-cropped, and setResource shows it as a circular drawable.
     * Nothing is set if the activity is gone or finishing when the bitmap arrives.
     */
    private void downloadImage(Uri uri) {
        Glide.with(getActivity())
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().centerCrop())
                .into(new BitmapImageViewTarget(mProfileIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mProfileIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
    }

    /**
     * Draws the letter tile from the stored "email" preference at the big icon size and letter
     * size.
     */
    private void showDefaultImage() {
        mProfileIcon.setImageBitmap(ProfileDefIconUtil.getLetterTile(PreferencesUtils.getStringFromSharedPreferences("email"),
                R.dimen.big_profile_icon_size, R.dimen.big_profile_letter_size));
    }
}
