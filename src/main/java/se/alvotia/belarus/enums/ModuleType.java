/*
 * Lists the app's screens and drawer entries, each with a string tag, a title resource id, a
 * subtitle resource id, an icon resource id and an integer type. Constants are parcelled by
 * ordinal: writeToParcel writes ordinal() and CREATOR reads it back as an index into values().
 * That makes the declaration order part of the parcel format. getModuleTypeByTag maps a tag back
 * to a constant for only a subset of the entries.
 */
package se.alvotia.belarus.enums;

import android.os.Parcel;
import android.os.Parcelable;

import se.alvotia.belarus.R;

public enum ModuleType implements Parcelable{
    MY_ADS_LIST("my_ads", R.string.drawer_title_my_ads, 0, 0, 1),
    MY_ADS_TABS("my_ads_tabs", R.string.drawer_title_my_ads, 0, R.string.fa_my_ads, 1),
    FAVORITES("favorites", R.string.drawer_title_favorites, 0, R.string.fa_star, 1),
    SAVED_SEARCHES("saved_searches", R.string.drawer_title_searches, 0, R.string.fa_saved_searches, 1),
    MESSAGES_INBOX("messages_inbox", R.string.drawer_title_messages, 0, R.string.fa_mail, 1),
    WALLET("wallet", R.string.activity_title_wallet, 0, R.string.fa_wallet, 1),
    /**
     * The fourth argument here is a drawable resource id, whereas entries such as MY_ADS_TABS pass
     * a string resource id, so the kind of resource behind getIconID depends on the entry.
     */
    HALVA("halva", R.string.drawer_halva_title, 0, R.drawable.ic_halva_drawer, 2),
    ADS_LIST("all_ads", R.string.drawer_title_ads_list, 0, R.string.fa_all_ads, 2),
    SUPPORT("support", R.string.drawer_title_support, 0, R.string.fa_support, 2),
    RULES("rules", R.string.drawer_title_rules, 0, R.string.fa_rules, 2),
    PRODUCT_LIST("product_list", R.string.drawer_title_product_list, 0, R.string.fa_product_list, 2),
    LOGIN("login", R.string.activity_title_login, 0, R.drawable.ic_user_inactive, 2),
    PROFILE("profile", R.string.drawer_title_profile, 0, R.drawable.ic_user_inactive, 2),
    /* DIRECT MODULES */
    USER_AGREEMENT("user_agreement", R.string.activity_title_user_agreement, 0, 0, 3),
    PRIVACY_POLICY("privacy_policy", R.string.activity_title_privacy_policy, 0, 0, 3),
    BUNDLE_ADS("bundle_ads", R.string.activity_title_bundle_ads, 0, R.drawable.ic_bundle_ads_drawer, 3),
    GOOSE("goose", R.string.goose, R.string.goose, 0, 3),
    CALCULATE_CREDIT("calculate_credit", R.string.button_calculate_credit, R.string.button_calculate_credit, 0, 3),
    AFTER_INSERT_OR_EDIT("after_insert_or_edit", R.string.activity_title_wait_moderation, 0, 0, 3),
    CHECK_RIGHTS_EDIT("check_rights_edit", R.string.activity_title_check_rights_edit, 0, 0, 3),
    CHECK_RIGHTS_DEACTIVATE("check_rights_deactivate", R.string.activity_title_check_rights_deactivate, 0, 0, 3),
    INSERT_NEW_AD("insert_new_ad", R.string.activity_title_new_ad, 0, 0, 3),
    DEACTIVATE_AD("deactivate_ad", R.string.activity_title_deactivate_ad, 0, 0, 3),
    DELETE_AD("delete_ad", R.string.activity_title_delete_ad, 0, 0, 3),
    PAYMENT("payment", R.string.activity_title_payment_bump, 0, 0, 3),
    PAYMENT_SEND_MESSAGE("payment_send_message", R.string.activity_title_payment_send_message, 0, 0, 3),
    PAYMENT_ERIP("payment_erip", R.string.activity_title_payment_erip, 0, 0, 3),
    PAYMENT_CARD("payment_card", R.string.activity_title_payment_card, 0, 0, 3),
    PAYMENT_MOBILE_OPERATOR("payment_mobile_operator", R.string.activity_title_choose_mobile_operator, 0, 0, 3),
    EDIT_AD("edit_ad", R.string.activity_title_edit_ad, 0, 0, 3),
    AD_VIEW("ad_view", R.string.activity_title_ad_view, 0, 0, 3),
    AD_GALLERY("ad_gallery", R.string.activity_title_ad_gallery, 0, 0, 3),
    SEND_MESSAGE("send_message", R.string.activity_title_send_message, 0, 0, 3),
    REGISTRATION("registration", R.string.activity_title_registration, 0, 0, 3),
    CHANGE_PASSWORD_ACCOUNT("change_password_account", R.string.activity_title_change_password, R.string.activity_sub_title_account, 0, 3),
    CHANGE_PASSWORD_AD("change_password_ad", R.string.activity_title_change_password, R.string.activity_sub_title_ad, 0, 3),
    LOST_PASSWORD_ACCOUNT("lost_password", R.string.activity_title_lost_password, R.string.activity_sub_title_account, 0, 3),
    ACCOUNT_ACTIVATE("account_activate", R.string.activity_title_account_activate, 0, 0, 3),
    LOST_PASSWORD_AD("lost_password", R.string.activity_title_lost_password, R.string.activity_sub_title_ad, 0, 3),
    SAVED_SEARCHES_LIST("saved_searches_list", R.string.drawer_title_searches, 0, 0, 1),
    EXP_CATEGORY_LIST("exp_category_list", R.string.activity_title_choose_category, 0, 0, 3),
    EXP_CATEGORY_IA_LIST("exp_category_ia_list", R.string.activity_title_choose_category, 0, 0, 3),
    EXP_REGION_LIST("exp_region_list", R.string.activity_title_choose_region, 0, 0, 3),
    EXP_REGION_IA_LIST("exp_region_ia_list", R.string.activity_title_choose_region, 0, 0, 3),
    ALL_USER_ADS_LIST("all_user_ads_list", R.string.activity_title_all_user_ads, 0, 0, 3),
    SEND_TIP("send_tip", R.string.activity_title_send_tip, 0, 0, 3),
    SEND_TIP_MAIL_MESSAGE("send_tip_mail_message", R.string.activity_title_send_tip_mail_message, 0, 0, 3),
    MESSAGES_CONVERSATION("messages_conversation", R.string.activity_title_messagin_conversation, 0, 0, 3),
    PHOTO_CHOOSER("album", R.string.activity_title_photo_chooser, 0, 0, 3),
    ACTIVATE_ACCOUNT_LINK("activate_account_link", R.string.activity_title_account_activate, 0, 0, 3);

