/*
 * Collects per-call facts about a JDBC connection: URL, connection name, vendor, version,
 * provider, host, port and detail. Each value is computed lazily and then cached in a field. The
 * URL comes from the managed connection through JdbcProviderResolver, or failing that from
 * metadata or the provider name, and a matching JDBC rule may then replace it. Host, port and
 * detail are parsed from that URL, or from an override, by a JDBCURLTokenizer kept in a static
 * expiring cache; Sybase connections can also fill gaps from an info provider. baseConnection must
 * be set before any getter runs, and a non-zero AgentState.mode changes several branches.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.host.JDBCProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionRuleLoader;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.ExpiringCache;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.sql.JDBCURLTokenizer;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.UUID;

public class ExitCallContext extends TransactionNode  
{
	/**
	 * The logger name is produced by decodeString(toXorChars(...)), the same two-step transform
	 * used for the messages table.
	 */
	private static final Logger logger = Logger.getLogger(decodeString(toXorChars("")));
	
	/**
	 * baseConnection is the connection as received. activeConnection is assigned in this class
	 * only by resolveUrl, to either baseConnection or the connection CachedStatementManager
	 * returns for it. Most lookups prefer activeConnection and fall back to baseConnection when it
	 * is null.
	 */
	protected Connection baseConnection;
	protected Connection activeConnection;
	protected JdbcMatchRule matchRule;
    private JDBCProvider provider;
    private String url = null;
    private String schemaNames = null;
	private String urlOverride;
	protected boolean directMode;
    private DatabaseMetaData metaData;
    /**
     * A non-null tokenizer marks that loadDetails has already run, so getHost, getPort and
     * getDetail skip reparsing.
     */
    JDBCURLTokenizer tokenizer = null;
	String port = null;
	String host = null;
	String detail = null;
	String vendor = null;
	String dbVersion = null;

	private String connectionName;

	
	/**
	 * Clears only the tokenizer, so the next getHost, getPort or getDetail call parses again.
	 * host, port, detail and the cached url keep their values until they are overwritten.
	 */
	public void reset()
	{
	    tokenizer = null;
	}

	public ExitCallContext(AbstractExitCallInterceptor agent) {
        super(agent);
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * Caches the first non-null result. For providers other than DB2 the value is simply the
	 * resolved URL. For DB2 it is asked of JdbcProviderResolver using activeConnection; any
	 * exception is logged and returns null without caching, so the next call tries again.
	 */
	public String resolveSchemaNames()
	{
		
	    if (schemaNames != null)
		{
			return schemaNames;
		}
		if (getProvider() != JDBCProvider.DB2)
		{
			schemaNames = resolveUrl();
		}
		else
		{
			try {
					schemaNames = JdbcProviderResolver.resolveConnectionUrl(activeConnection,getProvider(),this);
					return schemaNames;
				} catch (Exception e) {
					logger.warn(messages[3], e);
					return null;
				}
		}
		return schemaNames;
	}
	
	public String resolveUrl()
	{
               // The mode is read once, so every branch within a single call sees the same value.
               int mode = AgentState.mode;
               // A URL set by setUrl or by an earlier successful call short-circuits here. A null
               // from an earlier failure does not, so resolution is retried.
               if (url != null)
                {
                    return url;
                }

                try 
                {
                    // In direct mode baseConnection's class is registered, and baseConnection is
                    // used as is unless mode is non-zero, in which case the managed connection
                    // replaces it.
                    if(directMode)
                    {
                        activeConnection = baseConnection;
                        ConnectionClassRegistry.getInstance().register(activeConnection.getClass());
                        if (mode != 0)
                        {
                            activeConnection = CachedStatementManager.getInstance().getActiveConnection(baseConnection);
                        }
                    }
                    else
                    {
                        activeConnection = CachedStatementManager.getInstance().getActiveConnection(baseConnection);
                    }
                    url = null;
                    // The labelled block runs the fallbacks in order, and break resolve ends them
                    // early. With mode 0 and a connection, readConnectionUrl returning null leads
                    // to resolveConnectionUrl, whose result is final even if null. With a non-zero
                    // mode, or with no connection, the code goes on to the metadata URL and then
                    // the provider name. That fallback runs only inside an active transaction;
                    // otherwise url stays null.
                    resolve:
                    {
                        if (activeConnection != null)
                        {
                            //try the url directly
                            url = JdbcProviderResolver.readConnectionUrl(this);
                            if (url != null)
                            {
                                break resolve;
                            }
                            //try to guess, based on the provider
                            url = JdbcProviderResolver.resolveConnectionUrl(activeConnection,getProvider(),this);
                            if (mode == 0)
                            {
                                break resolve;
                            }
                        }
                        //fall back to the metadata URL or the provider name
                        TransactionContext3 ctx = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
                        if (ctx != null && ctx.isActive2())
                        {
                            url = getMetaData().getURL();
                            if (url == null)
                            {
                                url = getProvider().name();
                            }
                        }
                    }

					if(logger.isTraceEnabled()) {
						logger.trace(messages[8] + getProvider() + messages[7] + url);
					}

					// The rule lookup runs on whatever url holds, null included, and a matching
					// rule's value replaces it.
					matchRule = TransactionRuleLoader.findJdbcRule(url);
					if(matchRule != null) {
						url = matchRule.getValue();
					}
	            
                Connection connection  = activeConnection == null ? baseConnection : activeConnection;
                
                //the connection name is resolved once per connection and stored in the ConnectionRegistry
                if (ConnectionRegistry.hasConnectionTag(connection))
                {
					connectionName = ConnectionRegistry.getConnectionTag(connection);
					if (mode != 0)
					{
						connectionName = resolveConnectionName(connection);
						ConnectionRegistry.setConnectionTag(connection, connectionName);
					}
                }
                else
                {
                	connectionName = resolveConnectionName(connection);
                	ConnectionRegistry.setConnectionTag(connection, connectionName);
                }
			
                return url;
			
			} 
		catch (Exception e) 
		{
				logger.warn(messages[3], e);	
			}
		return null;
	}

    /**
     * Resolves the connection name for the specified connection. 
     * 
     * @param connection an open connection
     * @return the connection name, or null if it cannot be determined
     */
    private String resolveConnectionName(Connection connection)
    {
    	// If the system property named by messages[16] is set to any value, each call returns a
    	// fresh random UUID and no query runs.
    	if(SystemProperties.getProperty(messages[16]) != null)
		{
			return UUID.randomUUID().toString();
		}
    	
        // Only connection classes whose name starts with the messages[15] prefix are queried. All
        // others skip to the debug log and return null.
        if(connection!=null && connection.getClass().getName().startsWith(messages[15]))
        {
	        String conName = null; 
	        
	        try 
	        {
				DatabaseMetaData dbm = connection.getMetaData();
				// An indexOf other than 0 means the product name or the version does not start
				// with the expected text, so no query is issued.
				if(dbm.getDatabaseProductName().indexOf(messages[11]) != 0 || dbm.getDatabaseProductVersion().indexOf(messages[18]) != 0)
				{
					return null;
				}
				// The nested try/finally blocks close the result set and then the statement, even
				// if reading fails. The name is the first column of the first row.
				java.sql.Statement stmt = connection.createStatement();
				try 
				{
				    java.sql.ResultSet rs = stmt.executeQuery(messages[10]);
				    try
				    {
				        rs.next();
				        conName = rs.getString(1);
				    }
				    finally
				    {
				        rs.close();
				    }
				} finally {
				    stmt.close();
				}
                if (logger.isDebugEnabled())
                {
                    logger.debug(messages[14]
                            + connection
                            + messages[12]
                            + conName);
                }
                return conName;
			} catch (SQLException exc) 
			{
				logger.error(messages[17], exc);
				// In mode 0 this returns immediately. Other modes fall through to the debug
				// message and return the same null.
				if (AgentState.mode == 0)
				{
					return null;
				}
			}
        }
    	
        logger.debug(messages[13]);
		return null;
    }
    
    public String getPort()
    {
        if (tokenizer == null)
        {
            loadDetails();
        }
        return port;
    }
    

    public String getHost()
    {
        if (tokenizer == null)
        {
            loadDetails();
        }
        return host;
    }
    
    /**
     * Once non-null, the vendor is cached. A known provider's vendor is returned directly in mode
     * 0. Otherwise the metadata product name overwrites it, and an empty name maps to the vendor
     * of OTHER. If the metadata fails, the earlier value stays, and a null is retried on the next
     * call.
     */
    public String getVendor()
    {
        if (vendor == null)
        {
            // This assignment stores the detected provider, which getProvider itself never does.
            provider = getProvider();
            
            if (provider != null && provider != JDBCProvider.OTHER)
            {
                vendor = getProvider().getVendor();
                if (AgentState.mode == 0)
                {
                    return vendor;
                }
            }
            
            //use the metadata and see if we're able to figure it out
            try
            {
                vendor = getMetaData().getDatabaseProductName();
                if (StringUtils.isEmpty(vendor))
                {
                    vendor = JDBCProvider.OTHER.getVendor();
                }
            }
            catch (Exception e)
            {
                logger.warn(messages[4]+ e);
            }
            
        }
        
        return vendor;
    }
    
	public void setMetaData(DatabaseMetaData md) {
		this.metaData = md;
	}
	
	/**
	 * Metadata comes from activeConnection when it is set, but in a non-zero mode it is then
	 * replaced by baseConnection's metadata. A value given to setMetaData bypasses both.
	 */
	protected DatabaseMetaData getMetaData() throws SQLException
    {
        if (metaData == null)
        {
        	if(activeConnection!=null){
        	metaData = activeConnection.getMetaData();
        	if(AgentState.mode!=0){
                metaData = baseConnection.getMetaData();
            }
            
            }else{
            	metaData = baseConnection.getMetaData();
            }

        }
        return metaData;
    }

    
    /**
     * Without a provider set by setProvider or stored by getVendor, every call runs detection
     * again.
     */
    public JDBCProvider getProvider()
    {
        if (provider == null)
        {
           return detectProvider();
        }
        return provider;
    }
    
    public void setProvider(JDBCProvider pro)
    {
        provider = pro;
    }
    
    /**
     * Detection goes by the connection's class name. Any Throwable maps that class name to OTHER
     * in the resolver's providerCache and returns OTHER.
     */
    private JDBCProvider detectProvider()
    {
        JDBCProvider ok = null;
        Connection cc = activeConnection != null ? activeConnection : baseConnection;
        
        String className = cc.getClass().getName();
        
        try
        {
            //try to detect it based on the connection class name.
            ok = JdbcProviderResolver.resolveProvider(className);
        }
        catch (Throwable e)
        {
            logger.error(messages[9] + cc.getClass(), e);
            JdbcProviderResolver.providerCache.put(className, JDBCProvider.OTHER);
            ok = JDBCProvider.OTHER;
        }
        
        return ok;
    }

	
    public String getDetail()
    {
        if (tokenizer == null)
        {
            loadDetails();
        }
        return detail;
    }
	
    /**
     * The URL is parsed first. Only Sybase connections whose class name starts with messages[2] or
     * messages[0] then consult an info provider, and only fields still empty are filled.
     * getSchemaNames supplies the host at index 0 and the port at index 1.
     */
    private void loadDetails()
    {
        parseUrl();

        ConnectionInfoProvider inf = null;
        Connection conn = activeConnection != null ? activeConnection : baseConnection;
        //for sybase connections, try to obtain the details from a matching info provider
        if (getProvider().equals(JDBCProvider.SYBASE))
        {
            String cname = conn.getClass().getName();
            if (logger.isDebugEnabled())
            {
                logger.debug(messages[1]
                        + cname);
            }
            if (cname.startsWith(messages[2]))
            {
            	inf = ConnectionInfoReader.getInstance();
            }
            else if (cname.startsWith(messages[0]))
            {
            	inf = ConnectionUrlResolver.getInstance();
            }
        }

        //fill in only the values that are still missing
        if (inf != null)
        {
            if (StringUtils.isEmpty(detail))
            {
                detail = inf.getUrl(conn);
            }
            if (StringUtils.isEmpty(host)
                || StringUtils.isEmpty(port))
            {
                String[] nameParts = inf.getSchemaNames(conn);
                if (StringUtils.isEmpty(host))
                {
                    host = nameParts[0];
                }
                if (StringUtils.isEmpty(port))
                {
                    port = nameParts[1];
                }
            }
        }
    }

	private void parseUrl(){
		try {
			String cc = null;
			// An override set by setUrlOverride takes precedence over resolveUrl.
			if (urlOverride != null)
			{
				cc = urlOverride;
			}
			else
			{
				cc = resolveUrl();
			}
			if (cc != null)
			{
			    // Each URL string is parsed at most once while its entry remains in the shared
			    // cache.
			    tokenizer = getCachedTokenizer(cc);
			    if (tokenizer == null)
	            {
			        tokenizer = new JDBCURLTokenizer(cc);
			        tokenizer.parse();
	                cacheTokenizer(cc, tokenizer);
	            }
				// Host and port change only when the tokenizer found a host, so values set earlier
				// survive. detail is always overwritten.
				if (tokenizer.getHost()!= null){
					host = tokenizer.getHost();
					port = String.valueOf(tokenizer.getPort());
				}
				detail = tokenizer.getProperties();
			}
		} catch (Exception e) {
			
			logger.warn(messages[6], e);
		}
		
	}
	
    //caches parsed URLs so the same URL is not parsed repeatedly
    private static volatile ExpiringCache<String, JDBCURLTokenizer> tokenizerCache;

    private static JDBCURLTokenizer getCachedTokenizer(String name)
    {
        initCache();
        return (JDBCURLTokenizer) tokenizerCache.get(name);
    }
    
    private static void cacheTokenizer(String name, JDBCURLTokenizer cacheable)
    {
        initCache();
        tokenizerCache.put(name, cacheable);
    }
    
    /**
     * Double-checked locking creates the cache once. Both timing arguments are 20 * 60000 =
     * 1,200,000, and the capacity comes from getMaxExitCalls.
     */
    private static void initCache()
    {
        if (tokenizerCache == null)
        {
            synchronized (ExitCallContext.class)
            {
                if (tokenizerCache == null)
                {
                    tokenizerCache = new ExpiringCache<String,JDBCURLTokenizer>(com.fenvetra.ee.agent.configuration.AgentConfiguration.getScheduler(), 20 * 60000L, 20 * 60000L, TransactionMonitorService4.getMaxExitCalls());
                }
            }
        }
    }    
	/**
	 * @param port the port to set
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * @param host the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @param detail the detail to set
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	

    /**
     * @return the database version
     */
    public String getDbVersion()
    {
        // A failed lookup leaves the value null, so the next call tries again.
        if (dbVersion == null)
        {
            try
            {
                dbVersion = getMetaData().getDatabaseProductVersion();
            }
            catch (Exception e)
            {
                logger.warn(messages[5], e);
                dbVersion = null;
            }
        }
        return dbVersion;
    }
    
    /**
     * @param dbv the database version to set
     */
    public void setDbVersion(String dbv)
    {
        dbVersion = dbv;
    }
    

	public void setUrlOverride(String urlOverride)
	{
		this.urlOverride = urlOverride;
	}

	public String getConnectionName() {
		return connectionName;
	}
	
	// second step of decoding an obfuscated string: xor with a five-char key
	private static String decodeString(final char[] data) {
		char[] chars=data;
		for(int i=0;chars.length>i;i++){
			chars[i]= (char) (chars[i] ^ (i % 5 ==0 ? 102:(i % 5 ==1 ? 73:(i % 5 ==2 ? 22:(i % 5 ==3 ? 21 : 28)))));
		}
		String to_return = new String(chars);
		to_return = to_return.intern();
		return to_return;
	
	}

		// first step of decoding an obfuscated string
		private static char[] toXorChars(String encoded) {
			char[] chars=encoded.toCharArray();
			
			if (chars.length <2){
			chars[0] = (char) (chars[0] ^ 28);
			}
			return chars;
			}
		
        /**
         * The table is decoded once when the class initializes. Entries serve by index as log
         * text, class-name prefixes, a product name and version prefix, a SQL query and a system
         * property name.
         */
        private static final String messages[] = { 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			decodeString(toXorChars("")), 
			};
	
	
	
}
