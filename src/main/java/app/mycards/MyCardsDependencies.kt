/*
 * Exposes a way to obtain the MyCardsRepository to consumers.
 */
package app.mycards

import by.zalrezo.mycardsapi.datasource.MyCardsRepository

interface MyCardsDependencies {
    fun getMyCardsRepository(): MyCardsRepository
}
