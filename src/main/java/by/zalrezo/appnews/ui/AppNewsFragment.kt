/*
 * Shows an in-app news screen in which a ViewAnimator switches between a loading view and content
 * holding a tips list and a buttons list. Injection supplies the view model factory, navigation
 * mediator and tracker. onViewCreated then builds the two Epoxy controllers, observes the view
 * model and calls init. Closing, tapping a button that has an action, or a main-screen signal each
 * start the listing screen and finish the host activity.
 */
package by.zalrezo.appnews.ui

import analytics.Tracker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.appnews.R
import by.zalrezo.appnews.di.AppNewsDependencies
import by.zalrezo.appnews.di.DaggerAppNewsComponent
import by.zalrezo.appnews.ui.adapter.AppNewsButtonsController
import by.zalrezo.appnews.ui.adapter.AppNewsTipsController
import by.zalrezo.core.android.fragment.BaseFragment
import events.ButtonClickEvent
import javax.inject.Inject
import dependencies.DependencyLocator
import navigation.Mediator
import news.NewsItem

class AppNewsFragment : BaseFragment(), AppNewsButtonsController.ButtonListener {

    companion object {
        fun create(): AppNewsFragment = AppNewsFragment()
    }

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val tips: RecyclerView by bindView(R.id.tips)
    private val buttons: RecyclerView by bindView(R.id.buttons)
    private val close: ImageView by bindView(R.id.close)
    private val content: View by bindView(R.id.content)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AppNewsVM

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var tracker: Tracker

    private lateinit var tipsController: AppNewsTipsController
    private lateinit var buttonsController: AppNewsButtonsController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_news, container, false)

    /**
     * Builds the Dagger component from the AppNewsDependencies found by DependencyLocator, and
     * throws if the located object is not that type. setUpViewModel and the click handlers read
     * the injected fields.
     */
    override fun onInject() = super.onInject().run {
        DaggerAppNewsComponent.builder()
            .dependencies(DependencyLocator.from(this@AppNewsFragment).get(AppNewsDependencies::class.java) as AppNewsDependencies)
            .build()
            .inject(this@AppNewsFragment)
    }

    /**
     * Both controllers are created before setUpViewModel, because showData writes to them. If the
     * context is null, the setup returns early and the lateinit controllers stay unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).run {
        setUpTipsRecycler()
        setUpButtonsRecycler()
        setUpViewModel()
        setUpActionButtons()
    }

    private fun setUpActionButtons() {
        close.setOnClickListener {
            openListing()
            activity?.finish()
        }
    }

    private fun setUpTipsRecycler() {
        // A detached fragment skips setup. This method creates the buttons controller and wires it
        // to the buttons list.
        val context = context ?: return
        buttonsController = AppNewsButtonsController(this)
        buttons.adapter = buttonsController.adapter
        buttons.layoutManager = LinearLayoutManager(context)
    }

    private fun setUpButtonsRecycler() {
        // This method creates the tips controller for the tips list.
        val context = context ?: return
        tipsController = AppNewsTipsController()
        tips.adapter = tipsController.adapter
        tips.layoutManager = LinearLayoutManager(context)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AppNewsVM::class.java)
        // A null state throws here.
        viewModel.state.observe(viewLifecycleOwner) { state -> showState(state!!) }
        // Any non-null value leaves the screen, and null is ignored.
        viewModel.showMainScreen.observe(viewLifecycleOwner) { if (it != null) {
            openListing()
            activity?.finish()
        }}
        // init runs only after both observers are registered.
        viewModel.init()
    }

    private fun showState(state: AppNewsVM.State) {
        when (state) {
            AppNewsVM.State.Loading -> animator.showChild(by.zalrezo.re.ui.R.id.loading)
            is AppNewsVM.State.Data -> {
                animator.showChild(R.id.content)
                showData(state)
            }
        }
    }

    // Switches to the child with the given view id; fails if no child has that id.
    private fun ViewAnimator.showChild(id: Int) {
        val index = children.indexOfFirst { it.id == id }
        // Example: with children loading and content, showing content gives index 1 and switches
        // only if child 0 is displayed, so repeated states cause no switch.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun showData(data: AppNewsVM.State.Data) {
        tipsController.items = data.tips
        buttonsController.items = data.buttons
        // A null colour keeps the current background. Color.parseColor throws on a string it
        // cannot parse, such as one missing its leading '#'.
        if (data.backgroundColor != null) {
            content.setBackgroundColor(Color.parseColor(data.backgroundColor))
        }
        close.isVisible = data.showClose
    }

    override fun onButtonClick(button: NewsItem.Button) {
        // A button without an action, or a tap while the fragment is detached, does nothing.
        // Tracking is skipped for a blank id or the id "close". The listing is started before the
        // action is handled, and the activity is finished last.
        button.action?.let { actionData ->
            context?.let { context ->
                if (!button.id.isBlank() && button.id != "close") tracker.track(ButtonClickEvent(button.trackingData))
                openListing()
                mediator.actionHandler().handle(actionData, context)
                activity?.finish()
            }
        }
    }

    /**
     * When detached, this returns null and starts nothing.
     */
    private fun openListing() = context?.let { startActivity(mediator.listingAction().listing(it)) }
}
