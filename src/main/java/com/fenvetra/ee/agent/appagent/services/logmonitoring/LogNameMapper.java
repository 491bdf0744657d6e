/*
 * Static lookup that swaps a log name for an override and otherwise returns the name unchanged.
 * The four public keys and their targets are put into a HashMap when the class loads, and
 * translate only reads that map afterward.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import java.util.HashMap;
import java.util.Map;

public class LogNameMapper
{
  /**
   * Filled once in the static block; if two keys come out equal, the later put replaces the
   * earlier value.
   */
  private static final Map<String, String> overrides = new HashMap<>();
  public static final String KEY_ONE = decodeString(decodeChars(""));
  public static final String KEY_TWO = decodeString(decodeChars(""));
  public static final String KEY_THREE = decodeString(decodeChars(""));
  public static final String KEY_FOUR = decodeString(decodeChars(""));
  
  static
  {
    overrides.put(KEY_ONE, decodeString(decodeChars("")));
    overrides.put(KEY_TWO, decodeString(decodeChars("")));
    overrides.put(KEY_THREE, decodeString(decodeChars("")));
    overrides.put(KEY_FOUR, decodeString(decodeChars("")));
  }
  
  public static String translate(String name)
  {
    // A name with no entry, null included, gets null from the map and is returned as given.
    String mapped = overrides.get(name);
    if (mapped == null)
      return name;
    return mapped;
  }
  
  /**
   * XORs the first char with '=' only when the array has fewer than two chars.
   */
  private static char[] decodeChars(String encoded)
  {
    char[] chars = encoded.toCharArray();
    if (chars.length < 2)
      chars[0] = ((char)(chars[0] ^ '='));
    return chars;
  }
  
  /**
   * XORs each char in place with one of five keys chosen by index % 5, then interns the result.
   */
  private static String decodeString(char[] chars)
  {
    int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 110;
        break;
      case 1: 
        key = 92;
        break;
      case 2: 
        key = 47;
        break;
      case 3: 
        key = 77;
        break;
      default: 
        key = 61;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
}
