/*
 * Declares what the counters feature needs: user info plus a counters repository.
 */
package counters.di

import app.userinfo.UserInfoComponent
import by.zalrezo.counters.data.CountersRepository

interface CountersDependencies : UserInfoComponent {
    fun countersRepository(): CountersRepository
}
