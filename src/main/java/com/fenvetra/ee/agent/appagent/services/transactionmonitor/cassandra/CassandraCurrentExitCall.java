/*
 * Finds the endpoint and keyspace of one Cassandra exit call from a client object, using
 * reflection. The constructor calls readInfoFromClientObject, which first reads host and port from
 * the client's transport chain and then looks up the keyspace that KeyspaceAccessor holds for that
 * client. Nested transports are unwrapped by comparing class-name hash codes with
 * EndpointIdentifier constants. The walk stops at a socket-based or URL-based transport, or at an
 * unknown type. The getters report the stored fields. Field names and log text come from a static
 * table filled by decode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.ACassandraCurrentExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndpointIdentifier;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql.CqlDefaults;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.InetAddress;
import java.net.URL;

public class CassandraCurrentExitCall extends ACassandraCurrentExitCall {
    private String keySpace = null;
    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    public static final String CASSANDRA = decode(toChars(""));
    private boolean initialized = false;

    public CassandraCurrentExitCall(AbstractExitCallInterceptor exitPoint, Object client) {
        super(exitPoint);
        this.readInfoFromClientObject(client);
    }



    /**
     * Sets initialized even when the transport step failed with a ReflectionException, so a true
     * isInitialized does not mean host and port were found.
     */
    public void readInfoFromClientObject(Object client) {
        readInfoFromClientObjectThrift(client);

        // The keyspace is whatever CassandraSetKeyspaceInterceptor last stored for this client
        // object, and it may be null if none was stored.
        keySpace = KeyspaceAccessor.lookupName(client);
        if(logger.isDebugEnabled()){
            logger.debug(strings[8] + keySpace);
        }
        initialized = true;
    }

    public boolean isInitialized(){
        return initialized;
    }

    private String host = strings[7];
    private String port = CqlDefaults.portNameField;

    public void readInfoFromClientObjectThrift(Object client) {
        // Host is reset to a default before probing. If the client is null, the lookup fails or
        // the transport type is unknown, that default stays in place.
        host = strings[2];
        if(client != null){

        	try{
	            //Get the transport
	            Object transport = ReflectionUtil.getFieldValue(client, strings[1]);
	
	            if(transport != null){
	
		            Object lastTransport = ReflectionUtil.getFieldValue(transport, strings[4]);
		            String simpleName = lastTransport.getClass().getSimpleName();
		            boolean transportFound = false;
	
		            // unwrap nested transports until one with a known endpoint is reached
		            while(!transportFound){
		            	
		            	// The fully qualified class name's hashCode is matched, not the name
		            	// itself. Each pass either steps one field deeper through a wrapper or
		            	// delegate, or ends the loop. For example, wrapper, then delegate, then
		            	// socket takes three passes.
		            	int typeNameHash = lastTransport.getClass().getName().hashCode();
		            	
		            	if(typeNameHash ==  EndpointIdentifier.wrapperTypeHash)
		                    lastTransport = ReflectionUtil.getFieldValue(lastTransport, strings[3], true);
		            	else if(typeNameHash ==  EndpointIdentifier.delegateTypeHash)
		                    lastTransport = ReflectionUtil.getFieldValue(lastTransport, strings[6], true);
		                
		                else if ( typeNameHash ==  EndpointIdentifier.inetAddressTypeHash ) {
	                        readHostAndPortFromTSocket(lastTransport);
	                        transportFound = true;
	                    } 
		                else if ( typeNameHash ==  EndpointIdentifier.urlTypeHash ) {
	                        readHostAndPortFromTHttp(lastTransport);
	                        transportFound = true;
	                    } 
		                else {
	                        if(logger.isDebugEnabled()){
	                            logger.debug(strings[5] + lastTransport.getClass());
	                        }
	                        // An unrecognised transport ends the walk without changing host or
	                        // port.
	                        transportFound = true;
	                    }
		            }
	            }
	            // Reached after a successful walk, and also when the transport field is null.
	            initialized = true;

        	} catch(ReflectionException e) {
            	// Suppressed reflection errors are dropped silently; others are logged with their
            	// stack trace.
            	if (!e.isSuppressed()){
            		logger.error(strings[0], e);
            	}
            }
        }

    }

    
    /**
     * URL.getPort returns -1 when the URL has no explicit port, so port becomes "-1" in that case.
     */
    private void readHostAndPortFromTHttp(Object lastTransport) throws ReflectionException {
        URL url = (URL)ReflectionUtil.getFieldValue(lastTransport, strings[12], true);
        host = url.getHost();
        port = String.valueOf(url.getPort());
    }

    
    /**
     * Host is replaced only when the socket's address field is non-null. The port is whatever the
     * port field's toString yields.
     */
    private void readHostAndPortFromTSocket(Object lastTransport) throws ReflectionException {
        Object socket = ReflectionUtil.getFieldValue(lastTransport, strings[9]);
        InetAddress inetAddress = (InetAddress) ReflectionUtil.getFieldValue(socket, strings[10]);
        if(inetAddress!=null){
            host = inetAddress.getHostName();
        }
        port = ReflectionUtil.getFieldValue(socket, strings[11]).toString();
    }


    /**
     * Ignores its argument and joins the parts with no separator. For example, "db1", "9160" and
     * "ks" give "db19160ks", and a null keyspace adds the text "null".
     */
    @Override
    public String getOldFashionedCacheKey(Object newCacheKey) {
        return host+port+keySpace;
    }


    @Override
    public String getRack() {
        return null;
    }

    @Override
    public String getDataCenter() {
        return null;
    }

    @Override
    public String getKeyspace() {
        return keySpace;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getPort() {
        return port;
    }

    @Override
    public String getClusterName() {
        return null;
    }

    /**
     * Assigned in the static block after logger and CASSANDRA, and read only by instance code once
     * class initialisation is complete.
     */
    private static final String[] strings;
    static {
        String[] decoded = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};
        strings = decoded;
    }

    private static char[] toChars(String javaSource) {
        char[] charts = javaSource.toCharArray();
        if (charts.length < 2)
            charts[0] ^= '"';
        return charts;
    }
     
    /**
     * Changes the given array in place, XORing each char with a key picked by index mod 5 (0 't',
     * 1 'v', 2 0x13, 3 '`', 4 '"'). It then interns the result so equal strings share one
     * instance.
     */
    private static String decode(char[] xored) {
        int i = 0;
        for(int n = xored.length; n > i; i++) {
            switch(i % 5) {
                case 0: // '\0'
                    xored[i] ^= 't'; // 0x74 't'
                    break;
     
                case 1: // '\001'
                    xored[i] ^= 'v'; // 0x76 'v'
                    break;
     
                case 2: // '\002'
                    xored[i] ^= '\023'; // 0x13
                    break;
     
                case 3: // '\003'
                    xored[i] ^= '`'; // 0x60 '`'
                    break;
     
                default:
                    xored[i] ^= '"'; // 0x22 '"'
                    break;
            }
        }
     
        return new String(xored).intern();
    }

}
