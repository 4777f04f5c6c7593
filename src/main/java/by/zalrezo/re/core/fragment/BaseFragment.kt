/*
 * Base fragment that runs dependency injection when created, sets up and colours a support
 * toolbar, and lazily binds child views by id. onCreate calls onInject, which subclasses override;
 * inside it findComponent can fetch a component from the factory that the application context
 * exposes as a named system service. Each view bound through bindView is cached in a Lazy delegate
 * recorded in bindedViews. onViewCreated resets all of them, so after the view is recreated the
 * next read looks the id up again in the new hierarchy. Bound views may only be read once the view
 * exists.
 */
package by.zalrezo.re.core.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CheckResult
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.zalrezo.re.core.R
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.kotlin.Lazy
import by.zalrezo.re.core.utils.Android

open class BaseFragment : Fragment() {

    /**
     * Every delegate handed out by bindView, kept so onViewCreated can reset them. Entries are
     * only ever added, so the list grows with each bindView call.
     */
    private val bindedViews = mutableListOf<Lazy<BaseFragment, View>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInject()
    }

    inline fun <reified T> findComponent(): T {
        // The application context exposes the component factory as a named system service
        val f = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        val applicationContext = context!!.applicationContext
        // The reified type argument at the call site selects which component the factory returns.
        // The fragment must be attached, or the context access throws.
        return f.get(applicationContext, T::class.java)
    }

    open fun onInject() {
        // Subclasses inject their dependencies here
    }

    /**
     * Does nothing when the host is not an AppCompatActivity. The up button is always enabled, and
     * the title is only hidden when showTitle is false, never re-shown.
     */
    fun setUpToolbar(toolbar: Toolbar, showTitle: Boolean) {
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
            if (!showTitle) {
                it.supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * The light branch uses a white toolbar and status bar with a charcoal title, the other branch
     * a green toolbar with a white title. Both branches do nothing while detached from an
     * activity.
     */
    protected fun paintToolbarLight(toolbar: Toolbar, isLight: Boolean) {
        if(isLight) {
            activity?.let {
                toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                toolbar.setTitleTextColor(ContextCompat.getColor(it, R.color.charcoal_grey))
                if(Android.isLolipopOrLater()) {
                    it.window.statusBarColor = ContextCompat.getColor(it, R.color.white)
                }
                Android.setLightStatusBar(view, true)
            }
        } else {
            activity?.let {
                toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.green))
                toolbar.setTitleTextColor(ContextCompat.getColor(it, R.color.white))
                if(Android.isLolipopOrLater()) {
                    it.window.statusBarColor = 0xFF009E5C.toInt()
                }
                Android.setLightStatusBar(view, false)
            }
        }
    }


    /**
     * True only while the fragment is attached, is not being removed, and holds an inflated view.
     */
    fun isAlive() = !isDetached && !isRemoving && (view != null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so without this reset the cached references would
        // still point into the destroyed hierarchy.
        bindedViews.forEach { it.invalidate() }
    }

    protected fun <T : View> bindView(@IdRes id: Int): Lazy<BaseFragment, T> {
        val lazy = Lazy<BaseFragment, T> { _, _ -> internalBindView(id) }
        // Stored under the View type so one list can hold delegates of every view type; invalidate
        // does not depend on the value type.
        bindedViews.add(lazy as Lazy<BaseFragment, View>)
        return lazy
    }

    /**
     * Throws when the view is not inflated yet, for example if a bound property is read before the
     * view is created.
     */
    @CheckResult
    private fun <T : View> internalBindView(@IdRes id: Int): T =
            (view ?: throw RuntimeException("View must be inflated before using bindView() + ${this::class.java.simpleName}")).findViewById<T>(id)
}
