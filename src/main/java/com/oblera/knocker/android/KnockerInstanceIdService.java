/*
 * Receives Firebase instance-ID token refresh callbacks, logs each one, and passes the current
 * token to Knocker.onTokenRefresh.
 */
package com.oblera.knocker.android;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class KnockerInstanceIdService extends FirebaseInstanceIdService {

  private static final String TAG = "KnockerInstanceIdService";

  @Override
  public void onTokenRefresh() {
    Log.d(TAG, "Refreshed token");
    Knocker.onTokenRefresh(FirebaseInstanceId.getInstance().getToken());
  }
}
