/*
 * Declares two Boolean checks: one on a config DTO's version and one on an InAppModel.
 */
package app.inapp.validation

import app.inapp.dto.InAppConfigDto
import app.inapp.dto.InAppModel

interface InAppValidator {
    fun validateInAppVersion(inAppDto: InAppConfigDto.InAppDto): Boolean
    fun validateInApp(inApp: InAppModel): Boolean
}
