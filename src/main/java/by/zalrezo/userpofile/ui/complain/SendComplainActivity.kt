/*
 * Shows a screen where the user picks a complaint reason for a given feedback id, types text and
 * sends it. onCreate first binds clicks and text changes to SendComplainVM and wires
 * ComplainsController into the list. It then observes the view model's LiveData for complains,
 * button state, loading, errors and completion before calling load. The viewModel field is set
 * only in setupViewModel, which runs after bindListeners, so the listeners depend on it being
 * ready before the user interacts. When sending completes, the screen sets RESULT_OK and closes.
 */
package by.zalrezo.userpofile.ui.complain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.userpofile.ui.complain.adapter.ComplainsController
import dependencies.DependencyLookup
import di.DaggerUserProfileComponent
import di.UserProfileFeatureDependencies
import errors.ErrorSnackbars
import javax.inject.Inject
import model.Complain
import textwatcher.SimpleTextWatcher as TextWatcherAdapter
import userprofile.R
import views.bindView
import viewmodel.SendComplainVM

class SendComplainActivity : BaseActivity(),
    ComplainsController.Listener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var complainsController: ComplainsController

    /**
     * Read lazily from the intent extra. A missing extra yields 0 because getIntExtra has a
     * default, so the exception fires only when intent is null.
     */
    private val feedbackId: Int by lazy {
        intent?.getIntExtra("KEY_FEEDBACK_ID", 0) ?: throw IllegalStateException("ComplainDialogFragment should be created with feedbackId")
    }
    private val sendComplain: ProgressButton by bindView(R.id.sendComplain)
    private val complainText: EditText by bindView(R.id.complainText)
    private val complains: RecyclerView by bindView(R.id.complains)
    private val close: View by bindView(R.id.close)

    private lateinit var viewModel: SendComplainVM

    override fun injectDependencies() {
        super.injectDependencies()
        // Finds the feature dependencies for this activity and builds the Dagger component that
        // fills viewModelProvider.
        val userProfileDependencies = DependencyLookup.findAll(this).get(UserProfileFeatureDependencies::class.java) as UserProfileFeatureDependencies
        DaggerUserProfileComponent
            .factory()
            .create(userProfileDependencies)
            .inject(this)
    }

    companion object {
        /**
         * Starting the screen through this intent makes sure the feedback id extra is present.
         */
        fun createIntent(context: Context, feedbackId: Int): Intent =
            Intent(context, SendComplainActivity::class.java)
                .putExtra("KEY_FEEDBACK_ID", feedbackId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_complain)
        bindListeners()
        setupComplains()
        setupViewModel()
    }

    private fun bindListeners() {
        sendComplain.setOnClickListener {
            viewModel.sendComplain(complainText.text?.toString())
        }
        close.setOnClickListener { finish() }
        complainText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Every edit is forwarded, so the view model holds the current text as the user
                // types.
                viewModel.setComplainText(editable.toString())
            }
        })
    }

    private fun setupComplains() {
        complainsController = ComplainsController(this)
        complains.layoutManager = FixLayoutManager(this)
        complains.adapter = complainsController.adapter
    }

    private fun setupViewModel() {
        // The view model comes from the injected factory, so this must run after
        // injectDependencies has set viewModelProvider.
        viewModel = ViewModelProvider(this, viewModelProvider).get(SendComplainVM::class.java)
        viewModel.apply {
            getComplains().observe(this@SendComplainActivity, Observer { complains ->
                complainsController.setComplains(complains)
            })

            getSendEnabled().observe(this@SendComplainActivity, Observer { sendEnabled ->
                sendComplain.isEnabled = sendEnabled
            })

            getSendLoading().observe(this@SendComplainActivity, Observer { loading ->
                sendComplain.isLoading = loading
            })

            getErrors().observe(this@SendComplainActivity, Observer { result ->
                if (result.isSuccess) return@Observer
                ErrorSnackbars
                    .make(this@SendComplainActivity, result.error as Throwable, -1)
                    ?.show()
            })

            getSent().observe(this@SendComplainActivity, Observer { result ->
                setResult(Activity.RESULT_OK)
                finish()
            })

            // load runs only after all observers are attached, using the id taken from the intent.
            load(feedbackId)
        }
    }

    override fun onComplainSelected(complain: Complain) {
        // Called by ComplainsController, which holds this activity as its listener.
        viewModel.selectComplain(complain)
    }

    // Reports the complains list's own width as the layout width.
    inner class FixLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun getWidth(): Int {
            return complains.width
        }
    }
}
