/*
 * Hosts a buyer-picking screen for one message. The two extras written by createIntent go to
 * PickBuyerVM.load, and each state the view model emits picks the visible child of the
 * ViewAnimator. A Selection state mounts a BuyerPicker fragment, whose listener either starts the
 * mediator's navigator screen for the chosen id or closes this activity. onCreate injects
 * dependencies and attaches trust before super.onCreate, and it sets the layout before wiring the
 * view model, because the state handler reads views from that layout.
 */
package by.zalrezo.deactivation.ui.ixlevia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewAnimator

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.di.DaggerDeactivationComponent
import by.zalrezo.deactivation.di.DeactivationFeatureDependencies
import by.zalrezo.re.ui.widget.error.ErrorView

import components.findComponentDependencies

import content.BuyerPickerContent

import delegates.viewById

import javax.inject.Inject

import listeners.BuyerPickerListener

import navigation.TrackBody

import picker.BuyerPicker

import security.TrustChecker

import viewmodel.PickBuyerVM

class IxleViaActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mediator: TrackBody
    @Inject lateinit var trust: TrustChecker

    /**
     * Set in initViewModel during onCreate, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ixleViaVM: PickBuyerVM

    /**
     * Read lazily on first access, which happens in initViewModel, so a missing extra throws from
     * onCreate instead of at construction.
     */
    private val messageId by lazy {
        intent.getStringExtra(KEY_MESSAGE_ID) ?: throw IllegalStateException("MessageId must be set, when start IxleViaActivity")
    }

    private val subject by lazy {
        intent.getStringExtra(KEY_SUBJECT) ?: throw IllegalStateException("Subject must be set, when start IxleViaActivity")
    }

    private val animator: ViewAnimator by viewById(R.id.animator)
    private val error: ErrorView by viewById(R.id.error)

    override fun injectDependencies() {
        // The trust field doubles as an "already injected" flag, which makes repeated calls no-ops
        // and keeps a second component from overwriting the injected fields.
        if (!this::trust.isInitialized) {
            super.injectDependencies()
            // The cast throws if the map holds no DeactivationFeatureDependencies entry, so the
            // host must register one before this screen opens.
            val dependencies = findComponentDependencies(this)[DeactivationFeatureDependencies::class.java] as DeactivationFeatureDependencies
            DaggerDeactivationComponent.builder().dependencies(dependencies).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        trust.attach(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_buyer)

        initViewModel()
        setupRetryListener()
    }

    private fun setupRetryListener() {
        error.setOnRetryListener {
            ixleViaVM.retry()
        }
    }

    private fun initViewModel() {
        ixleViaVM = ViewModelProvider(this, viewModelFactory).get(PickBuyerVM::class.java)
        // The observer is bound to this activity's lifecycle, so state changes only reach
        // handleState while the activity is active.
        ixleViaVM.state.observe(this) {
            handleState(it)
        }
        // Runs on every onCreate with the same extras, so a recreated activity asks the view model
        // to load again.
        ixleViaVM.load(messageId, subject)
    }

    private fun handleState(state: PickBuyerVM.State) {
        // Each branch switches the animator to the child with the matching view id
        when (state) {
            is PickBuyerVM.State.Selection -> {
                val containerId = R.id.fragment_container
                // indexOfFirst yields -1 when no child has the id. For example, with progress at
                // 0, error at 1 and the container at 2, this gives 2 and shows the container if
                // child 0 is on screen.
                val index = animator.children.indexOfFirst { it.id == containerId }
                // The require sits inside this check, so a missing id fails only when the animator
                // shows a different child, which is the usual case.
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID $containerId not found." }
                    animator.displayedChild = index
                }
                showBuyerPicker(state.content, state.subject)
            }
            is PickBuyerVM.State.Error -> {
                val errorId = R.id.error
                val index = animator.children.indexOfFirst { it.id == errorId }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID $errorId not found." }
                    animator.displayedChild = index
                }
                error.setupError(state.error)
            }
            PickBuyerVM.State.Loading -> {
                val progressId = R.id.progress
                val index = animator.children.indexOfFirst { it.id == progressId }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID $progressId not found." }
                    animator.displayedChild = index
                }
            }
        }
    }

    private fun showBuyerPicker(content: BuyerPickerContent, subject: String) {
        // Every Selection emission builds a new picker and replaces whatever fragment the
        // container holds.
        BuyerPicker.create(content).apply {
            listener = object : BuyerPickerListener {
                override fun onBuyerSelected(buyerId: String?) {
                    startBuyerSelection(buyerId)
                }

                override fun onCancel() {
                    finishWithResult()
                }

                override fun onDismiss() {
                    finishWithResult()
                }
            }
            replaceFragment(this)
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }

    private fun startBuyerSelection(buyerId: String?) {
        // A null id does nothing, so the picker stays open and the activity keeps running.
        buyerId?.let { id ->
            startActivityForResult(mediator.navigator().createIntent(this, id), START_PICK_BUYER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the navigator screen, cancel included, ends this activity with
        // RESULT_OK.
        if (requestCode == START_PICK_BUYER) {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // Cancel, dismiss and a returned selection all report RESULT_OK, so the caller cannot tell
        // them apart by result code.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val KEY_MESSAGE_ID = "KEY_MESSAGE_ID"
        private const val KEY_SUBJECT = "KEY_SUBJECT"

        private const val START_PICK_BUYER = 1000

        fun createIntent(context: Context, messageId: String, subject: String): Intent =
            Intent(context, IxleViaActivity::class.java).apply {
                putExtra(KEY_MESSAGE_ID, messageId)
                putExtra(KEY_SUBJECT, subject)
            }
    }
}
