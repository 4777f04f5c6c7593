package crypto;

import java.security.GeneralSecurityException;

/**
 * Transforms a byte array and may fail with a security error.
 */
public interface CipherOperation {

    /**
     * opMode is passed through unchanged; a failure surfaces as GeneralSecurityException.
     */
    byte[] apply(byte[] bytes, int opMode) throws GeneralSecurityException;
}
