/*
 * Extends the base REST client so that each call carries the app id and, once known, a
 * challenge-derived hash. A call goes from makeSynchronousRESTCallWithError, which normalises the
 * resource name and fills the parameter map for the current method, to callRequest, which sends
 * the request through jsonRequest. If the server answers with an authorize challenge, callRequest
 * computes the hash, adds it and sends the request once more. A status of "NOT A VALID TOKEN"
 * clears the session. The hash is static, so every instance reuses the last computed value on
 * later calls.
 */
package se.alvotia.belarus.connections;

import android.util.Log;

import by.zalrezo.re.core.backend.BackendParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.utils.PreferencesUtils;

public class ACRESTClientAuth extends ACRESTClient {

    /**
     * Shared by all instances and replaced whenever a new challenge arrives. It is written without
     * synchronisation.
     */
    private static String hash = null;
    private static final Object mLock = new Object();
    private int requestCount = 0;

    public JSONObject makeSynchronousRESTCallWithError() {
        String sessionId = PreferencesUtils.getSessionID();

        // The resource is rewritten in place, so calling this again on the same instance appends
        // ".json" a second time.
        if (getResource() != null && !getResource().endsWith(".php"))
            setResource(getResource() + ".json");
        else
            setResource(getResource());

        HashMap<String, Object> getParameters = getGetParameters();
        HashMap<String, Object> postParameters = getPostParameters();

        // Missing maps are created so that app_id can always be added. The maps are stored back
        // only for GET or POST, and any other method gets neither app_id nor the hash.
        if (getParameters == null)
            getParameters = new HashMap<String, Object>();
        if (postParameters == null)
            postParameters = new HashMap<String, Object>();
        if (method.equals("GET")) {
            getParameters.put("app_id", BackendParams.APP_ID);
            if (hash != null) {
                getParameters.put("hash", hash);
            }
            setGetParameters(getParameters);
        } else if (method.equals("POST")) {
            postParameters.put("app_id", BackendParams.APP_ID);
            if (hash != null) {
                postParameters.put("hash", hash);
            }
            setPostParameters(postParameters);
        }

        return callRequest(sessionId);

    }

    private JSONObject callRequest(String sessionId) {
        // Only a non-empty challenge triggers the single retry. The status check then applies to
        // whichever response is latest: the retried one if a retry happened, otherwise the first.
        JSONObject response = jsonRequest();
        if (response != null && response.optJSONObject("authorize") != null) {
            // Answer the server's auth challenge and repeat the request
            if (response.optJSONObject("authorize").optString("challenge").length() > 0) {
                hash = generateSHA1(response.optJSONObject("authorize").optString("challenge") + BackendParams.API_KEY);
                // Writes into the map of the current method, replacing any older hash added in
                // makeSynchronousRESTCallWithError, before the request is repeated.
                putParameter("hash", hash);
                response = jsonRequest();
            }
            if (response != null) {
                JSONObject responseJson = response.optJSONObject("authorize");
                if (responseJson != null) {
                    String status = responseJson.optString("status");
                    if ("NOT A VALID TOKEN".equals(status)) {

                        // logout: the program's login handler clears the session (what the older
                        // Controller.logout cleared locally; OnAuthFailedListenerImpl does the same)
                        app.di2.AppComponent.ComponentHolder.get(MApplication.getInstance()).getAuthorizationApi().clearSession();
                    }
                }
            }
        }
        return response;
    }

    private void putParameter(String name, Object value) {
        if (method.equals("GET"))
            getGetParameters().put(name, value);
        else if (method.equals("POST"))
            getPostParameters().put(name, value);
    }

    private boolean containsParameter(String name) {
        if (method.equals("GET"))
            return getGetParameters().containsKey(name);
        else if (method.equals("POST"))
            return getPostParameters().containsKey(name);
        return false;
    }

    private void removeParameter(String name) {
        if (method.equals("GET"))
            getGetParameters().remove(name);
        else if (method.equals("POST"))
            getPostParameters().remove(name);
    }

    private JSONObject jsonRequest() {
        // Stays null when there is no HTTP response or entity, or when reading or JSON parsing
        // fails, so callers see null as "no answer".
        JSONObject response = null;
        try {

            HttpResponse httpResponse = httpRequest();

            if (httpResponse != null) {
                HttpEntity httpEntity = httpResponse.getEntity();
                if (httpEntity != null) {
                    InputStream jsonStream = httpEntity.getContent();
                    String json = makeStringFromStream(jsonStream);
                    response = new JSONObject(json);
                }
            }
        } catch (IOException e) {
            Log.e("error connection", "error");
            e.printStackTrace();
        } catch (JSONException e) {
            Log.e("error json", "error");
            e.printStackTrace();
        }
        return response;
    }


    public static String generateSHA1(String password) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            // Returns null instead of throwing if SHA-1 or UTF-8 is unavailable.
            digest.update(password.getBytes("UTF-8"), 0, password.length());
            return convertToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns each byte into two lowercase hex digits, high nibble first. For example, byte 0x3F
     * becomes "3f" and byte -1 becomes "ff".
     */
    public static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The mask is needed because the byte is sign-extended to an int before the shift. For
            // -1, the shift leaves 0x0FFFFFFF, and the mask reduces it to 15.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }


}
