/*
 * Abstracts key-value storage for account data: typed and string-flag reads and writes, a bulk
 * saveUserInfo import, and init(), which SharedPrefsStore uses to migrate older data.
 */
package app.account

import by.zalrezo.userinfo.backend.entity.UserInfo

interface PrefsStore {
    fun readString(key: String): String?
    fun writeString(key: String, value: String?)

    fun readBoolean(key: String): Boolean
    fun writeBoolean(key: String, value: Boolean?)

    fun readFlag(key: String): Boolean
    fun writeFlag(key: String, value: Boolean?)

    fun readInt(key: String): Int?

    fun readFloat(key: String): Float?

    fun clear()
    fun saveUserInfo(userInfoJson: UserInfo)

    fun id(): Long?

    fun init()
}
