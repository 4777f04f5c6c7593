/*
 * Combines the followed-users list with local favorite flags and turns it into rows for a profile
 * list. getSubscriptions fetches one page of followings, then on the IO dispatcher expands each
 * user into rows, with mapAdverts marking each advert's favorite state and converting it for
 * display. Following, unfollowing and the followings count go straight to SubscriptionsRepository.
 */
package by.zalrezo.favorites.subscriptions.data

import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.subscriptions.backend.model.SubscriptionsResponse
import by.zalrezo.subscriptions.backend.model.UserResponse
import by.zalrezo.subscriptions.repository.SubscriptionsRepository

import preferences.AppPreferencesCheck

import profile.items.ProfileListItem

import result.Result2

import user.card.UserCardMapper

import analytics7.toAnalytics

class FavoritesSubscriptionsRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val advertConverter: ListingAdvert.Converter,
    private val favoritesRepository: FavoritesRepository,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val userWidgetSubscriptionsFormatter: UserCardMapper
) {
    /**
     * A true isFollow calls unfollow and a false one calls follow.
     */
    suspend fun followUser(isFollow: Boolean, userId: String): Result<Unit> {
        return if (isFollow) {
            subscriptionsRepository.unfollow(userId)
        } else {
            subscriptionsRepository.follow(userId)
        }
    }

    suspend fun getSubscriptionsCount(): Result2<Int> = subscriptionsRepository.getFollowingsCount()

    suspend fun getSubscriptions(nextPage: Long?): Result2<SubscriptionsPage> {
        val followings = subscriptionsRepository.getFollowings(nextPage)
        // A failed fetch returns at once with its exception, or with a generic one when the result
        // carries none.
        val subscriptionsDecoded: SubscriptionsResponse = followings.getOrNull()
            ?: return Result2.failure(followings.exceptionOrNull() ?: Exception("getSubscriptions is failure"))
        // Mapping runs on the IO dispatcher because every advert triggers a favorite lookup.
        return result(dispatchersProvider.io) {
            // Each user yields a user info row, an adverts row only if it has adverts, and a
            // divider keyed by user id; two users, one with adverts, give five rows.
            val items = subscriptionsDecoded.users
                .map { user ->
                    val userItems = mutableListOf<ProfileListItem>().apply {
                        add(
                            ProfileListItem.UserWidgetSubscriptionsInfo(
                                userWidgetSubscriptionsFormatter.mapUser(user)
                            )
                        )
                        mapAdverts(user)?.let { items -> add(items) }
                        add(ProfileListItem.Divider(user.id))
                    }
                    userItems
                }
                .flatten()

            SubscriptionsPage(
                nextPage = subscriptionsDecoded.nextPage,
                items = items
            )
        }
    }

    /**
     * Returns null for a user with no adverts, so no empty adverts row is added.
     * shouldShowProfileAction is true when adCount exceeds the adverts listed, e.g. adCount 12
     * with 4 listed.
     */
    private suspend fun mapAdverts(user: UserResponse): ProfileListItem.Adverts? = user
        .adverts
        .map { response ->
            response.apply {
                // The id used for the favorites lookup depends on isVariantTwo. A null id leaves
                // isFavorite as the response had it. The flag is set on the response object itself
                // before conversion.
                val id =
                    if (favoritesApiVersionHelper.isVariantTwo) this.id else response.listId
                id?.let {
                    isFavorite = favoritesRepository.isFavorite(it)
                }
            }
            ProfileListItem.ListingAdvert(
                advertConverter.fromAdvert(response, false),
                analytics = response.toAnalytics(adsLocation = AnalyticsAdvert.AdsLocation.FAVORITES)
            )
        }
        .takeIf { items -> items.isNotEmpty() }
        ?.let { items ->
            ProfileListItem.Adverts(
                userId = user.id,
                ads = items,
                shouldShowProfileAction = user.adCount > user.adverts.size
            )
        }

    /**
     * Carries the response's nextPage unchanged next to the flattened rows.
     */
    class SubscriptionsPage(
        val nextPage: Long?,
        val items: List<ProfileListItem>
    )
}
