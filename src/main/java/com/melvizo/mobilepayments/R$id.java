/*
 * Integer ids of the kind findViewById and menu item checks compare against, naming form fields,
 * buttons, margins, the toolbar and the web view.
 */
package com.melvizo.mobilepayments;

public final class R$id {
    /**
     * Values rise with name order but skip numbers, for example barrier at 0x7f0a00ef then center
     * at 0x7f0a0180. No id may be computed from another by arithmetic.
     */
    public static final int action_scan_camera = 0x7f0a0052;
    public static final int action_scan_nfc = 0x7f0a0053;
    public static final int barrier = 0x7f0a00ef;
    public static final int center = 0x7f0a0180;
    public static final int end_margin = 0x7f0a025e;
    public static final int mb_google_pay = 0x7f0a04c5;
    public static final int mb_pay = 0x7f0a04c6;
    public static final int mcb_save_card = 0x7f0a0582;
    public static final int start_margin = 0x7f0a075a;
    public static final int tiet_card_expiry_date = 0x7f0a07aa;
    public static final int tiet_card_name = 0x7f0a07ab;
    public static final int tiet_card_number = 0x7f0a07ac;
    public static final int tiet_cvc = 0x7f0a07ad;
    public static final int til_card_cvc = 0x7f0a07ae;
    public static final int til_card_expiry_date = 0x7f0a07af;
    public static final int til_card_name = 0x7f0a07b0;
    public static final int til_card_number = 0x7f0a07b1;
    public static final int toolbar = 0x7f0a07c5;
    public static final int web_view = 0x7f0a0848;
}
