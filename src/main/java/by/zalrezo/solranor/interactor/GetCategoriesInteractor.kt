/*
 * Turns the advert insertion form for a parent id into selectable category entities, and looks up
 * the parent category's own entry. Both methods fetch the form from the repository on the io
 * dispatcher and localize labels with the app locale, using an empty label when there are none.
 * Which categories are filtered out also depends on whether the current account is private.
 */
package by.zalrezo.solranor.interactor

import app.account.AccountInfo
import app.device.LocaleSource
import by.zalrezo.solranor.backend.AdvertInsertionFormRepository
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext

class GetCategoriesInteractor(
    private val advertInsertionFormRepository: AdvertInsertionFormRepository,
    private val appLocale: LocaleSource,
    private val dispatchers: DispatcherProvider,
    private val accountInfo: AccountInfo,
) {

    companion object {
        // Category ids never offered for selection
        private val excludedCategoryIds = listOf(8110L, 8120L, 8130L, 19110L, 19120L, 1930L)

        // Category ids hidden from private accounts
        private val privateExcludedCategoryIds = listOf(1120L, 6010L)
    }

    /**
     * Values that don't parse as Long pass both filters, because contains(null) is false, and are
     * mapped to value 0. Example: 8110 is always dropped, while 1120 is dropped only for private
     * accounts.
     */
    suspend fun getCategories(parentId: Int): List<CategoryEntity> = withContext(dispatchers.io) {
        val isPrivate = accountInfo.accountType.isPrivate()
        val data = advertInsertionFormRepository.getAdvertInsertionForm(parentId)
        // Throws IllegalStateException if the form has no parameter named category.
        data.parametersData.params.values
            .find { it.name == "category" }
            ?.values
            ?.filter { !excludedCategoryIds.contains(it.value.toLongOrNull()) }
            ?.filter { !isPrivate || !privateExcludedCategoryIds.contains(it.value.toLongOrNull()) }
            ?.map {
                CategoryEntity(
                    value = it.value.toLongOrNull() ?: 0,
                    label = it.labels?.localizeString(appLocale) ?: "",
                )
            }
            ?: throw IllegalStateException("parent_category parameter not found")
    }

    /**
     * Returns null when parent_category is absent or when none of its values equals parentId's
     * decimal string, so toLong cannot fail on a match.
     */
    suspend fun getParentCategory(parentId: Int): ParentEntity? = withContext(dispatchers.io) {
        val data = advertInsertionFormRepository.getAdvertInsertionForm(parentId)
        data.parametersData.findParameter("parent_category")
            ?.values
            ?.firstOrNull { it.value == parentId.toString() }
            ?.let {
                ParentEntity(
                    value = it.value.toLong(),
                    label = it.labels?.localizeString(appLocale) ?: "",
                    null,
                )
            }
    }
}
