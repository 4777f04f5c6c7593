/*
 * Moves favourites that the older app stored under a device id onto the account, then loads the
 * account's favourites. execute fetches the old list of ad ids with a GET and re-adds each id by
 * running a FavoriteAddJob inline. It then blanks the stored device id and finally runs the parent
 * download, so the update callback receives the resulting list.
 */
package se.alvotia.belarus.persistence.job;

import android.content.Context;
import android.content.SharedPreferences;

import by.zalrezo.re.core.backend.BackendParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.connections.ACRESTClient;
import se.alvotia.belarus.models.SCallback;

public class MigrateFavoritesFromOldAppJob extends UploadFavouritesAdsJob {

    private String uniqueDeviceID;

    public MigrateFavoritesFromOldAppJob(HashMap<String, Object> params, String uniqueDeviceID, SCallback update, SCallback deleteCallBack) {
        super(params, update, deleteCallBack);
        this.uniqueDeviceID = uniqueDeviceID;
        params.remove("o");
    }

    @Override
    public void execute() {
        LinkedList<String> addedFavoriteList = new LinkedList<>();
        JSONArray resultArray = new JSONArray();
        try {
            //collect params
            String paramsList = "";
            paramsList += URLEncoder.encode("uuid", "UTF-8");
            // Only the key is URL-encoded; the device id is appended exactly as given.
            paramsList += "=" + uniqueDeviceID;

            //do get
            String url = BackendParams.getBASE_HTTP_URL_2().replace("api/", "") + "list_aw.json?";
            resultArray = ACRESTClient.methodGET(url + paramsList);

            if (resultArray != null && resultArray.length() > 0) {
                for (int i = 0; i < resultArray.length(); i++) {
                    addedFavoriteList.add(resultArray.getString(i));
                }
            }
            HashMap<String, Object> requestParams = new HashMap<>(2);
            // One map serves every request; each put of "ad_id" replaces the previous id before
            // the next add is sent.
            requestParams.putAll(params);
            if (addedFavoriteList.size() > 0) {
                for (String favoriteAdId: addedFavoriteList) {
                    requestParams.put("ad_id", favoriteAdId);
                    // Each add runs synchronously on this thread with no ad and no callbacks, one
                    // request per old favourite.
                    new FavoriteAddJob(null, requestParams, true,null, null).execute();
                }
            }

            SharedPreferences sharedPreferences = MApplication.getInstance().getSharedPreferences("watch_unique_id", Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor =  sharedPreferences.edit();
            // The stored id is blanked once the adds have been sent, and also when the old list
            // was empty; commit writes it synchronously.
            editor.putString("watch_unique_id","");
            editor.commit();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the favourites download still happens after a JSON or encoding
        // error in the migration.
        super.execute();
    }
}
