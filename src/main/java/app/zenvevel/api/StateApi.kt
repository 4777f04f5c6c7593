package app.zenvevel.api

import app.model.ModelApiHolder
import com.zenvevel.obfuscated.api.UserApi
import com.zenvevel.obfuscated.api2.RetrofitClientProvider

/**
 * Built by the user holder in app.zenvevel.state; the user fetch reads the user API from it.
 */
class StateApi {
    internal val oauth2Api = ModelApiHolder(RetrofitClientProvider.instance().create(UserApi::class.java))
}
