package com.fenvetra.ee.util.security.credentialstore;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Reads key store files.
 */
final class KeyStoreFiles {

    private KeyStoreFiles() {
    }

    /**
     * Loads the key store at the path, whatever its type.
     *
     * @return the key store, or null if there is no file at the path
     */
    static KeyStore loadKeyStore(String path, char[] password) throws IOException, GeneralSecurityException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        return KeyStore.getInstance(file, password);
    }
}
