/*
 * Loads paid add-on product offers from VasRepository and turns each response into a
 * VasTransferData for one product type, or into wallet data. Each loader sends the product type,
 * ad id, category and the screen source name taken from ComesFrom, then passes the response to a
 * mapper for that type. Bump, package, ribbon, VIP and mixed results then go through the promocode
 * mapper, which returns adjusted items plus a banner. Discounts and a tip item are added for some
 * types. The class holds only its injected dependencies and keeps no state of its own between
 * calls.
 */
package by.zalrezo.vas.usecases

import app.discount.DiscountMapper
import app.vas.VasPackageMapper
import bump.BumpMapper
import app.vas4.VasInfoMapper
import app.vas.mapper.VasProductMapper
import app.vas4.VasListMapper as VasPromocodeMapper
import ribbon.RibbonMapper
import app.vas.tips.DorsaNixProvider
import vip.VipMapper
import app.vas2.VasItem
import app.vas2.VasTransferData
import app.wallet.WalletPackMapper
import app.wallet.WalletTransferData
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.repository.vas.VasRepository
import kotlinx.coroutines.withContext
import vas.mapper.VasCardMapper

/**
 * discountFormatter and tipsFormatter are shared by several loaders, while each type-specific
 * mapper is used by one loader only; dispatchersProvider.io decides which thread pool the network
 * and mapping run on.
 */
