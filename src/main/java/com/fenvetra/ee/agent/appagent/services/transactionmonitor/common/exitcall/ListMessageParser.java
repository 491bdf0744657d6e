package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import org.apache.log4j.Logger;

public class ListMessageParser
        extends PojoEntryPoint {
    private static final String name = decode(stringToChars(""));
    private static final String description = decode(stringToChars(""));
    private static final int interceptorId;
    private static final Logger log;
    private static final String[] strings = {
            ListMessageParser.decode(ListMessageParser.stringToChars("")),
            ListMessageParser.decode(ListMessageParser.stringToChars("")),
            ListMessageParser.decode(ListMessageParser.stringToChars("")),
            ListMessageParser.decode(ListMessageParser.stringToChars("")),
            ListMessageParser.decode(ListMessageParser.stringToChars(""))};

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected boolean shouldReport(EnabledFlag flag, int ttl, boolean nextInstrument) {
        boolean debug = log.isDebugEnabled();
        boolean trace = log.isTraceEnabled();
        ExecutionContext ctx = (ExecutionContext) flag;
        MethodExecutionEnvironment env = ctx.getMethodExecutionEnvironment();
        if (trace) {
            log.trace(strings[2] + env);
        }
        ExitCallMatchRule rule = ExitCallMatcher.findMatchingRule(env);
        if (rule == null) {
            return false;
        }
        if (debug) {
            log.debug(strings[0] + rule);
        }
        try {
            Object message;
            int position = Integer.parseInt(rule.getRuleDetail());
            if (env.getParamValues().length <= position) {
                return false;
            }
            message = env.getParamValues()[position];
            if (trace) {
                log.trace(strings[3] + message);
            }
            if (message == null) {
                return false;
            }
            String identity = IdentityLabelCache.getLabel(message);
            if (trace) {
                log.trace(strings[4] + identity);
            }
            if (identity == null) {
                return false;
            }
            ExitCallCorrelator.processCorrelation(identity);
            return super.shouldReport(flag, ttl, nextInstrument);
        } catch (Throwable e) {
            log.warn(strings[1], e);
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    private static char[] stringToChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length < 2) {
            int n = 0;
            ca[n] = (char) (ca[n] ^ 84);
        }
        return ca;
    }

    private static String decode(char[] ca) {
        String s;
        int n = 0;
        int n2 = ca.length;
        while (n < n2) {
            ca[n] = (char) (ca[n] ^ (n % 5 == 0 ? (int) 'N' : (n % 5 == 1 ? (int) '6' : (n % 5 == 2 ? (int) '\u000e' : (n % 5 == 3 ? (int) '%' : 'T')))));
            ++n;
        }
        s = new String(ca);
        return s.intern();
    }

    static {
        interceptorId = FastInterceptorClassRegistry.Id.CustomReceiverInterceptor.ordinal();
        log = Logger.getLogger(ListMessageParser.decode(ListMessageParser.stringToChars("")));
    }
}
