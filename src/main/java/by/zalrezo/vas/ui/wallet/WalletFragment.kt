/*
 * Shows the user's wallet in a ViewAnimator that switches among loading, list and error children
 * according to states emitted by WalletVM. Once the view exists, it sets the screen title,
 * connects the RecyclerView to an Epoxy controller, starts observing state and makes the error
 * view's retry reload data. `viewModelFactory` has to be injected in `onInject` before `walletVM`
 * is first read, because the view model delegate takes the factory from it. Controller callbacks
 * either show a balloon tip next to the tapped view or open the VAS screen with the wallet as
 * source.
 */
package by.zalrezo.vas.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import balloonarrow.ArrowAlignment
import balloonstyle.applyDefaultStyle
import by.zalrezo.balloon.Balloon
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasComponentInjector
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.openVasFragmentOrThrow
import by.zalrezo.vas.ui.wallet.adapter.WalletController
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import screentitle.BalloonHostActivity
import vassource.VasSource

class WalletFragment : BaseFragment(), WalletController.WalletListener {

  /**
   * Each branch finds the target child's index by view id and switches only if it is not already
   * shown. `require` throws IllegalArgumentException when the layout lacks that child, instead of
   * setting displayedChild to -1.
   */
  internal fun handleState(it: WalletVM.State) {
    when (it) {
      is WalletVM.State.Items -> {
        val index = animator.children.indexOfFirst { child -> child.id == R.id.recycler }
        if (animator.displayedChild != index) {
          require(index >= 0) { "View with ID ${R.id.recycler} not found." }
          animator.displayedChild = index
        }
        // Items are passed on every Items state, even when the list is already shown, so repeated
        // states refresh the content.
        controller.setItems(it.items)
      }
      WalletVM.State.IDLE -> {
        val index = animator.children.indexOfFirst { child -> child.id == R.id.loading }
        if (animator.displayedChild != index) {
          require(index >= 0) { "View with ID ${R.id.loading} not found." }
          animator.displayedChild = index
        }
      }
      is WalletVM.State.Error -> {
        val index = animator.children.indexOfFirst { child -> child.id == R.id.error }
        if (animator.displayedChild != index) {
          require(index >= 0) { "View with ID ${R.id.error} not found." }
          animator.displayedChild = index
        }
        error.setupError(it.exception)
      }
    }
  }

  private val animator by bindView<ViewAnimator>(R.id.animator)

  private val recycler by bindView<RecyclerView>(R.id.recycler)

  private val error by bindView<ErrorView>(R.id.error)

  /**
   * The controller is created on first access without locking and gets this fragment as its
   * listener.
   */
  private val controller by lazy(NONE) {
    WalletController(this)
  }

  private fun setUpError() {
    error.setOnRetryListener {
      // A retry only starts loading; the result comes back through the state observer.
      walletVM.loadWalletData()
    }
  }

  private fun setUpRecycler() {
    with(recycler) {
      adapter = controller.adapter
      setHasFixedSize(true)
      addItemDecoration(VasOffsetItemDecorator(horSpace = 8, vertSpace = 16))
      layoutManager = LinearLayoutManager(requireContext())
    }

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
    // recreated view does not collect a second observer.
    walletVM.state.observe(viewLifecycleOwner, ::handleState)
  }

  /**
   * The title is set only when the host activity is a BalloonHostActivity; any other host is
   * skipped silently.
   */
  private fun setUpTitle() {
    (activity as? BalloonHostActivity)?.setScreenTitle(R.string.wallet_title)
  }

  override fun onBalanceTipClicked(view: View) {
    // Returns without showing anything if the fragment is no longer attached.
    val ctx = context ?: return
    // The balloon follows this fragment's lifecycle and sits to the left of the tapped view, with
    // its arrow centred on the right edge.
    Balloon.Builder(ctx).applyDefaultStyle()
      .setText(getString(R.string.wallet_balance_tip))
      .setArrowPosition(.5f)
      .setLifecycleOwner(this)
      .setArrowAlignment(ArrowAlignment.RIGHT)
      .build().showAlignLeft(view)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_wallet, container, false)

  override fun onInject() {
    super.onInject()
    VasComponentInjector[this].inject(this)
  }

  override fun onKufClicked(productID: String) {
    openVasFragmentOrThrow {
      // The product id from the wallet item is used as the VAS category id.
      openVas(
        categoryID = productID,
        source = VasSource.WALLET
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpTitle()
    setUpRecycler()
    setUpError()
  }

  companion object {
    fun create(): WalletFragment = WalletFragment()
  }

  private val walletVM by viewModels<WalletVM> { viewModelFactory }

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
}
