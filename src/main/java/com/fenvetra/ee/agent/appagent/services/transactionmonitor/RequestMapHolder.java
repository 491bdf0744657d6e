/*
 * Keeps a per-thread map of cookie entries keyed by name and exposes it through a shared
 * singleton. Callers initialize the map, add or expire entries, read it back and clear it.
 * writeToResponse reflectively reads a headers object from a response and invokes a method on it
 * once per entry, passing a fixed header key and the encoded entry. addHeaderValue reflectively
 * evaluates an expression built from a key and value against a request object. Reflection failures
 * are logged unless the exception reports itself as suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestDataProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.CookieEntryEncoder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestMapHolder implements RequestDataProvider
{
    private static final Logger logger;
    private static final String headerKey;
    private static final RequestMapHolder INSTANCE;
    public static final RequestMapHolder getInstance(){ return INSTANCE;}
    /**
     * Per-thread storage, so a map set on one thread is not seen by others; hasRequestMap only
     * reports whether the current thread's value is non-null.
     */
    private ThreadLocalHolder<Map<String, CookieEntry>> requestMap= new ThreadLocalHolder<Map<String, CookieEntry>>();
    private static final String[] strings;
    static
    {
        headerKey = decodeString(toCharBuffer(""));
        strings = new String[]{decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
        logger = Logger.getLogger(decodeString(toCharBuffer("")));
        // Created last in the static block, after the logger and message strings it depends on
        // have been assigned.
        INSTANCE = new RequestMapHolder();
    }
    public void setRequestMap(Map<String, CookieEntry> map)
    {
        requestMap.set(map);
    }

    public Map<String, CookieEntry> getRequestMap()
    {
        return requestMap.get();
    }

    public boolean hasRequestMap(){
        return (getRequestMap() != null);
    }

    /**
     * Removes the current thread's map; addHeader must not be called afterwards until
     * initRequestMap or setRequestMap runs again.
     */
    public void clearRequestMap(){
        requestMap.remove();
    }

    public void initRequestMap(){
        setRequestMap( new HashMap<String, CookieEntry>() );
    }

    /**
     * Never adds an entry: it only sets max age 0 on an already stored entry with the same name.
     * Nothing happens when the thread has no map or no entry of that name.
     */
    public void setHeader(Object servletReq, CookieEntry entry)
    {
        if (  hasRequestMap() && (getRequestMap().get(entry.getName()) != null)){
            getRequestMap().get(entry.getName()).setMaxAge( 0 );
        }
    }

    /**
     * Requires an initialized map, otherwise getRequestMap returns null and put throws
     * NullPointerException; an entry with the same name replaces the earlier one.
     */
    public void addHeader(Object servletReq, CookieEntry entry)
    {
        getRequestMap().put(entry.getName(), entry);
    }

    @SuppressWarnings("unchecked")
    public void addHeaderValue(Object serverReq, String key, String value)
    {
        try
        {
            applyToRequestReflectively(serverReq, key, value);
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.error(strings[0] + key, e);
            }
        }
    }

    /**
     * A null request is a no-op; otherwise the expression joins a fixed prefix, the key and the
     * value.
     */
    private void applyToRequestReflectively(Object serverReq, String key, String value) throws ReflectionException
    {
        if (serverReq != null)
            ReflectionUtil.evaluate(serverReq, strings[4] + key + "" + value + "");
    }

    @SuppressWarnings("unchecked")
    public void writeToResponse(Map<String, CookieEntry> map,  Object serverResponse)
    {
        final boolean tracing = AgentState.headersFlag;
        try
        {
            // Nothing is written when the response or map is null or the map is empty.
            if ( ( serverResponse != null ) && ( map != null ) && ( map.size() > 0 ))
            {
                // The headers object is read reflectively from a field of the response; if that
                // field is null no entry is written.
                Object headers = ReflectionUtil.getFieldValue(serverResponse, RequestMapHolder.strings[1]);
                if ( headers != null )
                {
                    final Iterator<String> iterator = map.keySet().iterator();
                    String first;
                    while ( iterator.hasNext() )
                    {
                        first = iterator.next();
                        // Every entry goes out under the same header key, so the target method is
                        // invoked once per map entry in the map's key order.
                        ReflectionUtil.invokeMethod(headers, RequestMapHolder.strings[2], new Class[] { String.class , Object.class } , new Object[]{ headerKey, CookieEntryEncoder.encode( map.get( first ) ) });
                        if (tracing) return;
                    }
                }
            }
        }
        catch (ReflectionException e)
        {
            // Failures from the field read or the method call land here and are logged unless the
            // exception reports itself as suppressed.
            if (!e.isSuppressed())
            {
                logger.error(RequestMapHolder.strings[3], e);
            }
        }
    }

    private static char[] toCharBuffer(String s){final char[] chars = s.toCharArray();if(chars.length<2)chars[0]^=0x4f;return chars;}private static String decodeString(char[] chars){for(int x=0, max=chars.length;x<max;x++)switch(x %5){case 0:chars[x]^=0x5b;break;case 1:chars[x]^=0x76;break;case 2:chars[x]^=0x14;break;case 3:chars[x]^=0x16;break;default:chars[x]^=0x4f;}return new String(chars).intern();}
}
