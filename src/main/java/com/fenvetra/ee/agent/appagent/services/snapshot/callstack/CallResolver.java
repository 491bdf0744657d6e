/*
 * Turns a caller name and exit signature into a ResolvedCall that names the called class part,
 * method part and CallType. resolve first asks SnapshotService2 for an entry that has a call type.
 * If none is found, it tries the ColdFusion and JRuby parsers when their flags are set, then a
 * lookup on a prefix of the caller name, and finally builds a plain entry typed by
 * currentCallType. The text the parsers match on comes from strings and the other constants filled
 * in by the static initializer, which also creates the logger and the FrameCollectionContext that
 * resolveJRuby hands to StringUtils.extractServletName.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotLookup;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCallFactory;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class CallResolver
{

    private static final Logger logger;
    private static final ActivityLogger logWrapper;
    private static final String functionMarker;
    /**
     * resolveColdFusion skips past functionMarker with an inline literal 5 rather than reading
     * this constant.
     */
    private static final int MARKER_LENGTH = 5;
    private static final String EMPTY = "";
    private static final String stripChars;
    private static final String separator;
    /**
     * Indexed constants used as prefixes, exit signatures, result names and trace-message pieces;
     * filled once by the static initializer.
     */
    private static final String strings[];

    public CallResolver()
    {
    }

    /**
     * Returns the first match in the order below. A snapshot entry found without a call type is
     * not a match, but because snapshotInfo stays non-null it still keeps the strings[9] case at
     * the end from applying.
     */
    public ResolvedCall resolve(String callerName, String exitSignature, String tierName, boolean coldFusionEnabled, boolean jrubyEnabled)
    {
        int controlFlag = AgentState.controlFlag;
        SnapshotLookup snapshotInfo;
        snapshotInfo = com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2.lookup(callerName);
        if (snapshotInfo != null && snapshotInfo.getCallType() != null)
            return ResolvedCallFactory.create(snapshotInfo.getName(), EMPTY, exitSignature, snapshotInfo.getCallType());
        resolution:
        {
            if (coldFusionEnabled)
            {
                ResolvedCall snapshotExitCall = resolveColdFusion(callerName, exitSignature);
                if (snapshotExitCall != null)
                    return snapshotExitCall;
                // With controlFlag zero, a failed ColdFusion parse skips the JRuby and prefix
                // steps and goes straight to the fallback after the block.
                if (controlFlag == 0)
                    break resolution;
            }
            if (jrubyEnabled)
            {
                ResolvedCall jrubyExitCall = resolveJRuby(callerName, tierName);
                if (jrubyExitCall != null)
                    return jrubyExitCall;
                // Same early exit for a failed JRuby parse.
                if (controlFlag == 0)
                    break resolution;
            }
            if (callerName.contains(EMPTY))
            {
                // The result replaces snapshotInfo, so the null test after the block sees this
                // prefix lookup rather than the first one.
                snapshotInfo = com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2.lookup(callerName.substring(0, callerName.indexOf(EMPTY)));
                if (snapshotInfo != null && snapshotInfo.getCallType() != null)
                    return ResolvedCallFactory.create(strings[8], snapshotInfo.getName(), EMPTY, exitSignature, snapshotInfo.getCallType());
            }
        }
        // Only when the last lookup found nothing and exitSignature contains strings[9] is the
        // call reported under strings[10], with callerName as the second part.
        if (snapshotInfo == null && exitSignature.contains(strings[9]))
            return ResolvedCallFactory.create(strings[10], callerName, currentCallType());
        return ResolvedCallFactory.create(callerName, EMPTY, exitSignature, currentCallType());
    }

    /**
     * Reads the AppAgentContext singleton on every call: POCO for a .NET agent, POJO otherwise.
     */
    private CallType currentCallType()
    {
        if (AppAgentContext.getInstance().isDotNetAppAgent())
            return CallType.POCO;
        else
            return CallType.POJO;
    }

    /**
     * Needs a callerName starting with strings[0] and a non-null tierName. The tier becomes the
     * class part and the extracted servlet name the method part. Null means this is not a JRuby
     * call, and resolve moves on.
     */
    private ResolvedCall resolveJRuby(String callerName, String tierName)
    {
        if (callerName.startsWith(strings[0]) && tierName != null)
        {
            String servletName = StringUtils.extractServletName(callerName, logWrapper);
            if (servletName != null)
                return ResolvedCallFactory.create(tierName, EMPTY, servletName, CallType.JRUBY);
        }
        return null;
    }

    /**
     * Handles only callers starting with strings[7], returning null otherwise. With functionMarker
     * present and exitSignature equal to strings[2] or strings[6], the text from index 2 up to the
     * marker gives the file and the text from five characters past the marker's start gives the
     * function; for example, a marker at 12 takes the function from index 17. Otherwise everything
     * from index 2 gives a script file name. In both cases stripChars is removed, the text is
     * split on separator, and only the first piece is kept.
     */
    private ResolvedCall resolveColdFusion(String callerName, String exitSignature)
    {
        if (callerName.startsWith(strings[7]))
        {
            if (callerName.contains(functionMarker) && (exitSignature.equals(strings[2]) || exitSignature.equals(strings[6])))
            {
                int markerOffset = callerName.indexOf(functionMarker);
                // substring throws StringIndexOutOfBoundsException if the marker starts before
                // index 2.
                String namePart = callerName.substring(2, markerOffset).replace(stripChars, EMPTY);
                String fileName[] = PatternBuilder.split(namePart, separator);
                String functionName = callerName.substring(markerOffset + 5);
                // The trace message is assembled only when trace logging is on, so no string
                // building is done otherwise.
                if (logger.isTraceEnabled())
                    logger.trace((new StringBuilder()).append(strings[3]).append(callerName).append(strings[4]).append(exitSignature).append(strings[1]).append(fileName[0]).append(strings[5]).append(functionName).toString());
                return ResolvedCallFactory.create(fileName[0], EMPTY, functionName, CallType.COLD_FUSION_FUNCTION);
            }
            String fileName[] = PatternBuilder.split(callerName.substring(2).replace(stripChars, EMPTY), separator);
            if (logger.isTraceEnabled())
                logger.trace((new StringBuilder()).append(strings[3]).append(callerName).append(strings[4]).append(exitSignature).append(strings[1]).append(fileName[0]).toString());
            return ResolvedCallFactory.create(fileName[0], CallType.COLD_FUSION_SCRIPT);
        } else
        {
            return null;
        }
    }

    // Short inputs get their first character flipped before decoding
    private static char[] toXorChars(String s)
    {
        char initial[] = s.toCharArray();
        if (initial.length < 2)
            initial[0] ^= 3;
        return initial;
    }

    // Decodes a string constant with a repeating five-value XOR key
    private static String xorToString(char initial[])
    {
        for (int i = 0; i < initial.length; i++)
        {
            char c = initial[i];
            initial[i] = (char)(c ^ (i % 5 == 0 ? 98 : i % 5 == 1 ? 107 : i % 5 == 2 ? 15 : i % 5 == 3 ? 65 : 3));
        }

        // Interning returns the pooled instance, so equal decoded constants are the same object.
        return (new String(initial)).intern();
    }

    /**
     * Runs once at class load. strings is filled before the single constants, and logger is
     * created before logWrapper, which wraps it.
     */
    static 
    {
        String values[] = new String[11];
        values[0] = xorToString(toXorChars(""));
        values[1] = xorToString(toXorChars(""));
        values[2] = xorToString(toXorChars(""));
        values[3] = xorToString(toXorChars(""));
        values[4] = xorToString(toXorChars(""));
        values[5] = xorToString(toXorChars(""));
        values[6] = xorToString(toXorChars(""));
        values[7] = xorToString(toXorChars(""));
        values[8] = xorToString(toXorChars(""));
        values[9] = xorToString(toXorChars(""));
        values[10] = xorToString(toXorChars(""));
        strings = values;

        functionMarker = xorToString(toXorChars(""));
        stripChars = xorToString(toXorChars(""));
        separator = xorToString(toXorChars(""));
        logger = Logger.getLogger(xorToString(toXorChars("")));
        logWrapper = new FrameCollectionContext(logger);
    }
}
