package by.zalrezo.promo.moshi

import by.zalrezo.promo.backend.entities.MenuPromo.AccountType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

class PromoAccountTypeAdapterTest {

    // Menu promos name the accounts they show to: any case is accepted and an unknown name does not fail the parse.
    @Test
    fun accountTypesParseInAnyCaseAndUnknownNamesBecomeUnknown() {
        val adapter = Moshi.Builder().add(PromoAccountTypeAdapter()).build()
            .adapter<List<AccountType>>(Types.newParameterizedType(List::class.java, AccountType::class.java))

        assertEquals(
            listOf(AccountType.COMPANY, AccountType.FREE_PRO, AccountType.UNKNOWN),
            adapter.fromJson("""["company", "Free_Pro", "reseller"]""")
        )
    }
}
