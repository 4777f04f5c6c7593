/*
 * Wraps a UserApi instance so it travels as one object.
 */
package app.model

import android.annotation.SuppressLint
import com.zenvevel.obfuscated.api.UserApi

@SuppressLint("unused")
internal class ModelApiHolder(val api: UserApi)
