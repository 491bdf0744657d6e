/*
 * Targets a fixed path: the constructor sets requestPath to the static PREFIX followed by the
 * caller's postfix.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.util.logging.ActivityLogger;

public class PrefixedRequest extends ControllerRequest {
  private static final String PREFIX;

  public PrefixedRequest(String host, int port, String path, ActivityLogger log, String postfix)
  {
    super(host, port, path, log);
    // Assigned after super returns, so it takes precedence over any requestPath the base
    // constructor set.
    this.requestPath = (PREFIX + postfix);
  }

  /**
   * PREFIX is built once by XORing each character with a key chosen by its position modulo 5.
   */
  static
  {
    char[] chars = ""
      .toCharArray();
    int length = chars.length;
    char[] decoded = chars;
    for (int i = 0; length > i; i++)
    {
      char[] target = decoded;
      int index = i;
      char c = target[index];
      int key;
      switch (i % 5)
      {
      default:
        key = 96;
        break;
      case 0:
        key = 48;
        break;
      case 1:
        key = 104;
        break;
      case 2:
        key = 9;
        break;
      case 3:
        key = 44;
        break;
      }
      target[index] = (char)(c ^ key);
    }
    PREFIX = new String(decoded).intern();
  }
}
