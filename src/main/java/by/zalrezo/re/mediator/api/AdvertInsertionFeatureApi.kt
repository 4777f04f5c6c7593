/*
 * Builds Intents to create or edit an advert. isForInstallment defaults to false, and overriding
 * implementations cannot redeclare that default.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface AdvertInsertionFeatureApi {
    fun advertInsertion(context: Context): Intent
    fun advertEdit(context: Context, advertId: Long, isForInstallment: Boolean = false): Intent
}
