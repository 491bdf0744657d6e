/*
 * Static facade for JDBC connection tracking: most calls forward to a swappable
 * ConnectionStateTracker held in the volatile provider field, while two caches keep per-connection
 * names and tags. For the two recognised keys, connection names are read reflectively from wrapper
 * objects through fixed field names, falling back to the provider's connection key. Provider swaps
 * through installReflectiveProvider or installDefaultProvider carry over the existing per-thread
 * SqlSnapshotCache holder, so recorded state survives the switch. Constants, logger, caches and
 * the initial provider are all set up in the static block.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.util.Map;

/**
 * Provides a single point of access to connection tracking
 * 
 */
public class ConnectionRegistry {
	private static final Logger logger;

	private static final Map<Connection, String> connectionNames;

	private static final Map<Connection, String> connectionTags;

	private static final String primaryKey;

	private static final String secondaryKey;

	// fields to resolve name
	private static final String wrapperFieldName;

	private static final String delegateFieldName;

	private static final String delegateValueFieldName;

	private static final String emptyTagMarker;

	/**
	 * Volatile so that a provider installed on one thread is seen by all instrumented threads;
	 * starts as a DefaultConnectionProvider.
	 */
	private static volatile ConnectionStateTracker provider;

	/**
	 * Log message fragments addressed by index; each of the sixteen slots is filled once in the
	 * static block below.
	 */
	private static final String[] messages = new String[16];
	static {
		emptyTagMarker = decode(prepare(""));
		wrapperFieldName = decode(prepare(""));
		delegateValueFieldName = decode(prepare(""));
		secondaryKey = decode(prepare(""));
		primaryKey = decode(prepare(""));
		delegateFieldName = decode(prepare(""));
		messages[7] = decode(prepare(""));
		messages[1] = decode(prepare(""));
		messages[0] = decode(prepare(""));
		messages[10] = decode(prepare(""));
		messages[2] = decode(prepare(""));
		messages[15] = decode(prepare(""));
		messages[9] = decode(prepare(""));
		messages[5] = decode(prepare(""));
		messages[13] = decode(prepare(""));
		messages[6] = decode(prepare(""));
		messages[12] = decode(prepare(""));
		messages[8] = decode(prepare(""));
		messages[11] = decode(prepare(""));
		messages[14] = decode(prepare(""));
		messages[4] = decode(prepare(""));
		messages[3] = decode(prepare(""));

		// The logger has to be assigned before the info call at the end of this block uses it.
		logger = Logger.getLogger(decode(prepare("")));
		connectionNames = new CacheBuilder().withName(decode(prepare(""))).withDescription(decode(prepare(""))).build();

		connectionTags = new CacheBuilder().withName(decode(prepare(""))).withDescription(decode(prepare(""))).build();

		provider = new DefaultConnectionProvider();

		logger.info(decode(prepare("")));
	}

    /**
     * Set once any reflective name lookup throws; nothing here resets it, so afterwards
     * resolveName skips reflection and lookupString always falls back to the provider key.
     */
    private static volatile boolean failed = false;

	/**
	 * Sets a boolean property on the connection tracker
	 * @param o The connection
	 * @param key The property name.
	 * @param arg The property value.
	 */
	public static void setBooleanProperty(Object o, String key, boolean arg) {
		provider.setConnectionProperty(o, key, arg);
	}

	/**
	 * Sets a boolean flag on the connection tracker
	 */
	public static void setFlag(Object o, boolean arg) {
		provider.setActive(o, arg);
	}

	/**
	 * Sets a value in a connection tracker
	 */
	public static void setIndexedValue(Object o, Integer idx, Object arg) {
		provider.recordCall(o, idx, arg);
	}

	public static void setStringValue(Object o, String arg) {
		provider.setName(o, arg);
	}

	/**
	 * Forwards to provider.begin; activate and deactivate below likewise map to provider.end and
	 * provider.release.
	 */
	public static void release(Object o) {
		provider.begin(o);
	}

	public static void activate(Object o) {
		provider.end(o);
	}

