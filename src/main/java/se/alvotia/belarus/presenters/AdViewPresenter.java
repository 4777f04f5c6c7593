/*
 * Runs the screen that shows one ad. update() queues an AdLoaderJob on the shared JobQueue and
 * starts SyncService. The job's callbacks store the loaded ad through initData, send analytics,
 * and push the ad, button visibility and progress state to the Ui. The other actions read the
 * stored mAd and pack its fields into Bundles or data objects for the Ui, so they need a
 * successful load first. prepareForShowToolbar sets isShowMenu, which the load callback and the Ui
 * later read. onResume creates the CompositeDisposable that checkIsCanPromote adds to and stop
 * disposes, so onResume has to run before checkIsCanPromote.
 */
package se.alvotia.belarus.presenters;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.at.ATParams;
import com.at.ATParams.clicType;
import com.oblera.domain.messaging.model.CreateConversationData;
import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData;
import com.oblera.domain.messaging.ui.MessagingUI;
import com.oblera.shared.events.schema.EventType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.halva.HalvaComponent;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.geo.address.FullAddress;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.ATStatisticsCTSPage;
import se.alvotia.belarus.models.enums.AtStatisticsPT;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForDeleteOrEdit;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.AdLoaderJob;
import se.alvotia.belarus.persistence.job.FavoriteAddJob;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.MenuUtil;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

import timber.log.Timber;

/**
 * The presenter holds no view types of its own: all screen changes go through the Ui callbacks
 * declared at the bottom, which the hosting screen implements.
 */
public class AdViewPresenter extends BasePresenter<AdViewPresenter.Ui>{

	/**
	 * Null until the load callback calls initData; most prepare methods read it without loading it
	 * again.
	 */
	private AdE mAd;
	/**
	 * The same Bundle is handed to AdLoaderJob and later read for the my-ads values (has_ribbon,
	 * is_highlighted, date, delete_from, is_show_send_button).
	 */
	private Bundle mArguments;
	/**
	 * Becomes true the first time the phone dialog reports a reveal, so reopening the dialog sends
	 * no second report.
	 */
	private boolean mIsShowPhone;
	/**
	 * Copied from the ad in initData and passed unchanged to Ui.updateData.
	 */
	List<Map<String, Object>> mExtraParametersList;
	private BaseActivity mActivity;
	/**
	 * False until prepareForShowToolbar computes it; each call to that method resets it before
	 * recomputing.
	 */
	private boolean isShowMenu = false;
	/**
	 * Stays false when the screen gets no arguments, because the constructor only reads it from a
	 * non-null Bundle.
	 */
	private boolean mIsFromMyAds;
	private LimitsDataSource limitsDataSource;
	/**
	 * Created in onResume and disposed in stop; it stays null until the first onResume.
	 */
	private CompositeDisposable compositeDisposable;

	/**
	 * With null arguments mArguments stays null, so update() shows the default error dialog
	 * instead of loading.
	 */
	public AdViewPresenter(BaseActivity activity, Bundle arguments, Ui ui, LimitsDataSource limitsDataSource) {	
		super();
		this.mUI = ui;
		this.mActivity = activity;
		this.limitsDataSource = limitsDataSource;
		if (arguments != null) {
			this.mArguments = arguments;
			mIsFromMyAds = arguments.getBoolean("key_is_from_my_ads");
		}
	}

