/*
 * Builds the app's two complete color schemes, one light and one dark, and exposes the dark one as
 * the default through a Compose composition local. Each scheme is one AppColorScheme built
 * bottom-up from nested groups for components, dialogs, navigation, inputs, extra colors and
 * buttons. Palette entries are passed through colorValue, while raw literals in the extra and
 * button groups mostly go through fixedColor. Composables read the scheme from localColorScheme,
 * which falls back to defaultScheme and so to darkScheme when no provider supplies another one.
 * The JvmName annotation makes Java see these top-level members as statics on a class called
 * AppColors rather than AppColorsKt.
 */
@file:JvmName("AppColors")

package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme2.AppColorScheme.AccentColors
import app.theme2.AppColorScheme.AppButtonColors
import app.theme2.AppColorScheme.ColorRole
import app.theme2.AppColorScheme.ComponentColors
import app.theme2.AppColorScheme.ComponentColors.ContainerColors
import app.theme2.AppColorScheme.ComponentColors.ContentColors
import app.theme2.AppColorScheme.ComponentColors.StateColors
import app.theme2.AppColorScheme.DialogColors
import app.theme2.AppColorScheme.DialogColors.DialogActionColors
import app.theme2.AppColorScheme.DialogColors.DialogContentColors
import app.theme2.AppColorScheme.DialogColors.DialogTitleColors
import app.theme2.AppColorScheme.ExtraColors
import app.theme2.AppColorScheme.ExtraColors.ExtraColorValues
import app.theme2.AppColorScheme.InputColors
import app.theme2.AppColorScheme.InputColors.FieldColors
import app.theme2.AppColorScheme.InputColors.ToggleColors
import app.theme2.AppColorScheme.NavigationColors
import app.theme2.AppColorScheme.NavigationColors.NavigationAccentColors
import app.theme2.AppColorScheme.NavigationColors.NavigationAccentColors.HighlightColors
import app.theme2.AppColorScheme.NavigationColors.NavigationBarColors
import app.theme2.AppColorScheme.NavigationColors.NavigationIndicatorColors
import app.theme2.AppColorScheme.NavigationColors.NavigationRailColors
import app.theme2.AppColorScheme.OutlineColors
import app.theme2.AppColorScheme.SurfaceColors

/**
 * Light variant, flagged by the leading false and drawn from ColorPalette. Arguments are
 * positional except at the tail of ExtraColorValues and in AppButtonColors, so reordering a
 * positional argument silently moves a color to another slot. SurfaceColors and OutlineColors are
 * built twice, as separate instances with the same arguments, so editing one copy leaves the other
 * unchanged. In the navigation accents, the fourth slot takes a five-value HighlightColors instead
 * of a three-value ColorRole. Every button argument is named, so the order there is free.
 * onContainerShadow passes an Int literal, which selects Color's Int overload rather than the Long
 * one.
 */
