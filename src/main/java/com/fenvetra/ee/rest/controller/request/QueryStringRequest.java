/*
 * Builds a request whose path is the static PREFIX followed by the given name-value pairs, in list
 * order, and marks the query as carried in the path. PREFIX is decoded once at class load with a
 * position-cycled XOR key.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.Iterator;
import java.util.List;

public class QueryStringRequest extends ControllerRequest
{
  public static final String PREFIX;

  static
  {
    char[] chars = "".toCharArray();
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
        key = 44;
        break;
      case 0:
        key = 50;
        break;
      case 1:
        key = 102;
        break;
      case 2:
        key = 103;
        break;
      case 3:
        key = 79;
        break;
      }
      target[index] = (char)(c ^ key);
    }
    PREFIX = new String(decoded).intern();
  }

  public QueryStringRequest(String host, int port, String path, ActivityLogger log, List<NameValuePair> properties)
  {
    super(host, port, path, log);

    this.requestPath = buildQueryString(PREFIX, properties);
    setQueryInPath(true);
  }

  /**
   * Appends name, separator and value for each pair. A null value becomes empty, so a pair (a,
   * null) still yields its name and separator. The pair separator is added only while another pair
   * follows, so none trails the last one. An empty list yields PREFIX alone. When guardFlag is
   * nonzero only the first pair is appended.
   */
  private static String buildQueryString(String prefix, List<NameValuePair> properties)
  {
    boolean guard = AgentState.guardFlag != 0;

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(prefix);
    for (Iterator iterator = properties.iterator(); iterator.hasNext(); )
    {
      NameValuePair nameValuePair = (NameValuePair)iterator.next();

      String name = nameValuePair.getName();
      String value = nameValuePair.getValue();
      if (value == null) value = "";

      stringBuilder.append(name).append("").append(value);
      if (iterator.hasNext()) {
        stringBuilder.append("");
      }
      if (guard) break; 
    }
    return stringBuilder.toString();
  }
}
