package unnamed;

import android.content.Context;

import java.security.Key;

import javax.crypto.Cipher;

/** Stand-in for flutter_secure_storage's KeyCipher: wraps the storage key with a keystore key. */
public interface KeyWrapCipher {
    byte[] wrapKey(Key key) throws Exception;

    Key unwrapKey(byte[] wrapped) throws Exception;

    Cipher getCipher(Context context) throws Exception;

    void deleteKey() throws Exception;
}