	@Override
	public void update() {
		super.update();
		if (mUI!=null && mUI.checkInternetConnection()) {
			if (mArguments != null) {
				// This writes into the screen's own argument Bundle, so the flag stays false for
				// any later reads of mArguments.
				mArguments.putBoolean("key_is_need_check", false);	
				// Three callbacks are passed: the first shows progress when the job starts, the
				// second gets the loaded AdE or null, and the third gets a ResponseTO when the
				// load fails.
				AdLoaderJob job = new AdLoaderJob(mArguments, new SCallback() {
					@Override
					public void run(Object params) {
						mUI.updateProgressUIThread(ProgressStatus.SHOW);
					}
				}, new SCallback() {
					@Override
					public void run(Object params) {
						// A null result goes straight to hiding progress. An ad without a list ID
						// counts as a failed load and shows the default error.
						if(params !=null){
							AdE ad = (AdE) params;
							if(ad.getAdListID() != null){
								// initData has to run before the Runnable below, because that
								// Runnable reads mAd rather than the local ad.
								initData(ad);
								sendXiTiStatistics(ad);
								if(mUI!=null){
									mUI.updateUIPost(new Runnable() {
										@Override
										public void run() {
											AdExtraAccountE extraAccount = mAd.getExtraAccount();
											if(extraAccount != null){
												// PreferencesUtils.getAccountID() can return null
												// (prepareForShowToolbar checks for that), so equals
												// is called on the ad's account ID, which is only
												// reached when the ad carries one.
												boolean hasAccount = mAd.getExtraAccount() !=null && mAd.getExtraAccount().getAccountID() !=null  ? 
														mAd.getExtraAccount().getAccountID().equals(PreferencesUtils.getAccountID()) : false;
                                                    // The argument defaults to true, so the button is
                                                    // only suppressed when the caller explicitly passes
                                                    // false.
                                                    boolean isShowSendMessageButton = mArguments.getBoolean("is_show_send_button", true);
                                                    // Only a TRUE hidden-phone flag hides the call
                                                    // button; a null flag counts as not hidden. Viewing
                                                    // one's own ad, or arriving from my ads, also hides
                                                    // it.
                                                    mUI.setCallPhoneButtonVisibility((extraAccount.getIsPhoneHidden() != null && extraAccount.getIsPhoneHidden()) || hasAccount || mIsFromMyAds  ? View.GONE : View.VISIBLE);
	                                                mUI.setSendMessageButtonVisibility(mIsFromMyAds  || hasAccount || !isShowSendMessageButton? View.GONE : View.VISIBLE);
												}
												// updateData runs even without an extra account; in
												// that case both button visibilities stay as they
												// were.
												mUI.updateData(mAd, mExtraParametersList);
										}
									});
								}
							}else if(mUI!=null){
								mUI.showDefaultErrorDialog();
							}
						}
						if(mUI!=null){
							mUI.updateProgressUIThread(ProgressStatus.HIDE);
						}
						// This uses whatever isShowMenu the last prepareForShowToolbar call left,
						// which is false if that method has not run yet.
						mUI.showFavorite(!mIsFromMyAds && !isShowMenu);

					}
				}, new SCallback() {
					@Override
					public void run(Object params) {
						// A null failure result does nothing. An error response shows the server
						// message, and closing that dialog finishes the activity. A response
						// without an error shows the generic dialog.
						if(params !=null){
							ResponseTO response  = (ResponseTO)params;
							if(response != null && response.getError() != null){
								if (mUI != null) {
									mUI.showDialog(mUI.getDialogMessage(response), new SCallback() {
										@Override
										public void run(Object o) {
											if (mActivity != null) {
												mActivity.finish();
											}
										}
									});
								}
							}else{
								mUI.showDefaultErrorDialog();
							}
						}
					}
				});
				// The job is only enqueued here, and SyncService is started right after.
				// prepareForAddToFavourites uses the same pair of calls.
				JobQueue.getInstance().addNewJob(job);
				mActivity.startService(new Intent(mActivity, SyncService.class));
			}else{
				mUI.showDefaultErrorDialog();
			}
		}
	}

	/**
	 * Returns null until a load succeeds. checkIsCanPromote reads the ad through this getter.
	 */
	public AdE getAd(){
		return mAd;
	}

	public void prepareForShowAllAccountAds() {
		// This checks the UID and also the extra account, account ID and list ID that it reads.
		if (mUI!=null && mAd!=null && mAd.getUid()!=null && mAd.getExtraAccount()!=null
				&& mAd.getExtraAccount().getAccountID()!=null && mAd.getAdListID()!=null) {
			Bundle args = new Bundle();
			args.putLong("account_id", mAd.getExtraAccount().getAccountID());
			args.putLong("ad_list_id", mAd.getAdListID());
			mUI.showAllAccontAds(args);
		}

	}

    public void prepareForShowMap() {
		if (mUI!=null && mAd!=null && mAd.getCoordinates() !=null && mAd.getAddress() !=null ) {
			Bundle args = new Bundle();
            // The coordinates are the first two comma-separated values. For example, "53.9,27.56"
            // gives [53.9, 27.56]. With fewer than two parts the list stays empty but the map
            // still opens, and Double.valueOf throws on a non-numeric part.
            List coordinates =new ArrayList<Double>();
            String[] spite = mAd.getCoordinates().split(",");
            if ( spite.length>1) {
                coordinates.add(Double.valueOf(spite[0]));
                coordinates.add(Double.valueOf(spite[1]));
            }
            FullAddress adress = new FullAddress(mAd.getAddress(), coordinates, new ArrayList<>());
            args.putSerializable("address", adress);
            // display_mode true opens the map to show this address rather than to pick one.
            args.putBoolean("display_mode", true);
            mUI.showMap(args);
		}

	}

