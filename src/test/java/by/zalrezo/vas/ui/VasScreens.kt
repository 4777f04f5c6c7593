package by.zalrezo.vas.ui

import android.app.Activity
import android.content.Intent
import by.zalrezo.app.ProgramRun
import server.PaymentsRoutes
import server.ReplacementServer

/** What the paid-services job tests share: a screen opened signed in, and the payments the server keeps. */
internal object VasScreens {

    /** The program from its start, signed in (by default as the shipped private seller Anna), then the screen [intent] opens. */
    fun <T : Activity> signedIn(
        login: String = "anna@example.com",
        password: String = "anna-secret-1",
        intent: (Activity) -> Intent,
    ): T {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn(login, password)
        return ProgramRun.open(intent(main))
    }

    fun payments() = synchronized(ReplacementServer.data) { ReplacementServer.data.records(PaymentsRoutes.PAYMENTS) }
}
