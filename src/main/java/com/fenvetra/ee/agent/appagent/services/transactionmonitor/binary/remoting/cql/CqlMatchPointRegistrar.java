/*
 * Registers the interceptor bindings that instrument CQL driver code for exit calls, request and
 * response correlation, and error capture. initialize builds an InstrumentationEngine over the
 * given instrumentation context. start then opens a registration, adds entry-point bindings and
 * then exit-point bindings, and commits. Each binding pairs an interceptor class with a
 * MethodMatcher, which is made from an entry of the strings table plus either an equality
 * StringMatch or a ClassRuleSpec. clientClassNames, methodNames and keyNames are inherited from
 * CqlDefaults.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.DatastaxExitPointInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.DatastaxExitPointInterceptor2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import org.apache.log4j.Logger;

public class CqlMatchPointRegistrar extends CqlDefaults
{
    private final static Logger logger;
    /**
     * Null until initialize runs; start and both register methods dereference it, so initialize
     * must come first.
     */
    private InstrumentationEngine agentRegistrar;
    /**
     * Twenty-two constants built at class load, before the static block below assigns the logger;
     * every index from 0 to 21 is used in this class.
     */
    private static final String[] strings = {decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
            decodeString(toChars("")), decodeString(toChars(""))};

    static
    {
        logger = Logger.getLogger(decodeString(toChars("")));
    }

    public CqlMatchPointRegistrar(IConfigManager configManager)
    {
    }

    public void initialize(InstrumentationContext bci, SnapshotContext snapshotContext, TransactionMatchPointConfig transactionMatchPointConfig, ServiceEndpointRules rules)
    {
        // A second call replaces the engine created by an earlier one.
        agentRegistrar = new InstrumentationEngine(logger, bci);
    }

    public void start()
    {
        try
        {
            // Bindings are added only between beginRegistration and commitRegistration. A
            // BciEngineException from any step skips the remaining steps, including the commit,
            // and logs itself with the simple class name plus strings[7]; other exception types
            // propagate to the caller.
            agentRegistrar.beginRegistration();
            registerEntryPoints();
            registerExitPoints();
            agentRegistrar.commitRegistration();
        }
        catch (BciEngineException be)
        {
            be.log(logger, getClass().getSimpleName() + strings[7]);
        }
    }

    /**
     * Adds three bindings: the connection exit point, matched through a ClassRuleSpec and handled
     * by DatastaxExitPointInterceptor, and two error bindings on strings[3] and strings[4] that
     * both route to CqlErrorExitPoint.
     */
    private void registerExitPoints()
    {
        //<START> ---- Register the connection exit point

        ClassRuleSpec connectionRuleSpec = new ClassRuleSpec(strings[0], strings[6], new String[]{strings[5]});
        MethodMatcher connectionExitPointMethodMatcher = new MethodMatcher(strings[3], connectionRuleSpec);

        InterceptorBinding connectionInterceptorBinding = new InterceptorBinding(connectionExitPointMethodMatcher, DatastaxExitPointInterceptor.class);

        agentRegistrar.addInterceptorBinding(connectionInterceptorBinding);

        //<END> ---- Register the connection exit point

        //<START> -- Register the error methods

        MethodMatcher connectionErrorExitPointMethodMatcher = new MethodMatcher(strings[3], new StringMatch(StringMatchType.EQUALS, strings[1]));

        InterceptorBinding connectionErrorInterceptorBinding = new InterceptorBinding(connectionErrorExitPointMethodMatcher, CqlErrorExitPoint.class);

        agentRegistrar.addInterceptorBinding(connectionErrorInterceptorBinding);

        MethodMatcher connectionErrorExitPointMethodMatcher2 = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[2]));

        InterceptorBinding connectionErrorInterceptorBinding2 = new InterceptorBinding(connectionErrorExitPointMethodMatcher2, CqlErrorExitPoint.class);

        agentRegistrar.addInterceptorBinding(connectionErrorInterceptorBinding2);
        //<END> -- Register the error methods
    }

    /**
     * Adds, in order, the request sender binding, the outgoing capture pairs, response
     * correlation, the incoming message markers, the response read binding, and finally the
     * correlation hooks on strings[16], [13], [15] and [20].
     */
    private void registerEntryPoints()
    {
        // When set, each of the nested loops below stops after its first pass
        int loopFlag = AgentState.loopFlag;

        //<START> -- Outgoing requests
        //Register the entry point to the request sender
        MethodMatcher sendRequestMethodMatcher = new MethodMatcher(strings[4], new StringMatch(StringMatchType.EQUALS, strings[0]));

        InterceptorBinding sendRequestInterceptorBinding = new InterceptorBinding(sendRequestMethodMatcher, DatastaxExitPointInterceptor2.class);
        agentRegistrar.addInterceptorBinding(sendRequestInterceptorBinding);

        // loopFlag is read once above, so the cutoff cannot change partway through this method.
        // Each class name is concatenated with each method name: with two class names and three
        // method names this adds six bindings, while a non-zero loopFlag leaves only the first
        // pair's binding.
        for (String outReqCls: clientClassNames)
        {
            for (String fid: methodNames)
            {
                MethodMatcher captureRequestMethodMatcher = new MethodMatcher(outReqCls+fid, new StringMatch(StringMatchType.EQUALS, strings[12]));

                InterceptorBinding captureRequestDataBinding =
                        new InterceptorBinding(captureRequestMethodMatcher,
                                CQLRemotingOutgoingCorrelationInterceptor.class);

                agentRegistrar.addInterceptorBinding(captureRequestDataBinding);
                // This break only ends the method loop; the matching check after it is needed too,
                // or the next class name would begin another pass.
                if (loopFlag != 0)
                {
                    break;
                }
            }
            if (loopFlag != 0)
            {
                break;
            }
        }
        //<END> -- Outgoing requests

        //<START> -- Incoming responses
        MethodMatcher newResponseMethodMatcher = new MethodMatcher(strings[11], new StringMatch(StringMatchType.EQUALS, strings[18]));
        // Same interceptor and match value, strings[18], as the incoming-response binding at the
        // end of this method.
        InterceptorBinding newResponseInterceptorBinding =  new InterceptorBinding(newResponseMethodMatcher, CorrelationInterceptor.class);
        agentRegistrar.addInterceptorBinding(newResponseInterceptorBinding);

        MethodMatcher endCaptureResponseMatcher = new MethodMatcher(strings[17], new StringMatch(StringMatchType.EQUALS, strings[9]));
        InterceptorBinding endCaptureResponseBinding =  new InterceptorBinding(endCaptureResponseMatcher, CqlContinuationEntryPoint.class);
        agentRegistrar.addInterceptorBinding(endCaptureResponseBinding);
        //<END> -- Incoming responses

        //<START> -- Processing of incoming data

        //Register the message marker interceptors
        for (String inRespCls: clientClassNames)
        {
            for (String fid: methodNames)
            {
                // Mirrors the outgoing loop, pairing the same names but matching strings[21] and
                // binding MessageMarkerInterceptor, with the same loopFlag cutoff.
                MethodMatcher messageMarkerMethodMatcher = new MethodMatcher(inRespCls+fid,
                        new StringMatch(StringMatchType.EQUALS, strings[21]));

                InterceptorBinding messageMarkerInterceptorBinding =
                        new InterceptorBinding(messageMarkerMethodMatcher,
                                MessageMarkerInterceptor.class);

                agentRegistrar.addInterceptorBinding(messageMarkerInterceptorBinding);
                if (loopFlag != 0)
                {
                    break;
                }
            }
            if (loopFlag != 0)
            {
                break;
            }
        }

        // The read matcher uses a ClassRuleSpec built from keyNames; cqlRemotingReadRM is a second
        // reference to this same spec object.
        ClassRuleSpec cqlRemotingReadRoM = new ClassRuleSpec(strings[14], strings[8], keyNames);
        ClassRuleSpec cqlRemotingReadRM = cqlRemotingReadRoM;
        MethodMatcher cqlRemotingReadMethodMatcher = new MethodMatcher(strings[10], cqlRemotingReadRM);

        InterceptorBinding cqlRemotingReadInterceptorBinding =
                new InterceptorBinding(cqlRemotingReadMethodMatcher, CQLRemotingResponseInterceptor.class);

        agentRegistrar.addInterceptorBinding(cqlRemotingReadInterceptorBinding);
        //<END> -- Processing of incoming data

        //<START> -- Instrument the exit points for correlation
        MethodMatcher outgoingRequestMatcher = new MethodMatcher(strings[16], new StringMatch(StringMatchType.EQUALS, strings[12]));
        InterceptorBinding  outgoingRequestBinding = new InterceptorBinding(outgoingRequestMatcher, CQLRemotingOutgoingCorrelationInterceptor.class);
        agentRegistrar.addInterceptorBinding(outgoingRequestBinding);

        MethodMatcher overflowMatcher = new MethodMatcher(strings[13], new StringMatch(StringMatchType.EQUALS, strings[12]));
        InterceptorBinding  overflowBinding = new InterceptorBinding(overflowMatcher, CQLRemotingOutgoingCorrelationInterceptor.class);
        agentRegistrar.addInterceptorBinding(overflowBinding);
        //<END> -- Instrument the exit points for correlation
        //<START> -- Instrument the incoming responses for correlation

        MethodMatcher incomingResponseMatcher = new MethodMatcher(strings[15], new StringMatch(StringMatchType.EQUALS, strings[18]));
        InterceptorBinding incomingResponseBinding =  new InterceptorBinding(incomingResponseMatcher, CorrelationInterceptor.class);
        agentRegistrar.addInterceptorBinding(incomingResponseBinding);

        MethodMatcher incomingEndCaptureMatcher = new MethodMatcher(strings[20], new StringMatch(StringMatchType.EQUALS, strings[19]));
        InterceptorBinding incomingEndCaptureBinding =  new InterceptorBinding(incomingEndCaptureMatcher, CqlContinuationEntryPoint.class);
        agentRegistrar.addInterceptorBinding(incomingEndCaptureBinding);
        //<END> -- Instrument the incoming responses for correlation
    }

    // Decodes the obfuscated string constants
    private static char[] toChars(String value)
    {
        // The input is copied into a new array; a one-character input gets an extra XOR with 0x3c
        // before decodeString applies its keys.
        char[] chars = value.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x3c;
        }
        return chars;
    }

    /**
     * Each character is XORed in place with the key of the case selected by its index modulo 5, so
     * index 7 takes the case 2 key. new String copies the array, and intern makes equal results
     * share one pooled instance.
     */
    private static String decodeString(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
