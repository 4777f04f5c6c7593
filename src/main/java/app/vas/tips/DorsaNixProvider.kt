/*
 * Assembles the tip-screen model (WelriLiaItem2) for one VasType from localized strings, icons,
 * colors and fixed statistics. buildDorsaNix is the only public entry and fills each field from a
 * private helper that switches on VasType. Most helpers give an empty or neutral value for types
 * they do not list. Whether the account is private, read once in the constructor, picks between
 * two sets of numbers for the headline multiplier and for every per-option counter. Nothing
 * changes after construction, so calls may repeat in any order.
 */
package app.vas.tips

import app.account.AccountInfo
import app.icons4.Bump
import app.icons4.Bump15RoundedSquare
import app.icons4.Bump1RoundedSquare
import app.icons4.Bump4RoundedSquare
import app.icons4.Bump7RoundedSquare
import app.icons4.BumpRoundedSquare
import app.icons4.HighlightRoundedSquare
import app.icons4.Package13RoundedSquare
import app.icons4.Package6RoundedSquare
import app.icons4.Package9RoundedSquare
import app.icons4.PackageRoundedSquare
import app.icons4.RibbonRoundedSquare
import app.icons4.Vip10RoundedSquare
import app.icons4.Vip1RoundedSquare
import app.icons4.Vip3RoundedSquare
import app.icons4.VipRoundedSquare
import app.resources.StringProvider
import app.theme2.BumpBadgeAmber
import app.theme2.BumpBadgeBlue
import app.theme2.BumpBadgeGreen
import app.theme2.BumpBadgeIndigo
import app.theme2.BumpBadgeRed
import app.theme2.BumpBadgeTeal
import app.theme2.BumpHeader
import app.theme2.ColorSpec
import app.theme2.HighlightHeader
import app.theme2.Main as MainColor
import app.theme2.NoTitleBadge
import app.theme2.PackageBadgeX13
import app.theme2.PackageBadgeX6
import app.theme2.PackageBadgeX9
import app.theme2.PackageHeaderX13
import app.theme2.PackageHeaderX6
import app.theme2.PackageHeaderX9
import app.theme2.PackagesHeader
import app.theme2.RibbonBadge
import app.theme2.RibbonHeader
import app.theme2.VipBadgeGold
import app.theme2.VipHeader
import app.theme2.VipHeaderX10
import app.vas.VasPackageMapper
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import icons.VasIcons
import welrilia.TipAction
import welrilia.TipCounter
import welrilia.WelriLiaInfluence as WelriLiaItem
import welrilia.WelriLiaItem as WelriLiaItem2
import welrilia.WelriLiaMoreViewsIn
import welrilia.WelriLiaPackagesOverview
import welrilia.WelriLiaTextWithAction

/**
 * Holds the string source and the package mapper for the object's whole life, but only reads
 * accountInfo during construction and does not keep it.
 */