val lightScheme = AppColorScheme(
    false,
    ComponentColors(
        ContainerColors(
            colorValue(ColorPalette.gray200),
            colorValue(ColorPalette.gray300),
            colorValue(ColorPalette.gray400)
        ),
        ContentColors(
            colorValue(ColorPalette.gray900),
            colorValue(ColorPalette.gray700),
            colorValue(ColorPalette.gray600),
            colorValue(ColorPalette.gray1000)
        ),
        StateColors(
            colorValue(ColorPalette.base500),
            colorValue(ColorPalette.base600),
            colorValue(ColorPalette.base400),
            colorValue(ColorPalette.base300),
            colorValue(ColorPalette.white)
        ),
        SurfaceColors(
            ColorRole(
                colorValue(ColorPalette.cyan500),
                colorValue(ColorPalette.cyan600),
                colorValue(ColorPalette.cyan700)
            ),
            ColorRole(
                colorValue(ColorPalette.blue500),
                colorValue(ColorPalette.blue600),
                colorValue(ColorPalette.blue700)
            ),
            ColorRole(
                colorValue(ColorPalette.red500),
                colorValue(ColorPalette.red600),
                colorValue(ColorPalette.red700)
            ),
            ColorRole(
                colorValue(ColorPalette.green400),
                colorValue(ColorPalette.green500),
                colorValue(ColorPalette.green600)
            ),
            ColorRole(
                colorValue(ColorPalette.orange600),
                colorValue(ColorPalette.orange700),
                colorValue(ColorPalette.orange800)
            ),
            ColorRole(
                colorValue(ColorPalette.yellow500),
                colorValue(ColorPalette.yellow600),
                colorValue(ColorPalette.yellow700)
            ),
            ColorRole(
                colorValue(ColorPalette.purple500),
                colorValue(ColorPalette.purple600),
                colorValue(ColorPalette.purple700)
            )
        ),
        AccentColors(
            ColorRole(
                colorValue(ColorPalette.cyan100),
                colorValue(ColorPalette.cyan200),
                colorValue(ColorPalette.cyan300)
            ),
            ColorRole(
                colorValue(ColorPalette.blue100),
                colorValue(ColorPalette.blue200),
                colorValue(ColorPalette.blue300)
            ),
            ColorRole(
                colorValue(ColorPalette.red100),
                colorValue(ColorPalette.red200),
                colorValue(ColorPalette.red300)
            ),
            ColorRole(
                colorValue(ColorPalette.green100),
                colorValue(ColorPalette.green200),
                colorValue(ColorPalette.green300)
            ),
            ColorRole(
                colorValue(ColorPalette.orange100),
                colorValue(ColorPalette.orange200),
                colorValue(ColorPalette.orange300)
            ),
            ColorRole(
                colorValue(ColorPalette.yellow100),
                colorValue(ColorPalette.yellow200),
                colorValue(ColorPalette.yellow300)
            ),
            ColorRole(
                colorValue(ColorPalette.purple100),
                colorValue(ColorPalette.purple200),
                colorValue(ColorPalette.purple300)
            )
        ),
        OutlineColors(
            colorValue(ColorPalette.overlay200),
            colorValue(ColorPalette.overlay400),
            colorValue(ColorPalette.overlay500),
            colorValue(ColorPalette.overlay100),
            colorValue(ColorPalette.overlay300)
        )
    ),
    DialogColors(
        DialogContentColors(
            colorValue(ColorPalette.base100),
            colorValue(ColorPalette.gray800),
            colorValue(ColorPalette.gray500),
            colorValue(ColorPalette.gray200)
        ),
        DialogTitleColors(
            colorValue(ColorPalette.base300),
            colorValue(ColorPalette.gray600),
            colorValue(ColorPalette.gray700),
            colorValue(ColorPalette.gray800)
        ),
        DialogActionColors(
            colorValue(ColorPalette.cyan400),
            colorValue(ColorPalette.blue400),
            colorValue(ColorPalette.red400),
            colorValue(ColorPalette.green300),
            colorValue(ColorPalette.orange400),
            colorValue(ColorPalette.yellow400),
            colorValue(ColorPalette.purple400)
        ),
        DialogActionColors(
            colorValue(ColorPalette.cyan200),
            colorValue(ColorPalette.blue200),
            colorValue(ColorPalette.red200),
            colorValue(ColorPalette.green200),
            colorValue(ColorPalette.orange200),
            colorValue(ColorPalette.yellow200),
            colorValue(ColorPalette.purple200)
        )
    ),
    NavigationColors(
        NavigationIndicatorColors(
            colorValue(ColorPalette.gray1000),
            colorValue(ColorPalette.gray900),
            colorValue(ColorPalette.gray700),
            colorValue(ColorPalette.gray600),
            colorValue(ColorPalette.gray400),
            colorValue(ColorPalette.gray300)
        ),
        NavigationRailColors(
            colorValue(ColorPalette.gray100),
            colorValue(ColorPalette.gray700)
        ),
        NavigationAccentColors(
            ColorRole(
                colorValue(ColorPalette.cyan500),
                colorValue(ColorPalette.cyan600),
                colorValue(ColorPalette.cyan700)
            ),
            ColorRole(
                colorValue(ColorPalette.blue500),
                colorValue(ColorPalette.blue600),
                colorValue(ColorPalette.blue700)
            ),
            ColorRole(
                colorValue(ColorPalette.red500),
                colorValue(ColorPalette.red600),
                colorValue(ColorPalette.red700)
            ),
            HighlightColors(
                colorValue(ColorPalette.green400),
                colorValue(ColorPalette.green500),
                colorValue(ColorPalette.green600),
                colorValue(ColorPalette.green700),
                colorValue(ColorPalette.green800)
            ),
            ColorRole(
                colorValue(ColorPalette.orange500),
                colorValue(ColorPalette.orange600),
                colorValue(ColorPalette.orange700)
            ),
            ColorRole(
                colorValue(ColorPalette.yellow500),
                colorValue(ColorPalette.yellow600),
                colorValue(ColorPalette.yellow700)
            ),
            ColorRole(
                colorValue(ColorPalette.purple500),
                colorValue(ColorPalette.purple600),
                colorValue(ColorPalette.purple700)
            )
        ),
        NavigationBarColors(
            colorValue(ColorPalette.base600),
            colorValue(ColorPalette.base400),
            colorValue(ColorPalette.base300),
            colorValue(ColorPalette.base200)
        ),
        OutlineColors(
            colorValue(ColorPalette.overlay200),
            colorValue(ColorPalette.overlay400),
            colorValue(ColorPalette.overlay500),
            colorValue(ColorPalette.overlay100),
            colorValue(ColorPalette.overlay300)
        )
    ),
    InputColors(
        FieldColors(
            colorValue(ColorPalette.gray1000),
            colorValue(ColorPalette.gray700),
            colorValue(ColorPalette.gray600)
        ),
        ToggleColors(
            colorValue(ColorPalette.gray200),
            colorValue(ColorPalette.gray700)
        ),
        SurfaceColors(
            ColorRole(
                colorValue(ColorPalette.cyan500),
                colorValue(ColorPalette.cyan600),
                colorValue(ColorPalette.cyan700)
            ),
            ColorRole(
                colorValue(ColorPalette.blue500),
                colorValue(ColorPalette.blue600),
                colorValue(ColorPalette.blue700)
            ),
            ColorRole(
                colorValue(ColorPalette.red500),
                colorValue(ColorPalette.red600),
                colorValue(ColorPalette.red700)
            ),
            ColorRole(
                colorValue(ColorPalette.green400),
                colorValue(ColorPalette.green500),
                colorValue(ColorPalette.green600)
            ),
            ColorRole(
                colorValue(ColorPalette.orange600),
                colorValue(ColorPalette.orange700),
                colorValue(ColorPalette.orange800)
            ),
            ColorRole(
                colorValue(ColorPalette.yellow500),
                colorValue(ColorPalette.yellow600),
                colorValue(ColorPalette.yellow700)
            ),
            ColorRole(
                colorValue(ColorPalette.purple500),
                colorValue(ColorPalette.purple600),
                colorValue(ColorPalette.purple700)
            )
        )
    ),
    ExtraColors(
        ExtraColorValues(
            colorValue(Color(4282206546L)),
            colorValue(Color(4283779650L)),
            colorValue(Color(4282990424L)),
            colorValue(Color(4289556735L)),
            colorValue(Color(4282339146L)),
            colorValue(Color(4282467399L)),
            colorValue(Color(4286627071L)),
            colorValue(Color(4282206546L)),
            colorValue(ColorPalette.overlay400),
            colorValue(Color(4283779650L)),
            colorValue(Color(4282990424L)),
            colorValue(Color(4283779650L)),
            colorValue(Color(4294284763L)),
            colorValue(Color(4282339146L)),
            colorValue(Color(4282206546L)),
            colorValue(Color(4283779650L)),
            colorValue(Color(4282339146L)),
            // The parameters not passed here keep their defaults.
            datePickerBgContainerPreview = fixedColor(Color(4281802574L)),
            datePickerBgContainerSuccess = fixedColor(Color(4287912878L))
        )
    ),
    AppButtonColors(
        filledContainer = fixedColor(Color(4282759544L)),
        onContainerFilled = fixedColor(Color(4279309593L)),
        contentContainerFilled = fixedColor(Color(4281085232L)),
        useContentContainerFilled = fixedColor(Color(4280888368L)),
        disabledContainerFilled = fixedColor(Color(4292878368L)),
        disabledOnContainerFilled = fixedColor(Color(4284041036L)),
        filledTonalContainer = fixedColor(Color(4294926189L)),
        onContainerFilledTonal = fixedColor(Color(4287532686L)),
        contentContainerFilledTonal = fixedColor(Color(4293717228L)),
        useContentContainerFilledTonal = fixedColor(Color(4287532686L)),
        disabledContainerFilledTonal = fixedColor(Color(4282664004L)),
        disabledOnContainerFilledTonal = fixedColor(Color(4284006533L)),
        secondaryContainer = fixedColor(Color(4282339146L)),
        onContainerSecondary = fixedColor(Color(4282759544L)),
        contentContainerSecondary = fixedColor(Color(4282339146L)),
        useContentContainerSecondary = fixedColor(Color(4281366354L)),
        disabledContainerSecondary = fixedColor(Color(4284006533L)),
        disabledOnContainerSecondary = fixedColor(Color(4280625965L)),
        outlinedSecondaryContainer = fixedColor(Color(4284000511L)),
        onContainerOutlined = fixedColor(Color(4282206546L)),
        contentContainerOutlined = fixedColor(Color(4282150307L)),
        useContentContainerOutlined = fixedColor(Color(4279772208L)),
        disabledContainerOutlined = fixedColor(Color(4290204508L)),
        disabledOnContainerOutlined = fixedColor(Color(4294897903L)),
        textButtonContainer = fixedColor(Color(4292706187L)),
        contentContainerText = fixedColor(Color(4280884769L)),
        onContainerText = fixedColor(Color(4287321437L)),
        useContentContainerText = fixedColor(Color(4280293918L)),
        disabledContainerText = fixedColor(Color(4284246129L)),
        disabledOnContainerText = fixedColor(Color(4294951756L)),
        toggleContainer = fixedColor(Color(4294830515L)),
        onContainerToggle = fixedColor(Color(4283321157L)),
        checkedContainerToggle = fixedColor(Color(4292777011L)),
        checkedOnContainerToggle = fixedColor(Color(4283779650L)),
        toggleContainerContent = fixedColor(Color(4290277849L)),
        useContentContainerToggle = fixedColor(Color(4282202957L)),
        checkedContainerContent = fixedColor(Color(3644933191L)),
        useContainerContentChecked = fixedColor(Color(2566914048L)),
        onContainerShadow = fixedColor(Color(1308622847)),
        borderContainer = fixedColor(Color(4293438734L)),
        onContainerDisabled = fixedColor(Color(4294955881L)),
        onDisabledToggle = fixedColor(Color(4280033316L)),
        removeContainer = fixedColor(Color(4293717228L)),
        onContainerDisabledRemove = fixedColor(Color(4293042225L)),
        outlinedDisabledContainer = fixedColor(Color(4294897903L)),
        onContainerDisabledText = fixedColor(Color(4280033316L)),
        toggleContainerDisabled = fixedColor(Color(3087007744L)),
        onContainerDisabledToggle = fixedColor(Color(4290372553L)),
        useContainerSelectedText = fixedColor(Color(4280623140L))
    )
)

