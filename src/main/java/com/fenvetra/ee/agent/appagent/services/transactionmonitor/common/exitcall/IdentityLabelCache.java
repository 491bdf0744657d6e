/*
 * Attaches string labels to arbitrary objects through one static, process-wide concurrent map. The
 * map compares keys by identity, so two distinct but equal objects keep separate labels. setLabel
 * stores or replaces the label for an object, and getLabel returns the stored one. When debug is
 * enabled, both log the object's class, its identity hash and the whole map at trace level.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import org.apache.log4j.Logger;

import java.util.EnumSet;

public class IdentityLabelCache
{
  /**
   * Shared by all callers and all threads. It is created once in the static block below.
   */
  private static ConcurrentKeyMap<Object, String> labels;

  static Logger LOG;

  private static final String[] MESSAGES = {decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare(""))};

  static
  {
    // IDENTITY_COMPARISONS makes keys match by reference instead of equals. A lookup therefore
    // needs the very instance that was labeled, not an equal copy.
    labels = new CacheBuilder().withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS))
        .withName(decode(prepare("")))
        .withDescription(decode(prepare("")))
        .build();
    LOG = Logger.getLogger(decode(prepare("")));
  }

  public static String getLabel(Object o)
  {
    if (LOG.isDebugEnabled())
    {
      // Dumping the whole map costs more as it grows, which is why it is guarded by the debug
      // check.
      LOG.trace(MESSAGES[0] + o
        .getClass() + "" +
        System.identityHashCode(o) + MESSAGES[1] + labels);
    }

    return labels.get(o);
  }

  public static void setLabel(Object o, String label)
  {
    if (LOG.isDebugEnabled())
    {
      LOG.trace(MESSAGES[3] + o
        .getClass() + "" +
        System.identityHashCode(o) + MESSAGES[2] + label +
        MESSAGES[1] + labels);
    }

    // A second call with the same instance overwrites its earlier label.
    labels.put(o, label);
  }

  private static char[] prepare(String str)
  {
    char[] c = str.toCharArray();
    if (c.length < 2)
    {
      c[0] = ((char)(c[0] ^ 'P'));
    }
    return c;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] chars)
  {
    // XORs each char in place with a key picked by its index modulo 5, then interns the result.
    int length = chars.length;
    for (int i = 0; (length = length) > i; i++)
    {
      switch (i % 5) {
      case 0:
        chars[i] ^= 0x31;
        break;
      case 1:
        chars[i] ^= 6;
        break;
      case 2:
        chars[i] ^= 0xA;
        break;
      case 3:
        chars[i] ^= 0x70;
        break;
      default:
        chars[i] ^= 'P';
      }
    }
    return new String(chars).intern();
  }
}
