/*
 * Maps a JDBC URL to a provider by case-insensitive prefix match, caching the result, and reads a
 * connection's URL through a provider-specific method found by reflection. readConnectionUrl first
 * checks a weak class-to-method cache. On a miss it consults urlMethodNames, and findUrlMethod
 * searches the provider's connection classes for a method that testUrlMethod can actually invoke.
 * Any failure removes the provider from urlMethodNames so the search is not repeated.
 * resolveConnectionUrl separately names a connection from the registry or from metadata and counts
 * which source answered.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host.JDBCProvider;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class JdbcProviderResolver
{
  private static final String[] texts = {
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
    fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))
  };
  private static final Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

  /**
   * Filled only in the static initializer and read afterwards by resolveProvider, which compares
   * each key against the lowercased URL.
   */
  private static Map<String, JDBCProvider> providersByPrefix = new HashMap(32);
  // Providers for which a URL method lookup is still attempted, with the method name to look for
  private static ConcurrentMap<JDBCProvider, Object> urlMethodNames = new ConcurrentHashMap(8);
  private static Object lock = new Object();
  /**
   * These count where resolveConnectionUrl found the name (registry versus metadata) and are read
   * and overwritten through the package-level getters and setters.
   */
  private static volatile int cachedUrlCount = 0;
  private static volatile int metadataUrlCount = 0;

  /**
   * Weak references on both sides mean an entry keeps neither a connection class nor its Method
   * reachable; a vanished entry just leads to a fresh lookup.
   */
  private static Map<Class, Method> urlMethods = new ConcurrentKeyMap(32, ConcurrentReferenceHashMap.ReferenceType.WEAK, ConcurrentReferenceHashMap.ReferenceType.WEAK);
  
  /**
   * Keyed by the metadata URL exactly as given, not lowercased, so differently cased spellings get
   * separate entries.
   */
  protected static Map<String, JDBCProvider> providerCache = new ConcurrentHashMap(32);

  protected static String readConnectionUrl(ExitCallContext context)
  {
    // Keyed by the active connection's runtime class rather than the provider, so each concrete
    // driver or wrapper class gets its own method.
    Method urlMethod = urlMethods.get(context.activeConnection.getClass());

    String url = null;
    if (urlMethod != null) {
      try { url = (String)urlMethod.invoke(context.activeConnection);
      } catch (Throwable t) {
        logger.error(texts[10] + urlMethod + texts[7] + context.activeConnection.getClass() + texts[3], t);

        // Clearing both the class entry and the provider stops later calls from reusing the method
        // or searching again; url stays null for this call.
        urlMethods.remove(context.activeConnection.getClass());
        urlMethodNames.remove(context.getProvider());
      }
    } else if (urlMethodNames.containsKey(context.getProvider())) {
      try {
        urlMethod = findUrlMethod(context);
        if (urlMethod != null) {
          if (logger.isDebugEnabled()) {
            logger.debug(texts[9] + context.getProvider() + texts[2] + context.baseConnection.getClass() + texts[11]
              + context.activeConnection.getClass() + texts[4] + urlMethod);
          }
          url = (String)urlMethod.invoke(context.activeConnection);
          // This runs only if the invoke above succeeded, since an exception jumps to the catch
          // without caching.
          urlMethods.put(context.activeConnection.getClass(), urlMethod);
        } else {
          // With no working method, the provider is dropped so the search is not repeated on every
          // call.
          urlMethodNames.remove(context.getProvider());
          logger.info(texts[5] + context.getProvider() + texts[2] + context.baseConnection.getClass() + texts[1]
            + context.activeConnection.getClass().getName() + texts[6]);
        }
      }
      catch (Throwable t) {
        logger.error(texts[0] + context.getProvider() + texts[2] + context.baseConnection.getClass() + texts[8]
          + context.activeConnection.getClass() + texts[6], t);

        urlMethodNames.remove(context.getProvider());
      }
    }
    
    return url;
  }

  public static JDBCProvider resolveProvider(String jdbcMetadataUrl) {
    // A cache hit returns at once; a miss scans every prefix.
    JDBCProvider provider = providerCache.get(jdbcMetadataUrl);
    if (provider == null) {
      String name = jdbcMetadataUrl;
      // The loop does not stop at the first match, so when prefixes overlap, the provider kept is
      // the last match in HashMap iteration order.
      for (String prefix : providersByPrefix.keySet()) {
        // The URL is lowercased before comparison, so a prefix can match only if it is stored in
        // lowercase.
        if (name.toLowerCase().startsWith(prefix)) {
          provider = providersByPrefix.get(prefix);
          logger.info(texts[24] + name + texts[23] + provider);
          providerCache.put(name, provider);
        }

      }

      if (provider == null) {
        // Unmatched URLs map to OTHER and are cached as well, so a repeat lookup skips the scan.
        provider = JDBCProvider.OTHER;
      }

      providerCache.put(name, provider);
      if (logger.isDebugEnabled()) {
        logger.debug(texts[24] + name + texts[23] + provider.name());
      }
      return provider;
    }
    return provider;
  }

  static Method findUrlMethod(ExitCallContext context) throws ReflectionException, NoSuchMethodException
  {
    Method urlMethod = null;

    // The provider's ordinal indexes providerCodes, and the code selects one of three search
    // strategies; any code outside 1 to 7 leaves urlMethod null.
    switch (JdbcProviderMapping.providerCodes[context.getProvider().ordinal()])
    {
    case 1:
    case 2:
    case 3:
    case 4:
      // Each candidate class is tried with the method name in texts[22], stopping at the first
      // method that can really be invoked.
      String[] classNames = context.getProvider().getConnectionClassName();
      for (String className : classNames) {
        try {
          urlMethod = ReflectionUtil.findMethod(className, texts[22], context.activeConnection, new Class[0]);
          if (testUrlMethod(context, urlMethod))
            break;
          // This reset keeps a found but failing method from being returned when no later class
          // succeeds.
          urlMethod = null;
        } catch (ReflectionException t) {
          // A class that is missing or lacks the method is skipped; only non-suppressed exceptions
          // are logged.
          if (!t.isSuppressed()) {
            logger.debug(texts[18] + context.getProvider() + texts[19] + urlMethod + texts[1]
              + context.activeConnection.getClass().getName() + texts[20] + t.getMessage());
          }
        }
      }
      break;
    case 5:
    case 6:
      // Codes 5 and 6 run the same loop with the method name in texts[16].
      classNames = context.getProvider().getConnectionClassName();
      for (String className : classNames) {
        try {
          urlMethod = ReflectionUtil.findMethod(className, texts[16], context.activeConnection, new Class[0]);
          if (testUrlMethod(context, urlMethod))
            break;
          urlMethod = null;
        } catch (ReflectionException t) {
          if (!t.isSuppressed()) {
            logger.debug(texts[18] + context.getProvider() + texts[19] + texts[16] + texts[1]
              + context.activeConnection.getClass().getName() + texts[20] + t.getMessage());
          }
        }
      }
      break;
    case 7:
      // Code 7 checks one fixed class; a ReflectionException here is not caught and propagates,
      // and readConnectionUrl's catch then removes the provider.
      urlMethod = ReflectionUtil.findMethod(texts[17], texts[21], context.activeConnection, new Class[0]);
      if (!testUrlMethod(context, urlMethod)) {
        urlMethod = null;
      }

      break;
    }

    return urlMethod;
  }

  static boolean testUrlMethod(ExitCallContext context, Method m)
  {
    try
    {
      // One invocation on the live connection confirms the method works for that class; the result
      // is discarded, so the caller invokes it again.
      m.invoke(context.activeConnection);
      return true;
    } catch (Exception e) {
      if (logger.isDebugEnabled()) {
        logger.debug(texts[15] + context.getProvider() + texts[12] + m + texts[14]
          + context.activeConnection.getClass().getName() + texts[13] + e.getMessage());
      }
    }
    return false;
  }

  static String resolveConnectionUrl(Connection connectionObject, JDBCProvider jdbcProvider, ExitCallContext context) throws SQLException
  {
    // The metadata URL is consulted only when the registry has no name, and the answer is stored
    // so that later calls count as cached.
    String connectionName = ConnectionRegistry.getConnectionName(connectionObject);

    if (connectionName == null)
    {
      connectionName = context.getMetaData().getURL();

      if (connectionName == null)
      {
        // Without a metadata URL the registry stores the vendor string while this call returns the
        // provider's enum name; later calls return the stored vendor.
        ConnectionRegistry.setConnectionName(connectionObject, jdbcProvider.getVendor());
        connectionName = jdbcProvider.name();
      } else {
        ConnectionRegistry.setConnectionName(connectionObject, connectionName);
        if (logger.isDebugEnabled()) {
          logger.debug(texts[25] + connectionObject.getClass() + texts[26] + connectionName + texts[27]);
        }

        // Only successful metadata lookups count here; the vendor fallback increments neither
        // counter.
        metadataUrlCount += 1;
      }
    }
    else {
      cachedUrlCount += 1;
    }

    return connectionName;
  }

  static int getCachedUrlCount()
  {
    return cachedUrlCount;
  }

  static int getMetadataUrlCount() {
    return metadataUrlCount;
  }

  static Logger getLogger() {
    return logger;
  }

  /**
   * Returning the value lets a caller reset and use it in one expression.
   */
  static int setCachedUrlCount(int count) {
    cachedUrlCount = count;
    return count;
  }

  static int setMetadataUrlCount(int count) {
    metadataUrlCount = count;
    return count;
  }

  private static char[] toXorChars(String clear)
  {
    char[] obf = clear.toCharArray();
    if (obf.length < 2) obf[0] ^= 56;
    return obf;
  }

  // Removes the XOR masking from embedded text.
  private static String fromXorChars(char[] chars) {
    // Index i is XORed with the constant for i modulo 5: 85 for remainder 0, then 37, 108, 44 and
    // 56; the case order in the switch does not affect the result.
    for (int i = 0; i < chars.length; i++) { char c = chars[i];

      switch (i % 5) { case 1:
        c = (char)(c ^ 37);
        break;
      case 2:
        c = (char)(c ^ 108);
        break;
      case 3:
        c = (char)(c ^ 44);
        break;
      case 4:
        c = (char)(c ^ 56);
        break;
      case 0:
        c = (char)(c ^ 85);
      }

      chars[i] = c;
    }

    return new String(chars).intern();
  }

  static
  {
    // Seven providers get a URL method search; readConnectionUrl checks only the keys, and
    // findUrlMethod picks the method name by provider code.
    urlMethodNames.put(JDBCProvider.ORACLE, texts[22]);
    urlMethodNames.put(JDBCProvider.MYSQL, texts[22]);

    urlMethodNames.put(JDBCProvider.POSTGRES, texts[22]);

    urlMethodNames.put(JDBCProvider.JTDS_SQL_SERVER, texts[22]);

    urlMethodNames.put(JDBCProvider.SQL_SERVER, texts[16]);
    urlMethodNames.put(JDBCProvider.JNET_SQL_SERVER, texts[16]);
    urlMethodNames.put(JDBCProvider.DB2, texts[21]);

    // Twelve prefixes map to providers; DERBY, SYBASE, POINTBASE, ADVANTAGE and INFORMIX have
    // prefixes but no searchable URL method, so readConnectionUrl returns null for them unless a
    // method is already cached for the class.
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.ORACLE);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.MYSQL);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.DB2);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.DERBY);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.SQL_SERVER);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.SYBASE);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.POINTBASE);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.POSTGRES);

    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.JNET_SQL_SERVER);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.JTDS_SQL_SERVER);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.ADVANTAGE);
    providersByPrefix.put(fromXorChars(toXorChars("")), JDBCProvider.INFORMIX);

    // The flush task is scheduled once, at class load, with 60 and 1800 given in seconds.
    AgentConfiguration.getScheduler().schedule(new LogFlushTask(), 60L, 1800L, AgentTimeUnit.SECONDS);
  }
}
