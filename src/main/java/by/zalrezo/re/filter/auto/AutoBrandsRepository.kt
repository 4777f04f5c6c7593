/*
 * Caches two brand lists in memory. Each is fetched from its abstract remote source only while its
 * cached list is empty.
 */
package by.zalrezo.re.filter.auto

import io.reactivex.Single

abstract class AutoBrandsRepository {

    private var brands = listOf<Brand>()
    private var brandsAccessories = listOf<Brand>()

    fun getAutoBrands(): Single<List<Brand>> {
        // An empty cache counts as not loaded, so a reply with no brands leads to another remote
        // call next time.
        return if (brands.isNotEmpty())
            Single.just(brands)
        else getAutoBrandsRemote()
            .map {
                // A missing result or brands field is stored as an empty list.
                brands = it.result?.brands ?: emptyList()
                brands
            }
    }

    fun getAutoBrandsAccessories(): Single<List<Brand>> {
        return if (brandsAccessories.isNotEmpty())
            Single.just(brandsAccessories)
        else getAutoBrandsAccessoriesRemote()
            .map {
                brandsAccessories = it.result?.brands ?: emptyList()
                brandsAccessories
            }
    }

    abstract fun getAutoBrandsRemote(): Single<BrandsResult>

    abstract fun getAutoBrandsAccessoriesRemote(): Single<BrandsResult>

}
