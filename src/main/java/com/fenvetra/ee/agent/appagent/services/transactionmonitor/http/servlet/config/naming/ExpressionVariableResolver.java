package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Resolves a naming rule's custom expression, a chain of getter calls such as
 * {@code getHeader("x").toLowerCase()}, against the request being named.
 */
public class ExpressionVariableResolver {

    private static final Logger logger = Logger.getLogger(ExpressionVariableResolver.class);

    private final HttpRequestInfo requestInfo;

    public ExpressionVariableResolver(HttpRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * @return the expression's value on the request as text, or null where a step yields null or
     *         the expression does not apply to the request
     */
    public String resolve(String expression) {
        try {
            Object value = ReflectionUtil.evaluate(requestInfo, expression);
            return value != null ? value.toString() : null;
        } catch (ReflectionException e) {
            if (!e.isSuppressed() && logger.isDebugEnabled()) {
                logger.debug("Could not evaluate naming expression " + expression + " on " + requestInfo, e);
            }
        }
        return null;
    }
}
