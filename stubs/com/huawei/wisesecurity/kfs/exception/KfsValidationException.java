// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends KfsException {
    public KfsValidationException(String message) { super(message); }
}
