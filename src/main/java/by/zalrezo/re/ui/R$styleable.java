/*
 * Pairs each int[] of attribute IDs with index constants: a view can pass an array such as
 * ZalrezoFlowLayout to Context.obtainStyledAttributes and read the returned TypedArray at the
 * matching index. In every array the entries ascend numerically, and each index constant is its
 * attribute's position, e.g. ZalrezoFlowLayout_lineSpacing = 1 reads 2130969518,
 * R$attr.lineSpacing. An index belongs to one array only, since a shared attribute can sit at
 * different positions in different arrays.
 */
package by.zalrezo.re.ui;

public final class R$styleable {
    /**
     * ErrorView indexes 0 and 1 read showImage, 2130969919, and showTitle, 2130969925, from the
     * two-entry ErrorView array.
     */
    public static final int ErrorView_showImage = 0;
    public static final int ErrorView_showTitle = 1;
    /**
     * ExpandableFrameLayout holds collapsedHeight and isCollapsed; isCollapsable, numbered between
     * them in R$attr, belongs to ZalrezoChipGroup instead.
     */
    public static final int ExpandableFrameLayout_collapsedHeight = 0;
    public static final int ExpandableFrameLayout_isCollapsed = 1;
    public static final int ZalrezoBottomSheetBehavior_Layout_zalrezo_behavior_fitToContents = 0;
    public static final int ZalrezoBottomSheetBehavior_Layout_zalrezo_behavior_hideable = 1;
    public static final int ZalrezoBottomSheetBehavior_Layout_zalrezo_behavior_peekHeight = 2;
    public static final int ZalrezoBottomSheetBehavior_Layout_zalrezo_behavior_skipCollapsed = 3;
    /**
     * ZalrezoChipGroup and ZalrezoRatingBar each have a one-entry array, so their only index is 0.
     */
    public static final int ZalrezoChipGroup_isCollapsable = 0;
    public static final int ZalrezoFlowLayout_itemSpacing = 0;
    public static final int ZalrezoFlowLayout_lineSpacing = 1;
    /**
     * 16843296 is smaller than every R$attr value, so in ascending order it leads the array and
     * pushes the app attributes to indexes 1 through 10.
     */
    public static final int ZalrezoInput_android_inputType = 0;
    public static final int ZalrezoInput_enabled = 1;
    public static final int ZalrezoInput_error = 2;
    public static final int ZalrezoInput_helperText = 3;
    /**
     * hint sits at index 4 here but at index 2 in ZalrezoOutlineInput; reading a
     * ZalrezoOutlineInput TypedArray with this constant would return staticHint, 2130969995,
     * instead.
     */
    public static final int ZalrezoInput_hint = 4;
    public static final int ZalrezoInput_leftIcon = 5;
    public static final int ZalrezoInput_maxLength = 6;
    public static final int ZalrezoInput_placeholder = 7;
    public static final int ZalrezoInput_rightIcon = 8;
    public static final int ZalrezoInput_singleLine = 9;
    public static final int ZalrezoInput_text = 10;
    /**
     * Index 0 again holds the platform inputType, this time for ZalrezoOutlineInput. The app
     * attributes follow at indexes 1 to 7.
     */
    public static final int ZalrezoOutlineInput_android_inputType = 0;
    public static final int ZalrezoOutlineInput_background = 1;
    public static final int ZalrezoOutlineInput_hint = 2;
    public static final int ZalrezoOutlineInput_maxLength = 3;
    public static final int ZalrezoOutlineInput_staticHint = 4;
    public static final int ZalrezoOutlineInput_text = 5;
    public static final int ZalrezoOutlineInput_textStyle = 6;
    public static final int ZalrezoOutlineInput_title = 7;
    public static final int ZalrezoRatingBar_iconSize = 0;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotColor = 0;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotMinimumSize = 1;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotSelectedColor = 2;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotSelectedSize = 3;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotSize = 4;
    public static final int ZalrezoScrollingPagerIndicator_kspi_dotSpacing = 5;
    public static final int ZalrezoScrollingPagerIndicator_kspi_keepDotScale = 6;
    public static final int ZalrezoScrollingPagerIndicator_kspi_looped = 7;
    public static final int ZalrezoScrollingPagerIndicator_kspi_orientation = 8;
    public static final int ZalrezoScrollingPagerIndicator_kspi_strokeColor = 9;
    public static final int ZalrezoScrollingPagerIndicator_kspi_strokeSelectedColor = 10;
    public static final int ZalrezoScrollingPagerIndicator_kspi_strokeSize = 11;
    public static final int ZalrezoScrollingPagerIndicator_kspi_visibleDotCount = 12;
    public static final int ZalrezoScrollingPagerIndicator_kspi_visibleDotThreshold = 13;
    /**
     * Index 0 holds 16843014, below the R$attr range like 16843296 in the input arrays;
     * checkboxView and title follow at 1 and 2.
     */
    public static final int ZalrezoSelectCheckbox_android_checked = 0;
    public static final int ZalrezoSelectCheckbox_checkboxView = 1;
    public static final int ZalrezoSelectCheckbox_title = 2;
    /**
     * ZalrezoSelectView has no entry below the R$attr range, so background is index 0 here but
     * index 1 in ZalrezoOutlineInput.
     */
    public static final int ZalrezoSelectView_background = 0;
    public static final int ZalrezoSelectView_helperText = 1;
    public static final int ZalrezoSelectView_isClearable = 2;
    public static final int ZalrezoSelectView_leftIcon = 3;
    public static final int ZalrezoSelectView_multilineTitleSize = 4;
    public static final int ZalrezoSelectView_rightIcon = 5;
    public static final int ZalrezoSelectView_text = 6;
    public static final int ZalrezoSelectView_title = 7;
    public static final int ZalrezoSelectView_titleSize = 8;
    /**
     * ProgressButton indexes 0 to 6 map onto the consecutive IDs 2130969816 to 2130969822, so
     * index n reads 2130969816 plus n; progressIconTint, index 4, reads 2130969820.
     */
    public static final int ProgressButton_progressColor = 0;
    public static final int ProgressButton_progressDrawablePadding = 1;
    public static final int ProgressButton_progressIcon = 2;
    public static final int ProgressButton_progressIconGravity = 3;
    public static final int ProgressButton_progressIconTint = 4;
    public static final int ProgressButton_progressScrimColor = 5;
    public static final int ProgressButton_progressSize = 6;
    /**
     * Each array's length equals its highest index constant plus one, e.g.
     * ZalrezoScrollingPagerIndicator has 14 entries for kspi indexes 0 to 13.
     */
    public static final int[] ErrorView = {2130969919, 2130969925};
    public static final int[] ExpandableFrameLayout = {2130968876, 2130969363};
    public static final int[] ZalrezoBottomSheetBehavior_Layout = {2130969420, 2130969421, 2130969422, 2130969423};
    public static final int[] ZalrezoChipGroup = {2130969362};
    public static final int[] ZalrezoFlowLayout = {2130969391, 2130969518};
    /**
     * This array has 11 entries, matching indexes 0 to 10. ZalrezoInput_text = 10 reads 2130970074,
     * the last entry.
     */
    public static final int[] ZalrezoInput = {16843296, 2130969160, 2130969176, 2130969308, 2130969317, 2130969512, 2130969608, 2130969779, 2130969847, 2130969934, 2130970074};
    /**
     * ZalrezoOutlineInput has eight entries, so its indexes stop at 7; ZalrezoInput_text, 10,
     * would point past its end.
     */
    public static final int[] ZalrezoOutlineInput = {16843296, 2130968667, 2130969317, 2130969608, 2130969995, 2130970074, 2130970136, 2130970171};
    public static final int[] ZalrezoRatingBar = {2130969334};
    public static final int[] ZalrezoScrollingPagerIndicator = {2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417};
    public static final int[] ZalrezoSelectCheckbox = {16843014, 2130968818, 2130970171};
    /**
     * This array has 9 entries for indexes 0 to 8. ZalrezoSelectView_titleSize = 8 reads 2130970183.
     */
    public static final int[] ZalrezoSelectView = {2130968667, 2130969308, 2130969361, 2130969512, 2130969716, 2130969847, 2130970074, 2130970171, 2130970183};
    public static final int[] ProgressButton = {2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822};
}
