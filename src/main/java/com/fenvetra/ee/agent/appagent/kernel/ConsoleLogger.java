/*
 * Minimal ActivityLogger that writes straight to the standard streams. Error, fatal and warn
 * messages go to System.err, and info messages go to System.out. Debug and trace calls are
 * dropped, which matches isDebugEnabled and isTraceEnabled returning false. Whenever a Throwable
 * is passed, its stack trace is printed to System.err, even for info.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.util.logging.ActivityLogger;

class ConsoleLogger implements ActivityLogger
{
    private ConsoleLogger()
    {
    }

    public void debug(String s)
    {
    }

    public void debug(String s, Throwable t)
    {
    }

    public void error(String s)
    {
        System.err.println(s);
    }

    public void error(String s, Throwable t)
    {
        System.err.println(s);
        t.printStackTrace(System.err);
    }

    public void fatal(String s)
    {
        System.err.println(s);
    }

    public void fatal(String s, Throwable t)
    {
        System.err.println(s);
        t.printStackTrace(System.err);
    }

    public void info(String s)
    {
        System.out.println(s);
    }

    public void info(String s, Throwable t)
    {
        System.out.println(s);
        // The message goes to System.out but the stack trace goes to System.err, so the two can
        // interleave out of order when both streams share a console.
        t.printStackTrace(System.err);
    }

    public void trace(String s)
    {
    }

    public void trace(String s, Throwable t)
    {
    }

    public void warn(String s)
    {
        System.err.println(s);
    }

    public void warn(String s, Throwable t)
    {
        System.err.println(s);
        t.printStackTrace(System.err);
    }

    public boolean isDebugEnabled()
    {
        return false;
    }

    public boolean isInfoEnabled()
    {
        return true;
    }

    public boolean isTraceEnabled()
    {
        return false;
    }

    /**
     * The tag is neither stored nor read, so every instance behaves the same whatever is passed.
     */
    ConsoleLogger(Object tag)
    {
        this();
    }
}
