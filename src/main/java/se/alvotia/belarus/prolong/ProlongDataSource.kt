/*
 * Passes the prolong text request straight to the injected HTTP service and returns its Observable
 * unchanged, from one app-wide instance.
 */
package se.alvotia.belarus.prolong

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import se.alvotia.belarus.prolong.model.ProlongTextResponse

@Singleton
class ProlongDataSource @Inject constructor(private val prolongHttpService: ProlongHttpService) {
    fun getProlongTexts(): Observable<ProlongTextResponse> {
        return prolongHttpService.getProlongTexts()
    }
}
