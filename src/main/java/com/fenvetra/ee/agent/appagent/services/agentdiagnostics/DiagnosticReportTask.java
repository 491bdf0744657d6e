/*
 * A task that, on each run, logs a fixed message at error level and then either logs the report
 * text from its DiagnosticReporter or asks that reporter to run its diagnostics, depending on
 * BootFlags.logDiagnosticsOnly. The reporter is built once in the constructor, so every run uses
 * the same instance.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.BootFlags;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public class DiagnosticReportTask implements Task
{
    /**
     * Logger and msg are static finals, so both are computed once, when the class is initialized.
     */
    private final static Logger logger = Logger.getLogger(decode(unpack("")));

    private Scheduler taskHost;
    private DiagnosticReporter reporter;

    public DiagnosticReportTask(Scheduler taskHost)
    {
        this.taskHost = taskHost;
        // Created here rather than in run, so state the reporter keeps carries over between runs.
        reporter = new DiagnosticReporter();
    }

    private static final String msg = decode(unpack(""));

    @Override
    public void run()
    {
        logger.error(msg);
        // With the flag set, the report is only read and logged and runDiagnostics is skipped;
        // with it clear, nothing beyond msg is logged here.
        if (BootFlags.logDiagnosticsOnly)
        {
            String message = reporter.getReport();
            logger.error(message);
            return;
        }

        reporter.runDiagnostics();
    }

    private static char[] unpack(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] = (char) (chars[0] ^ '.');
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String decode(char[] chars)
    {

        for (int i = 0, l = chars.length; i < l; i++)
        {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 23 : (i % 5 == 1 ? 34 : (i % 5 == 2 ? 11 : (i % 5 == 3 ? 66
                    : 46)))));

        }

        return new String(chars).intern();
    }
}
