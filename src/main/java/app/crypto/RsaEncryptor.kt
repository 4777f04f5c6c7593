/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 of an X.509 encoded key, using
 * PKCS#1 v1.5 padding, and returns the ciphertext as single-line Base64. Each listed failure
 * prints a stack trace and yields an empty string instead of throwing.
 */
package app.crypto

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RsaEncryptor {
    fun encrypt(data: String, publicKey: String?): String {
        val result = try {
            // A null key is read as empty input, which cannot form a key, so the call ends in a
            // catch below.
            val keyBytes: ByteArray = Base64.decode(publicKey ?: "", Base64.DEFAULT)
            val spec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val rsaKey: PublicKey = keyFactory.generatePublic(spec)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            val secretMessageBytes = data.toByteArray(Charsets.UTF_8)
            // One doFinal with PKCS#1 padding takes at most the key size in bytes minus 11, e.g.
            // 245 bytes for a 2048-bit key; longer input throws IllegalBlockSizeException.
            val encryptedMessageBytes = cipher.doFinal(secretMessageBytes)
            Base64.encodeToString(encryptedMessageBytes, Base64.DEFAULT)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            ""
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ""
        }

        // Base64.DEFAULT breaks lines every 76 characters, so removing newlines gives a single
        // line.
        return Regex("\n").replace(result, "")
    }
}
