/*
 * Checks that the fragment's user-card callback reaches the view model and offers the follow hint
 * only once. The view model is built through its generated factory's newInstance by reflection.
 * Every parameter except the advert repository comes from fake, which returns defaults,
 * identity-based proxies or recursively built instances. The view model is written straight into
 * the fragment's private field, so the fragment is never attached or started. The single
 * AppPreferences that fake hands out is the one the test reads afterwards, so it sees the flag the
 * view model writes.
 */
package by.zalrezo.adview.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.userinfo.backend.UserInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdViewFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = AppPreferences(app.getSharedPreferences("prefs", 0))
    /**
     * Instances built for concrete classes, keyed by class, so each later request for that class
     * at any depth gets the same object.
     */
    private val made = HashMap<Class<*>, Any>()

    // Stand-ins for the view model's other collaborators: interfaces answer defaults, classes are built from those.
    private fun fake(c: Class<*>, depth: Int = 0): Any? = when {
        c == java.lang.Boolean.TYPE || c == java.lang.Boolean::class.java -> false
        c == Integer.TYPE -> 0
        c == java.lang.Long.TYPE -> 0L
        c == java.lang.Float.TYPE -> 0f
        c == String::class.java -> ""
        c == List::class.java -> emptyList<Any>()
        c == Map::class.java -> emptyMap<Any, Any>()
        c == kotlinx.coroutines.flow.Flow::class.java -> kotlinx.coroutines.flow.emptyFlow<Any>()
        c == SharedPreferences::class.java -> app.getSharedPreferences("fake", 0)
        c == Context::class.java -> app
        c == AppPreferences::class.java -> preferences
        c.isEnum -> c.enumConstants.first()
        // Past depth 12 nothing more is built, which ends chains of types that need one another;
        // the parameter gets null.
        depth > 12 -> null
        // hashCode and equals go by identity; any other method returns a fake of its return type,
        // one level deeper.
        c.isInterface -> Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> fake(m.returnType, depth + 1)
            }
        }
        // Abstract classes that are not interfaces cannot be constructed and get null.
        Modifier.isAbstract(c.modifiers) -> null
        else -> made[c] ?: runCatching {
            // The non-private constructor with the fewest parameters; with none, minBy throws and
            // runCatching turns that into null, as it does for a constructor that fails.
            val ctor = c.declaredConstructors.filter { !Modifier.isPrivate(it.modifiers) }.minBy { it.parameterCount }
            ctor.isAccessible = true
            ctor.newInstance(*ctor.parameterTypes.map { fake(it, depth + 1) }.toTypedArray()).also { made[c] = it }
        }.getOrNull()
    }

    // The seller's card coming into view (UserWidgetContent's onUserCardVisible) goes through the fragment to the
    // view model, which offers the follow hint once for a seller the user does not follow.
    @Test
    fun userCardShownOffersTheFollowHintOnce() {
        // A seller who is neither followed nor the user, which is the case the hint is offered
        // for.
        val repository = fake(AdvertRepository::class.java) as AdvertRepository
        val seller = fake(UserInfoRepository.UserInfoModel::class.java) as UserInfoRepository.UserInfoModel
        repository.setUserInfo(seller.copy(isFollowing = false, isMe = false))
        // Each factory parameter is faked except the repository, which gets the one prepared
        // above.
        val newInstance = AdViewVM_Factory::class.java.methods.single { it.name == "newInstance" }
        val vm = newInstance.invoke(null, *newInstance.parameterTypes.map {
            if (it == AdvertRepository::class.java) repository else fake(it)
        }.toTypedArray()) as AdViewVM
        val fragment = AdViewFragment()
        AdViewFragment::class.java.getDeclaredField("adViewVM").apply { isAccessible = true }.set(fragment, vm)

        fragment.onUserCardVisible()
        // Runs what the view model posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(vm.actionEvents.value)
        assertEquals(true, preferences.isFollowingInfoShown())

        // Clears the event, so the second call can only set it again if the hint were offered
        // twice.
        vm.actionEvents.value = null
        fragment.onUserCardVisible()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.actionEvents.value)
    }
}
