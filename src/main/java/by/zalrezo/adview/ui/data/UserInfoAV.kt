/*
 * Holds the profile details shown in the ad view. Its nested Converter builds one from a backend
 * UserInfo by passing each field through a formatter or copying it directly.
 */
package by.zalrezo.adview.ui.data

import by.zalrezo.adview.backend.entity.UserInfo
import by.zalrezo.adview.ui.data.formatter.UserInfoAVFormatter
import by.zalrezo.re.core.formatter.TimeFormatter

data class UserInfoAV(val createdAt: String?,
                      val profileImage: String?,
                      val accountType: String?,
                      val numOfAds: Int) {

    class Converter {
        fun from(userInfo: UserInfo): UserInfoAV {
            // The date is first reduced to its LocalDate ISO string, such as 2020-03-05, before it
            // is formatted; a null dateSince stays null through the safe calls.
            return UserInfoAV(createdAt = TimeFormatter.formatDayMonthYear(userInfo.dateSince?.toLocalDate()?.toString()),
                    profileImage = UserInfoAVFormatter.formatProfilePic(userInfo.profileImage),
                    accountType = userInfo.accountType,
                    numOfAds = UserInfoAVFormatter.formatNumOfAds(userInfo.asearchResult))
        }
    }
}
