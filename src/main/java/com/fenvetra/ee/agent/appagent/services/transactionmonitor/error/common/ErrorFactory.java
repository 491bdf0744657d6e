package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.DiagErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.ErrorRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HgObservedErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorCode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorAttachment;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the ErrorInfo of a detected error. A thrown exception becomes an ErrorAttachment with the
 * message chain given; an error that is already an ErrorInfo gets the message as a prefix; an HTTP
 * error code range or an error page rule becomes the HTTP error or redirect with the status or URI. Errors
 * that the IgnoredErrorFilter names, or whose message matches a registered ignore rule, give null.
 */
public final class ErrorFactory
{
    private static final Logger logger = Logger.getLogger(ErrorFactory.class);

    private static volatile IgnoredErrorFilter ignoredErrorFilter;
    private static volatile Map<String, StringMatch> ignoredMessagesByClass = new HashMap<String, StringMatch>();
    private static volatile StringMatch[] ignoredMessages = new StringMatch[0];

    private ErrorFactory()
    {
    }

    public static ErrorInfo create(Object source, String message)
    {
        if (source instanceof Throwable)
        {
            Throwable throwable = (Throwable) source;
            if (isIgnored(throwable))
            {
                if (logger.isDebugEnabled())
                {
                    logger.debug("Ignoring error " + throwable.getClass().getName());
                }
                return null;
            }
            return new ErrorAttachment(throwable, message);
        }
        if (source instanceof ErrorInfo)
        {
            return new PrefixedErrorInfo(source, message);
        }
        if (source instanceof HttpErrorCode)
        {
            return new DiagErrorInfo((HttpErrorCode) source, message);
        }
        if (source instanceof ErrorRule)
        {
            return new HgObservedErrorInfo((ErrorRule) source, message);
        }
        return null;
    }

    public static void setIgnoredErrorFilter(IgnoredErrorFilter filter)
    {
        ignoredErrorFilter = filter;
    }

    /**
     * Ignores the errors of class patterns[i] whose message matches matches[i].
     */
    public static void registerPatterns(String[] patterns, StringMatch[] matches)
    {
        Map<String, StringMatch> byClass = new HashMap<String, StringMatch>();
        for (int i = 0; i < patterns.length && i < matches.length; i++)
        {
            byClass.put(patterns[i], matches[i]);
        }
        ignoredMessagesByClass = byClass;
    }

    /**
     * Ignores the errors, of any class, whose message matches one of these.
     */
    public static void registerMatches(StringMatch[] matches)
    {
        ignoredMessages = (matches != null) ? matches : new StringMatch[0];
    }

    private static boolean isIgnored(Throwable throwable)
    {
        IgnoredErrorFilter filter = ignoredErrorFilter;
        if (filter != null && filter.isIgnored(throwable))
        {
            return true;
        }
        String message = throwable.getMessage();
        if (message == null)
        {
            return false;
        }
        StringMatch classMatch = ignoredMessagesByClass.get(ClassLoaderLookup.getClassName(throwable.getClass()));
        if (classMatch != null && classMatch.matchString(message))
        {
            return true;
        }
        for (StringMatch match : ignoredMessages)
        {
            if (match.matchString(message))
            {
                return true;
            }
        }
        return false;
    }
}
