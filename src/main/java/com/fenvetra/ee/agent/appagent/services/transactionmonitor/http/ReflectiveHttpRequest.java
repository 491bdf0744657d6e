/*
 * Adapts an HTTP request object of unknown type to the NullHttpRequestInfo interface by reading
 * its methods and fields through ReflectionUtil. initialize stores a target and a request object
 * and reads the raw URL from the target's delegate straight away. The delegate, request URI and
 * header map are fetched lazily on first use and cached in fields until resetActive clears them,
 * so one instance can serve another request after a reset. Reflection failures are logged at debug
 * level and leave the value null or, for the URI, the default URI. The member names used come from
 * encodedNames by index.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.AccessorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.NullHttpRequestInfo;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectiveHttpRequest extends NullHttpRequestInfo {
	
    private static final Logger logger = Logger.getLogger(decodeChars(toXorChars("")));
	
	/**
	 * Fallback when the request's URI field cannot be read or is null, so getRequestUri never
	 * returns null.
	 */
	private static final URI defaultUri = URI.create(decodeChars(toXorChars("")));
	
	/**
	 * Built once at class load; each index is one reflected member name or log message, for
	 * example index 1 is the method invoked on target to get the delegate and index 10 the one
	 * returning the header array.
	 */
	private static final String[] encodedNames = {
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars("")),
        decodeChars(toXorChars(""))
    };
    
    /**
     * Object read by reflection for the delegate and the header array.
     */
	private Object target;

	/**
	 * Source for getKey, getIdentity and the reflected URI field; null before initialize and after
	 * resetActive.
	 */
	private Object request;
	
	/**
	 * Cached result of the reflective call on target; stays null if that call fails, so
	 * getDelegate tries again on its next call.
	 */
	private Object delegate;
	
	private URI uri;
	
	private Map<String, String> headers;
	
	/**
	 * Set only by initialize; getPath derives path from it and returns null while it is null.
	 */
	private String rawUrl;
	
	private String path;

    /**
     * @param targetObject object read by reflection for the delegate and headers
     * @param requestObject request used for the key, identity and URI
     */
    public void initialize(Object targetObject, Object requestObject) {
    	target = targetObject;
    	request = requestObject;
        //get the raw URL
        try
        {
            // This read also fills the delegate cache through getDelegate, so later calls such as
            // getServletName reuse it.
            rawUrl = (String)ReflectionUtil.invokeMethod(getDelegate(), encodedNames[5]);
        }
        catch (ReflectionException e) {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedNames[4], e);
            }
        }    	
    }
    
    @Override
    public void resetActive() {
		target = null;
		request = null;
		delegate = null;
		uri = null;
		headers = null;
		rawUrl = null;
		path = null;
		// Cached values are cleared before the superclass reset so a reused instance cannot return
		// an earlier request's URI, headers or path.
		super.resetActive();
    }

    private Object getDelegate() {
    	if (delegate == null) {
    		try
            {
    			delegate = ReflectionUtil.invokeMethod(target, encodedNames[1]);
            }
            catch (ReflectionException e) {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedNames[0], e);
                }
            }
    	}
    	return delegate;
    }
    
    private URI getRequestUri() {
    	if (uri == null) {
    		try
            {
    			uri = (URI)ReflectionUtil.getFieldValue(request, encodedNames[2]);
            }
            catch (ReflectionException e) {
                if (logger.isDebugEnabled())
                {
                    logger.debug(encodedNames[3], e);
                }
            }    		
            if (uri == null) {
            	uri = defaultUri;
            }
    	}
    	return uri;
    }
    
    private Map<String, String> readHeaders() {
    	if (headers == null) {
    		// The map is assigned before the reflective calls, so after a failure the empty or
    		// partly filled map stays cached and later calls do not retry.
    		headers = new HashMap<String, String>();
    		try {
    			Object o = ReflectionUtil.invokeMethod(target, encodedNames[10]);
    			// Anything other than an object array, including null, gives an empty header map.
    			if (o != null && (o instanceof Object[])) {
    				Object[] children = (Object[])o;
    				for (int index = 0; index < children.length; index++) {
    					// Each element yields a name and a value through two reflective calls; a
    					// repeated name keeps the value from the last element.
    					headers.put((String)ReflectionUtil.invokeMethod(children[index], encodedNames[9]), (String)ReflectionUtil.invokeMethod(children[index], encodedNames[11]));
    				}
    			}
    		} catch (ReflectionException e) {
    			if (logger.isDebugEnabled())
                {
                    logger.debug(encodedNames[8]);
                }
    		}
    	}
    	return headers;
	}

	@Override
	public String getKey() {
		// Without a request an empty string is returned and the accessor is not called.
		return (request != null) ? AccessorFactory.getInstance().getKey(request) : "";
	}
	
	@Override
	public String getIdentity() {
		return (request != null) ? AccessorFactory.getInstance().getClassName(request) : "";
	}
    
    @Override
    public String getServletName() {
        try
        {
            // Not cached: each call repeats the reflective lookup on the delegate, and a failure
            // returns null.
            return (String)ReflectionUtil.invokeMethod(getDelegate(), encodedNames[6]);
        }
        catch (ReflectionException e) {
            if (logger.isDebugEnabled())
            {
                logger.debug(encodedNames[7], e);
            }
            return null;
        }
    }
    
    @Override
    public String getPath() {
        // Computed once from rawUrl; /a/b?x=1 gives index 4 and path /a/b, while a '?' at index 0
        // or no '?' keeps the whole raw URL.
        if (rawUrl != null && path == null) {
        	int index = rawUrl.indexOf('?');
        	if (index > 0) {
            	path = rawUrl.substring(0, index-0);
            } else {
            	path = rawUrl;
            }
        }
        return path; 
    }
    
    @Override
    public String getUri() {
		// The URI is the same query-free path that getPath returns.
		return getPath();
    }
    
    @Override
    public String getRemoteAddr() {
		return getRequestUri().getHost();
    }
    
    @Override
    public int getStatusCode() {
		return getRequestUri().getPort();
    }
    
    /**
     * Get headers
     */
    @Override
    public String getParameter(String name){
    	// Header names are matched exactly as stored, case included; an unknown name gives null.
    	return readHeaders().get(name);
    }
    
    /**
     * Get headers
     */
    @Override
    public List<String> getParameterNameList(){
    	// Returns a new list of the header names, so callers can change it without touching the
    	// cache; its order follows HashMap iteration and is not fixed.
    	return new ArrayList<String>(readHeaders().keySet());
    }
    
    // Pre-step of the string decoding: single-character strings get an extra XOR
    private static char[] toXorChars(final String s) {
        // A one-character input has its char XORed with 'v' here before decodeChars XORs it again.
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2)
            charArray[0] ^= 'v';
        return charArray;
    }
    
    // XOR-decodes an obfuscated string with a repeating five-value key
    private static String decodeChars(final char[] array) {
        // In place: position i is XORed with the key value for i % 5, for example 97 at positions
        // 0 and 5; the result is interned.
        for (int length = array.length, i = 0; i < length; ++i) {
            final char[] array2 = array;
            final int n = i;
            final char c = array2[n];
            int n2 = 0;
            switch (i % 5) {
                case 0: {
                    n2 = 97;
                    break;
                }
                case 1: {
                    n2 = 61;
                    break;
                }
                case 2: {
                    n2 = 43;
                    break;
                }
                case 3: {
                    n2 = 107;
                    break;
                }
                default: {
                    n2 = 118;
                    break;
                }
            }
            array2[n] = (char)(c ^ n2);
        }
        return new String(array).intern();
    }
    
}
