/*
 * Loads a user profile from UserInfoApi and turns it into a UserInfoModel wrapped in a three-way
 * UserResult. Both profile lookups pass their API call to getUser. getUser runs that call on the
 * IO dispatcher and maps the response field by field. It then sorts the outcome into Success,
 * NotFound for an HTTP 404, or Failure for anything else. confirmPhoneIsMine is separate: it
 * forwards a single API call without mapping it or wrapping the result.
 */
package by.zalrezo.userinfo.backend

import address.ShopAddress
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userinfo.backend.entity.AccountType
import by.zalrezo.userinfo.backend.entity.DeliveryMethod
import by.zalrezo.userinfo.backend.entity.PayPerLeadModel
import by.zalrezo.userinfo.backend.entity.PaymentMethod
import by.zalrezo.userinfo.backend.entity.WeekSchedule
import app.date.DateFormats
import java.time.ZonedDateTime
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Holds no mutable state beyond the api and dispatcher provider given at construction. Each
 * function switches to dispatchers.io itself, so callers may invoke them from any coroutine
 * context and in any order.
 */
class UserInfoRepository(
    private val api: UserInfoApi,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Returns whatever the API call returns. Since nothing wraps this call, a failure is rethrown
     * by withContext to the caller rather than turned into a UserResult.
     */
    suspend fun confirmPhoneIsMine() = withContext(dispatchers.io) {
        api.confirmPhoneIsMine()
    }

    /**
     * Takes a string id, while getCustomShopUserInfo takes a numeric one. Both share the mapping
     * and error sorting in getUser.
     */
    suspend fun getUserInfo(userId: String): UserResult {
        return getUser { api.getUserInfo(userId) }
    }

    suspend fun getCustomShopUserInfo(userId: Long): UserResult {
        return getUser { api.getCustomShopUserInfo(userId) }
    }

    /**
     * Public, so any suspend call that yields the API's UserInfo entity can reuse the same
     * mapping. The call runs inside the IO context, not where the lambda was created.
     */
    suspend fun getUser(call: suspend () -> by.zalrezo.userinfo.backend.entity.UserInfo): UserResult {
        return withContext(dispatchers.io) {
            // The result helper captures the block's outcome, which is read below through
            // getOrNull and exceptionOrNull.
            val outcome = result {
                // Inside run the entity is the receiver, so the right-hand names below read its
                // fields. payPerLeadModel converts pplModelInt to Int and takes the first
                // PayPerLeadModel entry whose pplIntValue equals it. A null value, or one no entry
                // carries (say 7), leaves it null.
                call().run {
                    // Most fields copy across unchanged. id becomes an empty string when account
                    // or its securedId is absent. dateSince is parsed from account.createdAt, and
                    // shops merges shops with offices. replyTime is always null here, and the
                    // self-employed text fields use orEmpty, so the model never holds null for
                    // them.
                    UserInfoModel(
                        id = account?.securedId.orEmpty(),
                        dateSince = DateFormats.parseZonedDateTime(account?.createdAt),
                        lastActivity = presence?.lastActivity,
                        accountType = accountType,
                        partnerType = partnerType,
                        isCompany = isCompany,
                        name = name,
                        rating = feedback?.fiveRating,
                        ratingCount = feedback?.receivedCount,
                        ads = adsCount,
                        replyTime = null,
                        followers = followings?.followers,
                        isFollowing = isFollower,
                        profileImage = avatar,
                        isOnline = presence?.isOnline,
                        companyAddress = companyAddress,
                        webShopLink = webShopLink,
                        vatNumber = vatNumber,
                        companyNumber = companyNumber,
                        shopBill = shopBill,
                        partnerText = partnerText,
                        partnerLimitAds = partnerLimitAds,
                        legallyPhones = legalyPhones,
                        phones = phones,
                        workingHours = workingHours,
                        egrNumber = egrNumber,
                        egrAuthority = egrAuthority,
                        egrDate = egrDate,
                        commercialRegisterNumber = commercialRegisterNumber,
                        commercialRegisterDate = commercialRegisterDate,
                        shopPaymentMethods = shopPaymentMethods,
                        deliveryMethods = deliveryMethods,
                        shopDeliveryDescription = shopDeliveryDescription,
                        domesticRegisterNumber = domesticRegisterNumber,
                        domesticRegisterDate = domesticRegisterDate,
                        installmentPlan = installmentPlan,
                        shops = ShopAddress.combine(shops, offices),
                        shopCover = shopCover,
                        partnerLink = partnerLink,
                        trademark = trademark,
                        isMe = isMine,
                        selfEmployedName = selfEmployedName.orEmpty(),
                        selfEmployedSurName = selfEmployedSurName.orEmpty(),
                        selfEmployedMiddleName = selfEmployedMiddleName.orEmpty(),
                        selfEmployedVat = selfEmployedVat.orEmpty(),
                        selfEmployedRentChecked = selfEmployedRentChecked,
                        selfEmployedCity = selfEmployedCity.orEmpty(),
                        selfEmployedStreet = selfEmployedStreet.orEmpty(),
                        selfEmployedHouse = selfEmployedHouse.orEmpty(),
                        selfEmployedRoom = selfEmployedRoom.orEmpty(),
                        selfEmployedIndex = selfEmployedIndex.orEmpty(),
                        payPerLeadModel = pplModelInt
                            ?.toInt()
                            ?.let { value ->
                                PayPerLeadModel.entries.firstOrNull { it.pplIntValue == value }
                            },
                    )
                }
            }
            // A non-null model means both the call and the mapping finished; the branches below
            // sort every other case.
            val userInfo = outcome.getOrNull()
            if (userInfo != null) {
                UserResult.Success(userInfo)
            } else if ((outcome.exceptionOrNull() as? HttpException)?.code() == 404) {
                // A missing user is reported separately from other failures
                UserResult.NotFound
            } else {
                // Every failure other than HTTP 404, such as a 500 response or an exception that
                // is not an HttpException, lands here. The fixed fallback exception is used only
                // when the outcome carries no exception of its own.
                UserResult.Failure(outcome.exceptionOrNull() ?: Exception("Error were occurred while get user info"))
            }
        }
    }

    /**
     * A sealed set of outcomes, so a Kotlin when over it can cover Success, Failure and NotFound
     * without an else branch.
     */
    sealed class UserResult {
        class Success(val userInfo: UserInfoModel) : UserResult()

        class Failure(val throwable: Throwable) : UserResult()

        /**
         * An object because NotFound carries no data; every reference is the same singleton.
         */
        object NotFound : UserResult()
    }

    /**
     * Nullable fields pass through whatever the API entity holds. isMe, selfEmployedRentChecked
     * and the self-employed strings are non-null, the strings because getUser replaces null with
     * an empty string.
     */
    data class UserInfoModel(
        val id: String,
        val dateSince: ZonedDateTime?,
        val lastActivity: ZonedDateTime?,
        val accountType: AccountType?,
        val partnerType: Int?,
        val isCompany: Boolean?,
        val name: String?,
        val rating: Float?,
        val ratingCount: Int?,
        val ads: Int?,
        val replyTime: String?,
        val followers: Int?,
        val isFollowing: Boolean?,
        val profileImage: String?,
        val isOnline: Boolean?,
        val companyAddress: String?,
        val webShopLink: String?,
        val vatNumber: String?,
        val companyNumber: String?,
        val shopBill: String?,
        val partnerText: String?,
        val partnerLimitAds: Int?,
        val legallyPhones: List<String>?,
        val phones: List<String>?,
        val workingHours: WeekSchedule?,
        val egrNumber: String?,
        val egrAuthority: String?,
        val egrDate: String?,
        val commercialRegisterNumber: String?,
        val commercialRegisterDate: String?,
        val shopPaymentMethods: List<PaymentMethod>?,
        val deliveryMethods: List<DeliveryMethod>?,
        val shopDeliveryDescription: String?,
        val domesticRegisterNumber: String?,
        val domesticRegisterDate: String?,
        val installmentPlan: Boolean?,
        val shops: List<ShopAddress>?,
        val shopCover: String?,
        val partnerLink: String?,
        val trademark: String?,
        val isMe: Boolean,
        val selfEmployedName: String,
        val selfEmployedSurName: String,
        val selfEmployedMiddleName: String,
        val selfEmployedVat: String,
        val selfEmployedRentChecked: Boolean,
        val selfEmployedCity: String,
        val selfEmployedStreet: String,
        val selfEmployedHouse: String,
        val selfEmployedRoom: String,
        val selfEmployedIndex: String,
        val payPerLeadModel: PayPerLeadModel?,
    ) {
        // Surname followed by the initials of the name and, if present, the middle name
        fun getSelfEmployedFullName() = StringBuilder().apply {
            // Example: surname "Sur", name "Nm" and middle name "Mid" give "Sur N.M."; with an
            // empty middle name the result is "Sur N.".
            append(selfEmployedSurName)
            append(" ")
            append(selfEmployedName.take(1))
            append(".")
            // take(1) on an empty string yields nothing, so this check keeps a lone dot out for a
            // missing middle name. The first name is not checked, so an empty name still produces
            // the surname, a space and ".".
            if (selfEmployedMiddleName.isNotEmpty()) {
                append(selfEmployedMiddleName.take(1))
                append(".")
            }
        }.toString()
    }
}
