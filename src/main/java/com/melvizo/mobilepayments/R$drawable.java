/*
 * Integer handles for melvizo drawable resources: the Google Pay button pieces, card-brand icons,
 * and icons for camera, NFC and card-data scanning. Each is an id to resolve through Android
 * resources, not an image. Values climb by one in name order, from 0x7f08014b to 0x7f080166.
 */
package com.melvizo.mobilepayments;

public final class R$drawable {
    /**
     * The button entries come before the icons only by name order, so the numbers carry no
     * grouping a caller could rely on.
     */
    public static final int melvizo_buy_with_googlepay_button_content = 0x7f08014b;
    public static final int melvizo_google_pay_button = 0x7f08014c;
    public static final int melvizo_googlepay_button_background = 0x7f08014d;
    public static final int melvizo_googlepay_button_background_image = 0x7f08014e;
    public static final int melvizo_googlepay_button_no_shadow_background_image = 0x7f08014f;
    /**
     * Brand and tool icons share one alphabetical run, so melvizo_ic_camera, melvizo_ic_nfc_scan,
     * melvizo_ic_scan_card_data and melvizo_ic_unknown sit between brand entries rather than in a
     * separate block.
     */
    public static final int melvizo_ic_amex = 0x7f080150;
    public static final int melvizo_ic_belkart = 0x7f080151;
    public static final int melvizo_ic_camera = 0x7f080152;
    public static final int melvizo_ic_dankort = 0x7f080153;
    public static final int melvizo_ic_dinersclub = 0x7f080154;
    public static final int melvizo_ic_discover = 0x7f080155;
    public static final int melvizo_ic_elo = 0x7f080156;
    public static final int melvizo_ic_forbrugsforeningen = 0x7f080157;
    public static final int melvizo_ic_hipercard = 0x7f080158;
    public static final int melvizo_ic_jcb = 0x7f080159;
    public static final int melvizo_ic_maestro = 0x7f08015a;
    public static final int melvizo_ic_mastercard = 0x7f08015b;
    public static final int melvizo_ic_mir = 0x7f08015c;
    public static final int melvizo_ic_nfc_scan = 0x7f08015d;
    public static final int melvizo_ic_prostir = 0x7f08015e;
    public static final int melvizo_ic_rupay = 0x7f08015f;
    public static final int melvizo_ic_scan_card_data = 0x7f080160;
    public static final int melvizo_ic_solo = 0x7f080161;
    public static final int melvizo_ic_switch = 0x7f080162;
    public static final int melvizo_ic_unionpay = 0x7f080163;
    public static final int melvizo_ic_unknown = 0x7f080164;
    public static final int melvizo_ic_visa = 0x7f080165;
    public static final int melvizo_ic_visa_electron = 0x7f080166;
}
