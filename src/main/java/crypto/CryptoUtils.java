package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    /**
     * AES/CBC/PKCS5Padding over Base64 text; key and iv are taken as UTF-8 bytes. A text that
     * cannot be decrypted with them (blank or wrong key, bad Base64) fails as
     * UnsupportedEncodingException.
     */
    public static String decrypt(String text, String key, String iv) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // After UTF-8 encoding, the key must be 16, 24 or 32 bytes and the iv exactly 16
            // bytes; a non-ASCII character counts as several bytes. Otherwise init throws, and the
            // error comes out as UnsupportedEncodingException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            UnsupportedEncodingException failure = new UnsupportedEncodingException(e.getMessage());
            // The cause is kept, so the original error is still in the stack trace.
            failure.initCause(e);
            throw failure;
        }
    }
}
