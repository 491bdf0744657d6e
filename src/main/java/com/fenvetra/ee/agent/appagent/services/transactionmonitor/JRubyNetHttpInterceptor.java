/*
 * Builds exit-call information for an outgoing HTTP request from reflected attributes of the
 * intercepted call's arguments, and later attaches the current transaction's resolved name to that
 * request. buildRequestInfo reads host, port, a parameter string and a protocol choice from
 * args[1] and the first element of the args[2] array. captureSnapshot resolves a name through
 * exitCallResolver and passes it to invokeSafely. invokeSafely reaches a headers object through a
 * field of args[0], writes the name into it and hands it to the nested request. Reflection
 * failures on both paths are caught and logged unless marked suppressed, and all text comes from
 * the static strings table.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class JRubyNetHttpInterceptor extends AbstractHttpInterceptor
{
    private final ExitCallNameResolver exitCallResolver = new ExitCallNameResolver();

    private static Logger logger = Logger.getLogger(decodeString(encodeChars("")));

    private static final int interceptorId = FastInterceptorClassRegistry.Id.JRubyNetHttpExitInterceptor.ordinal();

    private static final String name = decodeString(encodeChars(""));

    private static final String description = decodeString(encodeChars(""));

    /**
     * The single int argument 1 is passed to the headers lookup in attachPayload; this one shared
     * array is reused on every call, so it must not be modified.
     */
    private static final Object[] defaultParams = new Object[]
    {
        1
    };

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object caller, String className, String methodName, Object[] args)
    {
        // Stays null when any reflective read throws, so callers get either complete info or null.
        ExitCallInfo2 exitCallInfo = null;
        try
        {
            // Requires at least two arguments; only ReflectionException is caught below.
            Object request = args[1];

            Object nestedArg = extractNestedArg(args);

            String host = RubyAttributeReader.getStringAttribute(request, strings[14]);
            // 80 is handed to the reader as the fallback port value.
            int port = RubyAttributeReader.getIntAttribute(request, strings[12], 80);
            if (logger.isDebugEnabled()) logger.debug(strings[13] + host + "" + port);

            // With no nested array argument the parameter string is empty rather than null.
            String params = nestedArg != null ? RubyAttributeReader.getStringAttribute(nestedArg, strings[11]) : "";

            // One boolean attribute of the request selects between two protocol strings.
            String protocol = RubyAttributeReader.getBooleanAttribute(request, strings[15]) ? strings[10] : strings[9];

            exitCallInfo = new ExitCallInfo2(protocol, host, port, params, "");
        }
        catch (ReflectionException exc)
        {
            // Suppressed reflection errors are dropped silently; others are logged with their
            // stack trace.
            if (!exc.isSuppressed()) logger.error(strings[8], exc);
        }
        return exitCallInfo;
    }


    /**
     * Passes the name resolved for the current transaction on to the request.
     */
    @Override
    protected void captureSnapshot(Object caller, String className, String methodName, Object[] args, Throwable thrownException, Object returnVal, TransactionContext3 currentTransaction, int level)
    {
        // Errors while attaching the name are logged inside invokeSafely, so this method does not
        // throw ReflectionException.
        String nameFromTransaction = exitCallResolver.resolveName(currentTransaction);
        invokeSafely(nameFromTransaction, args);
    }

    /**
     * Returns the first element of args[2] when that argument is an array; for example args {conn,
     * req, new Object[]{r}} gives r. It returns null for fewer than three arguments or an empty
     * array.
     */
    private static Object extractNestedArg(Object[] args)
    {
        Object arg = null;
        if (args.length >= 3 && args[2].getClass().isArray())
        {
            Object[] nestedArgs = (Object[]) args[2];
            if (nestedArgs.length >= 1)
            {
                arg = nestedArgs[0];
            }
        }
        return arg;
    }

    /**
     * Public entry point that wraps attachPayload and logs reflection failures instead of passing
     * them on.
     */
    public static void invokeSafely(String nameFromTransaction, Object[] args)
    {
        try
        {
            attachPayload(nameFromTransaction, args);
        }
        catch (ReflectionException exc)
        {
            if (!exc.isSuppressed()) logger.error(strings[16], exc);
        }
    }

    private static void attachPayload(String nameFromTransaction, Object[] args) throws ReflectionException
    {
        Object request = extractNestedArg(args);
        // Without a nested request argument nothing is read or written.
        if (request != null)
        {
            // The headers object comes from a field of args[0], through a method called with the
            // single int argument in defaultParams.
            Object connection = ReflectionUtil.getFieldValue(args[0], strings[4]);
            Object headers = ReflectionUtil.invokeMethod(connection, strings[3], ReflectionFlags.INT_PARAM_TYPES, defaultParams);
            
            Object payload = RubyAttributeReader.getAttribute(request, strings[6]);
            if (logger.isDebugEnabled())
            {
                logger.debug(strings[5] + nameFromTransaction + strings[2] + payload);
            }
            // Both values must be present; otherwise the name is read but not attached.
            if (headers != null && payload != null)
            {
                // The name is written into the headers object first, then that same object is
                // passed to the payload under a fixed key.
                ReflectionUtil.invokeMethod(headers, strings[1], ReflectionFlags.STRING_PARAM,
                                     new Object[]
                                     {
                                         nameFromTransaction
                                     });
                ReflectionUtil.invokeMethod(payload, strings[0], ReflectionFlags.STRING_OBJECT_PARAMS,
                                     new Object[]
                                     {
                                         strings[7], headers
                                     });
            }
        }
    }

    /**
     * get the method args for param info
     */
    @Override
    public boolean shouldPassParamsToOnMethodBegin()
    {
        // Returning true makes the call's arguments available, which buildRequestInfo and
        // captureSnapshot index into.
        return true;
    }

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    public boolean isAlwaysActive()
    {
        return true;
    }

    /**
     * Entries are referenced by position throughout the class, so their order must not change.
     */
    private static final String[] strings = {
        decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
        decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
        decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
        decodeString(encodeChars("")), decodeString(encodeChars(""))
    };

    /**
     * A one-character input has its only char XORed with 0x55 before decodeString applies its own
     * mask.
     */
    private static char[] encodeChars(String enc)
    {
        char[] chars = enc.toCharArray();

        if (chars.length < 2)
        {
            chars[0] ^= 0x55;
        }

        return chars;
    }

    // strings are stored XOR-masked with a repeating five-value key
    private static String decodeString(char[] dec)
    {
        // The mask is applied in place; for example, index 7 gives 7 % 5 = 2 and uses key 19. The
        // result is interned, so equal decoded strings share one instance.
        for (int i = 0, len = dec.length; i < len; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 85;
                    break;
            }
            dec[i] = (char)(dec[i] ^ key);
        }

        return new String(dec).intern();
    }
}
