package by.zalrezo.captcha.di

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.captcha.CaptchaManagerImpl
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient

import dagger.Module
import dagger.Provides

@Module
class CaptchaModule {

    @Provides
    fun providesSafetyNetClient(appProvider: AppProvider): SafetyNetClient {
        return SafetyNet.getClient(appProvider.app())
    }


    /**
     * The site key comes from BackendParams instead of the graph, so changing it means changing
     * that constant.
     */
    @Provides
    fun providesCaptchaManager(
        safetyNet: SafetyNetClient,
        dispatchers: DispatchersProvider
    ) : CaptchaManager = CaptchaManagerImpl(
        safetyNet,
        BackendParams.RE_CAPTCHA_KEY,
        dispatchers
    )
}
