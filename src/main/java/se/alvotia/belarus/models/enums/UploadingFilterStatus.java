/*
 * Maps each upload stage to a string resource and looks up its display text through the
 * application instance on each call, so the text follows the current resources.
 */
package se.alvotia.belarus.models.enums;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;

public enum UploadingFilterStatus {

    START(R.string.uploading_status_start),
    UPLOADING(R.string.uploading_status_uploading),
    CONVERTING(R.string.uploading_status_converting),
    SAVING(R.string.uploading_status_saving),
    GETTING(R.string.uploading_status_getting),
    /**
     * NO_INTERNET and ERROR use the same string resource as FINISH, so all three show the same
     * text.
     */
    NO_INTERNET(R.string.uploading_status_finish),
    ERROR(R.string.uploading_status_finish),
    FINISH(R.string.uploading_status_finish);

    private UploadingFilterStatus(Integer status) {
        this.mStatus = status;
    }

    private Integer mStatus;

    public String getStatus() {
        return MApplication.getInstance().getString(mStatus);
    }

}
