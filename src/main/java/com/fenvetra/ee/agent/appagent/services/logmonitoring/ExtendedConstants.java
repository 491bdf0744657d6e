/*
 * Interface of fixed integers for retries, batch size and poll limit, plus one string label built
 * when the interface initializes; it extends MonitorConstants, so implementers see both sets.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

public abstract interface ExtendedConstants
  extends MonitorConstants
{
  public static final int RETRY_COUNT = 5;
  public static final int BATCH_SIZE = 10;
  public static final String LABEL = initLabel();
  public static final int POLL_LIMIT = 4;
  
  /**
   * Builds LABEL by XOR-ing each char of a literal with one of five keys chosen by index % 5, so
   * index 7 uses the key for case 2, then returns the interned string.
   */
  static String initLabel()
  {
    char[] chars = "".toCharArray();int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 28;
        break;
      case 1: 
        key = 93;
        break;
      case 2: 
        key = 10;
        break;
      case 3: 
        key = 109;
        break;
      default: 
        key = 56;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
}
