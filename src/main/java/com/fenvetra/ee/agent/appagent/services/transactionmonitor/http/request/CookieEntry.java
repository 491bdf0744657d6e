/*
 * Represents one cookie by name, label, value, enabled flag, path, max age and secure flag, either
 * set directly or read on demand from a wrapped source object. When built with a source, getValue,
 * getLabel and getEnabled each read their field through AccessorFactory the first time it is null
 * and keep the result, so later calls return the stored value. A read that throws
 * ReflectionException is logged unless suppressed and replaced by an empty string or false, which
 * also stops further reads. Log and toString texts come from a static table built when the class
 * loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

public class CookieEntry
{
  /**
   * Assigned in the static block, which runs after the strings table below has been built.
   */
  static Logger logger;
  private String value;
  private String name;
  private String label;
  /**
   * Stays -1 until setIndex supplies a position.
   */
  private int index = -1;
  private Boolean enabled;
  /**
   * Object read through AccessorFactory when a lazily filled field is still null; if it is null,
   * the getters just return the fields.
   */
  private Object source;
  private String path;
  /**
   * Stays -1 unless setMaxAge is called.
   */
  private int maxAge = -1;
  private boolean secure;
  
  public CookieEntry(String name, String label)
  {
    this.name = name;
    this.label = label;
  }
  
  public CookieEntry(String name, String label, String value)
  {
    this.name = name;
    this.label = label;
    this.value = value;
  }
  
  public CookieEntry(String name, Object source)
  {
    this.name = name;
    this.source = source;
  }
  
  public String getValue()
  {
    if ((this.value == null) && (this.source != null)) {
      try
      {
        AccessorFactory.getInstance();
        this.value = AccessorFactory.readPath(this.source);
      }
      catch (ReflectionException e)
      {
        if (!e.isSuppressed()) {
          logger.error(strings[5], e);
        }
        // Storing the empty string makes the null check fail on the next call, so a failing source
        // is read only once.
        this.value = "";
      }
    }
    return this.value;
  }
  
  public void setValue(String value)
  {
    this.value = value;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public String getLabel()
  {
    if ((this.label == null) && (this.source != null)) {
      try
      {
        AccessorFactory.getInstance();
        this.label = AccessorFactory.readScheme(this.source);
      }
      catch (ReflectionException e)
      {
        if (!e.isSuppressed()) {
          logger.error(strings[3], e);
        }
        this.label = "";
      }
    }
    return this.label;
  }
  
  public void setLabel(String label)
  {
    this.label = label;
  }
  
  public int getIndex()
  {
    return this.index;
  }
  
  public Boolean getEnabled()
  {
    if ((this.enabled == null) && (this.source != null)) {
      try
      {
        this.enabled = AccessorFactory.readBooleanFlag(this.source);
      }
      catch (ReflectionException e)
      {
        if (!e.isSuppressed()) {
          logger.error(strings[4], e);
        }
        this.enabled = Boolean.FALSE;
      }
    }
    return this.enabled;
  }
  
  /**
   * Storing a boxed value stops getEnabled from reading the source afterwards.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = Boolean.valueOf(enabled);
  }
  
  public void setIndex(int index)
  {
    this.index = index;
  }
  
  public String getPath()
  {
    return this.path;
  }
  
  public void setPath(String path)
  {
    this.path = path;
  }
  
  public int getMaxAge()
  {
    return this.maxAge;
  }
  
  public void setMaxAge(int maxAge)
  {
    this.maxAge = maxAge;
  }
  
  public boolean isSecure()
  {
    return this.secure;
  }
  
  public void setSecure(boolean secure)
  {
    this.secure = secure;
  }
  
  public String toString()
  {
    StringBuffer stringBuff = new StringBuffer();
    // Uses the value field, not getValue, so a source-backed entry prints null for its value until
    // getValue has run.
    stringBuff.append(strings[1]).append(this.name).append(strings[2]).append(this.label).append(strings[0]).append(this.value);
    return stringBuff.toString();
  }
  
  /**
   * Key cycle for decodeString; it is declared before strings so that it is already set when that
   * table is built at class load.
   */
  private static final int[] keys = { 37, 120, 5, 50, 24 };
  
  private static final String[] strings = { decodeString(toXorChars("")), 
    decodeString(toXorChars("")), 
    decodeString(toXorChars("")), 
    decodeString(toXorChars("")), 
    decodeString(toXorChars("")), 
    decodeString(toXorChars("")) };
  
  static
  {
    logger = Logger.getLogger(decodeString(toXorChars("")));
  }
  
  private static char[] toXorChars(String str)
  {
    char[] chars = str.toCharArray();
    if (chars.length < 2) {
      // Only a one-character input has its first character flipped with 0x18 before the key cycle
      // is applied; longer inputs pass through unchanged.
      chars[0] = ((char)(chars[0] ^ 0x18));
    }
    return chars;
  }
  
  // Reverses the XOR encoding applied to the string constants
  private static String decodeString(char[] deobfuscated)
  {
    int len = deobfuscated.length;
    for (int i = 0; i < len; i++) {
      deobfuscated[i] = ((char)(deobfuscated[i] ^ keys[(i % 5)]));
    }
    // Interning gives equal constants one shared instance.
    return new String(deobfuscated).intern();
  }
}
