/*
 * Declares a nullable, readable and writable timestamp of recent activity.
 */
package by.zalrezo.analytics.mindbox

import java.time.ZonedDateTime

public interface ActivityTimeStore {

    var recentActivityTime: ZonedDateTime?
}
