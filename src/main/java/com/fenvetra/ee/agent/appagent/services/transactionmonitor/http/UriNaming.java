/*
 * Shortens URIs according to a config map. applyUriNaming looks up a scheme and its value, then
 * does one of three things: keeps the URI, keeps its first or last N segments through StringUtils,
 * or keeps chosen segment numbers through keepSegments. getSegmentBetween and stripScheme are
 * separate stateless helpers. One picks a single delimited piece; the other drops a leading scheme
 * and authority.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.SegmentSchemeRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.URISegmentScheme;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.Map;

public final class UriNaming {

  /**
   * Index 1 is the config key for the scheme and index 0 the key for its value.
   */
  private static final    String strings [] = new String [] {
    decode(""),

    decode("")
  };
  /**
   * Only this many leading characters are searched for the scheme colon; a colon further in counts
   * as no scheme.
   */
  private static int  maxSchemeLength       = 20;

  public static String applyUriNaming(String uri, Map<String,String> config) {
    String scheme = config.get(strings[1]);
    if (StringUtils.isEmpty(scheme)) {
      return uri;
    }
    if (scheme.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.FULL))) {
      return uri;
    }

    String schemeValue = config.get(strings[0]);
    if (StringUtils.isNotEmpty(schemeValue)) {
      if (scheme.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.FIRST_N_SEGMENTS))) {
        // Zero or less, including parseInt's fallback 0, leaves uri unchanged.
        int n = StringUtils.parseInt(schemeValue, 0);
        if (n > 0) {
          return StringUtils.keepFirstSegments(uri, n);
        }
        return uri;
      } else if (scheme.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.LAST_N_SEGMENTS))) {
        int n = StringUtils.parseInt(schemeValue, 0);
        if (n > 0) {
          return StringUtils.keepLastSegments(uri, n);
        }
        return uri;
      } else if (scheme.equals(SegmentSchemeRegistry.getValue(URISegmentScheme.SEGMENT_NUMBERS))) {
        // keepSegments returns null when no segment matched, so this path can return null instead
        // of uri.
        return keepSegments(uri, schemeValue, "");
      }
    }
    return uri;
  }

  /**
   * Keeps the segments at the listed positions, joined by separator, where segment k is the text
   * after the k-th '/'. Example: for "/a/b/c" and index 2, parsing starts at the second slash
   * (index 2) and ends at the third (index 4), appending "b". Returns null when nothing was kept.
   */
  public static String keepSegments(String uri, String indexes, String separator) {
    StringBuilder sb = new StringBuilder();
    String[] strNums = PatternBuilder.split(indexes, "");
    if (null != strNums && strNums.length > 0) {
      int[] nums = new int[strNums.length];
      for (int i = 0; i < strNums.length; i++) {
        nums[i] = StringUtils.parseInt(strNums[i], 0);
      }

      // Sorting puts the output in URI order whatever the listed order; a repeated index is
      // matched only once because slashCount never goes back.
      CollectionUtils.sort(nums);

      int c = 0;
      int y = '/';
      char[] uriChars = uri.toCharArray();
      int slashCount = 0;
      int start = -1;
      boolean parsing = false;
      int prevSlashIndex = -1;
      // Index 0 entries are skipped, so text before the first '/' is never kept.
      while (c < nums.length && nums[c] == 0)
        c++;
      for (int i = 0; i < uriChars.length && c < nums.length; i++) {
        if (uriChars[i] == y) {
          slashCount++;
          prevSlashIndex = i;
        }
        if (!parsing && slashCount == nums[c]) {
          start = prevSlashIndex;
          parsing = true;
        }
        // A segment ends at the next slash or at the last character; in the last case end is the
        // length, so the final segment is included.
        if (parsing && (slashCount == nums[c] + 1 || i == uriChars.length - 1 && slashCount == nums[c])) {
          int end;
          if (i == uriChars.length - 1) {
            end = i+1;
          } else {
            end = prevSlashIndex;
          }
          // Rejects empty segments such as the one between "//", so they add neither text nor
          // separator.
          if ((start + 1) >= 0 && (start + 1) < uriChars.length && end >= 0 && end <= uriChars.length && end > (start + 1)) {
            if (separator != null && sb.length() > 0) {
              sb.append(separator);
            }
            sb.append(uri.substring(start + 1, end));
          }
          parsing = false;
          start = -1;
          c++;
          // Starts the next listed segment at the slash just reached, so adjacent indexes such as
          // 2 and 3 continue without a gap.
          if (c < nums.length && slashCount == nums[c]) {
            start = prevSlashIndex;
            parsing = true;
          }
        }
      }
    }

    if (sb.length() == 0) {
      return null;
    }
    return sb.toString();
  }

  public static String getSegmentBetween(String uri, int occurrence, char sep) {
    char[] c = uri.toCharArray();
    // start is one past the index returned for the requested occurrence, so a returned -1 gives 0
    // and the method returns null.
    int start = StringUtils.indexOfOccurrence(c, sep, 0, occurrence) + 1;
    if (start > 0) {
      int end = StringUtils.indexOfOccurrence(c, sep, start, 1);
      if (end > -1 && end > start) {
        return uri.substring(start, end);
      } else if (end == -1) {
        return uri.substring(start);
      }
    }
    return null;
  }

  public static String stripScheme(String uri) {
    String ret = uri;
    for (int x = 0; x < maxSchemeLength && x < uri.length(); x++) {
      if (uri.charAt(x) == ':') {
        // Only a ':' followed by "//" counts as a scheme; a '/' first, or a ':' without "//",
        // returns uri unchanged.
        if (x + 2 < uri.length() && uri.charAt(x + 1) == '/' && uri.charAt(x + 2) == '/') {
          int endOfAuthority = uri.indexOf("", (x + 3));
          if (endOfAuthority == -1)
            return "";
          return uri.substring(endOfAuthority, uri.length());
        }
        break;
      } else if (uri.charAt(x) == '/') {
        break;
      }
    }
    return ret;
  }

  // Decodes a string constant with a repeating five-value XOR key.
  private static String decode(String s) {
    char[] cs = s.toCharArray();
    for (int x = 0; x < cs.length; x++) {
      int key;
      switch (x % 5) {
        case 0:
          key = 110;
          break;
        case 1:
          key = 100;
          break;
        case 2:
          key = 28;
          break;
        case 3:
          key = 21;
          break;
        default:
          key = 75;
          break;
      }
      cs[x] = (char) (cs[x] ^ key);
    }
    return new String(cs).intern();
  }
}
