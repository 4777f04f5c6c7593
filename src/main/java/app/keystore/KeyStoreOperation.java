/*
 * Base for operations that use a key pair held in the KeyStore named by a KeyStoreProvider.
 * loadKeyEntry fills the public privateKey and publicKey fields and returns this, so callers chain
 * it before doOperation, whose subclass result of type T relies on those fields.
 */
package app.keystore;

import text.ExceptionText;
import text.TextBuilder;

import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider;
import com.huawei.wisesecurity.kfs.exception.CryptoException;
import com.huawei.wisesecurity.kfs.exception.KfsException;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

public abstract class KeyStoreOperation<T> {

    public PrivateKey privateKey;

    public PublicKey publicKey;

    public AlgorithmParameterSpec paramSpec;

    public final KeyStoreProvider provider;

    public KeyStoreOperation(KeyStoreProvider provider) {
        this.provider = provider;
    }

    public KeyStoreOperation<T> loadKeyEntry(String alias) throws KfsException {
        try {
            KeyStore keyStore = KeyStore.getInstance(provider.getName());
            // The keystore must be loaded before getKey, and a null parameter loads it without a
            // stream or password.
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            // A missing alias gives null, which fails instanceof and also ends in the bad-key-type
            // exception.
            if (key instanceof PrivateKey) {
                this.privateKey = (PrivateKey) key;
            } else {
                throw new KfsException("bad private key type");
            }
            this.publicKey = keyStore.getCertificate(alias).getPublicKey();
            return this;
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException
                | IOException | UnrecoverableKeyException e) {
            // Checked keystore failures become KfsException with a prefixed message. The
            // KfsException thrown above is not one of these types and passes through unchanged.
            throw new KfsException(ExceptionText.append(e, TextBuilder.start("keystore get key with alias failed, ")));
        }
    }

    public abstract T doOperation() throws CryptoException;
}