    /**
     * Set only by the constructor. The numeric fields are boxed Integers, so compare them with
     * equals rather than ==, since == is unreliable for larger values.
     */
    private String tag;
    private Integer titleID;
    private Integer subTitleID;
    private Integer iconID;
    private Integer type;

    /**
     * Rebuilds a constant from the ordinal written by writeToParcel; ordinal 2, for example, reads
     * back as FAVORITES. An int outside 0 to values().length - 1 throws
     * ArrayIndexOutOfBoundsException, and inserting or reordering constants changes which constant
     * an already-written ordinal means.
     */
    public static final Parcelable.Creator<ModuleType> CREATOR = new Parcelable.Creator<ModuleType>() {
        @Override
        public ModuleType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ModuleType[] newArray(int size) {
            return new ModuleType[size];
        }
    };

    ModuleType(String tag, Integer titleID, Integer subTitleID, Integer iconID, Integer type){
        this.tag = tag;
        this.titleID = titleID;
        this.subTitleID = subTitleID;
        this.iconID = iconID;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public Integer getTitleID() {
        return titleID;
    }

    public Integer getIconID() {
        return iconID;
    }

    public Integer getType() {
        return type;
    }

    public Integer getSubTitleID() {
        return subTitleID;
    }

    /**
     * Compares the tag with the tags of nine constants in turn and returns the first match, or
     * null for any other tag. For example, "all_ads" gives ADS_LIST, while "wallet" gives null. A
     * null tag throws NullPointerException from tag.equals.
     */
    public static ModuleType getModuleTypeByTag(String tag){
        if(tag.equals(ModuleType.MY_ADS_LIST.tag)){
            return ModuleType.MY_ADS_LIST;
        }else if(tag.equals(ModuleType.FAVORITES.tag)){
            return ModuleType.FAVORITES;
        }else if(tag.equals(ModuleType.ADS_LIST.tag)){
            return ModuleType.ADS_LIST;
        }else if(tag.equals(ModuleType.SUPPORT.tag)){
            return ModuleType.SUPPORT;
        }else if(tag.equals(ModuleType.RULES.tag)){
            return ModuleType.RULES;
        }else if(tag.equals(ModuleType.PRODUCT_LIST.tag)){
            return ModuleType.PRODUCT_LIST;
        }else if(tag.equals(ModuleType.LOGIN.tag)){
            return ModuleType.LOGIN;
        }else if(tag.equals(ModuleType.PROFILE.tag)){
            return ModuleType.PROFILE;
        }else if(tag.equals(ModuleType.HALVA.tag)){
            return ModuleType.HALVA;
        }

        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a plain int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the ordinal goes into the parcel, so the reader must use the same ModuleType
        // declaration order. The tag and resource ids come from the constant itself, not from the
        // parcel.
        parcel.writeInt(ordinal());
    }
}
