/*
 * Dagger module that builds a Huawei SafetyDetect client from the application, then hands it to
 * CaptchaManagerImpl together with the fixed captcha key from BackendParams and the dispatcher
 * provider. Other code receives that manager as CaptchaManager.
 */
package by.zalrezo.captcha.di

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.core.common.coroutines.DispatcherProvider

import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient

import dagger.Module
import dagger.Provides

@Module
class CaptchaModule {

    @Provides
    fun providesSafetyNetClient(appProvider: AppProvider): SafetyDetectClient {
        return SafetyDetect.getClient(appProvider.app())
    }


    /**
     * Neither provider is scoped, so each injection builds a new manager.
     */
    @Provides
    fun providesCaptchaManager(
        safetyNet: SafetyDetectClient,
        dispatchers: DispatcherProvider
    ) : CaptchaManager = CaptchaManagerImpl(
        safetyNet,
        BackendParams.RE_CAPTCHA_KEY,
        dispatchers
    )
}
