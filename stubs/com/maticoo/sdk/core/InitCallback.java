// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.core;

import com.maticoo.sdk.utils.error.InternalError;

public interface InitCallback {
    void onSuccess();
    void onError(InternalError error);
}
