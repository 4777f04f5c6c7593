/*
 * Provides the parameter types of one category in one language. It reads them from the local
 * database and, if none are stored, downloads the parameters for the category's group, saves them
 * and reads again. Progress is reported through the uploading-status callback as START, UPLOADING,
 * CONVERTING, SAVING, GETTING and FINISH, or as ERROR or NO_INTERNET. Callers read the outcome
 * through getTypes() after execute.
 */
package se.alvotia.belarus.persistence.job;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.CategoryConverter;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.enums.UploadingFilterStatus;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.models.to.category.CategoriesTO;
import se.alvotia.belarus.persistence.dao.category.CategoryEDao;
import se.alvotia.belarus.persistence.dao.category.CategoryTypeLocEDao;
import se.alvotia.belarus.utils.InternetUtils;

public class CategoryParamsJob extends Job {

    private Lang mLang;
    private Long mCategoryID;
    private CategoryParameterType mType;
    private Collection<SectionParameterType> types;
    private SCallback mUploadingStatusCallback;

    public CategoryParamsJob(Long categoryID, CategoryParameterType type, Lang lang,
                             SCallback dataCallback,
                             SCallback updateCallback,
                             SCallback uploadingStatusCallback) {
        super(null, dataCallback, updateCallback);
        this.mType = type;
        this.mLang = lang;
        this.mCategoryID = categoryID;
        mUploadingStatusCallback = uploadingStatusCallback;
    }

    @Override
    public void execute() {
        // A null or zero category gives an empty list without any lookup or status callback.
        if (mCategoryID == null || mCategoryID.equals(0L)) {
            types = new ArrayList<>(1);
        } else {
            try {
                // The category id is logged to Crashlytics before any database or network work, so
                // a later crash report shows which category was involved.
                FirebaseCrashlytics.getInstance().log("E/categoryId: " + mCategoryID);
                FirebaseCrashlytics.getInstance().setCustomKey("categoryId", String.valueOf(mCategoryID));
                types = getTypes(mCategoryID, mType, mLang);
                // The server is asked only when nothing is stored locally. Stored types are
                // returned without any status callback.
                if (types == null || types.size() == 0) {
                    if (InternetUtils.isOnline()) {
                        updateUploadingStatus(UploadingFilterStatus.START);
                        params = new HashMap<>();
                        // Integer division rounds the id down to its thousand, so 12345 requests
                        // 12000.
                        params.put("category", mCategoryID / 1000 * 1000);

                        updateUploadingStatus(UploadingFilterStatus.UPLOADING);

                        CategoriesTO all = ACBlocketConnection.getCategoryParams(params);

                        long time = System.currentTimeMillis();

                        // Conversion happens only on a TRANS_OK response that actually carries
                        // categories. Anything else reports ERROR, and types keeps the empty local
                        // result.
                        if (all != null && all.getStatus() != null && all.getStatus().equals(ResponseSatusType.TRANS_OK) && all.getCategories() != null) {
                            updateUploadingStatus(UploadingFilterStatus.CONVERTING);
                            Collection<CategoryE> list = CategoryConverter.convertCategoriesWithTypes(all.getCategories(), mLang);
                            updateUploadingStatus(UploadingFilterStatus.SAVING);
                            CategoryEDao.updateTypes(list);
                            updateUploadingStatus(UploadingFilterStatus.GETTING);
                            // Types are read again from the database after saving. They can still
                            // be empty after FINISH if the downloaded data held nothing for this
                            // category.
                            types = getTypes(mCategoryID, mType, mLang);
                            updateUploadingStatus(UploadingFilterStatus.FINISH);
                        } else {
                            updateUploadingStatus(UploadingFilterStatus.ERROR);
                        }
                    } else {
                        updateUploadingStatus(UploadingFilterStatus.NO_INTERNET);
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // A database error reports ERROR. types keeps its earlier value, which is null if
                // the first lookup threw.
                updateUploadingStatus(UploadingFilterStatus.ERROR);
            }
        }
    }

    private void updateUploadingStatus(UploadingFilterStatus status) {
        if (mUploadingStatusCallback != null) {
            mUploadingStatusCallback.run(status);
        }
    }

    private Collection<SectionParameterType> getTypes(Long categoryID, CategoryParameterType type, Lang lang) throws SQLException {
        return CategoryTypeLocEDao.getSectionParameterTypesByCategoryID(categoryID, type, lang);
    }

    /**
     * Returns null before execute has run, and an empty list for a null or zero category.
     */
    public Collection<SectionParameterType> getTypes() {
        return types;
    }
}
