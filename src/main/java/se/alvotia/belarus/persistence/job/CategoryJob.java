/*
 * Keeps the category tree for one language in step with the server. The first constructor allows a
 * download only once a day has passed since the last recorded refresh. The second forces a check
 * against a known server version. execute compares the stored ModifiedStateE version with the
 * server version, downloads the tree, merges the categories and removes those not returned. It
 * then records the new version and the refresh time.
 */
package se.alvotia.belarus.persistence.job;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.CategoryConverter;
import se.alvotia.belarus.models.entity.ModifiedStateE;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.to.category.CategoriesTO;
import se.alvotia.belarus.persistence.dao.ModifiedStateEDao;
import se.alvotia.belarus.persistence.dao.category.CategoryEDao;
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao;
import se.alvotia.belarus.utils.PreferencesUtils;

public class CategoryJob extends Job {

    private static final String TAG = "CategoryJob";
    private Lang mLang;
    private Collection<CategoryE> mCategories;
    private boolean isNeedUpload = false;
    private Long mCurrentVersionOnServer;

    public CategoryJob(Lang lang, SCallback updateCallback, SCallback dataCallback) {
        super(null, updateCallback, dataCallback);
        this.mLang = lang;
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(System.currentTimeMillis());

        Calendar lastUpdateCategories = Calendar.getInstance();
        lastUpdateCategories.setTimeInMillis(PreferencesUtils.getLongFromSharedPreferences("categ_date"));
        // One day is added to the last refresh time: a refresh at 10:00 on one day allows the next
        // download only after 10:00 on the following day.
        lastUpdateCategories.add(Calendar.DAY_OF_MONTH, 1);
        isNeedUpload = lastUpdateCategories.before(curCalendar);
    }

    public CategoryJob(Lang lang, Long version) {
        // This constructor has no callbacks and always goes on to the version comparison.
        super(null, null);
        this.mLang = lang;
        mCurrentVersionOnServer = version;
        isNeedUpload = true;
    }

    @Override
    public void execute() {
        if (isNeedUpload) {
            try {
                ModifiedStateE modifiedStateE = ModifiedStateEDao.getItemByType(mLang.getmStateTypeCategories());

                if (modifiedStateE == null) {
                    modifiedStateE = new ModifiedStateE(mLang.getmStateTypeCategories());
                }

                // A download happens when no version is stored, when the server version is unknown
                // (always so with the first constructor), or when the stored version is older. For
                // example, stored 5 and server 7 downloads, while 7 and 7 only stamps the refresh
                // date.
                if (modifiedStateE.getState() == null || mCurrentVersionOnServer == null || modifiedStateE.getState().compareTo(mCurrentVersionOnServer) < 0) {
                    // загрузка
                    showLog(TAG, "upload data");
                    params = new HashMap<>(2);
                    // The stored version, possibly null, is sent so the server can compare it.
                    params.put("v", modifiedStateE.getState());
                    CategoriesTO data = ACBlocketConnection.getCategoriesTree(params);

                    if (data != null && data.getStatus() != null && data.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                        Long state = data.getVersion();

                        // A language with no stored names forces a save even when the version has
                        // not moved.
                        boolean isEmptyLang = CategoryLocEDao.isEmpty(mLang);

                        if (isEmptyLang || (state != null && (modifiedStateE.getState() == null || (modifiedStateE.getState() != null && state > modifiedStateE.getState())))) {

                            if (state != null && modifiedStateE.getState() != null && state > modifiedStateE.getState()) {
                                // When the version advances, the stored state of the other
                                // language is deleted, so that language downloads again next time.
                                // Running for ru deletes the by state, and any other language
                                // deletes the ru state.
                                ModifiedStateEDao.deleteItemByType(mLang.equals(Lang.ru) ? Lang.by.getmStateTypeCategories() : Lang.ru.getmStateTypeCategories());
                            }

                            // конвертация
                            showLog(TAG, "convert data");
                            if (data != null && data.getCategories() != null) {
                                mCategories = CategoryConverter.convertCategories(data.getCategories(), mLang);
                            }
                            if (mCategories != null && mCategories.size() > 0) {
                                // запись в БД
                                showLog(TAG, "save data");
                                // The merge returns the ids it kept, and every category not among
                                // them is deleted with its dependents. A null result deletes
                                // nothing.
                                Collection<Long> IDs = CategoryEDao.mergeCollection(mCategories, isEmptyLang);
                                if (IDs != null) {
                                    CategoryEDao.deleteCascadeByIDsNotIn(IDs);
                                }
                                // The version is saved only after categories were written. An
                                // empty conversion leaves it unchanged, so a later run tries
                                // again.
                                modifiedStateE.setState(state);
                                ModifiedStateEDao.merge(modifiedStateE);
                            }
                        }
                        // Any TRANS_OK response stamps the refresh date, even when nothing was
                        // saved. Failed responses and database errors leave the date alone, so the
                        // daily check allows another try.
                        PreferencesUtils.saveObjectToSharedPreferences("categ_date", System.currentTimeMillis());
                    }
                } else {
                    PreferencesUtils.saveObjectToSharedPreferences("categ_date", System.currentTimeMillis());
                }

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
