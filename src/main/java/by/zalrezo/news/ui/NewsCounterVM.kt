package by.zalrezo.news.ui

import androidx.lifecycle.MutableLiveData

import by.zalrezo.news.base.interactor.NewsCounterInteractor
import by.zalrezo.re.core.arch.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class NewsCounterVM @Inject constructor(private val newsCounterInteractor: NewsCounterInteractor) : BaseViewModel() {

    val counters: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each call replaces the interaction listener and starts another fetch coroutine; calling it
     * twice runs two fetches at once. postValue makes the update safe from a background thread.
     */
    fun fetchCounters() {
        newsCounterInteractor.setOnCounterUpdatedListener {
            counters.postValue(it)
        }

        viewModelScope.launch {
            newsCounterInteractor.startFetchingCounters()
        }
    }
}
