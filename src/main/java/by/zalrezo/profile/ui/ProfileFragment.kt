/*
 * Shows the user's profile as an editable form in a RecyclerView and passes each form action from
 * the ProfileController's Listener callbacks on to ProfileVM. The view model answers through
 * LiveData observed in setupViewModel. A state stream redraws the form or shows progress or an
 * error, and single events open the photo picker, cropper, location chooser, phone verification,
 * password change, dialogs or logout. Results from the screens it opens come back through
 * onActivityResult and go back to the view model by request code. onInject must run before
 * onViewCreated, because the view model is built from the injected factory.
 */
package by.zalrezo.profile.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.photopicker.ui.PhotoPickerActivity
import by.zalrezo.profile.R
import by.zalrezo.profile.di.ProfileFeatureComponent
import by.zalrezo.profile.ui.adapter.ProfileController
import by.zalrezo.profile.ui.adapter.ProfileController.Listener
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.profile.ui.data.ProfileFormItem.Avatar
import by.zalrezo.profile.ui.data.ProfileFormItem.Button
import by.zalrezo.profile.ui.data.ProfileFormItem.HidePhone
import by.zalrezo.profile.ui.data.ProfileFormItem.Input
import by.zalrezo.profile.ui.data.ProfileFormItem.LockedInput
import by.zalrezo.profile.ui.data.ProfileFormItem.Phone
import by.zalrezo.profile.ui.data.ProfileFormItem.Select
import by.zalrezo.profile.ui.data.ProfileFormItem.Spinner
import by.zalrezo.profile.ui.data.ProfileFormItem.Verify
import by.zalrezo.profile.ui.data.StringCheckedValue
import by.zalrezo.profile.ui.widget.DateDialog
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetRadioButtonsFragment
import by.zalrezo.re.ui.widget.dialog.ZalrezoDialogFragment
import by.zalrezo.re.ui.widget.snackbar.Snackbar
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import javax.inject.Inject

class ProfileFragment : BaseFragment(), Listener {
    companion object {
        /**
         * Request codes tell the results apart in onActivityResult; they share one when with
         * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so a clash would send a result to whichever
         * branch is listed first.
         */
        private const val REQUEST_PHOTO_PICKER = 1000
        private const val REQUEST_CHOOSE_LOCATION = 1001
        private const val REQUEST_CHOOSE_VERIFICATION = 1002

        /**
         * Extra keys that onLocationChoosed reads the chosen region and area ids from in the
         * location chooser's result intent.
         */
        const val KEY_CHOSEN_REGION = "KEY_CHOSEN_REGION"
        const val KEY_CHOSEN_AREA = "KEY_CHOSEN_AREA"
    }

    private val refresh: SwipeRefreshLayout by bindView(R.id.refresh)
    private val progress: View by bindView(R.id.progress)
    private val settingsRecycler: RecyclerView by bindView(R.id.recycler)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var  mediator: Mediator

