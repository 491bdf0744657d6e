/*
 * Works out the application, tier and node names for the agent, replacing a raw value that is
 * empty or equals one of two placeholder entries in the string table with a default. When no node
 * id was given, start() records two deadlines and installs socket interceptors, and later calls to
 * tryResolve() gather the main class name and the local host name, then build a node id from a
 * server name, the short host name and the count that throttle() lowers. Once a node id is built,
 * the interceptors are removed and the listener is told. The setters must run before
 * resolveIdentity(), and that must run before start(), which reads missingNodeId.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import com.fenvetra.ee.agent.appagent.AgentEntryPoint;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.ee.agent.resolver.AgentResolverListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class AgentIdentityResolver extends AgentResolver
{
  /**
   * Time after start() beyond which tryResolve() sets lateStart, which lets a node id be built
   * without a lowered count; 300000 ms is five minutes.
   */
  private static final long warnWindowMillis = 300000L;
  /**
   * Fallback passed to decodeDuration() for checkIntervalMillis; 120000 ms is two minutes.
   */
  private static final long defaultTimeoutMillis = 120000L;
  private static final String timingKey = decodeString("".toCharArray());

  /**
   * Delay after start() before tryResolve() first tries to build a node id; read once in the
   * constructor.
   */
  private final long checkIntervalMillis;

  /**
   * Set-once raw values that resolveIdentity() copies into the resolved fields before applying
   * defaults.
   */
  private String rawAppName;
  private String rawTierName;
  private String rawNodeId;

  private volatile String localHostName;
  private volatile Logger logger;

  private volatile boolean missingNodeId;
  private volatile boolean tierDefaulted;
  private volatile boolean resolved;

  /**
   * Both are written in start() under the lock, and tryResolve() reads them inside the same lock,
   * so an attempt never sees started without its deadlines.
   */
  private volatile long warnDeadline;
  private volatile long nextCheckTime;
  private volatile boolean lateStart;
  private volatile boolean started;

  private String mainClassName;

  private volatile AgentResolverListener listener;
  /**
   * Integer.MAX_VALUE means no positive count has been seen; while it stays there, buildNodeId()
   * appends no count and builds only after a late start.
   */
  private BoundedCounter limiter = new AtomicCounter(Integer.MAX_VALUE);
  /**
   * Counts stored by putCount() per key and read back by throttle().
   */
  private ConcurrentKeyMap<Object, TrackedCount> counters = new ConcurrentKeyMap<Object, TrackedCount>();

  private InterceptorBinder interceptorBinder;


  /**
   * The superclass gets null names; the real values come from the setters and resolveIdentity().
   */
  public AgentIdentityResolver()
  {
    super(null, null, null, false);
    this.checkIntervalMillis = decodeDuration(defaultTimeoutMillis);
  }

  private static long decodeDuration(long fallback)
  {
    return StringUtils.parseLong(SystemProperties.getProperty(timingKey), fallback);
  }


  /**
   * The first non-null value wins and later calls are ignored, while a null argument leaves the
   * field open for a later call.
   */
  public synchronized void setRawAppName(String appName)
  {
    if (rawAppName == null) {
      rawAppName = appName;
    }
  }


  public synchronized void setRawTierName(String tierName)
  {
    if (rawTierName == null) {
      rawTierName = tierName;
    }
  }


  public synchronized void setRawNodeId(String nodeId)
  {
    if (rawNodeId == null) {
      rawNodeId = nodeId;
    }
  }


  /**
   * Reads the raw fields without locking, so it expects the setters to have finished.
   */
  public void resolveIdentity()
  {
    int devMode = AgentState.developmentMode;

    resolvedAppName = rawAppName;
    resolvedTierName = rawTierName;
    resolvedNodeId = rawNodeId;


    // An empty name or either placeholder entry falls back to the default app name from the table.
    if (StringUtils.isEmpty(resolvedAppName) || resolvedAppName.equals(decodedStrings[7]) || resolvedAppName.equals(decodedStrings[2])) {
      resolvedAppName = decodedStrings[6];
    }


    if (StringUtils.isEmpty(resolvedTierName) || resolvedTierName.equals(decodedStrings[7]) || resolvedTierName.equals(decodedStrings[2])) {
      resolvedTierName = decodedStrings[8];
      // Recorded so that isComponentNameGenerated() reports that no usable tier name was supplied.
      tierDefaulted = true;
    }


    if (StringUtils.isEmpty(resolvedNodeId) || resolvedNodeId.equals(decodedStrings[7]) || resolvedNodeId.equals(decodedStrings[2])) {
      // No default is put in here; start() uses this flag to begin deferred resolution through
      // tryResolve().
      missingNodeId = true;
    }


    if (devMode != 0) {
      AgentState.counter++;
    }
  }

  public boolean isMissingNodeId()
  {
    return missingNodeId;
  }

  /**
   * The unlocked check lets calls made after resolution return true at once; before start(), or
   * when a node id was supplied, it returns false.
   */
  public boolean tryResolve()
  {
    if (!resolved && started) {
      synchronized (this) {
        final long now = System.currentTimeMillis();

        // The main class is looked up only while the agent context is unregistered, and is kept
        // once it is found.
        if (mainClassName == null && !AppAgentContext.getInstance().isRegistered()) {
          mainClassName = findMainThreadClassName();
        }

        if (localHostName == null) {
          try {
            localHostName = InetAddress.getLocalHost().getHostName();
            if (logger != null) {
              logger.info(decodedStrings[3] + localHostName);
            }
          } catch (UnknownHostException ex) {
            if (logger != null) {
              logger.error(String.format(decodedStrings[5], ex), ex);
            }
            // On failure a fixed table entry becomes the host name, so the lookup is not tried
            // again on later calls.
            localHostName = decodedStrings[2];
          }
        }

        // Example: with the default interval and a start at t=0, attempts begin at 120000 ms, and
        // after 300000 ms lateStart lets buildNodeId() go ahead even with no count.
        if (now >= nextCheckTime) {
          if (now > warnDeadline) {
            lateStart = true;
          }

          // Stays null until the conditions in buildNodeId() hold, in which case resolved stays
          // false and the next call tries again.
          resolvedNodeId = buildNodeId();

          if (resolvedNodeId != null) {
            if (logger != null) {
              logger.info(decodedStrings[4] + resolvedNodeId);
            }
            resolved = true;

            if (listener != null) {
              listener.onNodeNameResolved(resolvedNodeId);
            }
          }
        }
      }

      // The interceptors are removed outside the lock, once resolved is set.
      if (resolved) {
        stopInterceptors();
      }
    }
    return resolved;
  }


  /**
   * Clearing the field turns any later call into a no-op.
   */
  private void stopInterceptors()
  {
    if (interceptorBinder != null) {
      interceptorBinder.uninstall();
    }
    interceptorBinder = null;
  }


  /**
   * Joins a server name, the short host name and the limiter count, in that order, each added only
   * when present; for example, host "web1.corp" with count 3 contributes "web1" and then "3".
   */
  private String buildNodeId()
  {
    String nodeId = null;
    int count = limiter.get();


    // Builds only after a late start, or when both a host name and a lowered count exist;
    // otherwise it returns null.
    if (lateStart || (localHostName != null && count < Integer.MAX_VALUE)) {
      StringBuilder buf = new StringBuilder();


      if (mainClassName != null) {
        buf.append(resolveServerName(mainClassName));

        if (AgentState.developmentMode != 0) {
          buf.append(detectAppServerName());
        }
      } else {
        buf.append(detectAppServerName());
      }


      if (localHostName != null) {
        if (buf.length() > 0) {
          buf.append("");
        }

        // keep only the short host name
        int dot = localHostName.indexOf('.');
        // dot > 0 leaves a name that starts with a dot untouched; the field itself is shortened,
        // so later calls see the short name.
        if (dot > 0) {
          localHostName = localHostName.substring(0, dot);
        }
        buf.append(localHostName);
      }


      // The count is left out while the limiter is still at its initial maximum.
      if (count < Integer.MAX_VALUE) {
        if (buf.length() > 0) {
          buf.append("");
        }
        buf.append(Integer.toString(count));
      }

      nodeId = buf.toString();
    }

    return nodeId;
  }


  /**
   * Takes the bottom frame of the main thread's stack, the first method the thread ran, and needs
   * at least two frames; it returns null if there is no main thread.
   */
  private String findMainThreadClassName()
  {
    String className = null;
    Thread mainThread = AgentEntryPoint.getMainThread();
    if (mainThread != null) {
      StackTraceElement[] stack = ThreadUtil.getStackTrace(mainThread);
      if (stack.length >= 2) {
        StackTraceElement ste = stack[(stack.length - 1)];
        className = ste.getClassName();
        if (logger != null) {
          logger.info(decodedStrings[1] + className);
        }
      }
    }
    return className;
  }

  public void setListener(AgentResolverListener listener)
  {
    this.listener = listener;
  }

  /**
   * When a node id was supplied, only the logger is set, started stays false and tryResolve() does
   * nothing.
   */
  public void start()
  {
    logger = Logger.getLogger(decodedStrings[9]);

    if (missingNodeId) {
      synchronized (this) {
        started = true;

        final long now = System.currentTimeMillis();
        nextCheckTime = (now + checkIntervalMillis);
        warnDeadline = (now + warnWindowMillis);
      }

      interceptorBinder = new InterceptorBinder();
      interceptorBinder.install();
    }
  }

  void putCount(Object threadObj, int value)
  {
    if (value > 0) {
      counters.put(threadObj, new TrackedCount(value));
    }
  }

  /**
   * Logs each tracked count once through its logged flag, then lowers the shared limiter to that
   * count.
   */
  void throttle(Object threadObj)
  {
    final int devMode = AgentState.developmentMode;

    TrackedCount trackedCount = counters.get(threadObj);
    if (trackedCount != null) {
      if (logger != null && !trackedCount.logged) {
        logger.info(decodedStrings[0] + Integer.toString(trackedCount.count));
        trackedCount.logged = true;
      }

      // lower the shared limiter to this count unless it is already lower
      int currentValue;
      // Outside development mode it retries until compareAndSet succeeds or the limiter is already
      // at or below the count; for example, MAX with count 3 becomes 3, and a later count 5
      // changes nothing. In development mode it makes one pass.
      do {
        currentValue = limiter.get();
      } while (trackedCount.count < currentValue
            && (!limiter.compareAndSet(currentValue, trackedCount.count) || devMode != 0)
            && devMode == 0);
    }
  }

  /**
   * Returns the known server name for a recognised main class, otherwise the part after the last
   * dot, so com.x.Main gives Main; a name that ends in a dot is kept whole.
   */
  private String resolveServerName(String raw)
  {
    String serverName = raw;
    AppServerTypeBasedOnMainClass serverType = AppServerTypeBasedOnMainClass.forMainClass(raw);
    if (serverType != null) {
      serverName = serverType.getServerName();
      if (AgentState.developmentMode == 0) {
        return serverName;
      }
    }

    int lastDot = serverName.lastIndexOf('.');
    if (lastDot >= 0 && lastDot < (serverName.length() - 1)) {
      serverName = serverName.substring(lastDot + 1);
    }
    return serverName;
  }

  public boolean isComponentNameGenerated()
  {
    return tierDefaulted;
  }

  /**
   * Returns the server name from the first detector that yields a type, or an empty string when
   * none does or the list is null; in development mode only the first detector is asked.
   */
  private String detectAppServerName()
  {
    int devMode = AgentState.developmentMode;
    String name = "";
    AppServerDetector[] list = AppServerDetector.detectors;
    if (list != null) {
      for (AppServerDetector detector : list) {
        AppServerTypeBasedOnMainClass type = detector.detect();
        if (type != null) {
          name = type.getServerName();
          if (devMode == 0) {
            break;
          }
        }
        if (devMode != 0) {
          break;
        }
      }
    }
    return name;
  }

  // reverses the XOR encoding of the constant strings
  private static String decodeString(char[] data)
  {
    int i = 0;
    for (int n = data.length; i < n; i++) {
      data[i] = ((char)(data[i] ^ "8Vh\u001b.".charAt(i % 5)));
    }
    return new String(data).intern();
  }

  private static final String[] decodedStrings = {
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray()),
      decodeString("".toCharArray())
  };
}
