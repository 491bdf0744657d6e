/*
 * Keeps the descriptions found along a CustomLoggerException's cause chain and bases equality,
 * hashing and display only on that list of strings, so two separate exceptions with matching
 * descriptions count as the same chain. The constructor walks the chain once, and nothing changes
 * the list afterwards, which lets the hash be cached.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExceptionCauseChain implements ErrorChainSink {

  /**
   * Filled from the outermost exception to the innermost cause, in the order collectCauses visits
   * them.
   */
  private final List<String> causeMessages;

  /**
   * -1 means not yet computed; if hashCodeOf itself returns -1, the value is simply recomputed on
   * each call.
   */
  private int cachedHashCode = -1;

  public ExceptionCauseChain(CustomLoggerException exception) {
    causeMessages = new ArrayList<String>(5);
    collectCauses(exception);
  }

  private void collectCauses(Throwable cause) {
    while (cause != null) {
      // Every link is cast to CustomLoggerException, not only the first one, and the walk ends at
      // the first null cause.
      causeMessages.add((((CustomLoggerException) cause).getDescription()));
      cause = cause.getCause();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ExceptionCauseChain that = (ExceptionCauseChain) o;

    if (!CollectionUtils.areEqual(causeMessages, that.causeMessages)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    if (cachedHashCode == -1) {
      cachedHashCode = CollectionUtils.hashCodeOf(causeMessages);
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Two fixed prefixes from DECODED_STRINGS, then the descriptions, closed by ']'.
    StringBuilder builder = new StringBuilder();
    builder.append(DECODED_STRINGS[0]);
    builder.append(DECODED_STRINGS[1]);
    builder.append(CollectionUtils.toDisplayString(causeMessages));
    builder.append(']');
    return builder.toString();
  }

private static final String[] DECODED_STRINGS = new String[2];

  static
  {
    /* 1*/DECODED_STRINGS[0] = xorDecode(xorToChars(""));
    /* 2*/DECODED_STRINGS[1] = xorDecode(xorToChars(""));
  }

  private static char[] xorToChars(String s)
  {
    return s.toCharArray();
  }

  /**
   * Same five-key XOR by index mod 5 as in CustomLoggerRegistrar but with its own keys; index 6,
   * for example, uses 0x6C.
   */
  private static String xorDecode(char[] chars)
  {
    int i = 0;
    for (char len = (char)chars.length; i < len; i++)
    {
      switch (i % 5)
      {
        case 0:
          chars[i] = (char)(chars[i] ^ 0x31);
          break;
        case 1:
          chars[i] = (char)(chars[i] ^ 0x6C);
          break;
        case 2:
          chars[i] = (char)(chars[i] ^ 0x73);
          break;
        case 3:
          chars[i] = (char)(chars[i] ^ 0x41);
          break;
        default:
          chars[i] = (char)(chars[i] ^ 0x37);
      }
    }
    return new String(chars).intern();
  }
}
