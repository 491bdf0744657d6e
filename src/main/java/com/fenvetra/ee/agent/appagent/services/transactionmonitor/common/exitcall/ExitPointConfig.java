/*
 * Holds the agent's exit-point switches: one enabled flag plus three groups of per-type flags,
 * read from service properties for synchronous tracking, asynchronous tracking and snapshot
 * exclusion, each with its own set of custom exit names. The constructor loads all groups from a
 * property map, and servicePropertyChanged reloads one group when its key changes. Each loader
 * clears its group and then turns flags on, token by token, from a list of exit-point type names.
 * The tracking queries switch on TransactionExitPointType and read the volatile flags, with
 * synchronous tracking also counting a type as tracked when hasHandler is true for it. Behaviour
 * differs when AgentState.flowMode is non-zero, as the loaders show.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.spi.StringTokenizer2;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExitPointConfig implements ServicePropertyListener
{
  private static final String EMPTY = "";

  public static final String WEB_SERVICE_NAME = decodeString(encodeChars(""));

  public static final String SPECIAL_POINTS_KEY = decodeString(encodeChars(""));

  public static final String WEB_SERVICE_ALIAS = decodeString(encodeChars(""));

  public static final String ENABLED_KEY = decodeString(encodeChars(""));

  public static final String ASYNC_POINTS_KEY = decodeString(encodeChars(""));

  public static final String EXIT_POINTS_KEY = decodeString(encodeChars(""));

  /**
   * Stays true unless the enabled property holds text that Boolean.parseBoolean does not read as
   * true.
   */
  private volatile boolean enabled = true;

  private volatile boolean sqlEnabled = false;

  private volatile boolean messagingEnabled = false;

  private volatile boolean webServiceEnabled = false;

  private volatile boolean httpEnabled = false;

  private volatile boolean rmiEnabled = false;

  private volatile boolean thriftEnabled = false;

  private volatile boolean wcfEnabled = false;

  private volatile boolean customEnabled = false;
  /**
   * Each loader builds a fresh set and assigns it in one step, so readers on other threads see the
   * old set or the new one, never one half filled.
   */
  private volatile Set<String> customExitNames = new HashSet();

  private volatile boolean asyncSqlEnabled = false;

  private volatile boolean asyncMessagingEnabled = false;

  private volatile boolean asyncWebServiceEnabled = false;

  private volatile boolean asyncHttpEnabled = false;

  private volatile boolean asyncRmiEnabled = false;

  private volatile boolean asyncThriftEnabled = false;

  private volatile boolean asyncWcfEnabled = false;

  private volatile boolean asyncCustomEnabled = false;
  private volatile Set<String> asyncCustomNames = new HashSet();

  /**
   * These flags feed isExcludedFromSnapshots; loadFlagsA resets all of them except customFlagA.
   */
  private volatile boolean messagingFlagA = false;

  private volatile boolean httpFlagA = false;

  private volatile boolean rmiFlagA = false;

  private volatile boolean thriftFlagA = false;

  private volatile boolean wcfFlagA = false;

  private volatile boolean customFlagA = false;
  private volatile Set<String> syncCustomNames = new HashSet();

  /**
   * Indexed by TransactionExitPointType ordinal, so the array needs a slot for every type that
   * hasHandler is asked about; empty slots are null.
   */
  private TransactionMonitorService8[] handlers;
  /**
   * Appending an empty string leaves this equal to the CUSTOM type's display name, the text that
   * marks a custom-names token.
   */
  private static final String CUSTOM_PREFIX = ExitPointNames.nullSafeToString(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM) + "";

  private static final String[] MESSAGES = {
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars("")),
    decodeString(encodeChars(""))
  };

  private static final Logger __log = Logger.getLogger(decodeString(encodeChars("")));

  /**
   * flowMode is read once before loading and only decides whether AgentState.counter is raised
   * afterwards; the loaders read it again on their own.
   */
  public ExitPointConfig(Map<String, String> properties, TransactionMonitorService8[] handlers)
  {
    int flowMode = AgentState.flowMode;
    parseEnabled(properties.get(ENABLED_KEY));
    loadPrimaryFlags(properties.get(EXIT_POINTS_KEY));
    loadAsyncFlags(properties.get(ASYNC_POINTS_KEY));
    loadFlagsA(properties.get(SPECIAL_POINTS_KEY));
    this.handlers = handlers;
    if (flowMode != 0) {
      AgentState.counter++;
    }
  }

  /**
   * Gives false for an empty slot; a type whose ordinal lies past the array end throws
   * ArrayIndexOutOfBoundsException.
   */
  public boolean hasHandler(TransactionExitPointType type)
  {
    TransactionMonitorService8 handler = this.handlers[type.ordinal()];
    return (handler != null) && (!handler.isRunning());
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public boolean isCustomExitName(String name)
  {
    return this.customExitNames.contains(name);
  }

  /**
   * MQ counts as messaging only here; in isAsyncTracked and isExcludedFromSnapshots it falls
   * through to the final false.
   */
  public boolean isTracked(TransactionExitPointType type)
  {
    switch (type)
    {
    case JDBC:
    case ADODOTNET:
      return (this.sqlEnabled) || (hasHandler(type));
    case WEB_SERVICE:
      return (this.webServiceEnabled) || (hasHandler(type));
    case JMS:
    case DOTNETMessaging:
    case MQ:
    case MSMQ:
      return (this.messagingEnabled) || (hasHandler(type));
    case HTTP:
      return (this.httpEnabled) || (hasHandler(type));
    case RMI:
    case DOTNETRemoting:
      return (this.rmiEnabled) || (hasHandler(type));
    case THRIFT:
      return (this.thriftEnabled) || (hasHandler(type));
    case WCF:
      return (this.wcfEnabled) || (hasHandler(type));
    case CUSTOM:
      // CUSTOM does not consult hasHandler, unlike the other types.
      return this.customEnabled;
    }
    return false;
  }

  public boolean isAsyncCustomName(String name) {
    return this.asyncCustomNames.contains(name);
  }

  public boolean isAsyncTracked(TransactionExitPointType type)
  {
    switch (type)
    {
    case JDBC:
    case ADODOTNET:
      return this.asyncSqlEnabled;
    case WEB_SERVICE:
      return this.asyncWebServiceEnabled;
    case JMS:
    case DOTNETMessaging:
    case MSMQ:
      return this.asyncMessagingEnabled;
    case HTTP:
      return this.asyncHttpEnabled;
    case RMI:
    case DOTNETRemoting:
      return this.asyncRmiEnabled;
    case THRIFT:
      return this.asyncThriftEnabled;
    case WCF:
      return this.asyncWcfEnabled;
    case CUSTOM:
      return this.asyncCustomEnabled;
    }
    return false;
  }

  public boolean isSyncCustomName(String name) {
    return this.syncCustomNames.contains(name);
  }

  /**
   * Nodes that are not enabled always count as capturable; for enabled nodes the answer is the
   * exclusion flag of the type.
   */
  public boolean isCapturable(TransactionExitPointType type, TransactionNode node)
  {
    if (!node.isEnabled()) {
      return true;
    }
    return isExcludedFromSnapshots(type);
  }

  /**
   * SQL and web-service types break out to the final false, so they are never excluded.
   */
  public boolean isExcludedFromSnapshots(TransactionExitPointType type)
  {
    switch (type)
    {
    case JDBC:
    case ADODOTNET:
    case WEB_SERVICE:
      break;
    case JMS:
    case DOTNETMessaging:
    case MSMQ:
      return this.messagingFlagA;
    case HTTP:
      return this.httpFlagA;
    case RMI:
    case DOTNETRemoting:
      return this.rmiFlagA;
    case THRIFT:
      return this.thriftFlagA;
    case WCF:
      return this.wcfFlagA;
    case CUSTOM:
      return this.customFlagA;
    }
    return false;
  }

  /**
   * With flowMode 0 the method returns after the first key that matches; with any other mode it
   * also tests the keys after it against the same property name.
   */
  public void servicePropertyChanged(String serviceName, String propertyName, String value)
  {
    int flowMode = AgentState.flowMode;
    __log.info(MESSAGES[10] + propertyName + MESSAGES[11] + value);

    if (propertyName.equals(EXIT_POINTS_KEY)) {
      loadPrimaryFlags(value);
      if (flowMode == 0) {
        return;
      }
    }
    if (propertyName.equals(ASYNC_POINTS_KEY)) {
      loadAsyncFlags(value);
      if (flowMode == 0) {
        return;
      }
    }
    if (propertyName.equals(SPECIAL_POINTS_KEY)) {
      loadFlagsA(value);
      if (flowMode == 0) {
        return;
      }
    }
    if (propertyName.equals(ENABLED_KEY))
      parseEnabled(value);
  }

  private void loadFlagsA(String value)
  {
    // a non-zero flow mode keeps only the first custom name, lets the cases fall through and stops after one token
    int flowMode = AgentState.flowMode;
    // Clearing first makes a reload replace the earlier settings rather than add to them.
    this.messagingFlagA = (this.httpFlagA = this.rmiFlagA = this.thriftFlagA = this.wcfFlagA = false);
    // A null or empty value leaves every cleared flag off.
    if (StringUtils.isEmpty(value))
    {
      return;
    }
    StringTokenizer2 tokenizer = StringUtils.tokenize(value, "");
    while (tokenizer.hasMoreTokens())
    {
      String str = tokenizer.nextToken().trim();
      try {
        // A custom-names token replaces the whole name set; under flowMode 0 it sets no type flag
        // and moves on to the next token.
        if (str.startsWith(CUSTOM_PREFIX)) {
          List<String> list = parseList(str);
          Set<String> names = new HashSet<>(list.size());
          for (String name : list) {
            names.add(name);
            if (flowMode != 0) {
              break;
            }
          }
          this.syncCustomNames = names;
          __log.info(MESSAGES[9] + this.syncCustomNames);
          if (flowMode == 0) {
            continue;
          }
        }
        // Other tokens are normalized and parsed as a type name; a name that does not parse
        // throws, and the catch below logs it and goes on with the next token.
        str = StringUtils.normalize(str);
        TransactionExitPointType type = parseExitPointType(str);
        __log.info(ExitPointNames.nullSafeToString(type, type) + MESSAGES[7]);

        // Under flowMode 0 each case sets only its own flag; types with no case here, such as
        // JDBC, reach the default and are only logged.
        switch (type)
        {
        case JMS:
        case DOTNETMessaging:
        case MSMQ:
          this.messagingFlagA = true;
          if (flowMode == 0) break;
        case HTTP:
          this.httpFlagA = true;
          if (flowMode == 0) break;
        case RMI:
        case DOTNETRemoting:
          this.rmiFlagA = true;
          if (flowMode == 0) break;
        case THRIFT:
          this.thriftFlagA = true;
          if (flowMode == 0) break;
        case WCF:
          this.wcfFlagA = true;
          if (flowMode == 0) break;
        case CUSTOM:
          this.customFlagA = true;
          if (flowMode == 0) break;
        default:
          __log.info(MESSAGES[8] + str);
        }
      }
      catch (Exception e) {
        __log.warn(MESSAGES[8] + str);
      }
      if (flowMode != 0) {
        break;
      }
    }
  }

  /**
   * Delegates name-to-constant lookup to ExitPointNames; an unknown name causes the exception
   * handled in each loader.
   */
  private static TransactionExitPointType parseExitPointType(String name) {
    return (TransactionExitPointType)ExitPointNames.enumValueOf(TransactionExitPointType.class, name);
  }

  private List<String> parseList(String value)
  {
    // Skips the CUSTOM name plus one separator character and splits the rest into names; a token
    // that is exactly the prefix, with nothing after it, throws StringIndexOutOfBoundsException,
    // which the loader's catch logs.
    return StringUtils.splitToList(value.substring(ExitPointNames.nullSafeToString(TransactionExitPointType.CUSTOM, TransactionExitPointType.CUSTOM).length() + 1), "");
  }

  private void parseEnabled(String value)
  {
    // Missing or empty text leaves tracking on; any other text is true only for "true" in any
    // letter case, so "yes" gives false.
    this.enabled = true;
    if (StringUtils.isEmpty(value)) {
      return;
    }
    this.enabled = Boolean.parseBoolean(value);
  }

  private void loadPrimaryFlags(String value)
  {
    // a non-zero flow mode keeps only the first custom name, lets the cases fall through and stops after one token
    int flowMode = AgentState.flowMode;
    // Resets the seven per-type synchronous flags but neither customEnabled nor customExitNames,
    // which keep their values until a custom-names token arrives.
    this.sqlEnabled = false;
    this.webServiceEnabled = false;
    this.messagingEnabled = false;
    this.httpEnabled = false;
    this.rmiEnabled = false;
    this.thriftEnabled = false;
    this.wcfEnabled = false;

    if (StringUtils.isEmpty(value))
    {
      return;
    }
    StringTokenizer2 tokenizer = StringUtils.tokenize(value, "");
    while (tokenizer.hasMoreTokens())
    {
      String str = tokenizer.nextToken().trim();
      try {
        if (str.startsWith(CUSTOM_PREFIX)) {
          List<String> list = parseList(str);
          Set<String> names = new HashSet<>(list.size());
          for (String name : list) {
            names.add(name);
            if (flowMode != 0) {
              break;
            }
          }
          this.customExitNames = names;
          __log.info(MESSAGES[5] + this.customExitNames);
          if (flowMode == 0) {
            continue;
          }
        }
        str = StringUtils.normalize(str);
        // Both web-service spellings are rewritten to the enum's own name before parsing, so
        // either one turns on WEB_SERVICE.
        if ((str.equals(WEB_SERVICE_NAME)) || (str.equals(WEB_SERVICE_ALIAS)))
        {
          str = ExitPointNames.nullSafeToString(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE);
        }
        TransactionExitPointType type = parseExitPointType(str);
        __log.info(ExitPointNames.nullSafeToString(type, type) + MESSAGES[4]);

        // Under flowMode 0, a token that parses to JDBC sets only sqlEnabled; a type with no case,
        // CUSTOM among them, is only logged.
        switch (type)
        {
        case JDBC:
        case ADODOTNET:
          this.sqlEnabled = true;
          if (flowMode == 0) break;
        case WEB_SERVICE:
          this.webServiceEnabled = true;
          if (flowMode == 0) break;
        case JMS:
        case DOTNETMessaging:
        case MSMQ:
          this.messagingEnabled = true;
          if (flowMode == 0) break;
        case HTTP:
          this.httpEnabled = true;
          if (flowMode == 0) break;
        case RMI:
        case DOTNETRemoting:
          this.rmiEnabled = true;
          if (flowMode == 0) break;
        case THRIFT:
          this.thriftEnabled = true;
          if (flowMode == 0) break;
        case WCF:
          this.wcfEnabled = true;
          if (flowMode == 0) break;
        default:
          __log.info(MESSAGES[6] + str);
        }
      }
      catch (Exception e) {
        __log.warn(MESSAGES[6] + str);
      }
      if (flowMode != 0) {
        break;
      }
    }
  }

  private void loadAsyncFlags(String value)
  {
    // a non-zero flow mode keeps only the first custom name, lets the cases fall through and stops after one token
    int flowMode = AgentState.flowMode;
    // Same shape as loadPrimaryFlags, but the flags set here feed isAsyncTracked, and custom names
    // go to asyncCustomNames.
    this.asyncSqlEnabled = false;
    this.asyncWebServiceEnabled = false;
    this.asyncMessagingEnabled = false;
    this.asyncHttpEnabled = false;
    this.asyncRmiEnabled = false;
    this.asyncThriftEnabled = false;
    this.asyncWcfEnabled = false;

    if (StringUtils.isEmpty(value))
    {
      return;
    }
    StringTokenizer2 tokenizer = StringUtils.tokenize(value, "");
    while (tokenizer.hasMoreTokens())
    {
      String str = tokenizer.nextToken().trim();
      try {
        if (str.startsWith(CUSTOM_PREFIX)) {
          List<String> list = parseList(str);
          Set<String> names = new HashSet<>(list.size());
          for (String name : list) {
            names.add(name);
            if (flowMode != 0) {
              break;
            }
          }
          this.asyncCustomNames = names;
          __log.info(MESSAGES[0] + this.asyncCustomNames);
          if (flowMode == 0) {
            continue;
          }
        }
        str = StringUtils.normalize(str);

        // The async group takes the same web-service spellings as the primary group.
        if ((str.equals(WEB_SERVICE_NAME)) || (str.equals(WEB_SERVICE_ALIAS)))
        {
          str = ExitPointNames.nullSafeToString(TransactionExitPointType.WEB_SERVICE, TransactionExitPointType.WEB_SERVICE);
        }
        TransactionExitPointType type = parseExitPointType(str);
        __log.info(MESSAGES[3] + ExitPointNames.nullSafeToString(type, type) + MESSAGES[2]);

        switch (type)
        {
        case JDBC:
        case ADODOTNET:
          this.asyncSqlEnabled = true;
          if (flowMode == 0) break;
        case WEB_SERVICE:
          this.asyncWebServiceEnabled = true;
          if (flowMode == 0) break;
        case JMS:
        case DOTNETMessaging:
        case MSMQ:
          this.asyncMessagingEnabled = true;
          if (flowMode == 0) break;
        case HTTP:
          this.asyncHttpEnabled = true;
          if (flowMode == 0) break;
        case RMI:
        case DOTNETRemoting:
          this.asyncRmiEnabled = true;
          if (flowMode == 0) break;
        case THRIFT:
          this.asyncThriftEnabled = true;
          if (flowMode == 0) break;
        case WCF:
          this.asyncWcfEnabled = true;
          if (flowMode == 0) break;
        default:
          __log.info(MESSAGES[1] + str);
        }
      }
      catch (Exception e) {
        __log.warn(MESSAGES[1] + str);
      }
      if (flowMode != 0) {
        break;
      }
    }
  }

  /**
   * Arrays shorter than two characters get their first character flipped with a fixed key; longer
   * ones pass through unchanged.
   */
  private static char[] encodeChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2) {
      chars[0] = ((char)(chars[0] ^ 'W'));
    }
    return chars;
  }

  /**
   * Each character is XORed in place with one of five keys, chosen by its position modulo 5, and
   * the resulting string is interned.
   */
  private static String decodeString(char[] chars) {
    int i = chars.length; for (int j = 0; j < i; j++)
      switch (j % 5)
      {
      case 0:
        chars[j] = ((char)(chars[j] ^ 0x19));
        break;
      case 1:
        chars[j] = ((char)(chars[j] ^ 'E'));
        break;
      case 2:
        chars[j] = ((char)(chars[j] ^ '/'));
        break;
      case 3:
        chars[j] = ((char)(chars[j] ^ 'd'));
        break;
      default:
        chars[j] = ((char)(chars[j] ^ 'W'));
      }
    return new String(chars).intern();
  }
}
