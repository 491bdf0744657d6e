/*
 * Shared constants: a -1 unset sentinel, a timeout of 60 and a factor of 1000 (60 times 1000 gives
 * 60000), plus two strings built when the interface initializes.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

public abstract interface MonitorConstants
{
  public static final int UNSET = -1;
  public static final int DEFAULT_TIMEOUT = 60;
  public static final int MILLIS_PER_SECOND = 1000;
  public static final String NAME = initName();
  public static final String ALIAS = initAlias();
  
  /**
   * Builds NAME by XOR-ing each char of a literal with one of five keys picked by index % 5 and
   * returns the interned result.
   */
  static String initName()
  {
    char[] chars = "".toCharArray();int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 119;
        break;
      case 1: 
        key = 119;
        break;
      case 2: 
        key = 65;
        break;
      case 3: 
        key = 46;
        break;
      default: 
        key = 112;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
  
  /**
   * Builds ALIAS with the same five keys, in the same order, as initName.
   */
  static String initAlias()
  {
    char[] chars = "".toCharArray();int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 119;
        break;
      case 1: 
        key = 119;
        break;
      case 2: 
        key = 65;
        break;
      case 3: 
        key = 46;
        break;
      default: 
        key = 112;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
}
