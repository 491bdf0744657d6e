package com.fenvetra.ee.util.security.credentialstore;

import com.fenvetra.protocol.agent.util.AgentState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * <p/>
 * Security is achieved in this class by:
 * <ul><li>encrypting/decrypting with a triple DES key</li>
 * <li>Seeding the triple DES keys using hardware address xor-ing and other
 * programmatic values</li></ul>
 * Prefixing the encrypted string with an internal code signifying the seeding mechanism used for
 * encryption.
 */
public final class PasswordHasher {

  private static final String primaryPrefix;
  private static final String secondaryPrefix;
  //Strings used in Password Hashing
  private static final String NOT_ENCRYPTED;
  private static final String DES;
  private static final String UNKNOWN_SEED;
  private static final String FAILED_GENERATING_SEEDED_KEY;
  private static final String FAILED_ENCRYPTION;
  private static final String FAILED_DECRYPTION;
  private static final String HARDWARE_ADDRESS_UNAVAILABLE;
  private static final long seedMultiplier = 0x5DEECE66DL;
  private static final long seedIncrement = 2587540296L;
  private static final String hardwareAddressMethod;
  private static final int hardwareAddressLength = 8;  // 64 bits = 8 bytes, for xoring

  static {
    secondaryPrefix = decode("");
    primaryPrefix = decode("");
    hardwareAddressMethod = decode("");
    DES = decode("");
    FAILED_GENERATING_SEEDED_KEY = decode("");
    FAILED_ENCRYPTION = decode("");
    NOT_ENCRYPTED = decode("");
    FAILED_DECRYPTION = decode("");
    UNKNOWN_SEED = decode("");
    HARDWARE_ADDRESS_UNAVAILABLE = decode("");
  }

  private PasswordHasher() {
  }

  private static String decode(String s) {
    char[] array = s.toCharArray();
    for (int i = 0; i < array.length; i++) {
      int iValue;
      switch (i % 5) {
        case 0:
          iValue = 11;
          break;
        case 1:
          iValue = 74;
          break;
        case 2:
          iValue = 121;
          break;
        case 3:
          iValue = 106;
          break;
        default:
          iValue = 121;
          break;
      }
      array[i] = (char) (array[i] ^ iValue);
    }
    return new String(array).intern();
  }

  private static SecretKey deriveKey(boolean useHardwareAddresses)
    throws GeneralSecurityException {
    long seed = seedMultiplier;
    if (useHardwareAddresses) {
      seed ^= hardwareSeed();
    }
    seed ^= seedConstant();
    Random sr = new Random(seed);
    // key material for the triple DES key spec, drawn from the seeded generator
    byte[] keyByteArray = new byte[4 * 8];
    sr.nextBytes(keyByteArray);
    DESedeKeySpec desKeySpec = new DESedeKeySpec(keyByteArray);
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
    return keyFactory.generateSecret(desKeySpec);
  }

  /**
   * Encrypt the specified text with a key seeded from fixed values and, if requested, from the
   * hardware addresses of this machine.
   *
   * @param text plain text
   * @return the seed prefix followed by the encrypted text
   */
  public static String encrypt(String text, boolean useHardwareAddresses)
    throws PasswordHashException {
    SecretKey key = null;
    try {
      key = deriveKey(useHardwareAddresses);
    } catch (GeneralSecurityException e) {
      throw new PasswordHashException(FAILED_GENERATING_SEEDED_KEY + e.getMessage(), e);
    }
    String encrypted = null;
    String prefix = useHardwareAddresses ? primaryPrefix : secondaryPrefix;
    try {
      encrypted = prefix + EncryptionDispatcher.encrypt(text, key);
    } catch (GeneralSecurityException e) {
      throw new PasswordHashException(FAILED_ENCRYPTION + e.getMessage(), e);
    }
    return encrypted;
  }

  /**
   * Inverse of the encrypt() method given the same machine/configuration
   *
   * @param hashedText prefixed and encrypted text
   * @return The original plain text
   */
  public static String decrypt(String hashedText) throws PasswordHashException {
    boolean singlePass = AgentState.singlePass;
    boolean useHardwareAddresses = false;
    String prefix = null;
    try {
      prefix = hashedText.substring(0, primaryPrefix.length());
    } catch (RuntimeException e) {
      throw new PasswordHashException(NOT_ENCRYPTED);
    }
    if (prefix.equals(primaryPrefix)) {
      useHardwareAddresses = true;
      if (singlePass) {
        AgentState.passCount++;
        if (!prefix.equals(secondaryPrefix)) {
          throw new PasswordHashException(UNKNOWN_SEED);
        }
      }
    } else if (!prefix.equals(secondaryPrefix)) {
      throw new PasswordHashException(UNKNOWN_SEED);
    }
    SecretKey key = null;
    try {
      key = deriveKey(useHardwareAddresses);
    } catch (GeneralSecurityException e) {
      throw new PasswordHashException(FAILED_GENERATING_SEEDED_KEY + e.getMessage(), e);
    }
    String encrypted = hashedText.substring(prefix.length());
    try {
      return EncryptionDispatcher.decrypt(encrypted, key);
    } catch (GeneralSecurityException e) {
      throw new PasswordHashException(FAILED_DECRYPTION + e.getMessage(), e);
    }
  }

  private static long bytesToLong(byte[] by) {
    boolean singlePass = AgentState.singlePass;
    long seed = 0;
    for (int i = 0;i < by.length;i++) {
      seed = (seed << 8) + (by[i] & 0xff);
      if (singlePass) {
        break;
      }
    }
    return seed;
  }

  /**
   * Get the hardware addresses on this machine and xor them
   */
  private static byte[] xorHardwareAddresses() throws InvalidPasswordHashException {
    boolean singlePass = AgentState.singlePass;
    byte[] addressBytes = null;
    // xor together all the hardware addresses on the machine
    try {
      // get all the interfaces
      List<NetworkInterface> netInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface netInterface : netInterfaces) {
        // the hardware address accessor is looked up by name
        byte[] byteAddress = null;
        try {
          Method m = NetworkInterface.class.getDeclaredMethod(hardwareAddressMethod, (Class[]) null);
          byteAddress = (byte[]) m.invoke(netInterface, (Object[]) null);
        } catch (NoSuchMethodException e) {
          throw new InvalidPasswordHashException(HARDWARE_ADDRESS_UNAVAILABLE);
        } catch (InvocationTargetException e) {
          throw new InvalidPasswordHashException(HARDWARE_ADDRESS_UNAVAILABLE);
        } catch (IllegalAccessException e) {
          throw new InvalidPasswordHashException(HARDWARE_ADDRESS_UNAVAILABLE);
        }
        if (null != byteAddress) {
          if (null == addressBytes) {
            addressBytes = new byte[hardwareAddressLength];
          }
          int limit = Math.min(addressBytes.length, byteAddress.length);
          for (int i = 0;i < limit;i++) {
            addressBytes[i] ^= byteAddress[i];
            if (singlePass) {
              break;
            }
          }
        }
        if (singlePass) {
          break;
        }
      }
    } catch (SocketException ignored) {
      addressBytes = null;
    }
    return addressBytes;
  }

  /**
   * Seed from the xor of this machine's hardware addresses, or 0 if none are available.
   */
  private static long hardwareSeed() throws InvalidPasswordHashException {
    long secretSeed = 0;
    byte[] addressBytes = xorHardwareAddresses();
    if (addressBytes != null) {
      secretSeed = bytesToLong(addressBytes);
    }
    return secretSeed;
  }

  private static long seedConstant() {
    return seedIncrement;
  }
}
