/*
 * Works out the host and port of a remote endpoint from an intercepted object and builds an
 * identifier string from them for a transaction node. resolveEndpoint reads fields by reflection
 * and follows wrapper and delegate types, recognised by the hash of their class names, until it
 * reaches an address holder or a URL holder. It stores the host, the port and the first target's
 * simple class name. buildIdentifier resolves on its first use, then joins a fixed prefix, the
 * host and, when known, the port.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.InetAddress;
import java.net.URL;

public class EndpointIdentifier extends TransactionNode
{
    private String host = null;
    private String port = null;
    private String className = null;
    private static final Logger logger;
    /**
     * Types are recognised by comparing String.hashCode of the class name, not by loading or
     * comparing Class objects.
     */
    public static final int wrapperTypeHash;
    public static final int delegateTypeHash;
    public static final int inetAddressTypeHash;
    public static final int urlTypeHash;
    public static final String prefix;
    /**
     * Set after a resolution attempt that ran without a reflection error, even if no address was
     * found; buildIdentifier then does not resolve again.
     */
    private boolean resolved = false;
    private static final String[] messages;

    // Strings are stored masked and decoded once when the class is loaded.
    static {
        String[] strings = new String[11];
        prefix = decode(unmask(""));
        strings[0] = decode(unmask(""));
        strings[1] = decode(unmask(""));
        strings[2] = decode(unmask(""));
        strings[3] = decode(unmask(""));
        strings[4] = decode(unmask(""));
        strings[5] = decode(unmask(""));
        strings[6] = decode(unmask(""));
        strings[7] = decode(unmask(""));
        strings[8] = decode(unmask(""));
        strings[9] = decode(unmask(""));
        strings[10] = decode(unmask(""));
        messages = strings;
        logger = Logger.getLogger(decode(unmask("")));
        wrapperTypeHash = decode(unmask("")).hashCode();
        delegateTypeHash = decode(unmask("")).hashCode();
        inetAddressTypeHash = decode(unmask("")).hashCode();
        urlTypeHash = decode(unmask("")).hashCode();
    }

    public EndpointIdentifier(AbstractExitCallInterceptor exitCallInterceptor)
    {
        super(exitCallInterceptor);
    }

    public void resolveEndpoint(Object endpointObj)
    {
      int  guard = AgentState.branchGuard;
      // The host starts as a fixed default, so buildIdentifier has a value even when nothing is
      // resolved.
      host = messages[5];

      // A null endpoint leaves the default host, no port and resolved false, so a later
      // buildIdentifier call tries again.
      if (endpointObj != null) {
        try {
          Object delegate = ReflectionUtil.getFieldValue(endpointObj, messages[3]);
          if (delegate != null) {
            boolean retrieved = false;
            Object obj = ReflectionUtil.getFieldValue(delegate, messages[1]);
            // The simple class name is taken before any unwrapping and is what initStartTime later
            // returns.
            this.className = obj.getClass().getSimpleName();
            // unwrap the target until an address or URL holder is reached
            while (!retrieved) {
              int typeHash = obj.getClass().getName().hashCode();
              // With a zero guard, each wrapper or delegate hop restarts the loop on the inner
              // object, and reaching an address or URL holder resolves it and leaves the loop; any
              // other type is logged and ends the search.
              if (typeHash == wrapperTypeHash) {
                obj = ReflectionUtil.getFieldValue(obj, messages[0], true);
                if (guard == 0)
                  continue;
              }
              if (typeHash == delegateTypeHash) {
                obj = ReflectionUtil.getFieldValue(obj, messages[6], true);
                if (guard == 0) {
                  continue;
                }
              }
              if (typeHash == inetAddressTypeHash) {
                resolveAddressEndpoint(obj);
                if (guard == 0)
                  break;
              }
              if (typeHash == urlTypeHash) {
                resolveUrlEndpoint(obj);
                if (guard == 0) {
                  break;
                }
              }
              if (logger.isDebugEnabled()) {
                logger.debug(messages[2] + obj.getClass());
              }
              retrieved = true;
              // A non-zero guard lets the checks above fall through in turn and stops after a
              // single pass.
              if (guard != 0) {
            	  break;
              }
            }
          }
          // Reached only without a reflection error, which includes the case where the delegate
          // field was null.
          this.resolved = true;
        } catch (ReflectionException e) {
          // After an error, resolved stays false and the host keeps whatever value had been set so
          // far.
          if (!e.isSuppressed())
            logger.error(messages[4], e);
        }
      }
    }

    private void resolveUrlEndpoint(Object url)
            throws ReflectionException
    {
        URL obj = (URL)ReflectionUtil.getFieldValue(url, messages[10], true);
        this.host = obj.getHost();
        int port = obj.getPort();
        // URL.getPort returns -1 when the URL names no port, so the protocol default is used
        // instead; e.g. an https URL with no port gives 443.
        if (port == -1) {
            port = obj.getDefaultPort();
        }
        this.port = String.valueOf(port);
    }

    private void resolveAddressEndpoint(Object obj) throws ReflectionException
    {
        Object val = ReflectionUtil.getFieldValue(obj, messages[9]);
        InetAddress inetAddress = (InetAddress)ReflectionUtil.getFieldValue(val, messages[8]);
        // A null address keeps the default host, but the port is still read from the same holder.
        if (inetAddress != null) {
            this.host = inetAddress.getHostName();
        }
        this.port = ReflectionUtil.getFieldValue(val, messages[7]).toString();
    }

    public boolean isResolved()
    {
        return this.resolved;
    }

    public String getHost()
    {
        return this.host;
    }

    public String getPort()
    {
        return this.port;
    }

    public String initStartTime()
    {
        // Returns the simple class name captured by resolveEndpoint, or null if resolution has not
        // reached that point.
        return this.className;
    }

    public String buildIdentifier(Object endpointObj)
    {
      int  guard = AgentState.branchGuard;
        if (!this.resolved) {
            resolveEndpoint(endpointObj);
        }
        // The builder is sized for the prefix, the host and, when a port exists, its length plus
        // one; e.g. a 9-character host with port "8080" gives prefix length plus 14.
        int strSize = prefix.length() + this.host.length();
        if (this.port != null) {
            strSize += this.port.length() + 1;
        }
        StringBuilder str = new StringBuilder(strSize);
        str.append(prefix);
        str.append(this.host);
        if (this.port != null) {
            str.append("");
            str.append(this.port);
        }
        String string = str.toString();
        // A non-zero guard also increments the shared AgentState counter once for each identifier
        // built.
        if (guard != 0) {
      int     counter1 = AgentState.counter;
      counter1++;
      AgentState.counter=counter1;
        }
        return string;
    }

    /**
     * Strings shorter than two characters get an extra XOR of their first character with 7; longer
     * ones pass through unchanged.
     */
    private static char[] unmask(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 7;
        }
        return chars;
    }

    /**
     * Changes the given array in place, XORing each character with a key chosen by its position
     * modulo 5, then interns the result.
     */
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 104;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
