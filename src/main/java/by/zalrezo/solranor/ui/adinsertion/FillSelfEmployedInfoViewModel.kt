/*
 * Holds close and back flags as LiveData that start false. The request methods set them true
 * through setValue, which must be called on the main thread. Nothing here resets them.
 */
package by.zalrezo.solranor.ui.adinsertion

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel

class FillSelfEmployedInfoViewModel(private val tracker: AnalyticsTracker) : BaseViewModel(){


  val closeEvent = MutableLiveData<Boolean>(false)
  val backEvent = MutableLiveData<Boolean>(false)

  fun requestClose() {
    closeEvent.value = true
  }

  fun requestBack() {
    backEvent.value = true
  }

}
