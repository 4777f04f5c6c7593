/*
 * Holds the glyphs of a custom icon font in the form the Iconify library expects. Each constant
 * stores the single character it draws in the font. key() derives the lookup key from the
 * constant's name.
 */
package se.alvotia.belarus.models.enums;

import com.joanzapata.iconify.Icon;

public enum  FontZalrezoIcons  implements Icon {
    fa_edit('\ue001'),
    fa_trash('\ue002'),
    fa_cross('\ue003'),
    fa_checkmark('\ue004'),
    fa_checkmark_2('\ue005'),
    fa_linkedin('\ue006'),
    fa_ok('\ue007'),
    fa_visa_card('\ue008'),
    fa_bump_fill('\ue009'),
    fa_info('\ue010'),
    fa_arrow_back('\ue011'),
    fa_add('\ue012'),
    fa_rules('\ue013'),
    fa_space('\ue014'),
    fa_send_message('\ue015'),
    fa_mail('\ue015'),
    fa_show_phone('\ue016'),
    fa_send_tip_message('\ue019'),
    fa_eye('\ue021'),
    fa_image_from_camera('\ue022'),
    fa_camera_plus('\ue023'),
    fa_active('\ue024'),
    fa_all_ads('\ue025'),
    fa_error('\ue027'),
    fa_phone('\ue028'),
    fa_support('\ue029'),
    fa_options('\ue031'),
    fa_saved_searches('\ue032'),
    fa_viber('\ue033'),
    fa_user('\ue035'),
    fa_image_from_folder('\ue036'),
    fa_bump('\ue038'),
    fa_my_ads('\ue039'),
    fa_about('\ue040'),
    fa_star('\ue041'),
    fa_product_list('\ue042'),
    fa_search('\ue043'),
    fa_list_view_small('\ue046'),
    fa_list_view_big('\ue047'),
    fa_lock('\ue048'),
    fa_arrow_right('\ue049'),
    fa_filters('\ue050'),
    fa_slack('\ue051'),
    fa_twitter('\ue052'),
    fa_facebook('\ue053'),
    fa_map_arrows('\ue054'),
    fa_wallet('\ue055'),
    fa_wallet_fill_in('\ue056'),
    fa_telegram('\ue057'),
    fa_highlight('\ue058'),
    fa_whats_app('\ue059'),
    fa_skype('\ue060'),
    fa_vk('\ue061'),
    fa_google_plus('\ue062'),
    fa_block_user('\ue064'),
    fa_unblock_user('\ue065'),
    fa_star_fill('\ue066'),
    fa_send_data('\ue067');

    /**
     * Set once by the constructor from the constant's declaration; character() returns it
     * unchanged.
     */
    char character;

    FontZalrezoIcons(char character) {
        this.character = character;
    }

    /**
     * Every underscore in the name becomes a hyphen, so fa_checkmark_2 gives the key
     * "fa-checkmark-2". Renaming a constant therefore changes its key.
     */
    @Override
    public String key() {
        return name()
                .replace('_', '-')
                ;
    }

    @Override
    public char character() {
        return character;
    }
}