internal class VasInteractor(
    private val vasRepository: VasRepository,
    private val bumpFormatter: BumpMapper,
    private val packagesFormatter: VasPackageMapper,
    private val ribbonFormatter: RibbonMapper,
    private val vipFormatter: VipMapper,
    private val walletPacksFormatter: WalletPackMapper,
    private val discountFormatter: DiscountMapper,
    private val tipsFormatter: DorsaNixProvider,
    private val vasInfoFormatter: VasInfoMapper,
    private val vasMixedFormatter: VasCardMapper,
    private val limitPackageFormatter: VasProductMapper,
    private val vasPromocodeFormatter: VasPromocodeMapper,
    private val dispatchersProvider: DispatcherProvider
) {
    /**
     * Every loader runs on the IO dispatcher and wraps the repository call in mapCatching, so an
     * exception thrown by any mapper ends up as a failed Result instead of escaping to the caller.
     */
    suspend fun getBumps(adId: Long?, category: Long?, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            // subCategoryId below comes from response.adInfo.category rather than from the
            // category argument, so it is filled from the server even when the caller passes null.
            vasRepository.getProducts(
                productType = VasType.BUMP.title,
                adId = adId,
                screenSource = comesFrom.getSourceName(),
                category = category
            ).mapCatching { response ->
                val vasItems = bumpFormatter.mapBumps(response, comesFrom)
                // The pair is destructured so that only the promocode-adjusted items reach the
                // result; the plain vasItems from bumpFormatter are not used after this line.
                val (updatedItemsBump, promocodeBanner) = vasPromocodeFormatter.mapVasItems(vasItems, response.promo)
                // The tip item depends on the product type and on whether comesFrom is an ad edit
                // or insertion flow. Both calls are extensions on the nullable ComesFrom, so a
                // null source reaches them unchanged.
                VasTransferData(
                    discounts = discountFormatter.mapDiscounts(response),
                    tipItem = tipsFormatter.buildDorsaNix(VasType.BUMP, comesFrom.isAdEditOrInsertion()),
                    vasItems = updatedItemsBump,
                    vasType = VasType.BUMP,
                    subCategoryId = response.adInfo.category,
                    vasPromocodeBanner = promocodeBanner
                )
            }
        }

    /**
     * Unlike the other product loaders, this one takes a non-null category and sends no ad id, so
     * the offers depend only on the category and source.
     */
    suspend fun getLimitPackages(category: Long, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            vasRepository.getProducts(
                productType = VasType.LIMIT_PACKAGES.title,
                screenSource = comesFrom.getSourceName(),
                category = category
            ).mapCatching { response ->
                val list = limitPackageFormatter.mapProducts(response, category)
                // No tip item or promocode banner is set here, and subCategoryId is the requested
                // category itself rather than a value read from the response.
                VasTransferData(
                    discounts = discountFormatter.mapDiscounts(response),
                    vasItems = list,
                    vasType = VasType.LIMIT_PACKAGES,
                    subCategoryId = category
                )
            }
        }

    suspend fun getMixedVas(adId: Long?, category: Long?, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            // The four subtype strings fix which products the mixed request returns; a null
            // products list in the response is mapped as empty through orEmpty. The card mapper
            // receives the response's ad category, not the argument.
            vasRepository.getMixedProducts(
                subTypes = listOf("vip_day", "bump_3days_delay", "weekly_bump_delay", "highlight_delay"),
                adId = adId,
                category = category,
                screenSource = comesFrom.getSourceName()
            ).mapCatching { response: ProductResponse ->
                val mixedItems = vasMixedFormatter.mapProducts(
                    products = response.products.orEmpty(),
                    adId = adId,
                    category = response.adInfo.category
                )

                val (updatedItems, promocodeBanner) = vasPromocodeFormatter.mapVasItems(mixedItems, response.promo)

                // No discounts or tip item are built for mixed offers. subCategoryId here is the
                // nullable category argument, unlike the bump, package, ribbon and VIP loaders,
                // which read it from the response.
                VasTransferData(
                    vasItems = updatedItems,
                    vasType = VasType.MIXED,
                    subCategoryId = category,
                    vasPromocodeBanner = promocodeBanner
                )
            }
        }

    suspend fun getPackages(adId: Long?, category: Long?, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            // packagesFormatter receives comesFrom as well as the response, as the bump and VIP
            // mappers do; the ribbon mapper gets only the response.
            vasRepository.getProducts(
                productType = VasType.VAS_PACKAGES.title,
                adId = adId,
                screenSource = comesFrom.getSourceName(),
                category = category
            ).mapCatching { response ->
                val vasItems = packagesFormatter.mapProducts(response, comesFrom)
                val (updatedPackages, promocodeBanner) = vasPromocodeFormatter.mapVasItems(vasItems, response.promo)
                VasTransferData(
                    discounts = discountFormatter.mapDiscounts(response),
                    tipItem = tipsFormatter.buildDorsaNix(VasType.VAS_PACKAGES, comesFrom.isAdEditOrInsertion()),
                    vasItems = updatedPackages,
                    vasType = VasType.VAS_PACKAGES,
                    subCategoryId = response.adInfo.category,
                    vasPromocodeBanner = promocodeBanner
                )
            }
        }

    suspend fun getRibbons(adId: Long?, category: Long?, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            vasRepository.getProducts(
                productType = VasType.RIBBON.title,
                adId = adId,
                screenSource = comesFrom.getSourceName(),
                category = category
            ).mapCatching { response ->
                val vasItems = ribbonFormatter.mapRibbons(response)
                val (updatedItems, promocodeBanner) = vasPromocodeFormatter.mapVasItems(vasItems, response.promo)
                VasTransferData(
                    discounts = discountFormatter.mapDiscounts(response),
                    tipItem = tipsFormatter.buildDorsaNix(VasType.RIBBON, comesFrom.isAdEditOrInsertion()),
                    vasItems = updatedItems,
                    vasType = VasType.RIBBON,
                    subCategoryId = response.adInfo.category,
                    vasPromocodeBanner = promocodeBanner
                )
            }
        }

    /**
     * Not suspend and not wrapped in Result: it runs on the caller's thread, and any exception
     * from toVasInfo reaches the caller directly.
     */
    fun getVasInfo(vasItem: VasItem): VasInfo = vasInfoFormatter.toVasInfo(vasItem)

    suspend fun getVips(adId: Long?, category: Long?, comesFrom: ComesFrom?): Result<VasTransferData> =
        withContext(dispatchersProvider.io) {
            // Same flow as getBumps, with the VIP product type and vipFormatter, so the two differ
            // only in type and mapper.
            vasRepository.getProducts(
                productType = VasType.VIP.title,
                adId = adId,
                screenSource = comesFrom.getSourceName(),
                category = category
            ).mapCatching { response ->
                val vasItems = vipFormatter.mapVips(response, comesFrom)
                val (updatedItems, promocodeBanner) = vasPromocodeFormatter.mapVasItems(vasItems, response.promo)
                VasTransferData(
                    discounts = discountFormatter.mapDiscounts(response),
                    tipItem = tipsFormatter.buildDorsaNix(VasType.VIP, comesFrom.isAdEditOrInsertion()),
                    vasItems = updatedItems,
                    vasType = VasType.VIP,
                    subCategoryId = response.adInfo.category,
                    vasPromocodeBanner = promocodeBanner
                )
            }
        }

    suspend fun getWallet(): Result<WalletTransferData> =
        withContext(dispatchersProvider.io) {
            // The wallet request takes no ad, category or source, and the whole response is
            // converted by toWalletTransferData; a repository failure passes through unchanged and
            // a mapping exception becomes a failed Result.
            vasRepository.getWalletData()
                .mapCatching(walletPacksFormatter::toWalletTransferData)
        }
}