	public void prepareForShowGallery(int currentPosition) {
		if (mUI!=null && mAd.getImages() !=null && mAd.getImages().size() > 0) {
			Bundle data = new Bundle();
			data.putInt("key_image_index", currentPosition);
			// The cast requires getImages() to return an ArrayList; the gallery opens at the
			// tapped index.
			data.putParcelableArrayList("key_image_list", (ArrayList<AdImageE>)mAd.getImages());
			mUI.showImages(data);
		}
	}
	
	/**
	 * Returns false whenever the Ui, the ad, its extra account or the flag is missing, so callers
	 * never see null.
	 */
	public boolean isHaveAccount(){
		if(mUI!=null && mAd!=null && mAd.getExtraAccount()!=null && mAd.getExtraAccount().getIsHaveAccount()!=null)
			return mAd.getExtraAccount().getIsHaveAccount();
		else
			return false;
	}
	public void prepareForShowPhonesDialog() {
		if (mUI!=null && mAd!=null && mAd.getExtraAccount() !=null) {
			// Tell the server once that the phone number was revealed
			if(!mIsShowPhone && mAd.getAdListID() !=null){
				mIsShowPhone = true;
				// The reveal report runs in an AsyncTask so the network call stays off the calling
				// thread. Its result is ignored, and because the flag is already set, a failed
				// report is not retried.
				new AsyncTask<Void, Void, Void>(){
					@Override
					protected Void doInBackground(Void... voids){
						ACBlocketConnection.showPhone(mAd.getAdListID());
						return null;
					}
				}.execute();

			}
			AdExtraAccountE extraAccount = mAd.getExtraAccount();
			if(extraAccount != null){

				Bundle args = new Bundle();
				// For example, a company ad whose contact person is "" falls back to the account
				// name, as does every private ad.
				args.putString("key_dialog_title_text", 
						extraAccount.getIsCompanyAd()!=null && extraAccount.getIsCompanyAd() && extraAccount.getContactPerson() !=null && extraAccount.getContactPerson().length()> 0 ? 
								extraAccount.getContactPerson() :
									extraAccount.getName());
				args.putString("key_dialog_phone", extraAccount.getPhone());
				// A missing region ID leaves the region out of the bundle.
				if (extraAccount.getRegionID() != null) {
					args.putLong("region", extraAccount.getRegionID());
				}
				args.putLong("category_group", mAd.getCategoryGroupID());
				args.putLong("category", mAd.getCategoryID());
				args.putLong("ad_list_id", mAd.getAdListID());
				args.putParcelable("ad_id", mAd);
				mUI.showPhonesDialog(args);

				// Unlike the reveal report, this Show event is logged every time the dialog opens.
				SPTAnalyticsUtils.INSTANCE.logPhoneNumber(mAd, EventType.Show);
			}
		}
	}

	/**
	 * Both Halva handlers open the same help page helper; they differ only in the URL, general
	 * here and buyer-specific below.
	 */
	public void onHalvaClick() {
		HalvaComponent.Companion.openHalvaHelpPage(mActivity, HalvaComponent.Companion.getHalvaGeneralUrl());
	}

	public void onHalvaDescriptionClick() {
		HalvaComponent.Companion.openHalvaHelpPage(mActivity, HalvaComponent.Companion.getHalvaBuyerUrl());
	}

	public void prepareForSendMessageToMC() {
		if (mUI!=null) {
			// The click label has the form
			// "sent_message_view::<group>::<category>::ad::sent_message_view", with each category
			// ID converted by Controller.
			ATStatistic.sendActionClick("sent_message_view" +
					"::"+
					Controller.convertXiTiCategory(mAd.getCategoryGroupID()) +
					"::" +
					Controller.convertXiTiCategory(mAd.getCategoryID()) +
					"::ad::" +
					"sent_message_view",
					ATParams.clicType.navigation);

			goToMCScreen(getConversationData());
		}
	}

	/**
	 * buyerID, buyerName and buyerImageUrl hold the ad account's values and stay "" without an
	 * extra account. sellerName and the profile image come from the signed-in user's preferences.
	 */
	private CreateConversationData getConversationData() {

		AdExtraAccountE extraAccount = mAd.getExtraAccount();
		String buyerID = "";
		String buyerImageUrl = "";
		String buyerName = "";

		if (extraAccount != null) {
			extraAccount = mAd.getExtraAccount();
			buyerID = String.valueOf(extraAccount.getAccountID());
			buyerName = extraAccount.getName();
			// The photo URL is turned from the DEFAULT image path into the GALLERY path by
			// replacing the path segment.
			buyerImageUrl = AdImageConverter.getImageUrl(extraAccount.getPhotoID()).replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath());
		}

		String sellerName = PreferencesUtils.getStringFromSharedPreferences("name");

