package com.fenvetra.ee.util.keystore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Reads the key store that holds the controller's certificates.
 */
public final class KeyStoreReader {

    private KeyStoreReader() {
    }

    /**
     * Loads the key store file, whatever its type; a relative name is taken from the key store
     * directory.
     *
     * @throws FileNotFoundException if there is no such file
     */
    public static KeyStore read(String fileName, String password, String keyStoreDir)
            throws IOException, GeneralSecurityException {
        File file = new File(fileName);
        if (!file.isAbsolute() && keyStoreDir != null) {
            file = new File(keyStoreDir, fileName);
        }
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return KeyStore.getInstance(file, password == null ? null : password.toCharArray());
    }
}
