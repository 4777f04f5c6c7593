/*
 * Loads the user's favorite adverts page by page with a cursor and publishes the result as screen
 * state, plus progress and error flags, through LiveData. When isVariantTwo is true, pages are
 * kept per category; otherwise they go into one flat list. loadAdverts asks the repository for the
 * next cursor page. onAdvertsLoaded drops stale replies, and onDataLoaded appends the page and
 * emits Data or Placeholder, while failures go to onError. reload and logout bump loadGeneration
 * and clear every cache. Favorite toggles from FavoritesRepository either patch the cached item or
 * start a silent reload.
 */
package by.zalrezo.daldador.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import auth4.LoginHandler
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository
import by.zalrezo.daldador.ui.sorting.SortingOption
import by.zalrezo.favorites.analytics.FavoritesPageView
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import favoriteevents.SearchClickEvent
import app.favorites3.DaldaDorCounter
import app.favorites3.FavoriteCategory2
import app.favorites3.ListingAdvertItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import preferences.AppPreferencesCheck
import result.fold
import uuid.UuidCache

class FavoriteAdvertsVM(
	private val favoriteAdvertsRepository: FavoriteAdvertsRepository,
	private val favoritesRepository: FavoritesRepository,
	private val favoritesApiVersionHelper: AppPreferencesCheck,
	private val authorization: LoginHandler,
	private val tracker: AnalyticsTracker,
	private val uuids: UuidCache,
	private val appPreferences: AppPreferences,
	authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents), Paginator.Callback {

	/**
	 * Flat list used when isVariantTwo is false; each loaded page is appended in order.
	 */
	private val adverts = arrayListOf<ListingAdvertItem>()
	/**
	 * Cursor of the last flat page; while null, the next request passes a null page and isLastPage
	 * reports true.
	 */
	private var pagination: CursorPagination? = null

	// Adverts and paging kept per category when the newer favorites API is in use
	private val advertsByCategory = mutableMapOf<String, MutableList<ListingAdvertItem>>()
	private val paginationByCategory = mutableMapOf<String, CursorPagination?>()
	/**
	 * Selected category id, used as the key into both per-category maps.
	 */
	private var category = DEFAULT_CATEGORY
	private var hideInactive = false
	private var sorting: SortingOption = SortingOption.New


	private val _screenState = MutableLiveData<ScreenState>()
	val screenState: MutableLiveData<ScreenState> = _screenState

	private val _progressVisible = MutableLiveData<Boolean>()
	val progressVisible: MutableLiveData<Boolean> = _progressVisible

	private val _errorToastVisible = MutableLiveData<Boolean>()
	val errorToastVisible: MutableLiveData<Boolean> = _errorToastVisible

	private val _errorEvents = MutableLiveData<Resource<Throwable>>()
	val errorEvents: MutableLiveData<Resource<Throwable>> = _errorEvents

	private var eventsJob: Job? = null
	/**
	 * Incremented by reload and by logout; a response tagged with an older value is ignored.
	 */
	private var loadGeneration = 0

	/**
	 * Runs at construction, so the stored hide-inactive, category and sort preferences are
	 * overwritten with the defaults below.
	 */
	init {
		setUpFavoriteEvents()
		initPreferences()
	}

	fun initPreferences() {
		appPreferences.daldaDorHideInactive = hideInactive
		appPreferences.setDaldaDorSelectedCategory(category)
		appPreferences.setDaldaDorSelectedSort(sorting.query)
	}


	fun getSorting() = sorting

	fun loadAdverts(isShowProgress: Boolean = true) {
		viewModelScope.launch {
			if (isShowProgress) updateProgressState()
			// Category and generation are captured before the suspending call, so the reply can be
			// checked against what is current when it arrives.
			val nextPage =
				if (favoritesApiVersionHelper.isVariantTwo) paginationByCategory[category]?.nextPage else pagination?.nextPage
			val requestCategory = category
			val requestGeneration = loadGeneration
			favoriteAdvertsRepository.getFavoriteAdverts(nextPage, category, sorting.query)
				.fold(onSuccess = { onAdvertsLoaded(requestCategory, requestGeneration, it) }, onFailure = ::onError)
		}
	}

	private fun onAdvertsLoaded(requestCategory: String, requestGeneration: Int, data: FavoriteAdvertsRepository.Data) {
		// A reply is applied only if both captured values still match. For example, a request made
		// for "all" at generation 2 is discarded if the user switches to another category first.
		// If only the category differs and the current category already has items, just the
		// progress flag is cleared.
		if (requestCategory == category && requestGeneration == loadGeneration) {
			onDataLoaded(data)
		} else if (requestGeneration == loadGeneration && !advertsByCategory[category].isNullOrEmpty()) {
			_progressVisible.value = false
		}
	}

	fun onCategorySelected(categoryId: String) {
		category = categoryId
		appPreferences.setDaldaDorSelectedCategory(categoryId)

		// A non-empty cached list is shown without a request; a missing or empty one triggers a
		// load with progress.
		val list = advertsByCategory[category].takeIf { !it.isNullOrEmpty() }
		if (list != null) {
			publishState()
		} else {
			loadAdverts(true)
		}

		trackPageView()
	}

	fun trackSearchClick() {
		tracker.track(SearchClickEvent())
	}

	fun setHideInactive(checked: Boolean) {
		hideInactive = checked
		appPreferences.daldaDorHideInactive = checked

		publishState()
		trackPageView()
	}

	fun onSortingSelected(sortingQuery: String) {
		sorting = when (sortingQuery) {
			SortingOption.DateCreation.query -> SortingOption.DateCreation
			SortingOption.Cheap.query -> SortingOption.Cheap
			SortingOption.Expensive.query -> SortingOption.Expensive
			else -> SortingOption.New
		}
		appPreferences.setDaldaDorSelectedSort(sorting.query)

		reload()
		trackPageView()
	}

	/**
	 * Does nothing unless the screen already shows Data. In per-category mode it re-applies the
	 * hide-inactive filter; the flat list is published unfiltered. It rebuilds the counter so that
	 * only the current category is marked selected.
	 */
	fun publishState() {
		val currentState = _screenState.value
		if (currentState is ScreenState.Data) {
			val finalAdverts = if (favoritesApiVersionHelper.isVariantTwo) {
				advertsByCategory[category]
					?.filter { !hideInactive || it.designData.isActive == true }
					?: emptyList()
			} else {
				adverts
			}

			val updatedCategories = ArrayList<FavoriteCategory2>()
			currentState.daldaDorCounter?.categories?.forEach {
				updatedCategories.add(it.copy(isSelected = it.id == category))
			}

			val counter = currentState.daldaDorCounter?.copy(categories = updatedCategories)
			_screenState.value = ScreenState.Data(finalAdverts, counter, hideInactive)
		}
	}


	fun reload(isShowProgress: Boolean = true) {
		// Invalidates in-flight replies before dropping all cached pages and cursors, so the next
		// load starts from the first page.
		loadGeneration++
		adverts.clear()
		advertsByCategory.clear()
		pagination = null
		paginationByCategory.clear()
		if (authorization.isLoggedIn()) {
			loadAdverts(isShowProgress)
		} else {
			showPlaceholder()
		}
	}


	/**
	 * Items are matched by advertId. In per-category mode only the current category's list is
	 * searched, and nothing changes when no item matches.
	 */
	fun replaceAdvert(advert: ListingAdvertItem, newAdvert: ListingAdvertItem) {
		if (favoritesApiVersionHelper.isVariantTwo) {
			advertsByCategory[category]?.let {
				val position =
					it.indexOfFirst { item -> item.designData.advertId == advert.designData.advertId }
				if (position >= 0) {
					it[position] = newAdvert
					advertsByCategory[category] = it
				}
			}
		} else {
			val position =
				adverts.indexOfFirst { item -> item.designData.advertId == advert.designData.advertId }
			if (position >= 0) {
				adverts[position] = newAdvert
			}
		}
	}

	override fun onAuthEvent(state: AuthEvents.Event) = onAuthChanged()

	/**
	 * Logging in loads the next page onto the existing caches without clearing them; logging out
	 * clears them like reload and shows the placeholder that asks for authorization.
	 */
	fun onAuthChanged() {
		if (authorization.isLoggedIn()) {
			loadAdverts()
		} else {
			loadGeneration++
			adverts.clear()
			advertsByCategory.clear()
			pagination = null
			paginationByCategory.clear()
			showPlaceholder()
		}
	}

	fun setUpFavoriteEvents() {
		// The previous subscription is cancelled first, so calling this again does not deliver
		// each event twice.
		eventsJob?.cancel()
		eventsJob = favoritesRepository.observeFavoriteEvents()
			.onEach { event ->
				if (!authorization.isLoggedIn()) return@onEach

				// The flat list matches the event's listId against listId, while the per-category
				// list compares it with advertId.
				val advertItem: ListingAdvertItem? = if (!favoritesApiVersionHelper.isVariantTwo) {
					adverts.firstOrNull { it.designData.listId == event.listId }
				} else {
					advertsByCategory[category]?.firstOrNull { it.designData.advertId == event.listId }
				}

				// If the toggled advert is not cached, everything is reloaded without the progress
				// indicator.
				if (advertItem == null) {
					reload(false)
					return@onEach
				}

				val updatedItem = advertItem.copy(
					designData = advertItem.designData.copy(
						isFavorite = event.isFavorite,
					),
				)

				replaceAdvert(advertItem, updatedItem)
				publishState()
			}.launchIn(viewModelScope)
	}

	fun onDataLoaded(data: FavoriteAdvertsRepository.Data) {
		if (favoritesApiVersionHelper.isVariantTwo) {
			// When there is no cached data and the first page is empty, the default category shows
			// a non-auth placeholder; any other category falls back to the default category, which
			// loads it.
			if (advertsByCategory[category].isNullOrEmpty() && data.adverts.isEmpty()) {
				if (category == DEFAULT_CATEGORY) {
					_screenState.value = ScreenState.Placeholder(needAuthorization = false)
				} else {
					onCategorySelected(DEFAULT_CATEGORY)
				}
				return
			}

			val categoryAdverts = advertsByCategory[category]
			if (categoryAdverts == null) {
				advertsByCategory[category] = data.adverts.toMutableList()
			} else {
				categoryAdverts.addAll(data.adverts)
			}
			paginationByCategory[category] = data.cursorPagination


			// isActive must be exactly true, so items with a null flag are hidden when
			// hideInactive is set.
			val finalAdverts = advertsByCategory[category]?.filter {
				!hideInactive || it.designData.isActive == true
			} ?: emptyList()
			_screenState.value = ScreenState.Data(
				listingAdverts = finalAdverts,
				daldaDorCounter = data.daldaDorCounter,
				hideInactiveAds = hideInactive
			)

		} else {
			if (adverts.isEmpty() && data.adverts.isEmpty()) {
				_screenState.value = ScreenState.Placeholder(needAuthorization = false)
				return
			}


			adverts.addAll(data.adverts)
			pagination = data.cursorPagination
			_screenState.value = ScreenState.Data(
				listingAdverts = adverts.toList(),
				daldaDorCounter = data.daldaDorCounter,
				hideInactiveAds = hideInactive
			)
		}

		// Clearing both flags lets shouldLoadNextPage allow further paging.
		_progressVisible.value = false
		_errorToastVisible.value = false
	}

	private fun onError(error: Throwable) {
		// Without any items, the whole screen shows the error. With items on screen, only the
		// toast flag is set, which also blocks paging until a later success clears it.
		val isListEmpty = if (favoritesApiVersionHelper.isVariantTwo) {
			advertsByCategory[category].isNullOrEmpty()
		} else {
			adverts.isEmpty()
		}
		if (isListEmpty) {
			_screenState.value = ScreenState.Error(error)
		} else {
			_errorToastVisible.value = true
		}
	}

	fun showPlaceholder() {
		_screenState.value = ScreenState.Placeholder(needAuthorization = true)
	}

	/**
	 * In per-category mode, Empty is shown only when the category list exists but is empty; a
	 * missing list (for example, after reload) sets the progress flag instead.
	 */
	private fun updateProgressState() = if (favoritesApiVersionHelper.isVariantTwo) {
		if (advertsByCategory[category]?.isEmpty() == true) {
			_screenState.value = ScreenState.Empty
		} else {
			_progressVisible.value = true
		}
	} else {
		if (adverts.isEmpty()) {
			_screenState.value = ScreenState.Empty
		} else {
			_progressVisible.value = true
		}
	}

	fun trackPageView() {
		tracker.track(
			FavoritesPageView(
				FavoritesPageView.Page.SAVED_ADS,
				uuids.getOrCreate(FAVORITE_ADS).toString(),
				hideInactiveAds = hideInactive,
				selectedCategory = category,
				selectedSort = sorting.query
			)
		)
	}

	override fun isLastPage(): Boolean {
		return if (favoritesApiVersionHelper.isVariantTwo) {
			// A category with no stored cursor, or a cursor without a next page, counts as the
			// last page.
			paginationByCategory[category]?.nextPage == null
		} else {
			pagination?.nextPage == null
		}
	}

	override fun shouldLoadNextPage(): Boolean {
		// Both flags must be explicitly false; before the first successful load they are unset
		// (null), so paging is held back.
		return _progressVisible.value == false && _errorToastVisible.value == false
	}

	override fun onNextPage() = loadAdverts()

	/**
	 * States the screen can render: the loaded list with counter and filter flag, a full-screen
	 * error, a placeholder (with or without an authorization prompt), or an empty loading state.
	 */
	sealed class ScreenState {
		data class Data(
			val listingAdverts: List<ListingAdvertItem>,
			val daldaDorCounter: DaldaDorCounter?,
			val hideInactiveAds: Boolean
		) : ScreenState()

		data class Error(val error: Throwable) : ScreenState()
		data class Placeholder(val needAuthorization: Boolean) : ScreenState()
		object Empty : ScreenState()
	}

	companion object {
		/**
		 * Category used on start and as the fallback when another category turns out empty.
		 */
		private const val DEFAULT_CATEGORY = "all"
		/**
		 * Key under which UuidCache keeps the id sent with page-view analytics.
		 */
		private const val FAVORITE_ADS = "favorite_ads"
	}
}
