/*
 * Loads what a user profile screen shows: the user's adverts page by page, the user's info card,
 * and changes to follow state. Each loader runs on the IO dispatcher inside result and yields a
 * ResultState, while follow and unfollow delegate directly to the subscriptions repository.
 * Adverts and user info come from separate repositories and do not depend on each other, so a
 * caller may request them in any order.
 */
package by.zalrezo.userpofile.data

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.re.core.backend.Images
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.search.SearchRepository
import by.zalrezo.search.backend.entity.page.Page
import by.zalrezo.search.backend.entity.page.Pagination
import by.zalrezo.search.kotlin.extensions.toAnalyticsAdvert
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import by.zalrezo.usercard.design.data.UserInfo
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userpofile.ui.profile.data.Item

import javax.inject.Inject

@PerFeature
class UserProfileRepository @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userInfoRepository: UserInfoRepository,
    private val subscriptionsInteractor: SubscriptionsRepository,
    private val accountInteractor: AccountInteractor,
    private val advertsConverter: ListingAdvert.Converter,
    private val dispatchers: DispatchersProvider
) {

  /**
   * One page of adverts, with the pagination the search returned (null when it has none) and the
   * total count the search reports.
   */
  data class Data(
      val page: Pagination?,
      val adverts: List<Item.Advert>,
      val total: Long
  )

  suspend fun loadUserAdverts(accountId: Long, page: Page): ResultState<Data> {
    return result(dispatchers.io) {
      // Filters the search to this account through the atid parameter; each advert is converted
      // for display with false as the second argument and paired with its analytics form.
      searchRepository.getAdverts(page, mapOf("atid" to accountId.toString()))
          .let { data ->
            Data(
                page = data.pagination,
                adverts = data.adverts.map { advert ->
                  Item.Advert(
                      advert = advertsConverter.from(advert, false),
                      analyticsAdvert = advert.toAnalyticsAdvert()
                  )
                },
                total = data.total
            )
          }
    }
  }

  suspend fun followUser(userId: Long): ResultState<Unit> = subscriptionsInteractor.follow(userId)

  suspend fun unfollowUser(userId: Long): ResultState<Unit> = subscriptionsInteractor.unfollow(userId)

  /**
   * Builds the info card. The trust rating is multiplied by 5, so 0.8 becomes 4.0, and missing
   * trust info leaves both rating and count null. The own-profile flag is true only when the
   * locally stored account id equals userId.
   */
  suspend fun loadUserInfo(userId: Long): ResultState<Item.UserInfo> {
    return result(dispatchers.io) {
      userInfoRepository.getUserInfo(userId).let { info ->
        Item.UserInfo(
            UserInfo(
              userId,
              info.name,
              try {
                Images.formatImageUrl(
                  info.profileImage ?: "",
                  Images.Format.LINE_THUMBS_2X,
                  ".jpg",
                  false
                )
              } catch (e: Exception) {
               // A URL that fails to format leaves the card without a picture rather than failing
               // the whole load; a missing profile image is passed to the formatter as an empty
               // string.
               null
              },
              info.trustInfo?.rating?.times(5),
              info.trustInfo?.ratingCount,
              0,
              false,
              null,
              info.dateSince,
              null,
              accountInteractor.getLocalAccount().id == userId,
              info.isFollowing,
              false,
              info.followersCount
            )
        )
      }
    }
  }
}
