/*
 * Shows a swipeable full-screen preview of image URIs with a horizontal thumbnail strip, an
 * editable message and back, remove and send controls, all driven by GalleryPreviewVM. The
 * arguments built by newInstance supply the URIs, the selected URI and the starting text. The view
 * model is seeded from them once and then emits State objects, which setUpState pushes into both
 * controllers, the pager, the strip and the counter title. Page swipes and thumbnail taps report
 * the selection back to the view model. A finish event hands the send flag, the current input text
 * and the URIs to GalleryPreviewActivity and closes it.
 */
package by.zalrezo.messaging.ui.gallery

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.gallery.adapter.GalleryController
import by.zalrezo.messaging.ui.gallery.adapter.SmallGalleryController
import dependencies.DependencyLocator
import di.MessagingComponentFactory
import app.inbox.di.MessagingFeatureDependencies
import javax.inject.Inject
import by.zalrezo.core.android.utils.Android
import views.ViewUtils

class GalleryPreviewFragment : BaseFragment(), GalleryController.GalleryListener,
    SmallGalleryController.SmallGalleryListener {

    private lateinit var controller: GalleryController

    private lateinit var smallGalleryController: SmallGalleryController

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewPager by bindView<ViewPager2>(R.id.i0)

    private val smallGallery by bindView<RecyclerView>(R.id.Z)

    private val remove by bindView<ImageView>(R.id.U)

    private val back by bindView<ImageView>(R.id.e)

    private val title by bindView<TextView>(R.id.f0)

    private val messageInput by bindView<EditText>(R.id.H)

    private val send by bindView<View>(R.id.Y)

    private val footer by bindView<View>(R.id.u)

    private val header by bindView<View>(R.id.v)

    private val viewModel by viewModels<GalleryPreviewVM> { viewModelFactory }

    /**
     * Throws if the argument is missing. An empty string passes, since only null is rejected.
     */
    private val text by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_TEXT)
            ?: throw IllegalArgumentException("Text must be specified when start GalleryPreviewFragment")
    }

    private val selected by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<Uri>(KEY_URI_SELECTED)
            ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryPreviewFragment")
    }

    private val uris by lazy(LazyThreadSafetyMode.NONE) {
        // Each parcelable is cast to Uri, so any other element type fails with ClassCastException
        // on first access.
        arguments?.getParcelableArray(KEY_URIS)?.map { it as Uri }
            ?: throw IllegalArgumentException("Uris must be specified when start GalleryPreviewFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.F, container, false)

    override fun onInject() {
        super.onInject()
        val dependencies = DependencyLocator.findDependencies(this)[MessagingFeatureDependencies::class.java]
            as MessagingFeatureDependencies
        MessagingComponentFactory.builder()
            .dependencies(dependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controllers are lateinit, so the two setup calls must come before setUpViewModel
        // and setUpActions. Their callbacks read the controllers and would otherwise throw
        // UninitializedPropertyAccessException.
        setUpViewPager()
        setUpRecycler()
        setUpViewModel()
        setUpActions()

        messageInput.setText(text)
    }

    override fun onImageGalleryItemClick() {
        viewModel.onImageClick()
    }

    override fun onSmallImageClick(uri: Uri) {
        viewModel.select(uri)
    }

    private fun setUpActions() {
        // While the keyboard is open, paging is locked and the thumbnails are hidden
        activity?.window?.decorView?.let { view ->
            ViewUtils.onKeyboardVisibilityChanged(view) { isOpen ->
                viewPager.isUserInputEnabled = !isOpen
                // With a single URI the strip stays hidden whether or not the keyboard is open.
                // With three URIs it hides only while the keyboard is open.
                smallGallery.isGone = controller.uris.size <= 1 || isOpen
            }
        }

        back.setOnClickListener { viewModel.onBackPressed() }
        remove.setOnClickListener { viewModel.removeSelected() }
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view. While it is
        // registered, system back goes to the view model instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
        send.setOnClickListener {
            viewModel.onSendClick()
        }
    }

    private fun setUpRecycler() {
        // If the context is null, smallGalleryController is left uninitialized and the later setUp
        // call in setUpState would throw.
        context?.let { ctx ->
            smallGalleryController = SmallGalleryController(this)
            smallGallery.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            smallGallery.adapter = smallGalleryController.adapter
        }
    }

    private fun setUpViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            setUpState(it)
        }

        viewModel.finish.observe(viewLifecycleOwner) {
            // Events whose approve() yields null are ignored.
            val result = it.approve() ?: return@observe
            (activity as? GalleryPreviewActivity)?.setResultOk(
                result.shouldSend,
                messageInput.text.toString(),
                result.uris
            )
            // The result is set before finish so the calling screen receives it.
            activity?.finish()
        }

        // A null state means the view model has not been seeded yet. A view model that survived
        // recreation keeps its state, so earlier removals and selection are not reset to the
        // arguments.
        if (viewModel.state.value == null) viewModel.init(uris, selected)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViewPager() {
        controller = GalleryController(this)

        // Hides the keyboard on every press. Only ACTION_DOWN is reported as handled; other
        // actions return false.
        viewPager.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Android.hideKeyboardForView(v)
                    true
                }
                else -> false
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // setCurrentItem in setUpState also fires this when it changes the page, so the
                // view model receives selections it produced itself.
                viewModel.select(position)
            }
        })

        // The callback is registered before the adapter is attached.
        viewPager.adapter = controller.adapter
    }

    override fun onPause() {
        super.onPause()
        // Keeps the keyboard from staying up while the screen is paused.
        Android.hideKeyboardForView(view)
    }

    fun setUpState(state: GalleryPreviewVM.State) {
        if (!state.showContent) Android.hideKeyboardForView(view)

        // header.isVisible is read before the assignment below updates it, so the fades run only
        // on a change of showContent. Alpha is zeroed first so fadeIn starts from transparent.
        // Moving the visibility assignments above this block would stop both branches from ever
        // running.
        if (state.showContent && !header.isVisible) {
            header.alpha = 0f
            footer.alpha = 0f
            ViewUtils.fadeIn(header, ANIMATION_DURATION)
            ViewUtils.fadeIn(footer, ANIMATION_DURATION)
        } else if (!state.showContent && header.isVisible) {
            ViewUtils.fadeOut(header, ANIMATION_DURATION)
            ViewUtils.fadeOut(footer, ANIMATION_DURATION)
        }

        footer.isVisible = state.showContent
        header.isVisible = state.showContent
        controller.uris = state.uris
        smallGalleryController.setUp(state.uris, state.selectedIndex)

        // This overrides the keyboard rule from setUpActions: with two or more URIs the strip
        // reappears even if the keyboard is still open, until the next keyboard change.
        smallGallery.isVisible = state.uris.size > 1
        viewPager.setCurrentItem(state.selectedIndex, state.smoothScroll)
        smallGallery.smoothScrollToPosition(state.selectedIndex)
        // The index is zero-based, so selectedIndex 0 of three URIs reads "1/3".
        title.text = "${state.selectedIndex + 1}/${state.uris.size}"
    }

    companion object {
        private const val ANIMATION_DURATION = 200L

        private const val KEY_TEXT = "TEXT"

        private const val KEY_URI_SELECTED = "URI_SELECTED"

        private const val KEY_URIS = "URIS"

        /**
         * The list is stored as an array because the bundle holds a Parcelable array, which uris
         * later maps back to a list of Uri.
         */
        fun newInstance(uris: List<Uri>, selected: Uri, text: String): GalleryPreviewFragment {
            val fragment = GalleryPreviewFragment()
            fragment.arguments = bundleOf(
                KEY_URIS to uris.toTypedArray(),
                KEY_URI_SELECTED to selected,
                KEY_TEXT to text
            )
            return fragment
        }
    }
}
