package hg

import by.zalrezo.category.interactor.CategoriesRepository
import by.zalrezo.paidcabinetapi.api.PaidCabinetApi
import by.zalrezo.paidcabinetapi.entities.request.RegisterAccountRequest
import by.zalrezo.paidcabinetapi.entities.request.VerifyAccountRequest
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetBank
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyPacketResponse
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyProfile
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetFullCompanyInfo
import by.zalrezo.vasapi.VasApi
import by.zalrezo.vasapi.model.PaidCabinetProductPayBody
import categories.ParentCategories
import lg.Order
import lg.Pack

/**
 * The paid cabinet's requests for its view models, each as a Result: the company's account and
 * packets (PaidCabinetApi), the categories (CategoriesRepository), the packs of a category and the
 * order of one (the products API's cabinet calls).
 */
class PaidCabinetInteractor(
    private val paidCabinetApi: PaidCabinetApi,
    private val vasApi: VasApi,
    private val categoriesRepository: CategoriesRepository,
) {
    suspend fun getCompanyInfo(): Result<PaidCabinetFullCompanyInfo> = paidCabinetApi.companyInfo()

    suspend fun getCompanyPackets(): Result<List<PaidCabinetCompanyPacketResponse>> =
        paidCabinetApi.companyPackets().map { it.bundles }

    /** The company's packets as packs, for telling whether it already holds an offered pack. */
    suspend fun getCompanyPacks(): Result<List<Pack>> =
        getCompanyPackets().map { packets -> packets.map(Pack::fromCompanyPacket) }

    suspend fun getCategories(): Result<ParentCategories> = categoriesRepository.getCategoriesNew()

    suspend fun getPacks(categoryId: Long): Result<List<Pack>> = runCatching {
        vasApi.getPacks(categoryId).products.orEmpty().map { Pack.fromProduct(it, categoryId) }
    }

    /** Orders the pack with its gateway; the result is the checkout page to pay on. */
    suspend fun createOrder(order: Order): Result<String> = runCatching {
        val response = vasApi.sendPaidCabinetOrder(
            PaidCabinetProductPayBody(order.details.productId, order.details.payment, order.details.categoryId)
        )
        val body = response.body()
        check(response.isSuccessful && body != null) { "order failed: ${response.code()}" }
        checkNotNull(body.payload?.checkoutUrl) { "order has no checkout url" }
    }

    suspend fun loadBanks(): Result<List<PaidCabinetBank>> = paidCabinetApi.banks().map { it.banks }

    suspend fun verifyAccount(taxCode: String, bankAccount: String, bankName: String): Result<PaidCabinetCompanyProfile> =
        paidCabinetApi.verifyAccount(
            VerifyAccountRequest(vat = taxCode, bankAccount = bankAccount, bankName = bankName)
        )

    /** Registers the company that verification returned. */
    suspend fun registerAccount(profile: PaidCabinetCompanyProfile): Result<PaidCabinetCompanyProfile> =
        paidCabinetApi.registerAccount(
            RegisterAccountRequest(
                vat = profile.vat,
                name = profile.name,
                address = profile.address,
                bankAccount = profile.bankAccount,
                bankName = profile.bankName,
                email = profile.email,
                phone = profile.phone,
            )
        )
}