class DorsaNixProvider(
    private val resources: StringProvider,
    private val packagesFormatter: VasPackageMapper,
    accountInfo: AccountInfo,
) {
    /**
     * Fixed at construction, so a provider built before an account-type change keeps answering
     * with the old private or business figures until a new instance is made.
     */
    private val isPrivate = accountInfo.accountType.isPrivate()

    /**
     * Builds the whole tip model for one type in a single call, with one private helper per field;
     * isFromAdInsertionOrEdit is passed through unchanged.
     */
    fun buildDorsaNix(
        vasType: VasType,
        isFromAdInsertionOrEdit: Boolean,
    ): WelriLiaItem2 {
        // overviewDescriptions gets the same two VIP strings for every type, while
        // overviewImageIds varies per type. isBonusBumpIncluded is true only for HIGHLIGHT and
        // RIBBON.
        return WelriLiaItem2(
            vasType = vasType,
            title = getTitle(vasType),
            titleIcon = getIllustration(vasType),
            titleHeaderColor = getHeader(vasType),
            description = getDescription(vasType),
            increaseViewsUpToValue = getMultiplier(vasType),
            advantages = getAdvantages(vasType),
            advantagesNote = getWarning(vasType),
            overviewDescriptions = listOf(
                resources.getString(R.string.vas_tips_vip_description_web),
                resources.getString(R.string.vas_tips_vip_description_mobile),
            ),
            overviewImageIds = getOverviewIcons(vasType),
            pacakgesOverview = getPackageSteps(),
            isBonusBumpIncluded = vasType == VasType.HIGHLIGHT || vasType == VasType.RIBBON,
            influences = getItems(vasType),
            moreViewsIn = getMoreViewsIn(),
            isFromAdInsertionOrEdit = isFromAdInsertionOrEdit,
        )
    }

    /**
     * Maps the five supported types to their localized titles; any other VasType falls through to
     * an empty string.
     */
    private fun getTitle(vasType: VasType): String {
        return when (vasType) {
            VasType.BUMP -> resources.getString(R.string.vas_tips_bump)
            VasType.VIP -> resources.getString(R.string.vas_tips_vip)
            VasType.VAS_PACKAGES -> resources.getString(R.string.vas_tips_packages)
            VasType.HIGHLIGHT -> resources.getString(R.string.vas_tips_highlight)
            VasType.RIBBON -> resources.getString(R.string.vas_tips_ribbon)
            else -> ""
        }
    }

    /**
     * Each description is a list of text segments, each paired with an optional TipAction style,
     * where null means plain text. Only BUMP mixes styles; the other supported types use a single
     * plain segment, and unsupported types get a default-constructed value.
     */
    private fun getDescription(vasType: VasType): WelriLiaTextWithAction {
        return when (vasType) {
            // Four segments: plain, a lone space, a highlighted phrase, then plain again. The
            // space is its own unstyled segment, so the highlight style covers only the third
            // segment.
            VasType.BUMP -> WelriLiaTextWithAction(
                listOf(
                    Pair(resources.getString(R.string.vas_tips_bump_desc_1), null),
                    Pair(" ", null),
                    Pair(resources.getString(R.string.vas_tips_bump_desc_2), TipAction.TipStyleHighlight),
                    Pair(resources.getString(R.string.vas_tips_bump_desc_3), null),
                ),
            )
            // RIBBON and HIGHLIGHT share one description string; they differ only in the first
            // advantage line and in their counters.
            VasType.RIBBON, VasType.HIGHLIGHT -> WelriLiaTextWithAction(
                listOf(Pair(resources.getString(R.string.vas_tips_ribbon_highlight_desc), null)),
            )
            VasType.VIP -> WelriLiaTextWithAction(
                listOf(Pair(resources.getString(R.string.vas_tips_vip_desc), null)),
            )
            VasType.VAS_PACKAGES -> WelriLiaTextWithAction(
                listOf(Pair(resources.getString(R.string.vas_tips_package_desc), null)),
            )
            else -> WelriLiaTextWithAction()
        }
    }

    /**
     * Looks up the headline multiplier in the map chosen by account kind. For example, BUMP gives
     * 7.3 for a private account and 16.6 for a business one. A type missing from the map, such as
     * any type outside the five listed, gives 0.0 instead of failing.
     */
    private fun getMultiplier(vasType: VasType): Float {
        // The elvis operator binds inside each branch of the if, so each map lookup has its own
        // 0.0f fallback.
        return if (isPrivate) privateMultipliers[vasType] ?: 0.0f else businessMultipliers[vasType] ?: 0.0f
    }

    /**
     * Returns the advantage lines as styled text rows. BUMP has three rows, RIBBON and HIGHLIGHT
     * share three, VIP has four, VAS_PACKAGES has three, and other types get an empty list.
     */
    private fun getAdvantages(vasType: VasType): List<WelriLiaTextWithAction> {
        return when (vasType) {
            VasType.BUMP -> listOf(
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_bump_1), null))),
                WelriLiaTextWithAction(
                    listOf(
                        Pair(resources.getString(R.string.vas_tips_advantages_bump_2), null),
                        Pair(" ", null),
                        Pair(resources.getString(R.string.vas_tips_advantages_bump_3), TipAction.TipStyleBold),
                    ),
                ),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_bump_4), null))),
            )

            // buildList is used so RIBBON and HIGHLIGHT share one block. Only the first row
            // depends on which of the two types was passed; the second and third rows are the same
            // for both.
            VasType.RIBBON, VasType.HIGHLIGHT -> buildList {
                add(
                    WelriLiaTextWithAction(
                        listOf(
                            Pair(
                                if (vasType == VasType.RIBBON) {
                                    resources.getString(R.string.vas_tips_advantages_ribbon_1)
                                } else {
                                    resources.getString(R.string.vas_tips_advantages_highlight_1)
                                },
                                null,
                            ),
                        ),
                    ),
                )
                // The second row ends with a highlighted phrase and the third row with a bold one,
                // each set off from the plain lead-in by its own unstyled space segment.
                add(
                    WelriLiaTextWithAction(
                        listOf(
                            Pair(resources.getString(R.string.vas_tips_advantages_ribbon_highlight_2), null),
                            Pair(" ", null),
                            Pair(resources.getString(R.string.vas_tips_advantages_ribbon_highlight_3), TipAction.TipStyleHighlight),
                        ),
                    ),
                )
                add(
                    WelriLiaTextWithAction(
                        listOf(
                            Pair(resources.getString(R.string.vas_tips_advantages_ribbon_highlight_4), null),
                            Pair(" ", null),
                            Pair(resources.getString(R.string.vas_tips_advantages_ribbon_highlight_5), TipAction.TipStyleBold),
                        ),
                    ),
                )
            }

            // The first VIP row wraps a VIP-styled middle phrase in two plain spaces, giving five
            // segments; the remaining three rows are plain single segments.
            VasType.VIP -> listOf(
                WelriLiaTextWithAction(
                    listOf(
                        Pair(resources.getString(R.string.vas_tips_advantages_vip_1), null),
                        Pair(" ", null),
                        Pair(resources.getString(R.string.vas_tips_advantages_vip_2), TipAction.TipStyleVip),
                        Pair(" ", null),
                        Pair(resources.getString(R.string.vas_tips_advantages_vip_3), null),
                    ),
                ),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_vip_4), null))),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_vip_5), null))),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_vip_6), null))),
            )

            // Package advantages are three plain single-segment rows with no styling.
            VasType.VAS_PACKAGES -> listOf(
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_package_1), null))),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_package_2), null))),
                WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_advantages_package_3), null))),
            )

            else -> emptyList()
        }
    }

    /**
     * Only BUMP and VIP carry a note under the advantages; every other type returns null, so a
     * consumer must treat a missing note as normal.
     */
    private fun getWarning(vasType: VasType): WelriLiaTextWithAction? = when (vasType) {
        // The second BUMP note segment uses the link style, the only use of TipAction.TipStyleLink
        // here.
        VasType.BUMP -> WelriLiaTextWithAction(
            listOf(
                Pair(resources.getString(R.string.vas_tips_advantages_bump_in_category_1), null),
                Pair(" ", null),
                Pair(resources.getString(R.string.vas_tips_advantages_bump_in_category_2), TipAction.TipStyleLink),
            ),
        )

        // The VIP note is a single plain segment.
        VasType.VIP -> WelriLiaTextWithAction(listOf(Pair(resources.getString(R.string.vas_tips_warning_vip), null)))
        else -> null
    }

    /**
     * VIP returns two icons, web first and mobile second, in the same order as the two
     * additionalDescription strings built in buildDorsaNix.
     */
    private fun getOverviewIcons(vasType: VasType) = when (vasType) {
        // VAS_PACKAGES is not listed, so it falls to the else branch and gets no overview images,
        // like any unsupported type.
        VasType.BUMP -> listOf(R.drawable.ic_vas_bump_overview)
        VasType.RIBBON -> listOf(R.drawable.ic_vas_ribbon_overview)
        VasType.HIGHLIGHT -> listOf(R.drawable.ic_vas_highlight_overview)
        VasType.VIP -> listOf(R.drawable.ic_vas_vip_overview_web, R.drawable.ic_vas_vip_overview_mobile)
        else -> emptyList()
    }

    /**
     * Lists the three package tiers from largest to smallest, with firesAmount counting down 3, 2,
     * 1. The titles and header colors match those used for the same tiers in getPackageItems, so
     * changing one list without the other makes the two sections disagree. The tier list is the
     * same whatever VasType is requested.
     */
    private fun getPackageSteps() = listOf(
        WelriLiaPackagesOverview(
            title = resources.getString(R.string.vas_package_x13_title),
            firesAmount = 3,
            headerColor = PackageHeaderX13,
            packagePartItems = packagesFormatter.buildOptionsList(7, 7, 3),
        ),
        WelriLiaPackagesOverview(
            title = resources.getString(R.string.vas_package_x9_title),
            firesAmount = 2,
            headerColor = PackageHeaderX9,
            packagePartItems = packagesFormatter.buildOptionsList(7, 7, null),
        ),
        WelriLiaPackagesOverview(
            title = resources.getString(R.string.vas_package_x6_title),
            firesAmount = 1,
            headerColor = PackageHeaderX6,
            packagePartItems = packagesFormatter.buildOptionsList(3, 7, null),
        ),
    )

    /**
     * Picks the title illustration for each supported type; unknown types fall back to the plain
     * Bump icon, not to an empty value.
     */
    private fun getIllustration(vasType: VasType) = when (vasType) {
        VasType.BUMP -> VasIcons.BumpRoundedSquare
        VasType.VIP -> VasIcons.VipRoundedSquare
        VasType.VAS_PACKAGES -> VasIcons.PackageRoundedSquare
        VasType.HIGHLIGHT -> VasIcons.HighlightRoundedSquare
        VasType.RIBBON -> VasIcons.RibbonRoundedSquare
        else -> VasIcons.Bump
    }

    /**
     * Header colors follow the same five-way split as the title and illustration; unknown types
     * get a transparent color, so no header tint shows.
     */
    private fun getHeader(vasType: VasType) = when (vasType) {
        VasType.BUMP -> BumpHeader
        VasType.VIP -> VipHeader
        VasType.VAS_PACKAGES -> PackagesHeader
        VasType.HIGHLIGHT -> HighlightHeader
        VasType.RIBBON -> RibbonHeader
        else -> ColorSpec.Transparent
    }

    /**
     * Sends each type to its option list: four BUMP items, three VIP, three package tiers, and one
     * item each for HIGHLIGHT and RIBBON. Any other type gets an empty list.
     */
    private fun getItems(vasType: VasType) = when (vasType) {
        VasType.BUMP -> getBumpItems()
        VasType.VIP -> getVipItems()
        VasType.VAS_PACKAGES -> getPackageItems()
        VasType.HIGHLIGHT -> getHighlightItems()
        VasType.RIBBON -> getRibbonItems()
        else -> emptyList()
    }

    /**
     * Four fixed places where extra views appear; only the category entry is flagged true, and the
     * list is the same for every VasType.
     */
    private fun getMoreViewsIn(): List<WelriLiaMoreViewsIn> = listOf(
        WelriLiaMoreViewsIn(resources.getString(R.string.vas_tips_more_views_category), true),
        WelriLiaMoreViewsIn(resources.getString(R.string.vas_tips_more_views_search), false),
        WelriLiaMoreViewsIn(resources.getString(R.string.vas_tips_more_views_favourites), false),
        WelriLiaMoreViewsIn(resources.getString(R.string.vas_tips_more_views_viewed), false),
    )

    /**
     * Each bump option sets an icon, a title, a description, two colors and three counters. Every
     * counter value has a private and a business figure chosen by isPrivate; for example, the
     * first item gives messages 4.3, views 7.3 and calls 6.6 for a private account, and 2.4, 6.4
     * and 6.8 for a business one.
     */
    private fun getBumpItems(): List<WelriLiaItem> {
        return listOf(
            WelriLiaItem(
                icon = VasIcons.Bump15RoundedSquare,
                title = resources.getString(R.string.vas_bump_15_title),
                description = resources.getString(R.string.vas_bump_15_desc),
                headerColor = BumpBadgeBlue,
                badgeColor = NoTitleBadge,
                counts = buildStatCounters((if (isPrivate) 4.3f else 2.4f), (if (isPrivate) 7.3f else 6.4f), (if (isPrivate) 6.6f else 6.8f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Bump7RoundedSquare,
                title = resources.getString(R.string.vas_bump_7_title),
                description = resources.getString(R.string.vas_bump_7_desc),
                headerColor = BumpBadgeTeal,
                badgeColor = BumpBadgeIndigo,
                counts = buildStatCounters((if (isPrivate) 3.9f else 2.0f), (if (isPrivate) 6.1f else 5.0f), (if (isPrivate) 6.0f else 5.7f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Bump4RoundedSquare,
                title = resources.getString(R.string.vas_bump_4_title),
                description = resources.getString(R.string.vas_bump_4_desc),
                headerColor = BumpBadgeRed,
                badgeColor = MainColor,
                counts = buildStatCounters((if (isPrivate) 3.4f else 2.0f), (if (isPrivate) 5.3f else 4.7f), (if (isPrivate) 5.2f else 5.5f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Bump1RoundedSquare,
                title = resources.getString(R.string.vas_bump_1_title),
                description = resources.getString(R.string.vas_bump_1_desc),
                headerColor = BumpBadgeGreen,
                badgeColor = BumpBadgeAmber,
                counts = buildStatCounters((if (isPrivate) 2.6f else 1.4f), (if (isPrivate) 2.9f else 3.7f), (if (isPrivate) 2.8f else 4.0f)),
            ),
        )
    }

    /**
     * Highlight and ribbon each supply one item that sets only the badge color and counters,
     * leaving all other WelriLiaItem fields at their defaults.
     */
    private fun getHighlightItems(): List<WelriLiaItem> {
        // The single item gives counters of 2.2, 2.4 and 2.1 for a private account, or 1.5, 3.1
        // and 3.3 for a business one.
        return listOf(
            WelriLiaItem(
                badgeColor = NoTitleBadge,
                counts = buildStatCounters((if (isPrivate) 2.2f else 1.5f), (if (isPrivate) 2.4f else 3.1f), (if (isPrivate) 2.1f else 3.3f)),
            ),
        )
    }

    /**
     * Like the highlight list, this is one item holding only a badge color and counters, here with
     * the ribbon badge and private figures 4.6, 5.9 and 6.3.
     */
    private fun getRibbonItems(): List<WelriLiaItem> {
        return listOf(
            WelriLiaItem(
                badgeColor = RibbonBadge,
                counts = buildStatCounters((if (isPrivate) 4.6f else 1.9f), (if (isPrivate) 5.9f else 4.3f), (if (isPrivate) 6.3f else 4.2f)),
            ),
        )
    }

    /**
     * All three VIP options share the same header and badge colors and have no description. Only
     * the first sets packageNumber, to 2, and the others keep the WelriLiaItem default.
     */
    private fun getVipItems(): List<WelriLiaItem> {
        return listOf(
            WelriLiaItem(
                icon = VasIcons.Vip10RoundedSquare,
                title = resources.getString(R.string.vas_vip_10_title),
                headerColor = VipHeaderX10,
                badgeColor = VipBadgeGold,
                packageNumber = 2,
                counts = buildStatCounters((if (isPrivate) 7.1f else 8.5f), (if (isPrivate) 15.1f else 17.2f), (if (isPrivate) 12.2f else 28.1f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Vip3RoundedSquare,
                title = resources.getString(R.string.vas_vip_3_title),
                headerColor = VipHeaderX10,
                badgeColor = VipBadgeGold,
                counts = buildStatCounters((if (isPrivate) 4.6f else 4.3f), (if (isPrivate) 5.9f else 8.1f), (if (isPrivate) 6.3f else 8.2f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Vip1RoundedSquare,
                title = resources.getString(R.string.vas_vip_1_title),
                headerColor = VipHeaderX10,
                badgeColor = VipBadgeGold,
                counts = buildStatCounters((if (isPrivate) 2.5f else 1.8f), (if (isPrivate) 3.3f else 4.5f), (if (isPrivate) 2.1f else 4.6f)),
            ),
        )
    }

    /**
     * Package options mirror the tiers in getPackageSteps in the same order and with the same
     * titles and header colors, and each adds its own badge color and counters.
     */
    private fun getPackageItems(): List<WelriLiaItem> {
        return listOf(
            WelriLiaItem(
                icon = VasIcons.Package13RoundedSquare,
                title = resources.getString(R.string.vas_package_x13_title),
                headerColor = PackageHeaderX13,
                badgeColor = PackageBadgeX13,
                counts = buildStatCounters((if (isPrivate) 4.0f else 2.8f), (if (isPrivate) 7.5f else 6.8f), (if (isPrivate) 5.2f else 6.3f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Package9RoundedSquare,
                title = resources.getString(R.string.vas_package_x9_title),
                headerColor = PackageHeaderX9,
                badgeColor = PackageBadgeX9,
                counts = buildStatCounters((if (isPrivate) 3.1f else 1.8f), (if (isPrivate) 5.1f else 4.0f), (if (isPrivate) 5.0f else 5.2f)),
            ),
            WelriLiaItem(
                icon = VasIcons.Package6RoundedSquare,
                title = resources.getString(R.string.vas_package_x6_title),
                headerColor = PackageHeaderX6,
                badgeColor = PackageBadgeX6,
                counts = buildStatCounters((if (isPrivate) 2.3f else 1.7f), (if (isPrivate) 3.8f else 2.8f), (if (isPrivate) 2.6f else 4.7f)),
            ),
        )
    }

    /**
     * Always returns exactly three counters in a fixed order: messages, views, calls. A consumer
     * relying on position must keep that order.
     */
    private fun buildStatCounters(messageMultiplier: Float, viewsMultiplier: Float, callsMultiplier: Float): List<TipCounter> {
        return buildList<TipCounter> {
            // The plural form is chosen from the value truncated toward zero, while the full float
            // is passed as the format argument. For example, 4.3 selects the quantity form for 4
            // but still formats 4.3, and 0.9 would select the form for 0.
            add(TipCounter(messageMultiplier, resources.getQuantityString(R.plurals.vas_tip_more_messages, messageMultiplier.toInt(), messageMultiplier)))
            add(TipCounter(viewsMultiplier, resources.getQuantityString(R.plurals.vas_tip_more_views, viewsMultiplier.toInt(), viewsMultiplier)))
            add(TipCounter(callsMultiplier, resources.getQuantityString(R.plurals.vas_tip_more_calls, callsMultiplier.toInt(), callsMultiplier)))
        }
    }

    /**
     * The two maps are shared by all instances and are read only through getMultiplier.
     */
    companion object {
        /**
         * Private-account headline multipliers for the five supported types; HIGHLIGHT and RIBBON
         * share the same value.
         */
        private val privateMultipliers = mapOf(
            VasType.BUMP to 7.3f,
            VasType.VIP to 15.6f,
            VasType.VAS_PACKAGES to 13.0f,
            VasType.HIGHLIGHT to 3.5f,
            VasType.RIBBON to 3.5f,
        )
        /**
         * Business-account counterparts keyed by the same five types. Adding a type to one map and
         * not the other makes that type show 0.0 for the other account kind.
         */
        private val businessMultipliers = mapOf(
            VasType.BUMP to 16.6f,
            VasType.VIP to 28.2f,
            VasType.VAS_PACKAGES to 21.5f,
            VasType.HIGHLIGHT to 9.4f,
            VasType.RIBBON to 9.4f,
        )
    }
}