    private var dateDialog: DateDialog? = null
    private lateinit var profileVM: ProfileVM
    private lateinit var profileController: ProfileController
    /**
     * Kept because the menu is rebuilt later through invalidateOptionsMenu, and
     * onCreateOptionsMenu reads this value then; false keeps Save hidden until showSaveButton
     * first emits.
     */
    private var isVisibleSaveButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.profile_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // The back listener is set only while the fragment is resumed and removed in onPause;
        // profileVM is already set because onViewCreated runs before onResume.
        profileActivity()?.setOnBackListener { profileVM.onBackClicked() }

    }

    override fun onPause() {
        super.onPause()
        profileActivity()?.setOnBackListener(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops items from the host or an earlier inflate from showing twice when
        // the menu is invalidated.
        menu.clear()
        inflater.inflate(R.menu.profile_menu_main, menu)
        val saveButton: MenuItem = menu.findItem(R.id.save)
        saveButton.isVisible = isVisibleSaveButton
    }

    override fun onInject() {
        super.onInject()
        val componentsFactory =
            context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        componentsFactory.get(context!!.applicationContext, ProfileFeatureComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel runs before setupRecycler, yet showState can use profileController,
        // because LiveData delivers to viewLifecycleOwner only once the view is started.
        setupViewModel()
        setupRecycler()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                profileVM.onBackClicked()
                true
            }
            R.id.save -> {
                profileVM.submit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PHOTO_PICKER -> onPhotoChoosed(data)
                REQUEST_CHOOSE_LOCATION -> onLocationChoosed(data)
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> onPhotoCropped(data)
                // After phone verification the whole profile is reloaded rather than patched.
                REQUEST_CHOOSE_VERIFICATION -> profileVM.refresh()
            }
        }
    }

    private fun setupViews() {
        profileActivity()?.setupTitle(getString(R.string.profile_title))
        refresh.setOnRefreshListener { profileVM.refresh() }
    }

    private fun setupRecycler() {
        profileController = ProfileController(this)
        settingsRecycler.layoutManager = LinearLayoutManager(context)
        settingsRecycler.adapter = profileController.adapter
    }

    override fun onAvatarAction(item: Avatar) {
        profileVM.onAvatarAction(item)
    }

    override fun onInputChanged(input: Input, newValue: String?) {
        profileVM.onInputChanged(input, newValue)
    }

    override fun onSelectClick(selectItem: Select) {
        profileVM.onSelectClick(selectItem)
    }

    override fun onAddPhoneClick() {
        profileVM.onPhoneAdd()
    }

    override fun onHidePhone(hidePhoneItem: HidePhone) {
        profileVM.onPhoneHide(hidePhoneItem)
    }

    override fun onVerifyClick(verifyItem: Verify) {
        profileVM.onVerifyPhone(verifyItem)
    }

    override fun onButtonClick(buttonItem: Button) {
        // Buttons go through the same onSelectClick path as Select items.
        profileVM.onSelectClick(buttonItem)
    }

    override fun onLockedInputClick(item: LockedInput) {
        profileVM.onLockedInputClick(item)
    }

    override fun onLogoutButtonClick() {
        profileVM.onLogoutButtonClicked()
    }

    override fun onPhoneCleared(phone: Phone, isInFocus: Boolean) {
        profileVM.onPhoneCleared(phone, isInFocus)
    }

    override fun onPhoneDeleted(phone: Phone) {
        profileVM.onPhoneDeleted(phone)
    }

    override fun onPhoneChanged(phone: Phone, newValue: String) {
        profileVM.onPhoneChanged(phone, newValue)
    }

    override fun onPhoneFocusChange(phone: Phone, focus: Boolean) {
        profileVM.onPhoneFocusChanged(phone, focus)
    }

    override fun onSpinnerClear(spinnerItem: Spinner) {
        profileVM.onSpinnerClear(spinnerItem)
    }

    override fun onSelectClear(selectItem: Select) {
        profileVM.onSelectClear(selectItem)
    }

    override fun onDateChoosed(dateItem: ProfileFormItem.Date) {
        // A detached fragment ignores the click.
        val context = context ?: return
        // Hiding any earlier dialog keeps only one date dialog open at a time.
        dateDialog?.hide()
        clearFocus()
        dateDialog = DateDialog().also {
            // A dismissed dialog that gives a null date changes nothing.
            it.onDateChoosed = { date ->
                if (date != null) {
                    profileVM.onDateSelected(dateItem, date)
                }
            }
        }
        dateDialog?.show(context)
    }

    override fun onSpinnerClick(spinnerItem: Spinner) {
        clearFocus()
        // Options come from the spinner's string array resource; the entry whose index equals
        // spinnerItem.position is checked, so array ["A","B","C"] with position 1 shows B
        // selected.
        val choiceItems = resources
            .getStringArray(spinnerItem.array)
            .mapIndexed { index, s -> StringCheckedValue(title = s ?: "", isChecked = spinnerItem.position == index, value = s ?: "", position = index) }
        BottomSheetRadioButtonsFragment.newInstance(
            title = getString(spinnerItem.title),
            values = choiceItems,
            isSearchEnabled = false
        ).onSelectValue {
                // A picked value that isn't a StringCheckedValue reports position 0.
                val position = (it as? StringCheckedValue)?.position
                profileVM.onSpinnerChoosed(spinnerItem, position ?: 0)
            }
            .show(childFragmentManager, null)
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same ProfileVM survives configuration changes.
        profileVM = ViewModelProviders.of(this, viewModelFactory)[ProfileVM::class.java]
        profileVM.state.observe(viewLifecycleOwner, Observer { showState(it) })
        // Each event observer returns early when content() is null, so it acts at most on the
        // content that is handed to it.
        profileVM.showChangePassword.observe(viewLifecycleOwner, Observer { event ->
            event.content() ?: return@Observer
            context?.let { it.startActivity(mediator.authorization().changePassword(it)) }
        })
        profileVM.showRefresh.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let { refresh.isRefreshing = it }
        })
        profileVM.showChooseLocation.observe(viewLifecycleOwner, Observer { event ->
            event.content()?.let {
                // The chooser gets an empty title plus the regions and current choice from the
                // event; its answer comes back as REQUEST_CHOOSE_LOCATION.
                context?.let { context ->
                    startActivityForResult(mediator.location().intent(
                        context = context,
                        title = "",
                        regions = it.regions,
                        chosenRegion = it.chosenRegion,
                        chosenArea = it.chosenArea
                    ), REQUEST_CHOOSE_LOCATION)

                }
            }
        })
        profileVM.showVerification.observe(viewLifecycleOwner, Observer { event ->
            event.content() ?: return@Observer
            context?.let { startActivityForResult(mediator.legacyFeatureApi().verifyPhoneNumber(it), REQUEST_CHOOSE_VERIFICATION) }
        })
        // The payload of this event is not read; any emission opens the picker.
        profileVM.showPhotoChooser.observe(viewLifecycleOwner, Observer {
            context?.let {
                val intent = PhotoPickerActivity.createIntent(it, 1)
                startActivityForResult(intent, REQUEST_PHOTO_PICKER)
            }
        })
        // Saves the flag and rebuilds the menu so onCreateOptionsMenu shows or hides Save.
        profileVM.showSaveButton.observe(viewLifecycleOwner, Observer {
            isVisibleSaveButton = it
            activity?.invalidateOptionsMenu()
        })
        profileVM.showSaveDialog.observe(viewLifecycleOwner, Observer { event ->
            if (event.content() != null) showSaveDialog()
        })
        profileVM.clearFocus.observe(viewLifecycleOwner, Observer { event ->
            if (event.content() != null) clearFocus()
        })
        profileVM.logout.observe(viewLifecycleOwner, Observer { event ->
            event.content() ?: return@Observer
            // Logout either just closes this screen or first opens the entry screen and then
            // closes it, depending on the bottom menu toggle.
            activity?.let {
                // With the bottom menu the entry screen is already below this one
                if (FeatureToggles.BOTTOM_MENU.isEnabled) it.finish()
                else {
                    it.startActivity(mediator.entry().intent(it))
                    it.finish()
                }
            }
        })
        // Every emission closes the screen through the activity's back handling, with no content
        // check.
        profileVM.back.observe(viewLifecycleOwner, Observer { activity?.onBackPressed() })
    }

    /**
     * Only the first photo returned by the picker goes to cropping; an empty or null result does
     * nothing.
     */
    private fun onPhotoChoosed(intent: Intent?) = intent?.let { PhotoPickerActivity.getResult(it) }
        ?.firstOrNull()
        ?.let { showCropPhoto(it) }

    private fun onLocationChoosed(data: Intent?) {
        val chosenRegionId = data?.getStringExtra(KEY_CHOSEN_REGION)
        val chosenAreaId = data?.getStringExtra(KEY_CHOSEN_AREA)
        // The view model is told only when both the region id and the area id are present.
        if (chosenRegionId != null && chosenAreaId != null) profileVM.onLocationChoosed(
            regionId = chosenRegionId,
            areaId = chosenAreaId
        )
    }

    private fun onPhotoCropped(data: Intent?) {
        // The cropper's result uri is passed straight on to the view model to load as the new
        // avatar.
        val result = CropImage.getActivityResult(data)
        profileVM.loadImage(result.uri)
    }

    private fun showSaveDialog() {
        Android.hideKeyboard(activity)
        // Shown when leaving with changes: yes saves and then logs out, and no leaves through back
        // without saving.
        ZalrezoDialogFragment.newInstance(
            title = getString(R.string.profile_save_dialog_title),
            body = "",
            positiveText = getString(R.string.profile_save_dialog_yes),
            negativeText = getString(R.string.profile_save_dialog_no)
        )
            .setPositiveClickListener { dialog, _ ->
                if (context != null) {
                    profileVM.submitAndLogout()
                    dialog.dismiss()
                }
            }
            .setNegativeListener { _, _ ->
                activity?.onBackPressed()
            }
            .show(childFragmentManager, null)
    }

    private fun showCropPhoto(uri: Uri) {
        val context = context ?: return
        // 140dp in pixels is both the requested output size and the smallest crop allowed, with a
        // fixed square aspect and an oval mask; start(context, this) sends the result to this
        // fragment's onActivityResult.
        val pictureSize = Android.dp(140)
        CropImage
            .activity(uri)
            .setFixAspectRatio(true)
            .setRequestedSize(pictureSize, pictureSize)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setMinCropResultSize(pictureSize, pictureSize)
            .start(context, this)
    }

    /**
     * Renders one ProfileVM.State; only Data replaces the form items, so on Error the last form
     * stays on screen under the snackbar.
     */
    private fun showState(state: ProfileVM.State) {
        when (state) {
            ProfileVM.State.Progress -> {
                Android.hideKeyboard(activity)
                progress.visibility = View.VISIBLE
            }
            ProfileVM.State.Error -> {
                Snackbar.makeDark(
                    view = view, text = getString(R.string.profile_error)
                )?.show()
                // INVISIBLE keeps the progress view's layout space, so the list doesn't shift when
                // it hides.
                progress.visibility = View.INVISIBLE
            }
            is ProfileVM.State.Data -> {
                progress.visibility = View.INVISIBLE
                profileController.setData(state.formItems)
                if (state.isShowSuccess) {
                    Snackbar.makeDark(
                        view = view,
                        text = getString(R.string.profile_success)
                    )?.show()
                }
                // A null scrollPosition keeps the current scroll; otherwise it is converted to an
                // Int adapter position.
                state.scrollPosition?.toInt()?.let { settingsRecycler.scrollToPosition(it) }
            }
        }
    }

    private fun clearFocus() {
        // Moving focus to the recycler takes it away from any focused input inside the list before
        // the keyboard is hidden.
        settingsRecycler.requestFocus()
        Android.hideKeyboard(activity)
    }

    private fun profileActivity() =
        (activity as? ProfileActivity)
}