	public static void deactivate(Object o) {
		provider.release(o);
	}

	/**
	 * Tries the reflective name for key first; a null result, from an unknown key, an absent field
	 * value or an earlier failure, falls back to the provider's connection key.
	 */
	public static String lookupString(Object o, String key) {
		String name = resolveName(o, key);
		if (name == null) {
			return provider.getConnectionKey(o);
		} else {
			return name;
		}
	}

	public static Object[] getArguments(Object o) {
		return provider.getArguments(o);
	}

	public static StatementMetrics getContext(Object o) {
		return provider.getWrapper(o);
	}

	public static String getConnectionName(Connection conn) {
		return connectionNames.get(conn);
	}

	public static void setConnectionName(Connection conn, String connName) {
		connectionNames.put(conn, connName);
	}

	// Clears the connection name mapping and the provider's state
	public static void reset() {
        // A failure while clearing the name cache is logged and swallowed, so provider.clear still
        // runs.
        try{
		    connectionNames.clear();
        }catch(Exception e){
            logger.error(messages[13], e);
        }
		provider.clear();
	}

	public static void attachThread(Thread thread) {
		provider.bindThread(thread);
	}

	public static void flush() {
		provider.reset();
	}

	/**
	 * Asks the provider for its successor via copyState; only when a different instance comes back
	 * is it logged and installed, so a provider returning itself leaves things unchanged. The flag
	 * only appears in the log message.
	 */
	public static void switchProvider(String flag) {
		ConnectionStateTracker acceptProvider = provider.copyState();

		if (acceptProvider != provider) {
			logger.info(messages[11] + provider + messages[10] + acceptProvider + messages[9]
					+ messages[12] + flag + "");
		provider = acceptProvider;
		}
	}

	/**
	 * Package-private hook that replaces the provider directly, without carrying over the
	 * per-thread cache holder.
	 */
	static void setProvider(ConnectionStateTracker provider) {
		ConnectionRegistry.provider = provider;
	}

	public static ConnectionStateTracker getProvider() {
		return provider;
	}

	public static boolean isActive() {
		return provider.isTracked();
	}

	public static void refresh() {
		provider.flush();
	}

	/**
	 * key.equals is called on the key, so a null key throws NullPointerException, which the catch
	 * below logs before setting failed.
	 */
	private static String resolveName(Object o, String key) {
		String name = null;
		if (!failed) {
			try {
				if (key.equals(primaryKey)) {
					name = resolveWrapperName(o);
				} else if (key.equals(secondaryKey)) {
					name = resolveDelegateName(o);
				} else {
					// Unrecognised keys leave name null and are only reported at debug level.
					if (logger.isDebugEnabled()) {
						logger.debug(messages[14] + key + messages[15]);
					}
				}
			} catch (Throwable e) {
				// Any throwable sets failed and disables reflective lookup, so a broken wrapper
				// layout costs one error log instead of one per call.
				logger.error(messages[3] + e.toString() + messages[1] + o.toString(), e);
				failed = true;

			}
		}

		return name;
	}


	/**
	 * Reads the wrapper field from the object, then checks that the value is an instance of the
	 * class named by secondaryKey, loaded through ReflectionUtil with the value's class as
	 * context, before reading the delegate name from it. A null field value, a type mismatch or a
	 * missing class each yield null with a log entry.
	 */
	private static String resolveWrapperName(Object connectionWrapper) throws ReflectionException {
		String name = null;
		Object c = ReflectionUtil.getFieldValue(connectionWrapper.getClass(), connectionWrapper, wrapperFieldName, true);
		if (c != null) {
			try {
				Class klassConnectionWrapper = c.getClass();
				Class superKlass = ReflectionUtil.loadClass(secondaryKey, false, klassConnectionWrapper);
				if (superKlass.isAssignableFrom(klassConnectionWrapper)) {
					name = resolveDelegateName(c);
				} else {
					logger.warn(messages[4] + connectionWrapper.toString() + messages[6] + secondaryKey);
				}
			} catch (ClassNotFoundException cnfe) {
				logger.error(messages[3] + cnfe.toString() + messages[1] + connectionWrapper.toString(), cnfe);
			}
		} else {
			logger.warn(messages[4] + connectionWrapper.toString() + messages[8]);
		}
		if (name != null && logger.isDebugEnabled()) {
			logger.debug(messages[2] + name + messages[7]);
		}
		return name;
	}