		// A null or empty stored name is replaced by the mc_no_name string, so the conversation
		// never carries a blank name.
		if(TextUtils.isEmpty(sellerName)){
			sellerName = mActivity.getString(R.string.mc_no_name);
		}

		// toString needs a non-null list ID; the ID is sent as the item ID with item type "ad".
		String itemID = mAd.getAdListID().toString();
		CreateConversationData data = new CreateConversationData(
				itemID,
				"ad",
				buyerID, mAd.getSubject(),
				new CreateConversationUserData(sellerName, PreferencesUtils.getStringFromSharedPreferences("profile_image"), true),
				new CreateConversationUserData(buyerName, buyerImageUrl, true));
		return data;
	}

	private void goToMCScreen(CreateConversationData conversationData) {
		// The messaging module's locator builds the conversation Intent with null as the third
		// argument, and the Ui decides how to start it.
		Intent intent = MessagingUI.INSTANCE.getObjectLocator().provideConversationActivityIntent(mActivity, conversationData, null);
		mUI.goToMCScreen(intent);
	}

	public void prepareForSendMessageToEmail() {
		if (mUI!=null) {

			// The label lacks the "::ad::" segment of the message label, e.g.
			// "sent_email_view::<group>::<category>::sent_email_view".
			ATStatistic.sendActionClick("sent_email_view" +
					"::"+
					Controller.convertXiTiCategory(mAd.getCategoryGroupID()) +
					"::" +
					Controller.convertXiTiCategory(mAd.getCategoryID()) +
					"::" +
					"sent_email_view",
					ATParams.clicType.navigation);

			Bundle args = new Bundle();
			args.putString("subject", mAd.getSubject());
			args.putLong("ad_list_id", mAd.getAdListID());
			// A missing extra account or region ID leaves the region out of the bundle.
			if (mAd.getExtraAccount() != null && mAd.getExtraAccount().getRegionID() !=null) {
				args.putLong("region", mAd.getExtraAccount().getRegionID());
			}
			args.putLong("category", mAd.getCategoryID());
			args.putLong("category_group", mAd.getCategoryGroupID());			
			// A missing extra account or a null company flag counts as not a company ad.
			args.putBoolean("company_ad", mAd.getExtraAccount() !=null && Boolean.TRUE.equals(mAd.getExtraAccount().getIsCompanyAd()) );

			args.putParcelable("type", mAd.getType());
			mUI.sendMessageToEmail(args);
		}
	}

	public void prepareForSendTipMessage() {
		if (mUI!=null) {

			// Without a list ID there is nothing to tip about, so the generic error dialog is
			// shown instead.
			if(mAd.getAdListID() != null){
				Bundle args = new Bundle();
				args.putLong("ad_list_id", mAd.getAdListID());
				mUI.sendTipMessage(args);
			}else{
				mUI.showDefaultErrorDialog();
			}

		}
	}

	public void reportAd() {
		if (mUI == null)
			return;

		// Without a list ID the report is dropped silently; otherwise the Ui gets the ad's link.
		if(mAd.getAdListID() == null) 
			return;

		mUI.reportAd(mAd.getLink());
	}


	/**
	 * A null ad status counts as active. Outside my ads, the menu shows when no account is stored
	 * (null or 0) or when the stored account owns the ad. Inside my ads it shows unless the ad is
	 * inactive or in any of the three pending-review states. Being signed out then forces it off.
	 */
	public void prepareForShowToolbar() {
		if (mUI!=null && mAd!=null) {

			isShowMenu = false;
			Status adStatus;
			if(mAd.getAdStatus() !=null){
				adStatus = mAd.getAdStatus();

			}else{
				adStatus = Status.active;
			}

			Long accountID = PreferencesUtils.getAccountID();
			if(!mIsFromMyAds){
				// accountID == 0 unboxes the Long, which is only reached after the null check on
				// the left.
				if(accountID == null || accountID == 0){
					isShowMenu = true;
				}else{
					isShowMenu = (mAd !=null && mAd.getExtraAccount() !=null && mAd.getExtraAccount().getAccountID() !=null) ? accountID.equals(mAd.getExtraAccount().getAccountID()) : false;
				}

			}
			else{
				isShowMenu = !adStatus.equals(Status.inactive) &&
						!adStatus.equals(Status.pending_review) && !adStatus.equals(Status.pending_review_after_activation) && !adStatus.equals(Status.pending_review_after_edit);

			}
            // Stays false outside my ads; in my ads it comes from the arguments, like the ribbon
            // flag and both dates.
            Boolean isHighlighted = false;
            if (mIsFromMyAds) {
                mUI.initPromoteButtons();
            }

			if(!PreferencesUtils.isSignIn()){
				isShowMenu = false;
			}
            boolean hasRibbon = false;
            boolean isVip = mAd.getVip() != null ? mAd.getVip() : false;
            Date date =mAd.getDate();
            Date deleteFrom =mAd.getDeleteFrom();
            // Inside my ads the arguments override the ad's own values. Absent keys give false for
            // the booleans and null for the dates.
            if (mIsFromMyAds) {
                hasRibbon = mArguments.getBoolean("has_ribbon");
                isHighlighted = mArguments.getBoolean("is_highlighted");
                date =(Date) mArguments.getSerializable("date");
                deleteFrom =(Date) mArguments.getSerializable("delete_from");
            }

            // The sixth argument repeats the favourite-visibility expression from the load
            // callback, and the seventh is true only for an active or status-less ad.
            mUI.showToolbar(mAd.getAdStatus() != null ? mAd.getAdStatus() : Status.active,
                    date,
                    deleteFrom,
                    isHighlighted,
					mAd.getIsFavorite(),
                    !mIsFromMyAds && !isShowMenu,
                    adStatus .equals(Status.active),
                    isShowMenu,
                    mIsFromMyAds,
                    isVip,
                    hasRibbon);
        }
	}


	/**
	 * Besides storing the ad, this hides the action spinner and buttons when getKufargo is true.
	 * It calls mUI without a null check, so it runs only while a Ui is attached.
	 */
	public void initData(AdE ad) {	
		mAd = ad;
		mExtraParametersList = mAd.getExtraParametersList();
		if(this.mAd.getKufargo()){
			mUI.hideActionSpinner();
			mUI.hideActionButtons();
		}
	}

	/**
	 * The ribbon option is offered only when both conditions hold: the screen came from my ads,
	 * and its arguments carry has_ribbon true.
	 */
	private boolean isAddRibbon(){
		return mIsFromMyAds && mArguments.getBoolean("has_ribbon");
	}


	public boolean isShowMenu() {
		return isShowMenu;
	}

	/**
	 * Returns false when no ad is loaded yet.
	 */
	public boolean isFavorite() {
		return mAd!=null && mAd.getIsFavorite() ? true : false;
	}

	/**
	 * isFavorite is the requested new state. When the request cannot go out (signed out or
	 * offline), the star is reset to !isFavorite, the previous state. Only the signed-out case
	 * also explains why with an info dialog.
	 */
	public void prepareForAddToFavourites(final boolean isFavorite) {
        if (mUI != null) {
            if (mUI.checkInternetConnection()) {
                if (!PreferencesUtils.isSignIn()) {
                    mUI.showDialog(new DataForShowDialog(R.string.fa_info, R.string.info_title_add_to_favorites, R.string.info_text_add_to_favorites));
                    mUI.showStarButtonChecked(true, !isFavorite);
                } else {

                    // Saving and removing send different labels; the removal label uses fixed text
                    // instead of the ad's categories.
                    if(isFavorite){
                        ATStatistic.sendActionClick("Save_ad" +
                                "::"+
                                Controller.convertXiTiCategory(mAd.getCategoryGroupID()) +
                                "::" +
                                Controller.convertXiTiCategory(mAd.getCategoryID()) +
                                "::" +
                                "save_ad_from_ad_view",
                                clicType.action);
                    }else{

                        ATStatistic.sendActionClick("Delete_favorites_ads" + "::" +
                                "save_ad" + "::" +
                                "save_ad" + "::" +
                                "delete_ad", clicType.action);

                    }

                    FavoriteAddJob job = new FavoriteAddJob(mAd, getFavoriteParams(), isFavorite, new SCallback() {

                        @Override
                        public void run(Object params) {
                            mUI.updateProgressUIThread(ProgressStatus.SHOW);
                        }
                    }, new SCallback() {
                        @Override
                        public void run(Object params) {
                            // Only TRANS_OK stores the new state on the ad. TRANS_ERROR with a
                            // label reverts the star and shows that label. Any other response
                            // reverts the star and shows the generic error.
                            if(params !=null){
                                mUI.updateProgressUIThread(ProgressStatus.HIDE);
                                ResponseTO response  = (ResponseTO)params;
                                if(response != null && response.getStatus() != null){
                                    if(response.getStatus().equals(ResponseSatusType.TRANS_OK)){
                                        mAd.setIsFavorite(isFavorite);
										mUI.showStarButtonChecked(true, isFavorite);
                                        return;
                                    }else if(response.getStatus().equals(ResponseSatusType.TRANS_ERROR)){
                                        if(response.getErrorLabel() !=null){
											mUI.showStarButtonChecked(true, !isFavorite);
                                            mUI.showDialog(new DataForShowDialog(R.string.fa_error, R.string.error_title_sorry,
                                                    response.getErrorLabel()));
                                            return;
                                        }
                                    }
                                }
								mUI.showStarButtonChecked(true, !isFavorite);
                                mUI.showDefaultErrorDialog();
                            }                    }
                    });

                    JobQueue.getInstance().addNewJob(job);
                    mActivity.startService(new Intent(mActivity, SyncService.class));
                }
            } else {
                mUI.showStarButtonChecked(true, !isFavorite);
            }
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so after stop a new
     * promote check needs a fresh onResume.
     */
    public void stop () {
    	if (compositeDisposable != null) {
			compositeDisposable.dispose();
		}
	}


    public void onResume() {
        // Each resume replaces the container with a new one, which stop then disposes.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Sends the session ID as account_token and the list ID as ad_id; the capacity of 2 matches
     * these two entries.
     */
    private HashMap<String, Object>  getFavoriteParams() {
		HashMap<String, Object> params = new HashMap<String, Object>(2);
		params.put("account_token", PreferencesUtils.getSessionID());
		params.put("ad_id", mAd.getAdListID());

		return params;
	}

	private DataForDeleteOrEdit getDataForDeleteOrEdit() {
		DataForDeleteOrEdit dataForDeleteOrEdit;

		// With an extra account, the longer constructor also gets region, ad type and the company
		// flag. Without one, the six-argument form leaves them out.
		if(mAd.getExtraAccount() !=null){
			dataForDeleteOrEdit =   new DataForDeleteOrEdit(mAd.getAdID(),
					mAd.getAdListID(),
					mAd.getSubject(),
					mAd.getCategoryGroupID(),
					mAd.getCategoryID(),
					mAd.getExtraAccount() != null ? mAd.getExtraAccount().getRegionID() : null,
							mAd.getActionID(),
							mAd.getType(),
							mAd.getExtraAccount().getIsCompanyAd());
		}
		else{
			dataForDeleteOrEdit =  new DataForDeleteOrEdit(mAd.getAdID(),
					mAd.getAdListID(),
					mAd.getSubject(),
					mAd.getCategoryGroupID(),
					mAd.getCategoryID(),
					mAd.getActionID());
		}
		return dataForDeleteOrEdit;
	}

	/**
	 * Every code first builds the delete-or-edit data. The free-slot and paid-slot codes only send
	 * analytics and return. The two bundle-required codes send analytics and then do nothing more.
	 * Unknown codes do nothing.
	 */
	public void prepareOnMenuItemClick(Long code) {
		if(mUI!=null && code !=null){

			DataForDeleteOrEdit data = getDataForDeleteOrEdit();

			if (code.equals(Constants.MENU_ITEM_REQUIRE_MANAGE_BUNDLE) ||
					code.equals(Constants.MENU_ITEM_REQUIRE_PROMOTE_BUNDLE)) {
				ATStatistic.sendActionClick(clicType.action,
						"need_limit_package",
						data.getCategoryID().toString(),
						"my_ads -> waiting_payments");
			} else if (code.equals(Constants.MENU_ITEM_PUT_AD_IN_FREE_SLOT)) {
				ATStatistic.sendActionClick(clicType.action,
						"publish_free",
						data.getCategoryID().toString(),
						"my_ads -> waiting_payments");
				return;
			} else if (code.equals(Constants.MENU_ITEM_PUT_AD_IN_PAID_SLOT)) {
				ATStatistic.sendActionClick(clicType.action,
						"publish_in_limit_package",
						data.getCategoryID().toString(),
						"my_ads -> waiting_payments");
				return;
			} else if (code.equals(Constants.MENU_ITEM_DELETE)) {
				sendXiTiActionClick("delete_ad::", "::delete_ad_forever", clicType.navigation);
				mUI.onDeleteAd(data);
			} else if (code.equals(Constants.MENU_ITEM_ACTIVATE)) {
				sendXiTiActionClick("activate_ad::", "::activate_ad", clicType.action);
				mUI.onActivateAd(data);
			} else if (code.equals(Constants.MENU_ITEM_DEACTIVATE)) {
				sendXiTiActionClick("deactivate_ad::", "::deactivate_ad_from_ad_view", clicType.action);

				Bundle bundle = new Bundle();
				bundle.putParcelable("key_data_for_delete_or_edit", data);

				mUI.onDeactivateAd(bundle);
			} else if (code.equals(Constants.MENU_ITEM_EDIT)) {
				sendXiTiActionClick("Modify::", "::from_ad_view", clicType.navigation);

				Bundle bundle = new Bundle();
				// Copies the my-ads flag from the screen arguments, so the edit screen gets false
				// when the key or the arguments are missing.
				bundle.putBoolean("key_is_from_my_ads", mArguments!=null &&  mArguments.containsKey("key_is_from_my_ads") ? mArguments.getBoolean("key_is_from_my_ads") : false);
				bundle.putParcelable("key_data_for_delete_or_edit", data);

				mUI.onEditAd(bundle);

			} else if (code.equals(Constants.MENU_ITEM_BUMP) ||
					code.equals(Constants.MENU_ITEM_ACTIVATE_AND_BUMP)) {
				sendXiTiActionClick("Bump::", "::Bump", clicType.navigation);
				Bundle bundle = new Bundle();

				bundle.putParcelable("key_data_for_delete_or_edit", data);
				bundle.putParcelable("pr", PaymentType.BUMP);

				mUI.onBumpAd(bundle);

			} else if (code.equals(Constants.MENU_ITEM_HIGHLIGHT)) {
				sendXiTiActionClick("Highlight::", "::Highlight", clicType.navigation);

				Bundle bundle = new Bundle();
				bundle.putParcelable("key_data_for_delete_or_edit", data);
				bundle.putParcelable("pr", PaymentType.HIGHLIGHT);

				mUI.onHighlightAd(bundle);

			} else if (code.equals(Constants.MENU_ITEM_VIP)) {
				sendXiTiActionClick("Vip::", "::Vip", clicType.navigation);

				Bundle bundle = new Bundle();
				bundle.putParcelable("pr", PaymentType.VIP);
				bundle.putParcelable("key_data_for_delete_or_edit", data);

				mUI.onVipAd(bundle);

			} else if (code.equals(Constants.MENU_ITEM_RIBBON)) {
				sendXiTiActionClick("ribbon::", "::ribbon", clicType.navigation);

				Bundle bundle = new Bundle();
				bundle.putParcelable("pr", PaymentType.RIBBON);
				bundle.putParcelable("key_data_for_delete_or_edit", data);

				mUI.onRibbonAd(bundle);
			}
		}
	}

	public void prepareForDelivery() {
		if(mUI!=null && mAd!=null){
			// Each value is appended after a leading "&" to the delivery_url string. For example,
			// subject "Bike" adds "&name=Bike". Only the first image is sent, with its DEFAULT
			// path switched to GALLERY.
			StringBuilder url = new StringBuilder(MApplication.getInstance().getString(R.string.delivery_url));

			url.append("&name="+mAd.getSubject());
			if(mAd.getExtraAccount() !=null && mAd.getExtraAccount().getRegionAndArea() !=null){
				url.append("&from_address="+mAd.getExtraAccount().getRegionAndArea());
			}

			if(mAd.getImages() !=null && mAd.getImages().size() > 0){
				AdImageE image = mAd.getImages().get(0);
				if(image != null && image.getImageUrl() !=null){
					url.append("&photo[]="+mAd.getImages().get(0).getImageUrl().replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath()));
				} 
			}			

			mUI.showDeliveryPage(url.toString());
		}
	}


	public void copyToClipboard(String data) {
		// Null or empty text is ignored, and the snackbar is shown only after a copy.
		if (mUI != null && !TextUtils.isEmpty(data)) {
			// Before Honeycomb only the android.text ClipboardManager exists; from Honeycomb on,
			// the text goes in as a ClipData labelled with the snackbar title string.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) MApplication.getInstance().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				clipboard.setText(data);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) MApplication.getInstance().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText(MApplication.getInstance().getString(R.string.snackbar_title_clipboard), data);
				clipboard.setPrimaryClip(clip);
			}
			mUI.showSnackCopiedToClipboard();
		}
	}

	/**
	 * The prefix and suffix bring their own separators. For example, "delete_ad::" and
	 * "::delete_ad_forever" give "delete_ad::<group>::<category>::delete_ad_forever".
	 */
	private void sendXiTiActionClick(String trackPageName, String event, clicType type) {
		ATStatistic.sendActionClick(trackPageName +
				Controller.convertXiTiCategory(mAd.getCategoryGroupID()) +
				"::" +
				Controller.convertXiTiCategory(mAd.getCategoryID()) +
				event,
				type);
	}

	private void sendXiTiStatistics(AdE ad) {
		// Falls back to the category group when the ad has no category ID. That one value drives
		// level 2, main category, verticals, category and the custom tree.
		Long category = ad.getCategoryID() != null ? ad.getCategoryID() : ad.getCategoryGroupID();
		ATStatistic atStatistic = new ATStatistic.Builder()
				.setLevel2(Controller.getXiTiCategoryLevel2(category))
				.setPageName("ad")
				.setImplicationDegree(2)
				.setRegion(ad.getExtraAccount() != null && ad.getExtraAccount().getRegionID() != null? String.valueOf(ad.getExtraAccount().getRegionID()) : null)
				.setMainCategory(Controller.getXiTiMainCategory(category))
				.setAdSource(ad.getExtraAccount() != null && Boolean.TRUE.equals(ad.getExtraAccount().getIsCompanyAd()))
				.setAdID(ad.getAdListID())
				.setAdType(ad.getType())
				.setCategory(category)
				.setPageType(AtStatisticsPT.AD_VIEW)
				.setAdTitle(ad.getSubject())
				.setVerticals(Controller.getXiTiVertical(category))
				.setAccountID(PreferencesUtils.getAccountID())
				.setAccountType(PreferencesUtils.getBooleanFromSharedPreferences("company_ad"))
				.setCustomTreeStructure(Controller.getXiTiCustomTreeStructure(category, ATStatisticsCTSPage.AD_VIEW))
				.build();
		// The page tag is sent first, then the same view is logged to the SPT analytics helper.
		atStatistic.sendTag();
		SPTAnalyticsUtils.INSTANCE.logAdView(ad);
    }

    /**
     * Needs a loaded ad and a prior onResume, since it reads getAd() and adds to
     * compositeDisposable. Progress shows at once, shows again on subscribe, and hides when the
     * request ends either way.
     */
    public void checkIsCanPromote() {
        mUI.showButtonPromoteProgress(true);
        // The slot lookup runs on the io scheduler, and results come back on the Android main
        // thread before any Ui call.
        Disposable disposable = limitsDataSource.availableLimitSlot(getAd().getCategoryID(), getAd().getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> mUI.showButtonPromoteProgress(true))
                .doOnTerminate(() -> mUI.showButtonPromoteProgress(false))
                .subscribe(slot -> {
                            // Only a TRUE limit flag picks the fixed promotion arguments 4 and
                            // 902. Otherwise type 1 is used with a menu ID derived from the ad's
                            // status and highlight state.
                            if (slot.getLimitExceed() != null && slot.getLimitExceed()) {
                                mUI.showPromoteMenu(getAd(), isAddRibbon(), 4, 902);
                            } else {
                                mUI.showPromoteMenu(getAd(), isAddRibbon(), 1, MenuUtil.getMenuIDByStatus(getAd().getAdStatus(), getAd().getIsHighlighted()));
                            }
                        },
                        error -> {
                            mUI.showError(error);
                            Timber.e(error);
                        });
        compositeDisposable.add(disposable);
    }

	/**
	 * The hosting screen implements this. The showDialog overload with a callback is the one used
	 * after a load error, where the callback finishes the activity.
	 */
	public interface Ui extends BasePresenter.Ui {
		void showToolbar(Status adStatus, Date date, Date deleteFrom, Boolean isHighlighted, Boolean isFavorite, boolean isShowMyAdsActivationStatus, boolean isActivationButtonVisible, boolean isShowMenu, boolean isFromMyAds, boolean isVip, boolean hasRibbon);
		void showFavorite(boolean isFavorite);
        void updateData(AdE ad, List<Map<String, Object>> extraParametersList);
		void showPhonesDialog(Bundle args);
		void sendMessageToEmail(Bundle args);
		void sendTipMessage(Bundle args);
		void showAllAccontAds(Bundle args);
        void showMap(Bundle args);
		void showImages(Bundle args);
		void onDeleteAd( DataForDeleteOrEdit data);
		void onActivateAd(DataForDeleteOrEdit data);
		void onEditAd(Bundle data);
		void onBumpAd(Bundle data);
		void onDeactivateAd(Bundle data);
		void onHighlightAd(Bundle data);
		void onVipAd(Bundle data);
		void onRibbonAd(Bundle data);
		DataForShowDialog getDialogMessage(ResponseTO response);
		void showDialog(DataForShowDialog data, SCallback callback);
        void goToMCScreen(Intent intent);
        void setCallPhoneButtonVisibility(int visibility);
	    void setSendMessageButtonVisibility(int visibility);
        void reportAd(String link);
		boolean checkInternetConnection();
		void showDialog(DataForShowDialog data);
		void showStarButtonChecked(boolean isShow, boolean isChecked);
		void showDefaultErrorDialog();
		void hideActionSpinner();
		void hideActionButtons();
		void showDeliveryPage(String url);
		void showSnackCopiedToClipboard();
        void updateUIPost(Runnable runnable);
        void showPromoteMenu(AdE ad, boolean isAddRibbon, int promotionType, int menuID);
        void showError(Throwable error);
        void initPromoteButtons();
		void showButtonPromoteProgress(boolean show);
	}
}
