/*
 * Holds the normalised destination of one outgoing call: host, port, target and query, plus a
 * combined protocol-host-port string. The constructor replaces an empty protocol with defaultName
 * and an empty query with "". An empty host becomes unknownHost, and an excluded host becomes the
 * agent's unique host information. It then builds hostPort as protocol, separator, host, ':' and
 * port. getIdentity derives an identity string on first use and caches it; the query is part of it
 * for URL-style targets, or otherwise only when snapshot detail mode is on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.ExcludedNames;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class ExitCallInfo2
{    
    /**
     * Any unknown host name.
     */
    public static final String unknownHost = decodeString(toXoredChars(""));

    public static final String defaultName = decodeString(toXoredChars(""));

    public static final String httpPrefix = decodeString(toXoredChars(""));

    public static final String httpsPrefix = decodeString(toXoredChars(""));

    private String host;

    /**
     * Stored as text because it is only ever used in strings.
     */
    private String port;

    /**
     * May be any object or null; its toString supplies the target name and part of the identity.
     */
    private Object target;

    /**
     * Stays null until the first getIdentity call runs computeIdentity.
     */
    private String identity;

    private String hostPort;

    private String query;

    /**
     * Base logger.
     */
    private static Logger logger = Logger.getLogger(decodeString(toXoredChars("")));
    
    /**
     * Index 0 prefixes the identity debug line, 1 and 3 to 6 label the constructor's debug line, 2
     * separates protocol from host, and 7 to 10 label the fields in toString.
     */
    private static final String[] strings = new String[]
    {
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars("")),
        decodeString(toXoredChars(""))
    };

    /**
     * Creates a new ExitCallInfo2.
     */
    public ExitCallInfo2(String protocol, String host, int port, Object targetName, String query)
    {
        init(protocol, host, port, targetName, query);
    }

    /**
     * After this runs, host, port, hostPort and query are non-null, while target may still be
     * null.
     */
    private void init(String protocol, String host, int port, Object targetName, String query)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug(strings[1] +protocol+strings[5]+host+strings[4]+port+strings[3]+targetName+strings[6]+query);
        }

        if (StringUtils.isEmpty(protocol))
        {
            protocol = defaultName;
        }

        if (StringUtils.isEmpty(query))
            query = "";

        if (StringUtils.isEmpty(host))
        {
                this.host = unknownHost;
        }
        else
        {
            // An excluded name is replaced by the agent's unique host information, with
            // unknownHost as the fallback when that information is empty.
            if (ExcludedNames.isExcluded(host))
            {
                String uniqueIdentity = getLocalHostInfo();
                if (StringUtils.isEmpty(uniqueIdentity))
                {
                    this.host = unknownHost;
                }
                else
                {
                    this.host = uniqueIdentity;
                }
            }
            else
            {
                this.host = host;
            }
        }

        this.port = Integer.toString(port);

        // The capacity adds the part lengths, with 3 for the separator and 1 for ':'; the
        // StringBuilder grows if the estimate is short.
        StringBuilder sb = new StringBuilder(protocol.length() + 3 + this.host.length() + 1 + this.port.length());
        // For example, protocol p, host h and port 80 give p, then the separator, then "h:80".
        sb.append(protocol).append(strings[2]).append(this.host).append(':').append(this.port);
        hostPort = sb.toString();

        this.target = targetName;
        this.query = query;
    }

    public String getHost()
    {
        return host;
    }

    public String getPort()
    {
        return port;
    }

    public String getQuery()
    {
        return query;
    }

    public String getTargetName()
    {
        // A null target yields null here, whereas computeIdentity treats it as an empty name.
        if(target == null)
        {
            return null;
        }
        return target.toString();
    }

    /**
     * Returns the identity of this exit call, computing it on first use.
     */
    public String getIdentity()
    {
       // Computed only once, so later calls return the cached value even if snapshot detail mode
       // has changed since.
       if (identity == null)
       {
           computeIdentity();
       }
       return identity;
    }


    /**
     * Reads the unique host information from the agent configuration through the transaction
     * monitor; being protected, it can be overridden.
     */
    protected String getLocalHostInfo()
    {
        return TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getUniqueHostInformation();
    }

    void computeIdentity()
    {
        String trgtName = (target != null)?target.toString():"";
        // A target starting with either prefix is treated as a full URL, and hostPort is not
        // prepended.
        if (trgtName.startsWith(httpPrefix) || trgtName.startsWith(httpsPrefix))
        {
            if (StringUtils.isEmpty(query))
                identity = trgtName;
            else
                identity = new StringBuilder(trgtName.length() + 1 + query.length()).append(trgtName).append("").append(query).toString();
        }
        else
        {
            // Otherwise hostPort is prepended, and the query follows a '?' only when it is
            // non-empty and detail mode is on; e.g. target "/a" with query "x=1" gives hostPort +
            // "/a?x=1".
            if (StringUtils.isEmpty(query) || (!SnapshotService2.isDetailModeOn()))
                identity = new StringBuilder(hostPort.length() + trgtName.length()).append(hostPort).append(trgtName).toString();
            else
                identity = new StringBuilder(hostPort.length() + 1 + query.length()).append(hostPort).append(trgtName).append('?').append(query).toString();
        }
        if (logger.isDebugEnabled())
        {
            logger.debug(strings[0]+identity+"");
        }
    }

    public String getHostPort()
    {
        return hostPort;
    }

    @Override
    public String toString()
    {
        // Each field follows its label and is closed by a single quote, and a final '}' ends the
        // text.
        StringBuilder sb = new StringBuilder();
        sb.append(strings[7]).append(host).append('\'');
        sb.append(strings[9]).append(port).append('\'');
        sb.append(strings[8]).append(target).append('\'');
        sb.append(strings[10]).append(query).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * For inputs shorter than two characters, the first one is XORed with 96 (2 * 48).
     */
    private static char [] toXoredChars(String string ) {
    char []arr = string.toCharArray();
    if ( arr.length < 2 ) {
        arr[0] = (char) (arr[0] ^ 2 * 48 );
    }
    return arr;
}

/**
 * The keys by index modulo 5 are 17 at 0 (8 * 2 is 16, XOR 1 gives 17), then 52, 117, 9 and 96;
 * the result is interned.
 */
private static String decodeString( char []arr ) {
    for ( int i = 0, len; i < ( len = arr.length ); i++ )
        arr[i] = (char) (arr[i]^((i%5==1)?52:(i%5==3)?9:(i%5==2)?117:(i%5==4)?96: 8*2 ^ 1) );
    return new String( arr ).intern();
}
}