	/**
	 * Follows two fields: delegateFieldName on the wrapper gives the delegate, and
	 * delegateValueFieldName on that gives the name. A non-String value raises ClassCastException,
	 * which is logged, and the method returns null.
	 */
	private static String resolveDelegateName(Object delegateWrapper) throws ReflectionException {
		String name = null;
		Object delegate = ReflectionUtil.getFieldValue(delegateWrapper.getClass(), delegateWrapper, delegateFieldName, true);
		if (delegate != null) {
			try {
				name = (String) ReflectionUtil.getFieldValue(delegate.getClass(), delegate, delegateValueFieldName, true);
			} catch (ClassCastException cce) {
				logger.error(messages[3] + cce.toString() + messages[1] + delegateWrapper.toString(), cce);
			}
		} else {
			logger.warn(messages[4] + delegateWrapper.toString() + messages[5]);
		}
		if (name != null && logger.isDebugEnabled()) {
			logger.debug(messages[2] + name + messages[0]);
		}
		return name;
	}

	/**
	 * Does nothing if a ReflectiveConnectionProvider is already installed, so repeated calls keep
	 * the same instance and cache.
	 */
	public static void installReflectiveProvider() {
		if(!(provider instanceof ReflectiveConnectionProvider)) {
			ThreadLocalHolder<SqlSnapshotCache> existingCache = getOrCreateCache();

			provider = new ReflectiveConnectionProvider(existingCache);
		}
	}

	public static void installDefaultProvider() {
		// A JdbcDelegatingTracker also counts as a default provider here and is left in place.
		if(!(provider instanceof DefaultConnectionProvider) && !(provider instanceof JdbcDelegatingTracker)) {
			ThreadLocalHolder<SqlSnapshotCache> existingCache = getOrCreateCache();

			provider = new DefaultConnectionProvider(existingCache);
		}
	}

	/**
	 * Reuses the current provider's per-thread cache holder and creates a new holder only when the
	 * provider returns none.
	 */
	private static ThreadLocalHolder<SqlSnapshotCache> getOrCreateCache() {
		ThreadLocalHolder<SqlSnapshotCache> existingCache = provider.getEntries();
		if(existingCache == null) {
			existingCache = new ThreadLocalHolder<SqlSnapshotCache>();
		}
		return existingCache;
	}

	public static void setConnectionTag(Connection connection, String connectionTag) {
		// A null tag is stored as emptyTagMarker, so the map still records that the connection was
		// tagged; hasConnectionTag then returns true while getConnectionTag returns null.
		connectionTags.put(connection, connectionTag == null ? emptyTagMarker : connectionTag);
	}

	public static String getConnectionTag(Connection connection) {
		// Maps the marker back to null, so this result cannot tell a null tag from no tag;
		// hasConnectionTag makes that distinction.
		String connectionTag = connectionTags.get(connection);
		return connectionTag == null
				? null
				: (connectionTag.equals(emptyTagMarker) ? null : connectionTag);
	}

	public static boolean hasConnectionTag(Connection connection) {
		return connectionTags.containsKey(connection);
	}

	// First step of decoding a string constant: a single character gets an extra XOR
	private static char[] prepare(String s) {
		// A single-character input gets an extra XOR with 4 on its first char before decode runs;
		// longer inputs pass through unchanged.
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 4;
		}
		return chars;
	}

	// Second step of decoding a string constant: XOR with a key cycling every five characters
	private static String decode(char[] chars) {
		// The key cycles through 96, 19, 10, 20 and 4 by position; for example, index 6 has
		// remainder 1 and uses 19. The result is interned, so equal constants share one instance.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 96;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 20;
				break;
			default:
				key = 4;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
