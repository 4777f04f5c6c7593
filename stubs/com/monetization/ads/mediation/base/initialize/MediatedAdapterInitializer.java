// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base.initialize;

import android.content.Context;
import java.util.Map;
import kotlin.coroutines.Continuation;

/** A suspend function in Kotlin terms: initialize(context, extras): MediatedAdapterInitializationResult. */
public interface MediatedAdapterInitializer {
    Object initialize(Context context, Map<String, String> extras, Continuation<? super MediatedAdapterInitializationResult> continuation);
}
