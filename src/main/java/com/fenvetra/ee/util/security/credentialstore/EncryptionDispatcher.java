package com.fenvetra.ee.util.security.credentialstore;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Encrypts and decrypts text with a secret key, using the cipher of the key's algorithm. The
 * encrypted form is Base64 text.
 */
final class EncryptionDispatcher {

    private EncryptionDispatcher() {
    }

    static String encrypt(String text, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    static String decrypt(String encrypted, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted;
        try {
            decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted));
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
