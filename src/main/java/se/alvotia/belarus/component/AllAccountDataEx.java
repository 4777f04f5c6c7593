/*
 * Compound form view for editing account data that switches between a private-person layout and a
 * company layout. The host calls initCallbacks after inflation, initData fills the child fields
 * from an AccountE, and setRegion updates the stored region and area IDs from a picker result.
 * Child views are registered under request keys in fieldViews, and getAllData walks them to build
 * the outgoing map, filtering company, web-shop and region entries by the selected person type and
 * by which layouts are visible. regionID, areaID, userAccountID and isMintorg live in fields, are
 * round-tripped through the instance-state Bundle, and getAccount turns the same state into a
 * UserAccountE entity.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.at.ATParams;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.helper.SpinnerAdapterHelper;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.phone.CompositePhone;
import se.alvotia.belarus.component.phone.PhoneInputField;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AccountE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.other.ATStatistic;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.to.IDAndValueTO;
import se.alvotia.belarus.persistence.dao.region.RegionEDao;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class AllAccountDataEx extends ViewWithDataEx {

    /**
     * Receives a DataForShowDialog from the info listeners; it is null until initCallbacks runs,
     * and while it is null showDialog does nothing.
     */
    private SCallback                       showDialogCallback;


    // Person type (company or private)
    private SectionChooserPersonTypeViewEx  mChooserPersonTypeView;

    // Company
    private LinearLayout                    companyAdChooserLayout;
    private LinearLayout                    companyLayout;
    private LinearLayout                    mPrivateInfoLayout;
    private TextView                        companyAdTitle;
    /**
     * Decides whether mintorgLayout is shown and whether getAllData sends web_shop_link and
     * shop_address; it starts true and is recomputed by showMintorgFields(Long, Long) from region
     * and area IDs.
     */
    private boolean                         isMintorg = true;

    // Data
    private SectionEditTextViewEx           name;
    private SectionEditTextViewEx           email;
    private SectionEditTextViewEx           contactPerson;
    private CompositePhone phone;
    private PhoneInputField verifiedPhone;
    private View verificationView;
    private SectionChooserButtonEx          mRegionButtonView;
    private SectionEditTextViewEx           companyAddress;
    private SectionEditTextViewEx           vatNumber;
    private SectionEditTextViewEx           companyNumber;
    private CheckBox                        phoneHidden;
    private SectionEditTextViewEx           webShopLink;
    private SectionEditTextViewEx           shopAddress;
    private SectionSpinnerViewEx            mGenderSpinnerView;
    private SectionDatePicker               mDatePickerView;


    /**
     * Region and area IDs use 0 for "none": setRegion stores 0 when an extra is missing, and
     * getAllData sends 0 or null as null.
     */
    private Long regionID = 0L;
    private Long areaID   = 0L;
    /**
     * Only set from a UserAccountE whose account ID is non-null; otherwise it keeps 0 or the value
     * restored from the Bundle.
     */
    private Long userAccountID = 0L;
    private LinearLayout mintorgLayout;
    private SectionChooserButtonEx changePassowordButton;
    private TextView registrationData;
    /**
     * When true, getAllData adds create_account=true to the request map.
     */
    private boolean mIsNeedCreateAccount;

    public AllAccountDataEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called after initComponents, because mRegionButtonView is dereferenced here; the
     * filters callback becomes the region chooser's change listener.
     */
    public void initCallbacks(SCallback showDialogCallback, SCallback openFiltersMenuCallback) {
        this.showDialogCallback = showDialogCallback;
        mRegionButtonView.setChangeListener(openFiltersMenuCallback);
    }

    @Override
    public void initViews(TypedArray a) {
        // Both styleable attributes default to false when the layout XML does not set them.
        boolean showCompanyAccData = a.getBoolean(R.styleable.AllAccountDataEx_showCompanyAccData,false);
        mIsNeedCreateAccount = a.getBoolean(R.styleable.AllAccountDataEx_needCreateAccount,false); // Нужно ли создать новый аккаунт
        showCompanyAdChooser(showCompanyAccData); // Показывать ли выбор типа аккаунта Юр/Физ лицо
    }

    @Override
    public void initFieldViews() {
        super.initFieldViews();
        // Keys are the names used in the request map and in setError; region and area both point
        // at the same chooser, and getAllData replaces both entries with the stored IDs.
        fieldViews.put("name", name);
        fieldViews.put("email", email);
        fieldViews.put("contact_person", contactPerson);
        fieldViews.put("phone", phone);
        fieldViews.put("region", mRegionButtonView);
        fieldViews.put("area", mRegionButtonView);
        fieldViews.put("company_address", companyAddress);
        fieldViews.put("vat_number", vatNumber);
        fieldViews.put("web_shop_link", webShopLink);
        fieldViews.put("shop_address", shopAddress);
        fieldViews.put("company_number", companyNumber);
        fieldViews.put("gender", mGenderSpinnerView);
        fieldViews.put("date_of_birth", mDatePickerView);
    }

    @Override
    public int[] getStyleable() {
        return R.styleable.AllAccountDataEx;
    }


    @Override
    public void initComponents(View root) {
        mChooserPersonTypeView = (SectionChooserPersonTypeViewEx) root.findViewById(R.id.section_chooser_person_type);
        companyAdTitle = (TextView) root.findViewById(R.id.checked_title);

        companyLayout             = (LinearLayout) root.findViewById(R.id.company_layout);
        mintorgLayout             = (LinearLayout) root.findViewById(R.id.mintorg_layout);
        companyAdChooserLayout    = (LinearLayout) root.findViewById(R.id.company_ad_chooser_layout);

        name                      = (SectionEditTextViewEx) root.findViewById(R.id.name);
        email                     = (SectionEditTextViewEx) root.findViewById(R.id.email);
        contactPerson             = (SectionEditTextViewEx) root.findViewById(R.id.contact_person);
        mRegionButtonView               = (SectionChooserButtonEx) root.findViewById(R.id.region);

        companyAddress            = (SectionEditTextViewEx) root.findViewById(R.id.company_address);
        vatNumber                 = (SectionEditTextViewEx) root.findViewById(R.id.vat_number);
        companyNumber             = (SectionEditTextViewEx) root.findViewById(R.id.company_number);
        webShopLink               = (SectionEditTextViewEx) root.findViewById(R.id.web_shop_link);
        shopAddress               = (SectionEditTextViewEx) root.findViewById(R.id.shop_address);
        phoneHidden               = (CheckBox) root.findViewById(R.id.phone_hidden);
        changePassowordButton = (SectionChooserButtonEx) root.findViewById(R.id.change_password_button);


        mDatePickerView = (SectionDatePicker) root.findViewById(R.id.date_of_birth);
        mGenderSpinnerView = (SectionSpinnerViewEx) root.findViewById(R.id.gender);
        mPrivateInfoLayout = (LinearLayout) root.findViewById(R.id.private_info);

        phone = (CompositePhone) root.findViewById(R.id.user_phone);
        verifiedPhone = (PhoneInputField) root.findViewById(R.id.verified_phone);
        // The verified phone is display-only; its value arrives through setPhone in initData.
        verifiedPhone.setEnabled(false);
        verificationView = root.findViewById(R.id.verification_view);
        registrationData = (TextView) root.findViewById(R.id.registration_data);
        disableEmail();
        initGenderSpinner(root.getContext());

        super.initComponents(root);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden text takes no layout space.
     */
    public void setRegistrationDataVisibility(boolean isVisible) {
        registrationData.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public boolean validateFields() {
        return true;
    }

    /**
     * Moves email to sit directly after name in name's parent: it is detached first, because
     * ViewGroup.addView throws for a child that already has a parent, then inserted at name's
     * index plus one. It also hides the verification block and removes the verified_phone key from
     * fieldViews, so getAllData and setError no longer see that key.
     */
    public void setAIMode() {
        ((ViewGroup)email.getParent()).removeView(email);
        int nameIndex = ((ViewGroup)name.getParent()).indexOfChild(name);
        ((ViewGroup)name.getParent()).addView(email, nameIndex + 1);
        phoneHidden.setText(R.string.title_hide_phone_ai);
        verificationView.setVisibility(GONE);
        fieldViews.remove("verified_phone");
    }

    /**
     * Builds a two-entry list with IDs "1" and "2" and passes an extra entry with an empty ID and
     * the no-gender label as the spinner's empty choice.
     */
    private void initGenderSpinner(Context context) {
        List<IDAndValueTO> data = new ArrayList<>(2);
        data.add(new IDAndValueTO("1", MApplication.getInstance().getString(R.string.gender_type_male)));
        data.add(new IDAndValueTO("2", MApplication.getInstance().getString(R.string.gender_type_female)));
        mGenderSpinnerView.setValuesData(MApplication.getInstance().getString(R.string.title_gender), false,
                new SpinnerAdapterHelper(context), data, new IDAndValueTO("",
                        MApplication.getInstance().getString(R.string.gender_type_none)));
    }

    @Override
    public void initListeners() {
        // A null value is ignored. Otherwise a click statistic is sent, the name field is retitled
        // for a company name or a personal name, and the company block is animated open or closed.
        mChooserPersonTypeView.setChangeListener(new SCallback() {
            @Override
            public void run(Object obj) {
                if(obj != null) {
                    boolean isCompany = (Boolean) obj;
                    if (isCompany) {
                        ATStatistic.sendActionClick("register_page::register_page::register_page::register_pro",
                                ATParams.clicType.action);
                        name.setTitleText(MApplication.getInstance().getString(R.string.title_company_name));
                        name.setHintText(MApplication.getInstance().getString(R.string.hint_text_company_name));
                    } else {
                        ATStatistic.sendActionClick("register_page::register_page::register_page::register_private",
                                ATParams.clicType.action);
                        name.setTitleText(MApplication.getInstance().getString(R.string.title_name));
                        name.setHintText(MApplication.getInstance().getString(R.string.hint_text_name));
                    }
                    showCompanyFields(isCompany);
                }
            }
        });
        // Both info actions go through showDialog, which does nothing until initCallbacks has
        // supplied the dialog callback.
        vatNumber.setInfoButtonOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new DataForShowDialog(R.string.fa_info, R.string.info_title_unp_number, R.string.info_text_unp_number));
            }
        });
        shopAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new DataForShowDialog(R.string.fa_info, R.string.info_title_shop_address, R.string.info_text_shop_address));
            }
        });
    }

    /**
     * Does nothing at all when getIsCompanyAd is null, so no field, ID or region text changes.
     * Private accounts fill birth date and gender and show the private block only when
     * isAccountPage is true; company accounts fill the company fields and hide the private block.
     * The account ID is read only when the runtime class is exactly UserAccountE.
     */
    public void initData(AccountE accountE,boolean isAccountPage) {
        if(accountE.getIsCompanyAd() != null) {
            mChooserPersonTypeView.setIsCompany(accountE.getIsCompanyAd());
            if(accountE.getClass() ==  UserAccountE.class) {
                UserAccountE userAccountE = ((UserAccountE)accountE);
                if (userAccountE.getAccountID()!=null){
                    userAccountID = userAccountE.getAccountID();
                }

            }

            if(!accountE.getIsCompanyAd()) {
                name.setTitleText(MApplication.getInstance().getString(R.string.title_name));
                name.setHintText(MApplication.getInstance().getString(R.string.hint_text_name));
                companyAdTitle.setText(R.string.button_person);
                mDatePickerView.setSectionValue(new SectionData(accountE.getDateOfBirth()));
                mGenderSpinnerView.setSectionValue(new SectionData(accountE.getGender()));
                companyLayout.setVisibility(View.GONE);
                mPrivateInfoLayout.setVisibility(isAccountPage ? View.VISIBLE : View.GONE);
            } else {
                name.setTitleText(MApplication.getInstance().getString(R.string.title_company_name));
                name.setHintText(MApplication.getInstance().getString(R.string.hint_text_company_name));
                companyAdTitle.setText(R.string.button_company);
                companyAddress.setSectionValue(new SectionData(accountE.getCompanyAddress()));
                companyNumber.setSectionValue(new SectionData(accountE.getCompanyNumber()));
                vatNumber.setSectionValue(new SectionData(accountE.getVatNumber()));
                contactPerson.setSectionValue(new SectionData(accountE.getContactPerson()));
                webShopLink.setSectionValue(new SectionData(accountE.getWebShopLink()));
                shopAddress.setSectionValue(new SectionData(accountE.getShopAddress()));
                // Applies the current isMintorg flag as it stands; this account's region does not
                // recompute it here.
                showMintorgFields(isMintorg);
                companyLayout.setVisibility(View.VISIBLE);
                mPrivateInfoLayout.setVisibility(View.GONE);
            }

            name.setSectionValue(new SectionData(accountE.getName()));
            email.setSectionValue(new SectionData(accountE.getEmail()));
            phone.setSectionValue(new SectionData(accountE.getPhone()));
            // A null flag is treated as not hidden.
            phoneHidden.setChecked(accountE.getIsPhoneHidden() != null ? accountE.getIsPhoneHidden() : false);
            verifiedPhone.setPhone(accountE.getVerifiedPhone());
            // The nested region object's ID takes priority over the flat regionID; if both are
            // null the previous value is kept. Area follows the same rule below.
            if(accountE.getRegion() != null && accountE.getRegion().getRegionID() != null) {
                regionID = accountE.getRegion().getRegionID();
            } else if(accountE.getRegionID() != null) {
                regionID = accountE.getRegionID();
            }
            if(accountE.getArea() != null && accountE.getArea().getRegionID() != null) {
                areaID = accountE.getArea().getRegionID();
            } else if(accountE.getAreaID() != null) {
                areaID = accountE.getAreaID();
            }
            // Without a non-empty label the chooser shows the region hint as its title instead of
            // a value.
            if(accountE.getRegionAndArea() != null && accountE.getRegionAndArea().length() > 0) {
                mRegionButtonView.setSectionValue(new SectionData(accountE.getRegionAndArea()));
            } else {
                mRegionButtonView.setTitleText(MApplication.getInstance().getString(R.string.hint_text_region));
            }
        }
    }


    @Override
    public HashMap<String, Object> getAllData() {
        HashMap<String, Object> data = new HashMap<>();
        // The account type counts as user-selectable only while the chooser layout is VISIBLE;
        // this drives the company-field filter below.
        boolean addAccountType = false;
        if (companyAdChooserLayout.getVisibility() == View.VISIBLE) {
            addAccountType = true;
        }
        if (mIsNeedCreateAccount) {
            data.put("create_account",true);
        }
        if(fieldViews != null) {
            for(String key : fieldViews.keySet()) {
                // Web shop fields are sent only for a company with mintorg fields
                if(!(isMintorg && mChooserPersonTypeView.getIsCompany()) &&
                        ("web_shop_link".equals(key) || "shop_address".equals(key))) {
                    continue;
                }
                // Region is skipped here and written once at the end as an ID.
                if("region".equals(key)) {
                    continue;
                }
                // Because && binds tighter than ||, the not-area test gates only the first group.
                // A key passes when: (not area and (chooser visible with company selected, or
                // private selected and the key is none of the four company keys)), or the chooser
                // is hidden and the company block is VISIBLE, or the company block is GONE and the
                // key is not a company key. Example: chooser visible, private selected, key
                // vat_number: every case fails, so it is dropped. An area that passes is
                // overwritten below.
                if(!"area".equals(key) && (addAccountType && mChooserPersonTypeView.getIsCompany() ||
                        !mChooserPersonTypeView.getIsCompany() && !"company_address".equals(key)
                                && !"vat_number".equals(key) && !"contact_person".equals(key)
                                && !"company_number".equals(key)) || !addAccountType && companyLayout.getVisibility() == View.VISIBLE ||
                        companyLayout.getVisibility() == View.GONE && !"company_address".equals(key) &&
                                !"vat_number".equals(key) && !"contact_person".equals(key) && !"company_number".equals(key)) {
                    SectionParameterEx fieldView = fieldViews.get(key);
                    // Views that are not VISIBLE are left out of the map entirely rather than sent
                    // empty.
                    if(fieldView.getVisibility() == View.VISIBLE) {

                        // An empty plain edit field sends an empty-string SectionData instead of
                        // its own value; the exact-class check sends subclasses down the else
                        // branch.
                        if(fieldView.getClass() == SectionEditTextViewEx.class && ((SectionEditTextViewEx) fieldView).isEmpty()) {
                            data.put(key, new SectionData(""));
                        } else {
                            data.put(key, fieldView.getSectionValue());
                        }

                    }
                }
            }
        }

        // Gender and birth date are removed whenever the private block is not visible, even if
        // their own views are visible.
        if(mPrivateInfoLayout.getVisibility() != View.VISIBLE) {
            data.remove("gender");
            data.remove("date_of_birth");
        }
        // The chooser's entries are added after the loop, so any key it shares with the loop's
        // output takes the chooser's value.
        data.putAll(mChooserPersonTypeView.getAllData());
        data.put("phone_hidden", phoneHidden.isChecked());
        // Example: after setRegion with no region extra, regionID is 0 and region is sent as null.
        Long validRegionID = regionID == null || regionID.equals(0L) ? null : regionID;
        Long validAreaID = areaID == null || areaID.equals(0L) ? null : areaID;
        data.put("region", validRegionID);
        data.put("area", validAreaID);

        return data;
    }

    @Override
    public int getLayoutID() {
        return R.layout.section_all_account_data;
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads the keys written by onSaveInstanceState; Bundle.getLong returns 0 for a missing
        // key, which matches the 0-means-none rule for the IDs.
        if (savedInstanceState != null) {
            companyLayout.setVisibility(savedInstanceState.getBoolean("isShowCompanyLayout") ? VISIBLE : GONE);
            mPrivateInfoLayout.setVisibility(savedInstanceState.getBoolean("isShowPrivateInfoLayout") ? VISIBLE : GONE);
            isMintorg = savedInstanceState.getBoolean("isMintorg");
            phoneHidden.setChecked(savedInstanceState.getBoolean("phone_hidden"));
            userAccountID = savedInstanceState.getLong("account_id");
            regionID = savedInstanceState.getLong("regionid");
            areaID = savedInstanceState.getLong("area");
            // The person-type view is restored before companyAdTitle is set, so the title reflects
            // the restored selection.
            mChooserPersonTypeView.onViewStateRestored(savedInstanceState);
           if (savedInstanceState.getBoolean("companyAdChooserLayout")) {
               companyAdChooserLayout.setVisibility(VISIBLE);
           } else {
               companyAdChooserLayout.setVisibility(GONE);
               // The title is set only when the chooser is hidden, because showCompanyAdChooser
               // shows the title only in that case.
               companyAdTitle.setText(!mChooserPersonTypeView.getIsCompany() ? R.string.button_person : R.string.button_company);
           }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mChooserPersonTypeView.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("isShowCompanyLayout", companyLayout.getVisibility() == VISIBLE);
        savedInstanceState.putBoolean("isShowPrivateInfoLayout", mPrivateInfoLayout.getVisibility() == VISIBLE);
        savedInstanceState.putBoolean("isMintorg", isMintorg);
        savedInstanceState.putLong("account_id", userAccountID);
        savedInstanceState.putLong("regionid", regionID);
        savedInstanceState.putLong("area", areaID);
        savedInstanceState.putBoolean("phone_hidden", phoneHidden.isChecked());
        savedInstanceState.putBoolean("companyAdChooserLayout", companyAdChooserLayout.getVisibility() == VISIBLE);
    }

    /**
     * Exactly one of the chooser and the read-only type title is visible at a time.
     */
    public void showCompanyAdChooser(boolean show) {
        companyAdChooserLayout.setVisibility(show ? VISIBLE : GONE);
        companyAdTitle.setVisibility(show ? GONE : VISIBLE);
    }

    private void showCompanyFields(boolean expand) {
        AnimationUtil.expandOrCollapseView(companyLayout, expand);
    }


    /**
     * Resets isMintorg to true, then clears it when regionID is one of two listed IDs or areaID is
     * one of the listed area IDs; a null ID skips its check. Example: regionID 1000 gives false
     * and hides mintorgLayout; regionID 5 with a null areaID keeps true.
     */
    public void showMintorgFields(Long regionID, Long areaID) {
        isMintorg = true;
        if (regionID != null && (regionID.equals(1000L) || regionID.equals(13000L))) {
            isMintorg = false;
        } else if (areaID != null && (areaID.equals(2010L) || areaID.equals(2020L) || areaID.equals(2030L) ||
                areaID.equals(2060L) || areaID.equals(2080L) || areaID.equals(2090L) || areaID.equals(6010L) ||
                areaID.equals(6020L) || areaID.equals(6040L) || areaID.equals(11050L) || areaID.equals(7030L) ||
                areaID.equals(7040L))) {
            isMintorg = false;
        }
        showMintorgFields(isMintorg);
    }

    public Long getUserAccountID() {
        return userAccountID;
    }

    public void showMintorgFields(boolean show) {
        mintorgLayout.setVisibility(isMintorg ? VISIBLE : GONE);
    }

    private void showDialog(DataForShowDialog dataForShowDialog) {
        if(showDialogCallback != null) {
            showDialogCallback.run(dataForShowDialog);
        }
    }

    /**
     * Missing ID extras become 0, which getAllData later sends as null; the chooser label is built
     * from both name extras by Controller.getRegionAndArea.
     */
    public void setRegion(Intent data) {
        regionID = data.getLongExtra("region", 0);
        areaID = data.getLongExtra("area", 0);
        mRegionButtonView.setSectionValue(new SectionData(Controller.getRegionAndArea(data.getStringExtra("region_name"), data.getStringExtra("area_name"))));
    }

    /**
     * Locks the company address, company number and VAT number so they cannot be edited.
     */
    public void dissableFieldsForEditAd() {
        companyAddress.disableField();
        companyNumber.disableField();
        vatNumber.disableField();
    }

    /**
     * Builds an entity from the current field values, with the account ID read from
     * PreferencesUtils rather than from userAccountID. Region and area are looked up through
     * RegionEDao, called with true for the region and false for the area, and a SQLException from
     * those lookups propagates to the caller.
     */
    public UserAccountE getAccount() throws SQLException {
        UserAccountE account = new UserAccountE();
        account.setAccountID(PreferencesUtils.getAccountID());
        account.setName((String) name.getSectionValue().getValue());
        account.setEmail((String) email.getSectionValue().getValue());
        account.setContactPerson((String) contactPerson.getSectionValue().getValue());
        account.setPhone((String) phone.getSectionValue().getValue());
        account.setCompanyAddress((String) companyAddress.getSectionValue().getValue());
        account.setCompanyNumber((String) companyNumber.getSectionValue().getValue());
        account.setVatNumber((String) vatNumber.getSectionValue().getValue());
        account.setWebShopLink((String) webShopLink.getSectionValue().getValue());
        account.setShopAddress((String) shopAddress.getSectionValue().getValue());
        account.setIsPhoneHidden(phoneHidden.isChecked());
        account.setIsCompanyAd(mChooserPersonTypeView.getIsCompany());
        account.setGender((String)mGenderSpinnerView.getSectionValue().getValue());
        account.setDateOfBirth((Date)mDatePickerView.getSectionValue().getValue());
        if(regionID != null) {
            account.setRegion(RegionEDao.findRegion(regionID, true));
        }
        if(areaID != null) {
            account.setArea(RegionEDao.findRegion(areaID, false));
        }
        return account;
    }

    public Boolean isCompany() {
        return mChooserPersonTypeView.getIsCompany();
    }

    public Long getRegionID() {
        return regionID;
    }

    public Long getAreaID() {
        return areaID;
    }

    public void setIsNeedCreateAccount(boolean isNeedCreateAccount) {
        mIsNeedCreateAccount = isNeedCreateAccount;
    }

    private void disableEmail() {
        // Called from initComponents, so email is never editable in this form.
        email.disableField();
    }

    public String getEmail() {
        // The section value is cast to String.
        return (String) email.getSectionValue().getValue();
    }

    public void setChangePusswordButtonListener(OnClickListener onClickListener) {
        changePassowordButton.setOnClickListener(onClickListener);
    }

    public void showChangePasswordButton() {
        changePassowordButton.setVisibility(VISIBLE);
    }

    /**
     * Gender is handled here because the spinner shows its own error text; every other key goes to
     * the parent, and the parent's result is returned.
     */
    @Override
    public boolean setError(String key, String error) {
        if (key.equals("gender")) {
            mGenderSpinnerView.setErrorText(error);
            return true;
        }
        return super.setError(key, error);
    }

    @Override
    public void clearAllErrorTitles() {
        super.clearAllErrorTitles();
        // Clears the spinner error that setError sets for gender.
        mGenderSpinnerView.clearErrorTitle();
    }
}
