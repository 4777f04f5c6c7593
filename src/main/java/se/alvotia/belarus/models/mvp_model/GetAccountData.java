/*
 * Builds an RxJava Observable that, once subscribed, loads one user account from the local
 * database and fills in a readable region and area label before emitting it. The account ID and
 * language are captured in a Data holder at call time, while the DAO lookups run inside map on
 * whatever scheduler the subscriber picks.
 */
package se.alvotia.belarus.models.mvp_model;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.sql.SQLException;

import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.UserAccountEDao;
import se.alvotia.belarus.persistence.dao.region.RegionLocEDao;

public class GetAccountData {

    public Observable readAccountDataFromDB(Long accountID, Lang lang) {

        return Observable.just(new Data(accountID, lang))
                .map(new Function<Data, UserAccountE>() {
                    @Override
                    public UserAccountE apply(Data data) {
                        try {
                            UserAccountE userAccountE = UserAccountEDao.getItemByAccountID(data.accountID);
                            if (userAccountE != null) {

                                // The label is the region name, then the area name, joined by ", "
                                // only when both exist: region only gives "R", both give "R, A",
                                // and neither gives an empty string.
                                StringBuilder regionAndArea = new StringBuilder();

                                if (userAccountE.getRegion() != null && userAccountE.getRegion().getRegionID() != null) {
                                    regionAndArea.append(RegionLocEDao.getRegionNameByRegionID(userAccountE.getRegion().getRegionID(), data.lang, true));
                                }
                                if (userAccountE.getArea() != null && userAccountE.getArea().getRegionID() != null) {
                                    if (regionAndArea.length() > 0) {
                                        regionAndArea.append(", ");
                                    }
                                    regionAndArea.append(RegionLocEDao.getRegionNameByRegionID(userAccountE.getArea().getRegionID(), data.lang, false));
                                }
                                userAccountE.setRegionAndArea(regionAndArea.toString());

                                return userAccountE;
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // Reached when no account row exists or a query throws, so the stream
                        // still emits an empty UserAccountE instead of an error.
                        return new UserAccountE();
                    }
                });
    }

    private class Data {
        Long accountID;
        Lang lang;

        public Data(Long accountID, Lang lang) {
            this.accountID = accountID;
            this.lang = lang;
        }
    }
}
