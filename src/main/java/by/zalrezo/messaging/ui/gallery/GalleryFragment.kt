/*
 * Shows a full-screen image gallery. It has a ViewPager2 of large images, a horizontal thumbnail
 * strip, and a header and footer with a position counter, partner name, date and message text.
 * onViewCreated builds both controllers, then calls viewModel.init with the argument uris and the
 * selected uri and observes its state. Page swipes and thumbnail clicks both go to
 * viewModel.select, and image taps go to onImageClick. Each emitted State redraws both galleries,
 * the counter and the header and footer visibility.
 */
package by.zalrezo.messaging.ui.gallery

import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.gallery.adapter.GalleryController
import by.zalrezo.messaging.ui.gallery.adapter.SmallGalleryController
import javax.inject.Inject
import m5.DependencyLocator
import mc.DaggerMessagingComponent
import app.inbox.di.MessagingFeatureDependencies
import s5.fadeIn
import s5.fadeOut

/**
 * Implements both controllers' listener interfaces, so each controller sends its clicks back here
 * as the listener passed to its constructor.
 */
class GalleryFragment : BaseFragment(), GalleryController.GalleryListener, SmallGalleryController.SmallGalleryListener {

    private lateinit var controller: GalleryController
    private lateinit var smallGalleryController: SmallGalleryController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The message text is optional: a missing argument gives null, which hides the text view,
     * rather than throwing.
     */
    private val messageText by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_TEXT)
    }
    /**
     * The required arguments throw IllegalArgumentException on first access if absent, here or in
     * setUpStaticInfo or setUpViewModel, not when the fragment is created.
     */
    private val dateText by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_DATE)
                ?: throw IllegalArgumentException("Date must be specified when start GalleryFragment")

    }
    private val partnerNameText by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_PARTNER_NAME)
                ?: throw IllegalArgumentException("Partner name must be specified when start GalleryFragment")

    }
    private val selected by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<Uri>(KEY_URI_SELECTED)
                ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryFragment")

    }
    /**
     * newInstance stores the list as a typed array, so it is read back as a Parcelable array and
     * each element is cast to Uri.
     */
    private val uris by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableArray(KEY_URIS)?.map { it as Uri }
                ?: throw IllegalArgumentException("Uris must be specified when start GalleryFragment")
    }

    /**
     * Created on first access through viewModelFactory, so onInject must have run before this
     * property is read.
     */
    private val viewModel by viewModels<GalleryVM> { viewModelFactory }

    private val viewPager by bindView<ViewPager2>(R.id.i0)
    private val smallGallery by bindView<RecyclerView>(R.id.Z)
    private val title by bindView<TextView>(R.id.f0)
    private val partnerName by bindView<TextView>(R.id.M)
    private val date by bindView<TextView>(R.id.l)
    private val text by bindView<TextView>(R.id.c0)
    private val back by bindView<View>(R.id.e)
    private val header by bindView<View>(R.id.v)
    private val footer by bindView<View>(R.id.u)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? = inflater.inflate(R.layout.B, container, false)

    /**
     * setUpViewPager and setUpRecycler must run before setUpViewModel, because the state observer
     * calls setUpState, which uses both lateinit controllers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPager()
        setUpRecycler()
        setUpViewModel()
        setUpStaticInfo()
        setUpActions()
    }

    override fun onInject() {
        super.onInject()
        DaggerMessagingComponent.factory()
                .create(DependencyLocator.findDependencies(this)[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies)
                .inject(this)
    }

    override fun onImageGalleryItemClick() {
        viewModel.onImageClick()
    }

    override fun onSmallImageClick(uri: Uri) {
        viewModel.select(uri)
    }

    private fun setUpActions() {
        back.setOnClickListener { activity?.onBackPressed() }
        text.movementMethod = ScrollingMovementMethod()
    }

    private fun setUpRecycler() {
        context?.let {
            smallGalleryController = SmallGalleryController(this)
            smallGallery.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            smallGallery.adapter = smallGalleryController.adapter
        }
    }

    /**
     * Redraws the whole screen from one state. For example, selectedIndex 2 with 5 uris shows the
     * counter "3/5" and scrolls both galleries to position 2.
     */
    private fun setUpState(state: GalleryVM.State) {
        controller.setUris(state.uris)
        viewPager.setCurrentItem(state.selectedIndex, state.smoothScroll)

        title.text = "${state.selectedIndex + 1}/${state.uris.size}"
        text.text = messageText
        smallGalleryController.setUp(state.uris, state.selectedIndex)

        // With a single image, the thumbnail strip and the counter are hidden.
        smallGallery.isVisible = state.uris.size > 1
        smallGallery.smoothScrollToPosition(state.selectedIndex)

        title.isVisible = state.uris.size > 1
        text.isVisible = !messageText.isNullOrBlank()

        // The header visibility check means a fade starts only when showContent differs from what
        // is on screen, so a repeated state does not restart it. The footer is switched together
        // with the header and is never checked itself.
        if (state.showContent && header.visibility != VISIBLE) {
            // Alpha is set to 0 first so that the fade-in begins from a transparent view.
            header.alpha = 0f
            footer.alpha = 0f
            header.fadeIn(ANIMATION_DURATION)
            footer.fadeIn(ANIMATION_DURATION)
        } else if (!state.showContent && header.visibility == VISIBLE) {
            header.fadeOut(ANIMATION_DURATION)
            footer.fadeOut(ANIMATION_DURATION)
        }
    }

    private fun setUpStaticInfo() {
        partnerName.text = partnerNameText
        date.text = dateText
    }

    private fun setUpViewModel() {
        viewModel.init(uris, selected)
        viewModel.state.observe(viewLifecycleOwner, Observer {
            setUpState(it)
        })
    }

    private fun setUpViewPager() {
        controller = GalleryController(this)
        // ViewPager2 also calls onPageSelected after setCurrentItem from setUpState, so
        // select(position) receives pages chosen by code as well as by swipes.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.select(position)
            }
        })
        viewPager.adapter = controller.adapter
    }

    companion object {
        private const val KEY_URIS = "URIS"
        private const val KEY_URI_SELECTED = "URI_SELECTED"
        private const val KEY_TEXT = "TEXT"
        private const val KEY_DATE = "DATE"
        private const val KEY_PARTNER_NAME = "PARTNER_NAME"
        /**
         * Fade duration in milliseconds for the header and footer.
         */
        private const val ANIMATION_DURATION = 200L

        /**
         * The only place that fills the argument keys read by the lazy properties above. text may
         * be null, but the other values are required.
         */
        fun newInstance(uris: List<Uri>, selected: Uri, text: String?, date: String, partnerName: String)
                : GalleryFragment = GalleryFragment().apply {
            arguments = bundleOf(
                    KEY_URIS to uris.toTypedArray(),
                    KEY_URI_SELECTED to selected,
                    KEY_TEXT to text,
                    KEY_DATE to date,
                    KEY_PARTNER_NAME to partnerName
            )
        }
    }
}