/**
 * Dark variant, flagged by true and drawn from ColorPalette2, with the same shape as lightScheme
 * so both can be swapped wholesale. The two schemes are not mirror copies. Here the green row of
 * the input SurfaceColors (green600 to green800) differs from the component one (green400 to
 * green600). Several ExtraColorValues and button literals are identical in both schemes, but they
 * are written out twice, so a change in one scheme must be repeated in the other by hand. Named
 * button arguments appear in a slightly different order than in lightScheme, for example
 * onContainerText before contentContainerText. Because the arguments are named, this has no
 * effect.
 */
val darkScheme = AppColorScheme(
    true,
    ComponentColors(
        ContainerColors(
            colorValue(ColorPalette2.gray100),
            colorValue(ColorPalette2.gray200),
            colorValue(ColorPalette2.gray300)
        ),
        ContentColors(
            colorValue(ColorPalette2.gray700),
            colorValue(ColorPalette2.gray600),
            colorValue(ColorPalette2.gray500),
            colorValue(ColorPalette2.gray800)
        ),
        StateColors(
            colorValue(ColorPalette2.base300),
            colorValue(ColorPalette2.base500),
            colorValue(ColorPalette2.base300),
            colorValue(ColorPalette2.base200),
            colorValue(ColorPalette2.white)
        ),
        SurfaceColors(
            ColorRole(
                colorValue(ColorPalette2.cyan400),
                colorValue(ColorPalette2.cyan500),
                colorValue(ColorPalette2.cyan600)
            ),
            ColorRole(
                colorValue(ColorPalette2.blue400),
                colorValue(ColorPalette2.blue500),
                colorValue(ColorPalette2.blue600)
            ),
            ColorRole(
                colorValue(ColorPalette2.red400),
                colorValue(ColorPalette2.red500),
                colorValue(ColorPalette2.red600)
            ),
            ColorRole(
                colorValue(ColorPalette2.green400),
                colorValue(ColorPalette2.green500),
                colorValue(ColorPalette2.green600)
            ),
            ColorRole(
                colorValue(ColorPalette2.orange400),
                colorValue(ColorPalette2.orange500),
                colorValue(ColorPalette2.orange600)
            ),
            ColorRole(
                colorValue(ColorPalette2.yellow400),
                colorValue(ColorPalette2.yellow500),
                colorValue(ColorPalette2.yellow600)
            ),
            ColorRole(
                colorValue(ColorPalette2.purple400),
                colorValue(ColorPalette2.purple500),
                colorValue(ColorPalette2.purple600)
            )
        ),
        AccentColors(
            ColorRole(
                colorValue(ColorPalette2.cyan100),
                colorValue(ColorPalette2.cyan200),
                colorValue(ColorPalette2.cyan300)
            ),
            ColorRole(
                colorValue(ColorPalette2.blue100),
                colorValue(ColorPalette2.blue200),
                colorValue(ColorPalette2.blue300)
            ),
            ColorRole(
                colorValue(ColorPalette2.red100),
                colorValue(ColorPalette2.red200),
                colorValue(ColorPalette2.red300)
            ),
            ColorRole(
                colorValue(ColorPalette2.green100),
                colorValue(ColorPalette2.green200),
                colorValue(ColorPalette2.green300)
            ),
            ColorRole(
                colorValue(ColorPalette2.orange100),
                colorValue(ColorPalette2.orange200),
                colorValue(ColorPalette2.orange300)
            ),
            ColorRole(
                colorValue(ColorPalette2.yellow100),
                colorValue(ColorPalette2.yellow200),
                colorValue(ColorPalette2.yellow300)
            ),
            ColorRole(
                colorValue(ColorPalette2.purple100),
                colorValue(ColorPalette2.purple200),
                colorValue(ColorPalette2.purple300)
            )
        ),
        OutlineColors(
            colorValue(ColorPalette2.overlay200),
            colorValue(ColorPalette2.overlay400),
            colorValue(ColorPalette2.overlay500),
            colorValue(ColorPalette2.overlay100),
            colorValue(ColorPalette2.overlay300)
        )
    ),
    DialogColors(
        DialogContentColors(
            colorValue(ColorPalette2.base400),
            colorValue(ColorPalette2.gray500),
            colorValue(ColorPalette2.gray400),
            colorValue(ColorPalette2.gray100)
        ),
        DialogTitleColors(
            colorValue(ColorPalette2.base200),
            colorValue(ColorPalette2.gray500),
            colorValue(ColorPalette2.gray600),
            colorValue(ColorPalette2.gray700)
        ),
        DialogActionColors(
            colorValue(ColorPalette2.cyan400),
            colorValue(ColorPalette2.blue400),
            colorValue(ColorPalette2.red400),
            colorValue(ColorPalette2.green600),
            colorValue(ColorPalette2.orange400),
            colorValue(ColorPalette2.yellow400),
            colorValue(ColorPalette2.purple400)
        ),
        DialogActionColors(
            colorValue(ColorPalette2.cyan200),
            colorValue(ColorPalette2.blue200),
            colorValue(ColorPalette2.red200),
            colorValue(ColorPalette2.green200),
            colorValue(ColorPalette2.orange200),
            colorValue(ColorPalette2.yellow200),
            colorValue(ColorPalette2.purple200)
        )
    ),
    NavigationColors(
        NavigationIndicatorColors(
            colorValue(ColorPalette2.gray800),
            colorValue(ColorPalette2.gray700),
            colorValue(ColorPalette2.gray600),
            colorValue(ColorPalette2.gray500),
            colorValue(ColorPalette2.gray400),
            colorValue(ColorPalette2.gray300)
        ),
        NavigationRailColors(
            colorValue(ColorPalette2.gray100),
            colorValue(ColorPalette2.gray600)
        ),
        NavigationAccentColors(
            ColorRole(
                colorValue(ColorPalette2.cyan400),
                colorValue(ColorPalette2.cyan500),
                colorValue(ColorPalette2.cyan600)
            ),
            ColorRole(
                colorValue(ColorPalette2.blue400),
                colorValue(ColorPalette2.blue500),
                colorValue(ColorPalette2.blue600)
            ),
            ColorRole(
                colorValue(ColorPalette2.red400),
                colorValue(ColorPalette2.red500),
                colorValue(ColorPalette2.red600)
            ),
            HighlightColors(
                colorValue(ColorPalette2.green400),
                colorValue(ColorPalette2.green500),
                colorValue(ColorPalette2.green600),
                colorValue(ColorPalette2.green700),
                colorValue(ColorPalette2.green800)
            ),
            ColorRole(
                colorValue(ColorPalette2.orange400),
                colorValue(ColorPalette2.orange500),
                colorValue(ColorPalette2.orange600)
            ),
            ColorRole(
                colorValue(ColorPalette2.yellow400),
                colorValue(ColorPalette2.yellow500),
                colorValue(ColorPalette2.yellow600)
            ),
            ColorRole(
                colorValue(ColorPalette2.purple400),
                colorValue(ColorPalette2.purple500),
                colorValue(ColorPalette2.purple600)
            )
        ),
        NavigationBarColors(
            colorValue(ColorPalette2.base500),
            colorValue(ColorPalette2.base300),
            colorValue(ColorPalette2.base200),
            colorValue(ColorPalette2.base100)
        ),
        OutlineColors(
            colorValue(ColorPalette2.overlay200),
            colorValue(ColorPalette2.overlay400),
            colorValue(ColorPalette2.overlay500),
            colorValue(ColorPalette2.overlay100),
            colorValue(ColorPalette2.overlay300)
        )
    ),
    InputColors(
        FieldColors(
            colorValue(ColorPalette2.gray800),
            colorValue(ColorPalette2.gray600),
            colorValue(ColorPalette2.gray500)
        ),
        ToggleColors(
            colorValue(ColorPalette2.gray100),
            colorValue(ColorPalette2.gray500)
        ),
        SurfaceColors(
            ColorRole(
                colorValue(ColorPalette2.cyan400),
                colorValue(ColorPalette2.cyan500),
                colorValue(ColorPalette2.cyan600)
            ),
            ColorRole(
                colorValue(ColorPalette2.blue400),
                colorValue(ColorPalette2.blue500),
                colorValue(ColorPalette2.blue600)
            ),
            ColorRole(
                colorValue(ColorPalette2.red400),
                colorValue(ColorPalette2.red500),
                colorValue(ColorPalette2.red600)
            ),
            ColorRole(
                colorValue(ColorPalette2.green600),
                colorValue(ColorPalette2.green700),
                colorValue(ColorPalette2.green800)
            ),
            ColorRole(
                colorValue(ColorPalette2.orange400),
                colorValue(ColorPalette2.orange500),
                colorValue(ColorPalette2.orange600)
            ),
            ColorRole(
                colorValue(ColorPalette2.yellow400),
                colorValue(ColorPalette2.yellow500),
                colorValue(ColorPalette2.yellow600)
            ),
            ColorRole(
                colorValue(ColorPalette2.purple400),
                colorValue(ColorPalette2.purple500),
                colorValue(ColorPalette2.purple600)
            )
        )
    ),
    ExtraColors(
        ExtraColorValues(
            colorValue(ColorPalette2.blue100),
            colorValue(Color(4294899685L)),
            colorValue(Color(4294373375L)),
            colorValue(Color(4289556735L)),
            colorValue(ColorPalette2.cyan100),
            colorValue(ColorPalette2.gray200),
            colorValue(Color(4286627071L)),
            colorValue(ColorPalette2.blue100),
            colorValue(ColorPalette2.overlay400),
            colorValue(ColorPalette2.green100),
            colorValue(ColorPalette2.red100),
            colorValue(Color(4294899685L)),
            colorValue(Color(4294284763L)),
            colorValue(ColorPalette2.cyan100),
            colorValue(ColorPalette2.blue100),
            colorValue(ColorPalette2.green100),
            colorValue(ColorPalette2.cyan100),
            // The parameters not passed here keep their defaults.
            datePickerBgContainerPreview = fixedColor(Color(4294174971L)),
            datePickerBgContainerSuccess = fixedColor(Color(4291598574L))
        )
    ),
    AppButtonColors(
        filledContainer = fixedColor(Color(4278234468L)),
        onContainerFilled = fixedColor(Color(4294967295L)),
        contentContainerFilled = fixedColor(Color(4294309365L)),
        useContentContainerFilled = fixedColor(Color(4294375415L)),
        disabledContainerFilled = fixedColor(Color(4292878368L)),
        disabledOnContainerFilled = fixedColor(Color(4294701041L)),
        filledTonalContainer = fixedColor(Color(4294916940L)),
        onContainerFilledTonal = fixedColor(Color(4289111718L)),
        contentContainerFilledTonal = fixedColor(Color(4280690214L)),
        useContentContainerFilledTonal = fixedColor(Color(4286611584L)),
        disabledContainerFilledTonal = fixedColor(Color(4293783021L)),
        disabledOnContainerFilledTonal = fixedColor(Color(4278225232L)),
        secondaryContainer = fixedColor(Color(4293655027L)),
        onContainerSecondary = fixedColor(Color(4278234468L)),
        contentContainerSecondary = fixedColor(Color(4293655027L)),
        useContentContainerSecondary = fixedColor(Color(4286567857L)),
        disabledContainerSecondary = fixedColor(Color(4278225232L)),
        disabledOnContainerSecondary = fixedColor(Color(4292276966L)),
        outlinedSecondaryContainer = fixedColor(Color(4278221567L)),
        onContainerOutlined = fixedColor(Color(4293261055L)),
        contentContainerOutlined = fixedColor(Color(4286627071L)),
        useContentContainerOutlined = fixedColor(Color(4293457407L)),
        disabledContainerOutlined = fixedColor(Color(4290190891L)),
        disabledOnContainerOutlined = fixedColor(Color(4294897903L)),
        textButtonContainer = fixedColor(Color(4291242557L)),
        onContainerText = fixedColor(Color(4292971927L)),
        contentContainerText = fixedColor(Color(4291242557L)),
        useContentContainerText = fixedColor(Color(4294568684L)),
        disabledContainerText = fixedColor(Color(4292467161L)),
        disabledOnContainerText = fixedColor(Color(4294423808L)),
        toggleContainer = fixedColor(Color(4294830515L)),
        onContainerToggle = fixedColor(Color(4294899685L)),
        checkedContainerToggle = fixedColor(Color(4291855882L)),
        checkedOnContainerToggle = fixedColor(Color(4294899685L)),
        toggleContainerContent = fixedColor(Color(4288234972L)),
        useContentContainerToggle = fixedColor(Color(4294373375L)),
        checkedContainerContent = fixedColor(Color(3640655872L)),
        useContainerContentChecked = fixedColor(Color(2566914048L)),
        onContainerShadow = fixedColor(Color(1308622847)),
        borderContainer = fixedColor(Color(4293438734L)),
        onContainerDisabled = fixedColor(Color(4294955881L)),
        onDisabledToggle = fixedColor(Color(4294967295L)),
        removeContainer = fixedColor(Color(4283124555L)),
        onContainerDisabledRemove = fixedColor(Color(4292392053L)),
        outlinedDisabledContainer = fixedColor(Color(4294897903L)),
        onContainerDisabledText = fixedColor(Color(4294967295L)),
        toggleContainerDisabled = fixedColor(Color(3103784959L)),
        onContainerDisabledToggle = fixedColor(Color(4288274113L)),
        useContainerSelectedText = fixedColor(Color(4294036432L))
    )
)

/**
 * Has a getter and no backing field, so every read evaluates darkScheme at that moment. Pointing
 * this at lightScheme changes the fallback for every reader of localColorScheme that has no
 * provider above it. Because the getter runs on access, the declaration order of the schemes above
 * does not matter for it.
 */
val defaultScheme: AppColorScheme
    get() = darkScheme

/**
 * The factory lambda runs only when a composable reads this local with no CompositionLocalProvider
 * above it, and it then yields defaultScheme, which is currently darkScheme. Since this is a
 * static composition local, providing a different scheme recomposes the whole subtree under the
 * provider rather than only the readers. That cost is acceptable for a value that changes rarely,
 * such as switching between lightScheme and darkScheme.
 */
val localColorScheme = staticCompositionLocalOf { defaultScheme }
