/*
 * Keeps one secret key in a password-protected key store under a fixed alias. The constructor
 * loads a store from a path through KeyStoreFiles and reads that key out of it. The static helpers
 * build a new store in three steps: createKeyStore makes an empty store, createAndStoreKey
 * generates a key and adds it, and saveKeyStore writes the store to a file. At class load, every
 * string constant is rebuilt by XOR-unmasking a char array.
 */
package com.fenvetra.ee.util.security.credentialstore;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * A wrapper class to abstract standard KeyStore functions, cleaning up a lot of the extra
 * exception handling required to access key stores.
 */
class KeyStoreAccess {

  /**
   * Null when KeyStoreFiles returns no store; otherwise the key found under ALIAS_NAME.
   */
  private final SecretKey secretKey;

  //Strings used for the key store and the key generation process
  private static final String ALIAS_NAME;
  private static final String KEY_STORE_TYPE;
  private static final String CHECK_VALUE;
  private static final int[] KEY_SIZES;
  private static final String[] ALGORITHMS;

  static {
    CHECK_VALUE = unmask(toMaskedChars(""));
    ALIAS_NAME = unmask(toMaskedChars(""));
    KEY_STORE_TYPE = unmask(toMaskedChars(""));
    // ALGORITHMS and KEY_SIZES are parallel arrays: generateKeyFromAlgorithms pairs entry i of one
    // with entry i of the other.
    ALGORITHMS = new String[]{
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars("")),
      unmask(toMaskedChars(""))
    };
    KEY_SIZES = new int[]{};
  }

  /**
   * The same password opens both the store and the key entry inside it.
   */
  KeyStoreAccess(String absPath, char[] password) throws IOException, GeneralSecurityException {
    KeyStore keyStore = KeyStoreFiles.loadKeyStore(absPath, password);
    secretKey = keyStore == null ? null : loadSecretKey(ALIAS_NAME, password, keyStore);
  }

  private SecretKey loadSecretKey(String s, char[] chars, KeyStore keyStore)
    throws GeneralSecurityException {
    if (keyStore == null) {
      return null;
    }
    return ((KeyStore.SecretKeyEntry) keyStore.getEntry(s, new KeyStore.PasswordProtection(chars)))
      .getSecretKey();
  }

  SecretKey getSecretKey2() {
    return secretKey;
  }

  /**
   * Each call builds a new KeyStoreAccess, so the store file is read again every time.
   */
  static boolean hasKey(String s, char[] chars) throws IOException, GeneralSecurityException {
    return new KeyStoreAccess(s, chars).getSecretKey2() != null;
  }

  /**
   * The key is accepted only if CHECK_VALUE survives an EncryptionDispatcher encrypt-then-decrypt
   * round trip. A mismatch or any GeneralSecurityException gives null.
   */
  private static SecretKey generateKeyOfSize(String algStr, int keySize) {
    SecureRandom spr = new SecureRandom();
    try {
      KeyGenerator keyGen = KeyGenerator.getInstance(algStr);
      keyGen.init(keySize, spr);
      SecretKey secKey = keyGen.generateKey();
      String encA = EncryptionDispatcher.encrypt(CHECK_VALUE, secKey);
      String encB = EncryptionDispatcher.decrypt(encA, secKey);
      return encB.equals(CHECK_VALUE) ? secKey : null;
    } catch (NoSuchAlgorithmException ex) {
      return null;
    } catch (GeneralSecurityException e) {
      return null;
    }
  }

  /**
   * Tries the algorithm and size pairs in order and returns the first key that works, or null if
   * none does. When AgentState.singlePass is set, only the first pair is tried.
   */
  private static SecretKey generateKeyFromAlgorithms() {
    boolean singlePass = AgentState.singlePass;
    for (int i = 0; i < ALGORITHMS.length; ++i) {
      SecretKey key = generateKeyOfSize(ALGORITHMS[i], KEY_SIZES[i]);
      if (key != null) {
        return key;
      }
      if (singlePass) {
        break;
      }
    }
    return null;
  }

  /**
   * Passing a null stream to load gives an empty store. An IOException returns null; other
   * security errors are thrown to the caller.
   */
  static KeyStore createKeyStore(char[] p) throws GeneralSecurityException {
    KeyStore ks = null;
    try {
      ks = java.security.KeyStore.getInstance(KEY_STORE_TYPE);
      ks.load(null, p);
    } catch (IOException e) {
      return null;
    }
    return ks;
  }

  /**
   * setEntry replaces any entry already stored under ALIAS_NAME, and p becomes the password for
   * the new entry.
   */
  static SecretKey createAndStoreKey(KeyStore ks, char[] p) throws KeyStoreException {

    SecretKey key = generateKeyFromAlgorithms();
    KeyStore.SecretKeyEntry keyEntry = new KeyStore.SecretKeyEntry(key);
    KeyStore.ProtectionParameter keyPassword = new KeyStore.PasswordProtection(p);
    ks.setEntry(ALIAS_NAME, keyEntry, keyPassword);
    return key;
  }

  /**
   * Creates or overwrites the file at path. The finally block flushes and closes the stream even
   * when store throws; true is returned whenever nothing is thrown.
   */
  static boolean saveKeyStore(KeyStore ks, String path, char[] p)
    throws IOException, GeneralSecurityException {
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(path);
      ks.store(fos, p);
    } finally {
      if (fos != null) {
        fos.flush();
        fos.close();
      }
    }
    return true;
  }

  private static char[] toMaskedChars(String s) {
    char[] chars = s.toCharArray();
    // strings shorter than two characters carry an extra mask on the first character
    if (chars.length < 2) {
      chars[0] ^= 0x13;
    }
    return chars;
  }

  /**
   * The mask repeats every five positions: for example, index 7 uses 7 % 5 = 2, which gives 105.
   * Because XOR undoes itself, applying the same masks again restores the input.
   */
  private static String unmask(char[] chars) {
    for (int j = 0; j < chars.length; ++j) {
      int mask;
      switch (j % 5) {
        case 0:
          mask = 65;
          break;
        case 1:
          mask = 65;
          break;
        case 2:
          mask = 105;
          break;
        case 3:
          mask = 71;
          break;
        default:
          mask = 19;
          break;
      }
      chars[j] = (char) (chars[j] ^ mask);
    }
    return new String(chars).intern();
  }

}
