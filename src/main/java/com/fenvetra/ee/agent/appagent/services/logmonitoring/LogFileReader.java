/*
 * Opens a tail reader on the newest log file whose name starts with a prefix derived from a
 * pattern, then reads text chunks from it. open must run before read: it asks the kernel for the
 * logs directory, maps the pattern through LogNameMapper, lists the directory through a
 * PrefixFilter and picks the greatest matching name. Any exception in open is logged and leaves
 * the tail reader unset.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.FileTailReader;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;

public class LogFileReader
{
  /**
   * Created by open; stays null until open succeeds.
   */
  private FileTailReader logWriter;
  private String logFilePattern;
  private long interval;
  private String charset;
  private int bufferSize;
  private int maxSize;
  private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
  
  private static final long DEFAULT_INTERVAL = 10000L;
  private static final String DEFAULT_CHARSET = null;
  private static final int DEFAULT_BUFFER_SIZE = 1024;
  private static final int DEFAULT_MAX_SIZE = 102400;
  /**
   * String table built at class load: [0] and [1] are the messages for the two lookup failures,
   * [2] the error logged by open.
   */
  private static final String[] decodedStrings = { decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")) };
  
  public LogFileReader(String logFilePattern)
  {
    // Defaults: interval 10000, charset DEFAULT_CHARSET, buffer 1024, max size 102400.
    this(logFilePattern, 10000L, DEFAULT_CHARSET, 1024, 102400);
  }
  
  public LogFileReader(String logFilePattern, long interval, String charset, int bufferSize, int maxSize)
  {
    this.logFilePattern = logFilePattern;
    this.interval = interval;
    this.charset = charset;
    this.bufferSize = bufferSize;
    this.maxSize = maxSize;
  }
  
  public void open(KernelContext context)
  {
    try
    {
      // Throws when the logs path is not a directory or holds no matching name; the catch below
      // logs it.
      String path = findLatestLogFile(context, this.logFilePattern);
      this.logWriter = new FileTailReader(path, this.charset, this.bufferSize, this.maxSize);
    } catch (Exception exception) {
      logger.error(decodedStrings[2], exception);
    }
  }
  
  public String read() throws IOException {
    // Text of the next chunk from the tail reader opened by open.
    return this.logWriter.readChunk().getText();
  }
  
  /**
   * Returns the full path of the matching file, joining the logs directory and the name with the
   * platform separator.
   */
  private String findLatestLogFile(KernelContext context, String pattern)
    throws IllegalStateException
  {
    // The prefix is the pattern after LogNameMapper.translate: a mapped name replaces the pattern,
    // an unmapped one is used as it is.
    int mode = AgentState.mode;String logsDir = context.getKernel().getLogsDir();String prefix = LogNameMapper.translate(pattern);Object result = null;File directory = new File(logsDir);PrefixFilter filter = new PrefixFilter(prefix);
    if (directory.isDirectory())
    {
      String[] names = directory.list(filter);
      if ((names != null) && (names.length > 0))
      {
        // The lexicographically greatest matching name is taken as the latest file.
        String latest = names[0];
        for (int index = 1; index < names.length; index++)
        {
          if (names[index].compareTo(latest) > 0)
          {
            latest = names[index];
          }
          // With a nonzero agent mode the loop stops after its first comparison. For names {a, c,
          // b}, mode 0 yields c after comparing all; a nonzero mode also yields c, but b would
          // never be compared.
          if (mode != 0)
          {
            break;
          }
        }
        return logsDir + File.separator + latest;
      }
      // Reached when nothing matched the prefix, or when list returned null because the directory
      // could not be read.
      throw new IllegalArgumentException(decodedStrings[0]);
    }
    throw new IllegalStateException(decodedStrings[1]);
  }
  
  /**
   * XORs the first char with 0x1E only when the array has fewer than two chars; longer arrays pass
   * through untouched.
   */
  private static char[] decodeChars(String encoded) {
    char[] chars = encoded.toCharArray();
    if (chars.length < 2)
      chars[0] = ((char)(chars[0] ^ 0x1E));
    return chars;
  }
  
  /**
   * XORs every char in place with a key repeating every five positions (index 6 uses the case-1
   * key) and returns the interned result.
   */
  private static String decodeString(char[] chars) {
    int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 90;
        break;
      case 1: 
        key = 88;
        break;
      case 2: 
        key = 67;
        break;
      case 3: 
        key = 3;
        break;
      default: 
        key = 30;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
}
