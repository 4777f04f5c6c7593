package by.zalrezo.re.filter.backend

import by.zalrezo.re.filter.auto.AutoBrandsRepository
import by.zalrezo.re.filter.auto.BrandsResult
import io.reactivex.Single

/**
 * Implementation of [AutoBrandsRepository]. It just delegates the get*Remote
 * methods to [AutoBrandsApi].
 */
internal class AutoBrandsRepositoryImpl(private val autoBrandsApi: AutoBrandsApi) : AutoBrandsRepository() {

    /**
     * Each call issues a new request; nothing is cached here.
     */
    override fun getAutoBrandsRemote(): Single<BrandsResult> = autoBrandsApi.getAutoBrands()

    override fun getAutoBrandsAccessoriesRemote(): Single<BrandsResult> = autoBrandsApi.getAutoBrandsForAccessories()
}
