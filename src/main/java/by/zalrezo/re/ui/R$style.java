/*
 * Holds int IDs of styles and themes, passed for example as a theme to setTheme or as the default
 * style to Context.obtainStyledAttributes. Most entries group by prefix, TextAppearance_, Widget_
 * and Theme_, and each group fills a mostly unbroken number range, but fields are not listed in
 * numeric order, so later lines often fill gaps left above. A style ID is not an attribute ID:
 * every R$attr value is at most 2130970183, while every style here lies from 2132017167 to
 * 2132018632.
 */
package by.zalrezo.re.ui;

public final class R$style {
    /**
     * AppModalStyle, 2132017167, is the smallest style ID in the class.
     */
    public static final int AppModalStyle = 2132017167;
    /**
     * Dots in style names appear as underscores in the fields. For example, this field holds the
     * style named Zalrezo.TextAppearance.BottomNavigationItemView.
     */
    public static final int Zalrezo_TextAppearance_BottomNavigationItemView = 2132017486;
    /**
     * The two Platform_ theme IDs are nine apart, 2132017549 and 2132017558, and the numbers
     * between them name no field here.
     */
    public static final int Platform_Theme_Zalrezo = 2132017549;
    public static final int Platform_v14_Theme_Zalrezo = 2132017558;
    /**
     * TextAppearance_ entries span 2132017740 to 2132017822, with 2132017741, 2132017820 and
     * 2132017821 naming no field.
     */
    public static final int TextAppearance_Zalrezo = 2132017740;
    /**
     * Names do not predict order within a family: B1_Medium_ZalrezoGreen is 2132017744 and
     * B1_Medium_PrimaryText 2132017745, so compare by field, not by sorted name.
     */
    public static final int TextAppearance_Zalrezo_B1 = 2132017742;
    public static final int TextAppearance_Zalrezo_B1_Medium = 2132017743;
    public static final int TextAppearance_Zalrezo_B1_Medium_ZalrezoGreen = 2132017744;
    public static final int TextAppearance_Zalrezo_B1_Medium_PrimaryText = 2132017745;
    public static final int TextAppearance_Zalrezo_B1_Medium_SecondaryText = 2132017746;
    public static final int TextAppearance_Zalrezo_B1_Regular = 2132017747;
    public static final int TextAppearance_Zalrezo_B1_Regular_ZalrezoBlue = 2132017748;
    public static final int TextAppearance_Zalrezo_B1_Regular_ZalrezoGreen = 2132017749;
    public static final int TextAppearance_Zalrezo_B1_Regular_ZalrezoPrimary = 2132017750;
    public static final int TextAppearance_Zalrezo_B1_Regular_Lipstick = 2132017751;
    public static final int TextAppearance_Zalrezo_B1_Regular_PrimarySurface = 2132017752;
    public static final int TextAppearance_Zalrezo_B1_Regular_PrimaryText = 2132017753;
    public static final int TextAppearance_Zalrezo_B1_Regular_Salmon = 2132017754;
    public static final int TextAppearance_Zalrezo_B1_Regular_SecondaryText = 2132017755;
    public static final int TextAppearance_Zalrezo_B1_Regular_TertiaryText = 2132017756;
    public static final int TextAppearance_Zalrezo_B1_Regular_White = 2132017757;
    /**
     * The B2 family is split across the class: B2_Regular, B2_Regular_ZalrezoGreen and
     * B2_Regular_PrimaryText are listed near the end, yet with the lines here they fill 2132017758
     * to 2132017763 without a gap.
     */
    public static final int TextAppearance_Zalrezo_B2 = 2132017758;
    public static final int TextAppearance_Zalrezo_B2_Regular_ZalrezoBlue = 2132017760;
    public static final int TextAppearance_Zalrezo_B2_Regular_SecondaryText = 2132017763;
    public static final int TextAppearance_Zalrezo_B3 = 2132017764;
    public static final int TextAppearance_Zalrezo_B3_Regular = 2132017765;
    public static final int TextAppearance_Zalrezo_B3_Regular_ZalrezoBlue = 2132017766;
    public static final int TextAppearance_Zalrezo_B3_Regular_ZalrezoGreen = 2132017767;
    public static final int TextAppearance_Zalrezo_B3_Regular_PrimarySurface = 2132017768;
    public static final int TextAppearance_Zalrezo_B3_Regular_PrimaryText = 2132017769;
    public static final int TextAppearance_Zalrezo_B3_Regular_SecondaryText = 2132017770;
    public static final int TextAppearance_Zalrezo_B3_Regular_TertiaryText = 2132017771;
    public static final int TextAppearance_Zalrezo_B3_Regular_White = 2132017772;
    /**
     * C1_SecondaryText and C1_TertiaryText, 2132017777 and 2132017778, are listed near the end and
     * fall between C1_PrimaryText and C1_White.
     */
    public static final int TextAppearance_Zalrezo_C1 = 2132017773;
    public static final int TextAppearance_Zalrezo_C1_ZalrezoBlue = 2132017774;
    public static final int TextAppearance_Zalrezo_C1_ZalrezoGreen = 2132017775;
    public static final int TextAppearance_Zalrezo_C1_PrimaryText = 2132017776;
    public static final int TextAppearance_Zalrezo_C1_White = 2132017779;
    public static final int TextAppearance_Zalrezo_C2 = 2132017780;
    public static final int TextAppearance_Zalrezo_C2_ZalrezoBlue = 2132017781;
    public static final int TextAppearance_Zalrezo_C2_Lipstick = 2132017782;
    public static final int TextAppearance_Zalrezo_C2_PrimaryText = 2132017783;
    public static final int TextAppearance_Zalrezo_C2_SecondaryText = 2132017784;
    public static final int TextAppearance_Zalrezo_C2_White = 2132017786;
    public static final int TextAppearance_Zalrezo_C3 = 2132017787;
    public static final int TextAppearance_Zalrezo_C3_SecondaryText = 2132017788;
    public static final int TextAppearance_Zalrezo_C3_White = 2132017789;
    /**
     * H2_Medium_PrimaryText, 2132017795, listed near the end, completes the H2 run after
     * H2_Medium.
     */
    public static final int TextAppearance_Zalrezo_H2 = 2132017790;
    public static final int TextAppearance_Zalrezo_H2_Bold = 2132017791;
    public static final int TextAppearance_Zalrezo_H2_Bold_Ecom = 2132017792;
    public static final int TextAppearance_Zalrezo_H2_Bold_PrimaryText = 2132017793;
    public static final int TextAppearance_Zalrezo_H2_Medium = 2132017794;
    public static final int TextAppearance_Zalrezo_H3 = 2132017796;
    public static final int TextAppearance_Zalrezo_H3_Bold = 2132017797;
    public static final int TextAppearance_Zalrezo_H3_Bold_PrimaryText = 2132017798;
    public static final int TextAppearance_Zalrezo_H3_Medium = 2132017799;
    public static final int TextAppearance_Zalrezo_H3_Medium_PrimaryText = 2132017800;
    /**
     * H4_Bold_PrimaryText and H4_Medium, 2132017803 and 2132017804, listed near the end, sit
     * between H4_Bold and H4_Medium_PrimaryText.
     */
    public static final int TextAppearance_Zalrezo_H4 = 2132017801;
    public static final int TextAppearance_Zalrezo_H4_Bold = 2132017802;
    public static final int TextAppearance_Zalrezo_H4_Medium_PrimaryText = 2132017805;
    public static final int TextAppearance_Zalrezo_H5 = 2132017806;
    public static final int TextAppearance_Zalrezo_H5_Bold = 2132017807;
    public static final int TextAppearance_Zalrezo_H5_Bold_PrimaryText = 2132017808;
    public static final int TextAppearance_Zalrezo_H5_Bold_White = 2132017809;
    public static final int TextAppearance_Zalrezo_H5_Medium = 2132017810;
    public static final int TextAppearance_Zalrezo_H5_Medium_PrimaryText = 2132017811;
    public static final int TextAppearance_Zalrezo_H5_Medium_SecondaryText = 2132017812;
    public static final int TextAppearance_Zalrezo_H5_Medium_TertiaryText = 2132017813;
    public static final int TextAppearance_Zalrezo_H6 = 2132017814;
    public static final int TextAppearance_Zalrezo_H6_Medium = 2132017815;
    public static final int TextAppearance_Zalrezo_H7 = 2132017816;
    public static final int TextAppearance_Zalrezo_H7_Bold = 2132017817;
    public static final int TextAppearance_Zalrezo_H7_Bold_White = 2132017818;
    public static final int TextAppearance_Zalrezo_Main_Dot = 2132017819;
    public static final int TextAppearance_Zalrezo_TabLayout_Tab = 2132017822;
    /**
     * Theme_Zalrezo_ entries use 2132017910 to 2132017920 with gaps: Theme_Zalrezo itself,
     * Booking_Calendar, BottomSheet and Market are listed near the end, and 2132017911,
     * 2132017914, 2132017918 and 2132017919 name no field.
     */
    public static final int Theme_Zalrezo_Dialog = 2132017915;
    public static final int Theme_Zalrezo_GreenStatusBar = 2132017916;
    public static final int Theme_Zalrezo_Secondary = 2132017920;
    /**
     * Widget_Zalrezo_ entries run from 2132018211 to 2132018257; AlertDialog_FullScreen,
     * Design_BottomSheet_Modal, ProgressButton, SelectCheckbox and SelectView are listed near the
     * end, and 2132018218, 2132018225 and 2132018239 to 2132018244 name no field.
     */
    public static final int Widget_Zalrezo = 2132018211;
    public static final int Widget_Zalrezo_AppBarLayout = 2132018213;
    public static final int Widget_Zalrezo_BottomNavigationView = 2132018214;
    public static final int Widget_Zalrezo_BottomSheetDialog = 2132018215;
    public static final int Widget_Zalrezo_Button = 2132018216;
    public static final int Widget_Zalrezo_Button_Blue = 2132018217;
    public static final int Widget_Zalrezo_Button_Blue_Outline = 2132018219;
    public static final int Widget_Zalrezo_Button_Blue_Outline_Grey = 2132018220;
    public static final int Widget_Zalrezo_Button_Blue_Outline_Transparent = 2132018221;
    public static final int Widget_Zalrezo_Button_Green = 2132018222;
    public static final int Widget_Zalrezo_Button_Green_Outline = 2132018223;
    public static final int Widget_Zalrezo_Button_Green_Outline_Grey = 2132018224;
    public static final int Widget_Zalrezo_Button_ZalrezoPrimary = 2132018226;
    public static final int Widget_Zalrezo_Button_LightOrange_Outline = 2132018227;
    public static final int Widget_Zalrezo_Button_LightRed_Outline = 2132018228;
    public static final int Widget_Zalrezo_Button_Orange_Outline = 2132018229;
    public static final int Widget_Zalrezo_Button_Purple = 2132018230;
    public static final int Widget_Zalrezo_Button_Text = 2132018231;
    public static final int Widget_Zalrezo_Button_Text_Green_Medium = 2132018232;
    public static final int Widget_Zalrezo_Button_Text_Grey_Outline = 2132018233;
    public static final int Widget_Zalrezo_Button_Text_Purple_Outline = 2132018234;
    public static final int Widget_Zalrezo_Button_VasGradient = 2132018235;
    public static final int Widget_Zalrezo_ChipCircle = 2132018236;
    public static final int Widget_Zalrezo_EditText = 2132018238;
    public static final int Widget_Zalrezo_OutlineInputView_ErrorAppearance = 2132018245;
    public static final int Widget_Zalrezo_Select = 2132018247;
    public static final int Widget_Zalrezo_TabLayout = 2132018250;
    public static final int Widget_Zalrezo_TextInputLayout_CounterAppearance = 2132018251;
    public static final int Widget_Zalrezo_TextInputLayout_ErrorAppearance = 2132018252;
    public static final int Widget_Zalrezo_TextInputLayout_HelperAppearance = 2132018253;
    public static final int Widget_Zalrezo_TextInputLayout_HintAppearance = 2132018254;
    public static final int Widget_Zalrezo_TextInputLayout_Theme = 2132018255;
    /**
     * Widget_Zalrezo_Toolbar and its Subtitle style, 2132018256 and 2132018257, are the two
     * highest Widget_ IDs.
     */
    public static final int Widget_Zalrezo_Toolbar = 2132018256;
    public static final int Widget_Zalrezo_Toolbar_Subtitle = 2132018257;
    /**
     * bottom_sheet, 2132018572, and shape_appearance, 2132018632, lie above the Widget_ range, and
     * shape_appearance is the largest style ID here.
     */
    public static final int bottom_sheet = 2132018572;
    public static final int shape_appearance = 2132018632;
    /**
     * Base_Theme_Zalrezo and Base_Theme_Zalrezo_BottomSheet are adjacent, 2132017254 and
     * 2132017255, and well below Theme_Zalrezo at 2132017910.
     */
    public static final int Base_Theme_Zalrezo = 2132017254;
    public static final int Theme_Zalrezo = 2132017910;
    /**
     * BottomSheetStyle, 2132017457, and BottomSheetStyleNew, 2132017458, are styles;
     * R$attr.bottomSheetStyle, 2130968750, is an attribute whose name differs only in the case of
     * its first letter.
     */
    public static final int BottomSheetStyle = 2132017457;
    public static final int BottomSheetStyleNew = 2132017458;
    /**
     * The style ZalrezoScrollingPagerIndicator, 2132017487, shares its name with the R$styleable
     * array of kspi_ attributes but not its content; the style ID appears in no R$styleable array.
     */
    public static final int ZalrezoScrollingPagerIndicator = 2132017487;
    public static final int TextAppearance_Zalrezo_B2_Regular_ZalrezoGreen = 2132017761;
    public static final int TextAppearance_Zalrezo_B2_Regular_PrimaryText = 2132017762;
    public static final int Theme_Zalrezo_BottomSheet = 2132017913;
    /**
     * Widget_Zalrezo_SelectCheckbox and Widget_Zalrezo_SelectView, 2132018248 and 2132018249, sit
     * between Widget_Zalrezo_Select and Widget_Zalrezo_TabLayout.
     */
    public static final int Widget_Zalrezo_SelectCheckbox = 2132018248;
    public static final int Widget_Zalrezo_SelectView = 2132018249;
    public static final int Base_Theme_Zalrezo_BottomSheet = 2132017255;
    public static final int TextAppearance_Zalrezo_B2_Regular = 2132017759;
    public static final int TextAppearance_Zalrezo_C1_SecondaryText = 2132017777;
    public static final int TextAppearance_Zalrezo_C1_TertiaryText = 2132017778;
    public static final int TextAppearance_Zalrezo_C2_TertiaryText = 2132017785;
    public static final int TextAppearance_Zalrezo_H2_Medium_PrimaryText = 2132017795;
    public static final int TextAppearance_Zalrezo_H4_Bold_PrimaryText = 2132017803;
    public static final int TextAppearance_Zalrezo_H4_Medium = 2132017804;
    public static final int Theme_Zalrezo_Booking_Calendar = 2132017912;
    public static final int Theme_Zalrezo_Market = 2132017917;
    public static final int Widget_Zalrezo_AlertDialog_FullScreen = 2132018212;
    /**
     * Design_BottomSheet_Modal, 2132018237, falls between ChipCircle and EditText in number; the
     * R$dimen field with a similar name, zalrezo_design_bottom_sheet_modal_elevation, is a
     * dimension ID, 2131165526.
     */
    public static final int Widget_Zalrezo_Design_BottomSheet_Modal = 2132018237;
    /**
     * Widget_Zalrezo_ProgressButton, 2132018246, is a style; R$styleable.ProgressButton is the
     * seven-entry attribute array, a different kind of value.
     */
    public static final int Widget_Zalrezo_ProgressButton = 2132018246;
}
