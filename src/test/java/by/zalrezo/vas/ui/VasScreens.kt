package by.zalrezo.vas.ui

import android.app.Activity
import android.content.Intent
import by.zalrezo.app.ProgramRun
import by.zalrezo.app.ZalrezoApplication
import server.PaymentsRoutes
import server.ReplacementServer

/** What the paid-services job tests share: the payments the server keeps, and a screen opened signed in. */
internal object VasScreens {

    fun payments() = synchronized(ReplacementServer.data) { ReplacementServer.data.records(PaymentsRoutes.PAYMENTS) }

    /** The main screen, signed in (by default as the shipped private seller), then the screen [intent] opens. */
    fun signedInScreen(
        login: String = "anna@example.com",
        password: String = "anna-secret-1",
        intent: ZalrezoApplication.(Activity) -> Intent,
    ): Activity {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn(login, password)
        return ProgramRun.open(ProgramRun.app.intent(main))
    }
}
