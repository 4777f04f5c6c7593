/*
 * A ViewModel for a contact-settings screen that mirrors a form object's state into LiveData and
 * forwards user edits to that form. Each form state becomes a Content view state, which is cached
 * so it can be shown again after an error. Every value the form emits on valueFlow is saved
 * through the repository, with Loading shown first, then either a saved event or an error, plus
 * analytics tracking. init() loads stored contact info into the form and resolves its region and
 * area, and refresh() calls init() after a successful backend reload.
 */
package by.zalrezo.settings.ui.contact

import app.settings.analytics.SettingsAnalytics
import androidx.lifecycle.MutableLiveData
import area.AreaEntity
import area.RegionEntity
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.backend.ContactInfo
import by.zalrezo.settings.data.ContactInfoRepository
import by.zalrezo.settings.data.RegionsRepository
import by.zalrezo.settings.ui.base.data.InputItem
import settings.contact.form.ContactSettingsForm
import settings.contact.form.FormItem
import kotlinx.coroutines.launch
import result.fold

class ContactSettingsVM(
    private val contactSettingsForm: ContactSettingsForm,
    private val contactInfoRepository: ContactInfoRepository,
    private val regionsRepository: RegionsRepository,
    private val settingsTracker: SettingsAnalytics,
) : BaseViewModel() {

    val locationEvents = MutableLiveData<Resource<LocationState>>()

    val errors = MutableLiveData<Resource<Throwable>>()

    val viewState = MutableLiveData<ViewState>()

    val savedEvent = MutableLiveData<Unit>()

    /**
     * The last Content built from the form, kept so postError can restore the screen after
     * Loading; while it is null, emitCurrentContent does nothing.
     */
    private var content: ViewState.Content? = null

    /**
     * Both collectors start at construction, so form states and submitted values are observed
     * before init() loads any data.
     */
    init {
        setUpChanges()
        setUpSaveEvents()
    }

    private fun emitCurrentContent() {
        content?.let { viewState.value = it }
    }

    private fun setUpChanges() {
        viewModelScope.launch {
            contactSettingsForm.state.collect { state ->
                content = ViewState.Content(
                    items = state.items,
                    isVisibleSaveButton = state.isSaveButtonEnabled,
                    containsChanges = state.containsChanges,
                    scrollPosition = state.scrollPosition
                )
                emitCurrentContent()
            }
        }
    }

    private fun setUpSaveEvents() {
        viewModelScope.launch {
            // Each emitted value starts its own save coroutine in saveContactInfo, so two quick
            // emissions produce two separate saves.
            contactSettingsForm.valueFlow.collect {
                saveContactInfo(contactInfo = it)
            }
        }
    }

    private fun postError(error: Throwable?) {
        // Cached content is re-emitted first so the screen leaves Loading before the error is
        // shown; if no form state has arrived yet, viewState keeps its current value.
        emitCurrentContent()
        // A null error is replaced with a generic exception, so observers always receive a
        // non-null Throwable.
        errors.value = Resource(error ?: Exception("Something went wrong"))
    }

    fun init() {
        viewModelScope.launch {
            val contactInfo = contactInfoRepository.buildContactInfo()
            contactSettingsForm.save(contactInfo)
            // A missing region or area is passed to the lookups as an empty id.
            loadLocation(contactInfo.region.orEmpty(), contactInfo.area.orEmpty())
        }
    }

    fun loadLocation(region: String, area: String) {
        viewModelScope.launch {
            // Both lookups run before either result is checked.
            val regionResult = regionsRepository.getRegionById(regionId = region)
            val areaResult = regionsRepository.getAreaById(areaId = area)
            // If either lookup yields no value, the form's location stays unchanged and no error
            // is posted.
            val chosenRegion = regionResult.getOrNull() ?: return@launch
            val chosenArea = areaResult.getOrNull() ?: return@launch

            contactSettingsForm.updateLocation(region = chosenRegion, area = chosenArea)
        }
    }

    fun onAddPhoneClick() {
        viewModelScope.launch {
            contactSettingsForm.addPhone()
        }
    }

    fun onInputChanged(item: InputItem, newValue: String) {
        viewModelScope.launch {
            contactSettingsForm.updateContactPerson(inputItem = item, newValue = newValue)
        }
    }

    fun reloadLocation(region: String, area: String) {
        loadLocation(region, area)
    }

    fun onLocationClick() {
        viewModelScope.launch {
            // On success the region list is sent to locationEvents; on failure the error is posted
            // directly, without re-emitting cached content as postError does.
            regionsRepository.getRegions()
                .fold({ regions ->
                    locationEvents.value = Resource(LocationState(regions = regions))
                }, { error ->
                    errors.value = Resource(error)
                })
        }
    }

    fun onPhoneChanged(item: FormItem.Phone, value: String) {
        viewModelScope.launch {
            contactSettingsForm.updatePhone(item = item, value = value)
        }
    }

    fun onPhoneDeleted(item: FormItem.Phone) {
        viewModelScope.launch {
            contactSettingsForm.clearOrRemovePhone(item = item)
        }
    }

    fun onSaveClick() {
        viewModelScope.launch {
            contactSettingsForm.submit()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            viewState.value = ViewState.Loading

            val result = contactInfoRepository.refreshContactInfo()
            // Only a ZalrezoBackendException is passed on as it is.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError == null) {
                // Any successful value reloads the form; other failures are wrapped as backend errors.
                if (result.getOrNull() != null) {
                    // init() launches its own coroutine, so viewState stays Loading until the
                    // form's state collector emits again.
                    init()
                } else {
                    // A success carrying a null value also lands here, producing a backend
                    // exception whose cause is a NullPointerException.
                    postError(ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()))
                }
            } else {
                postError(backendError)
            }
        }
    }

    private fun saveContactInfo(contactInfo: ContactInfo) {
        viewModelScope.launch {
            // On success no content is re-emitted here, so the screen leaves Loading only through
            // a later form state.
            viewState.value = ViewState.Loading

            contactInfoRepository.saveContactInfo(contactInfo = contactInfo)
                .fold({
                    settingsTracker.trackChangesSavedClick()
                    savedEvent.value = Unit
                }, {
                    settingsTracker.trackChangesSavedError()
                    postError(it)
                })
        }
    }

    sealed class ViewState {
        object Loading : ViewState()

        class Content(
            val items: List<FormItem>,
            val isVisibleSaveButton: Boolean,
            val containsChanges: Boolean,
            val scrollPosition: Int?
        ) : ViewState()
    }

    /**
     * chosenRegion and chosenArea default to null, and onLocationClick fills in only regions.
     */
    class LocationState(
        val regions: List<RegionEntity>,
        val chosenRegion: RegionEntity? = null,
        val chosenArea: AreaEntity? = null,
    )
}
