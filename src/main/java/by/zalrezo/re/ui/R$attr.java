/*
 * Declares the int IDs of custom attributes, and R$styleable builds its arrays from these same
 * values, each written out again as a literal, so a value changed here must also change there.
 * Field order is not numeric order: leftIcon, 2130969512, is listed after
 * zalrezo_behavior_skipCollapsed, 2130969423, so look fields up by name, never by position.
 */
package by.zalrezo.re.ui;

public final class R$attr {
    /**
     * This value is entry 0x5B of the attr type. It sits at index 1 of ZalrezoOutlineInput and index
     * 0 of ZalrezoSelectView.
     */
    public static final int background = 2130968667;
    /**
     * bottomSheetDialogTheme, bottomSheetStyle, chipCircleStyle, colorAccentDisabled and
     * colorToolbarIcon appear in no R$styleable array, so no index constant exists for them.
     */
    public static final int bottomSheetDialogTheme = 2130968748;
    public static final int bottomSheetStyle = 2130968750;
    public static final int checkboxView = 2130968818;
    public static final int chipCircleStyle = 2130968831;
    public static final int collapsedHeight = 2130968876;
    public static final int colorAccentDisabled = 2130968889;
    public static final int colorToolbarIcon = 2130968950;
    public static final int enabled = 2130969160;
    public static final int error = 2130969176;
    public static final int helperText = 2130969308;
    public static final int hint = 2130969317;
    public static final int iconSize = 2130969334;
    public static final int isClearable = 2130969361;
    public static final int isCollapsable = 2130969362;
    public static final int isCollapsed = 2130969363;
    public static final int itemSpacing = 2130969391;
    /**
     * The kspi_ attributes are consecutive (2130969404..2130969417). That contiguous block is
     * exactly the ZalrezoScrollingPagerIndicator array, in the same order.
     */
    public static final int kspi_dotColor = 2130969404;
    public static final int kspi_dotMinimumSize = 2130969405;
    public static final int kspi_dotSelectedColor = 2130969406;
    public static final int kspi_dotSelectedSize = 2130969407;
    public static final int kspi_dotSize = 2130969408;
    public static final int kspi_dotSpacing = 2130969409;
    public static final int kspi_keepDotScale = 2130969410;
    public static final int kspi_looped = 2130969411;
    public static final int kspi_orientation = 2130969412;
    public static final int kspi_strokeColor = 2130969413;
    public static final int kspi_strokeSelectedColor = 2130969414;
    public static final int kspi_strokeSize = 2130969415;
    public static final int kspi_visibleDotCount = 2130969416;
    public static final int kspi_visibleDotThreshold = 2130969417;
    /**
     * zalrezoPrimaryColor and zalrezoScrollingPagerIndicatorStyle fall between two array blocks
     * yet belong to no R$styleable array; the R$style entry ZalrezoScrollingPagerIndicator is a
     * different ID, 2132017487.
     */
    public static final int zalrezoPrimaryColor = 2130969418;
    public static final int zalrezoScrollingPagerIndicatorStyle = 2130969419;
    /**
     * These four consecutive IDs form ZalrezoBottomSheetBehavior_Layout, at indexes 0 to 3.
     */
    public static final int zalrezo_behavior_fitToContents = 2130969420;
    public static final int zalrezo_behavior_hideable = 2130969421;
    public static final int zalrezo_behavior_peekHeight = 2130969422;
    public static final int zalrezo_behavior_skipCollapsed = 2130969423;
    /**
     * leftIcon is shared: it is index 5 of ZalrezoInput and index 3 of ZalrezoSelectView, so each
     * view must read it with its own array's index constant.
     */
    public static final int leftIcon = 2130969512;
    public static final int lineSpacing = 2130969518;
    public static final int maxLength = 2130969608;
    public static final int multilineTitleSize = 2130969716;
    public static final int placeholder = 2130969779;
    public static final int progressColor = 2130969816;
    public static final int progressDrawablePadding = 2130969817;
    public static final int progressIcon = 2130969818;
    public static final int progressIconGravity = 2130969819;
    public static final int progressIconTint = 2130969820;
    public static final int progressScrimColor = 2130969821;
    public static final int progressSize = 2130969822;
    public static final int rightIcon = 2130969847;
    /**
     * selectCheckboxStyle and selectViewStyle are in no array either; the R$style entries
     * Widget_Zalrezo_SelectCheckbox and Widget_Zalrezo_SelectView have their own IDs, 2132018248
     * and 2132018249.
     */
    public static final int selectCheckboxStyle = 2130969871;
    public static final int selectViewStyle = 2130969872;
    public static final int showImage = 2130969919;
    public static final int showTitle = 2130969925;
    public static final int singleLine = 2130969934;
    public static final int staticHint = 2130969995;
    /**
     * text appears in three arrays at three positions: index 10 of ZalrezoInput, 5 of
     * ZalrezoOutlineInput and 6 of ZalrezoSelectView.
     */
    public static final int text = 2130970074;
    public static final int textStyle = 2130970136;
    /**
     * title is index 7 of ZalrezoOutlineInput, 2 of ZalrezoSelectCheckbox and 7 of
     * ZalrezoSelectView.
     */
    public static final int title = 2130970171;
    public static final int titleSize = 2130970183;
}
