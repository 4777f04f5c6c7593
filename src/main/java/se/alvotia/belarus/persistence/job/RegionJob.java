/*
 * Keeps the local region tree for one language in step with the server. One constructor forces a
 * refresh and carries the server's version, which lets execute skip the download when the stored
 * version is already that new. The other constructor refreshes only when more than a day has
 * passed since the time saved under "region_date". execute asks for regions newer than the stored
 * version, replaces the stored tree when the server has a newer version, and records both the new
 * version and the check time.
 */
package se.alvotia.belarus.persistence.job;

import android.util.Log;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.RegionConverter;
import se.alvotia.belarus.models.entity.ModifiedStateE;
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.to.region.RegionsTO;
import se.alvotia.belarus.persistence.dao.ModifiedStateEDao;
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao;
import se.alvotia.belarus.persistence.dao.region.RegionEDao;
import se.alvotia.belarus.utils.PreferencesUtils;

public class RegionJob extends Job {

    private static final String TAG = "RegionJob";



    private Collection<RegionE> mRegions;
    /**
     * Set at construction and not changed afterwards; when it is false, execute does nothing.
     */
    private boolean isNeedUpload = false;
    private Lang mLang;
    /**
     * Null when the timed constructor is used, which turns off the early version check in execute.
     */
    private Long mCurrentVersionOnServer;

    public RegionJob(Lang lang, Long version) {
        super(null, null);
        this.mLang = lang;
        this.mCurrentVersionOnServer = version;
        isNeedUpload = true;
    }

    public RegionJob(Lang lang, SCallback updateCallback, SCallback deleteCallBack) {
        super(null, updateCallback, deleteCallBack);
        this.mLang = lang;

        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.setTimeInMillis(System.currentTimeMillis());

        Calendar calendarCheckDate = Calendar.getInstance();
        calendarCheckDate.setTimeInMillis(PreferencesUtils.getLongFromSharedPreferences("region_date"));
        calendarCheckDate.add(Calendar.DATE, 1);

        // Example: a check saved at 10:00 on one day makes the job due only after 10:00 on the
        // next day.
        isNeedUpload = calendarCheckDate.before(calendarCurrent);
    }

    @Override
    public void execute() {
        if (isNeedUpload) {
            try {
                ModifiedStateE mState = ModifiedStateEDao.getItemByType(mLang.getmStateTypeRegions());
                if (mState == null){
                    mState = new ModifiedStateE(mLang.getmStateTypeRegions());
                }
                // Если версия на сервере не новее имеющейся - просто фиксируем время
                if (mState.getState() != null && mCurrentVersionOnServer != null && mState.getState().compareTo(mCurrentVersionOnServer) >= 0){
                    PreferencesUtils.saveObjectToSharedPreferences("region_date", System.currentTimeMillis());
                    return;
                }
                Log.i(TAG, "upload data");
                //collect params
                params = new HashMap<>(2);
                // The stored version is sent as "v"; it is null when nothing has been saved yet
                // for this language.
                params.put("v", mState.getState());
                params.put("lang", mLang.toString());
                //recieve data
                RegionsTO response = ACBlocketConnection.getRegionsTree(params);
                if ((response != null) && (response.getStatus() != null) && (response.getStatus().equals(ResponseSatusType.TRANS_OK))) {
                    // request data and check it correction
                    Long currentOnServerVersion = response.getVersion();
                    // Если первый раз грузим или версия на сервере отличается от имеющейся вставляем обновление
                    if (CategoryLocEDao.isEmpty(mLang)
                            || (currentOnServerVersion != null
                            && (mState.getState() == null
                                || (mState.getState() != null && currentOnServerVersion > mState.getState())))) {

                        // очищаем данные о регионах, если версия данных отличается и это не первоначальная загрузка
                        if (currentOnServerVersion != null
                                && mState.getState() != null
                                && currentOnServerVersion > mState.getState()) {
                            // clearCascade takes no language, so the other language's version
                            // record is deleted as well (by when this job is ru, otherwise ru),
                            // and that language's next run finds no stored version.
                            RegionEDao.clearCascade();
                            ModifiedStateEDao.deleteItemByType((mLang.equals(Lang.ru)
                                    ? Lang.by
                                    : Lang.ru).getmStateTypeRegions());
                        }

                        Log.i(TAG, "convert data");
                        //сконвертировав полученные данные в общую модель
                        if (response != null && (response.getRegions() != null)) {
                            mRegions = RegionConverter.convertRegions(response.getRegions(), mLang);
                        }
                        //и сохраняем
                        if ((mRegions != null) && (mRegions.size() > 0)) {
                            Log.i(TAG, "save data");
                            RegionEDao.mergeCollection(mRegions);
                            mState.setState(currentOnServerVersion);
                            ModifiedStateEDao.merge(mState);
                        }
                        // The check time is saved even when nothing was converted, which delays
                        // the next timed check by a day.
                        PreferencesUtils.saveObjectToSharedPreferences("region_date", System.currentTimeMillis());
                    }
                }
            }catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
