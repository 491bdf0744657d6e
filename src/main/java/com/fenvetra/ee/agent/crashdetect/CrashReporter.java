/*
 * Finds the crash files left by a crashed JVM process, checks that they belong to that process,
 * uploads them and reports the crash; it can also relaunch the process with its saved command
 * line. reportCrash and findCrashInfo both go through buildCrashInfo. That method first takes over
 * the values saved in a JVMProcessPersistenceFile, giving up when the pid, host, identity or
 * command differ. It then tries three file searches in turn, and each file found must be no older
 * than minLastModified. A failed upload is handed to a scheduled RetryUploadTask, which calls
 * uploadWithRetry until the upload works or maxRetryCount is reached. The decoded strings, the
 * timeouts, the failure counter, the ProcessBuilder and the thread group are static and shared by
 * every instance.
 */
package com.fenvetra.ee.agent.crashdetect;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.fenvetra.ee.agent.resolver.ResolutionInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.controller.request.QueryStringNode;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.QueryResponse;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one crashed process. buildCrashInfo may overwrite workingDirectory,
 * properties, resolvedIdentity and the three names, so later calls to the upload and startProcess
 * methods see the values taken over from the persistence file. Apart from the static getters and
 * the ProcessBuilder lock, nothing here is synchronized.
 */
public class CrashReporter
{
    /**
     * Pattern/replacement pairs applied to a file argument. One replacement is filled in at
     * run time.
     */
    private static final String[][] pathPlaceholders;
    
    /**
     * Indexes in pathPlaceholders of the placeholder we have to figure out at run time (the
     * pid of the JVM).
     */
    private static final int[] placeholderIndex = {1, 1};
    
    /**
     * Mapping of a crash parameter to its replacement text.
     */
    private static String[][] escapeReplacements;
    
    /**
     * All places to look for a configuration property that indicates an alternate location for the
     * controllable files.
     */
    private static final String dirArgPrefix;
    /**
     * Key looked up in the properties map by findFileByPattern; when it is present it wins over
     * the directory argument and the working directory.
     */
    private static final String dirPropertyKey;
    /**
     * A command argument that starts with this prefix (after trimming) names a crash file path
     * template; the rest of the argument is passed to resolvePathTemplate.
     */
    private static final String fileArgPrefix;

    /**
     * All expected names for controllable files.
     */
    private static final String primaryFileNameFormat;
    /**
     * Format string that findFileByPattern fills with the pid, like the primary format.
     */
    private static final String secondaryFileNameFormat;
    /**
     * Both formats, primary first. findFileByPattern formats each with the pid, and a file
     * matching any of the resulting names is a candidate.
     */
    private static final String[] fileNameFormats;

    /**
     * The default amount of time to look for a controllable file, in milliseconds.
     */
    private static final long defaultTimeoutMillis = 5000;

    /**
     * The name of a system property that indicates how long to look for the controllable file.
     */
    private static final String timeoutProperty;

    /**
     * The name of a system property holding a delay in seconds.
     */
    private static final String startupDelayProperty;

    /**
     * How long to look for a controllable file before giving up.
     */
    static long fileSearchTimeout;

    /**
     * The delay read from startupDelayProperty, in milliseconds.
     */
    static long startupDelay;

    /**
     * Counts the number of times an upload failed and a retry was scheduled as a result. This
     * allows for us to stop scheduling retries if something is badly broken / incompatible.
     */
    final static AtomicCounter failureCounter;
    /**
     * Limit checked in scheduleUpload: once the value returned by failureCounter.increment() is
     * greater than 5, the counter is reset and no retry is scheduled.
     */
    private static final int maxFailures = 5;

    /**
     * Shared ProcessBuilder, reused for every launch.
     */
    private static ProcessBuilder processBuilder;
    /**
     * The same list object is passed to the ProcessBuilder constructor, which keeps it as its
     * command list, so procBuilder.command() in startProcess returns this list.
     */
    private static List<String> commandList;

    /**
     * Thread group for the threads that read the output of launched processes.
     */
    private static ThreadGroup threadGroup;

    /**
     * Host strings matching this pattern are used without a DNS lookup.
     */
    private final String ipAddressPattern = messages[54];

    /**
     * The PID of the crashed JVM.
     */
    private final long processId;
    /**
     * Files whose lastModified is earlier than this are rejected by isFileFresh, so leftovers from
     * an earlier run of the same pid are not reported.
     */
    private final long minLastModified;
    /**
     * Used with the instance accountName to load the persistence file; if either is null,
     * buildCrashInfo skips the persistence step entirely.
     */
    private final String persistenceDirectory;
    /**
     * Not final, because buildCrashInfo replaces it with the persisted directory when they differ.
     * It is used both for the file searches and as the directory of a relaunched process.
     */
    private String workingDirectory;
    /**
     * Serves both as the lookup map for search directories and as the full environment given to a
     * relaunched process. buildCrashInfo fills it from the persistence file only when it is still
     * null.
     */
    private Map<String, String> properties;
    /**
     * Command line of the crashed process. It is searched for the file and directory arguments,
     * joined into the report, and reused by startProcess.
     */
    private final String[] commandArgs;
    /**
     * Package visible; the logger is passed on to the file sources, the persistence loader and the
     * upload request.
     */
    final ActivityLogger logger;

    /**
     * Saved details of the crashed JVM, loaded on demand or set from outside.
     */
    private JVMProcessPersistenceFile persistenceFile;

    /**
     * Taken from the persistence file. buildCrashInfo compares it with its second argument, and
     * uploadSymbolFiles sends it as an extra credential when it is not empty.
     */
    private String resolvedIdentity;
    /**
     * Set from the ResolutionInfo given to the constructor, then overwritten by the persisted
     * values, possibly with null. Null names are left out of the report map and replaced by
     * messages[41] in the upload credentials.
     */
    private String tierName;
    private String nodeName;
    private String accountName;

    /** Used to execute a delayed or periodic retry if an attempt to resolve the crash fails. */
    private ScheduledTask scheduledTask;
    /**
     * Volatile because the scheduler thread running the retry task updates it. It starts at 1 when
     * a retry is scheduled and grows by one per failed retry.
     */
    private volatile int retryCount;
    /**
     * Used both as the schedule delay and period in seconds and as the retry limit. The count
     * starts at 1 and the 59th failed retry brings it to 60, so retries run about once a minute
     * for roughly an hour.
     */
    private static final int maxRetryCount = 60;

    /**
     * The 61 decoded strings, referred to by index: format strings, map keys, property names and
     * log texts.
     */
    private static final String[] messages;
    
    /**
     * Order matters here: messages must be assigned before pathPlaceholders reads messages[2], the
     * two name formats before fileNameFormats, and timeoutProperty and startupDelayProperty before
     * the loaders read them. The instance field ipAddressPattern also depends on messages[54]
     * being set by this block.
     */
    static
    {
        // The size must stay above the highest index used, which is 60.
        String[] tempMessages = new String[61];
        dirArgPrefix = decode(prepareChars(""));
        secondaryFileNameFormat = decode(prepareChars(""));
        startupDelayProperty = decode(prepareChars(""));
        timeoutProperty = decode(prepareChars(""));
        fileArgPrefix = decode(prepareChars(""));
        dirPropertyKey = decode(prepareChars(""));
        primaryFileNameFormat = decode(prepareChars(""));
        tempMessages[0] = decode(prepareChars(""));
        tempMessages[1] = decode(prepareChars(""));
        tempMessages[2] = decode(prepareChars(""));
        tempMessages[3] = decode(prepareChars(""));
        tempMessages[4] = decode(prepareChars(""));
        tempMessages[5] = decode(prepareChars(""));
        tempMessages[6] = decode(prepareChars(""));
        tempMessages[7] = decode(prepareChars(""));
        tempMessages[8] = decode(prepareChars(""));
        tempMessages[9] = decode(prepareChars(""));
        tempMessages[10] = decode(prepareChars(""));
        tempMessages[11] = decode(prepareChars(""));
        tempMessages[12] = decode(prepareChars(""));
        tempMessages[13] = decode(prepareChars(""));
        tempMessages[14] = decode(prepareChars(""));
        tempMessages[15] = decode(prepareChars(""));
        tempMessages[16] = decode(prepareChars(""));
        tempMessages[17] = decode(prepareChars(""));
        tempMessages[18] = decode(prepareChars(""));
        tempMessages[19] = decode(prepareChars(""));
        tempMessages[20] = decode(prepareChars(""));
        tempMessages[21] = decode(prepareChars(""));
        tempMessages[22] = decode(prepareChars(""));
        tempMessages[23] = decode(prepareChars(""));
        tempMessages[24] = decode(prepareChars(""));
        tempMessages[25] = decode(prepareChars(""));
        tempMessages[26] = decode(prepareChars(""));
        tempMessages[27] = decode(prepareChars(""));
        tempMessages[28] = decode(prepareChars(""));
        tempMessages[29] = decode(prepareChars(""));
        tempMessages[30] = decode(prepareChars(""));
        tempMessages[31] = decode(prepareChars(""));
        tempMessages[32] = decode(prepareChars(""));
        tempMessages[33] = decode(prepareChars(""));
        tempMessages[34] = decode(prepareChars(""));
        tempMessages[35] = decode(prepareChars(""));
        tempMessages[36] = decode(prepareChars(""));
        tempMessages[37] = decode(prepareChars(""));
        tempMessages[38] = decode(prepareChars(""));
        tempMessages[39] = decode(prepareChars(""));
        tempMessages[40] = decode(prepareChars(""));
        tempMessages[41] = decode(prepareChars(""));
        tempMessages[42] = decode(prepareChars(""));
        tempMessages[43] = decode(prepareChars(""));
        tempMessages[44] = decode(prepareChars(""));
        tempMessages[45] = decode(prepareChars(""));
        tempMessages[46] = decode(prepareChars(""));
        tempMessages[47] = decode(prepareChars(""));
        tempMessages[48] = decode(prepareChars(""));
        tempMessages[49] = decode(prepareChars(""));
        tempMessages[50] = decode(prepareChars(""));
        tempMessages[51] = decode(prepareChars(""));
        tempMessages[52] = decode(prepareChars(""));
        tempMessages[53] = decode(prepareChars(""));
        tempMessages[54] = decode(prepareChars(""));
        tempMessages[55] = decode(prepareChars(""));
        tempMessages[56] = decode(prepareChars(""));
        tempMessages[57] = decode(prepareChars(""));
        tempMessages[58] = decode(prepareChars(""));
        tempMessages[59] = decode(prepareChars(""));
        tempMessages[60] = decode(prepareChars(""));
        // Assigned here, after every entry is filled, so that the tables below can use
        // messages[2].
        messages = tempMessages;

        // Each row is a regex and its replacement, applied with String.replaceAll, so a '$' or '\'
        // in a replacement is treated specially. The replacement in row 1 is overwritten with the
        // pid in resolvePathTemplate, as placeholderIndex directs.
        pathPlaceholders = new String[][] {
            {decode(prepareChars("")), decode(prepareChars("")) },
            {decode(prepareChars("")), messages[2] },
            {decode(prepareChars("")), "" },
        };

        // Each row is a literal search text and its replacement, applied with String.replace in
        // row order, so later rows work on the output of earlier ones.
        escapeReplacements = new String[][] {
            { "", decode(prepareChars("")) },
            { " ", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) },
            { "", decode(prepareChars("")) }
        };
        
        // Primary before secondary; the order only affects how searchNames is filled, since all
        // names are searched together.
        fileNameFormats = new String[]{ primaryFileNameFormat, secondaryFileNameFormat };

        // Both values are read once, at class load; a system property changed later has no effect.
        fileSearchTimeout = loadFileSearchTimeout();
        startupDelay = loadStartupDelay();
        // Shared by every instance, so failed uploads for different crashes count toward the same
        // limit until a reset.
        failureCounter = new AtomicCounter();
    }

    /**
     * The property is in seconds. A value that is missing, unparseable or negative keeps the 5000
     * ms default, and "3" gives 3000 ms. A value of "0" gives 0, which makes the search methods
     * wait with no limit.
     */
    private static long loadFileSearchTimeout()
    {
        long timeout = defaultTimeoutMillis;
        String strVal = System.getProperty(timeoutProperty);
        if (strVal != null) {
            int timeoutSecs = StringUtils.parseInt(strVal, -1);
            if (timeoutSecs >= 0) {
                timeout = timeoutSecs * 1000L;
            }
        }
        return timeout;
    }

    /**
     * The property is in seconds. A missing or negative value gives 0, and so does an unparseable
     * one, since parseInt falls back to 0; "2" gives 2000 ms.
     */
    private static long loadStartupDelay()
    {
        long delay = 0L;
        String strVal = System.getProperty(startupDelayProperty);
        if (strVal != null) {
            int delaySecs = StringUtils.parseInt(strVal, 0);
            if (delaySecs >= 0) {
                delay = delaySecs * 1000L;
            }
        }
        return delay;
    }

    /**
     * The arrays and the map are stored as given, not copied. The resolution may be null, and then
     * the three names stay null until a persistence file supplies them.
     */
    public CrashReporter(long processId, String persistenceDirectory, 
                         String workingDirectory, String[] commandArgs,
                         Map<String, String> properties, ResolutionInfo resolution,
                         long minLastModified, ActivityLogger logger)
    {
        this.processId = processId;
        this.persistenceDirectory = persistenceDirectory;
        this.workingDirectory = workingDirectory;
        this.commandArgs = commandArgs;
        this.properties = properties;
        this.logger = logger;
        this.minLastModified = minLastModified;

        if (resolution != null) {
            this.tierName = resolution.getTierName();
            this.nodeName = resolution.getNodeName();
            this.accountName = resolution.getAccountName();
        }
    }

    /**
     * Looks for crash files of the process and reports them. If uploading the files fails, a
     * retry is scheduled instead.
     *
     * @return <code>true</code> if crash files were found, false otherwise.
     */
    public boolean reportCrash(CrashContext context)
    {
        // True means crash files were found, even when the upload was deferred to a retry; false
        // means none were found or the persistence file did not match.
        boolean success = false;

        logger.info(String.format(messages[23], processId));
        
        // The context's host, identity and command go to buildCrashInfo in this order: the first
        // argument is checked against the persisted host, the second against the persisted
        // identity and the third against the persisted command.
        ResolvedCrashInfo resolved = this.buildCrashInfo(context.getHost(),
                context.getIdentity(), context.getCommand());
        
        if (resolved != null) {
            if (!resolved.getFiles().isEmpty()) {
                success = true;

                boolean upload = true;
                Map<String, String> uuids = null;
                if (resolved.getDataSource() != null) {
                    try {
                        uuids = this.uploadFilesAndRecordKeys(resolved.getFiles(), 
                                resolved.getInfo(), context);
                    } 
                    catch (ResolutionException resolution)
                    {
                        // The report is deferred along with the upload, and upload is set false so
                        // that it is submitted only once, from the retry path.
                        scheduleUpload(context, resolved.getFiles(), resolved.getInfo(), 
                               resolved.getEntrySource(), resolved.getTimestamp());
                        upload = false;
                    }
                }
                // Reached either after a successful upload, with its key map, or when there is no
                // data source, with uuids still null.
                if (upload) {
                    submitReport(context, resolved.getInfo(), uuids, 
                                 resolved.getEntrySource(), resolved.getTimestamp());
                    logger.info(messages[51]);
                }
            }
        }
        return success;
    }
    
    /**
     * Runs the same lookup as reportCrash but uploads and reports nothing. Null means the
     * persistence file did not match or no crash file was accepted.
     */
    public ResolvedCrashInfo findCrashInfo(String accountName, String nodeHostName, 
            String propertiesBlob)
    {
        ResolvedCrashInfo resolved = null;
        logger.info(String.format(messages[23], processId));
        
        resolved = this.buildCrashInfo(accountName, nodeHostName, propertiesBlob);
        if (resolved != null) {
            if (resolved.getFiles().isEmpty()) {
                resolved = null;
            }
        }
        return resolved;
    }

    /**
     * Returns null only when the persistence file belongs to a different pid, host, identity or
     * command. Otherwise it returns a ResolvedCrashInfo, whose file list may be empty and whose
     * info map is filled only when a file was accepted.
     */
    private ResolvedCrashInfo buildCrashInfo(String accountName, String nodeHostName, 
            String propertiesBlob)
    {
    	// Read once. When it is nonzero, files that fail the pid check are still kept.
    	int isDebugEnabled = AgentState.flag;
        JVMProcessPersistenceFile persistence = null;
        String serverNodeName;

        String out = null;
        long timestamp = 0;
        String entrySource = null;

        // Take over the values saved for this process, if there are any
        if (this.persistenceDirectory != null && this.accountName != null)
        {
            // Loaded once and cached; setPersistenceFile can provide it beforehand, and then no
            // load happens.
            if (this.persistenceFile == null)
                this.persistenceFile = JVMProcessPersistenceFile.load(this.persistenceDirectory, this.accountName, logger);

            if (this.persistenceFile != null)
            {
                // A file saved for another pid ends the lookup, so reportCrash returns false and
                // findCrashInfo returns null.
                if (this.persistenceFile.getProcessId() != this.processId)
                {
                    logger.info(String.format(messages[9], this.persistenceFile));
                    return null;
                }
                persistence = this.persistenceFile;

                if (this.properties == null)
                    this.properties = persistence.getProperties();

                // The persisted working directory wins, so later searches and relaunches use it.
                // The log message shows messages[1] when there was no previous directory.
                if ((out = persistence.getWorkingDirectory()) != null && !out.equals(this.workingDirectory))
                {
                    logger.info(String.format(messages[5], out, processId, this.workingDirectory != null ? this.workingDirectory : messages[1]));
                    this.workingDirectory = out;
                }

                serverNodeName = persistence.getHost();
                this.resolvedIdentity = persistence.getIdentity();
                // Both hosts are normalized first, so a host name and the IP address it resolves
                // to count as equal. The identity must match exactly. A null persisted host or
                // identity skips its check.
                if ((serverNodeName != null && !((this.normalizeHost(serverNodeName)).equals(this.normalizeHost(accountName))))
                     || (this.resolvedIdentity != null && !(this.resolvedIdentity.equals(nodeHostName)))) 
                {
                    logger.info(String.format(messages[4], persistence));
                    return null;
                }

                String controlCommand = persistence.getCommand();
                String effectiveCommand = propertiesBlob;
                // The command check is skipped when either side is null.
                if (controlCommand != null && effectiveCommand != null && !controlCommand.equals(effectiveCommand))
                {
                    logger.info(String.format(messages[20], persistence, effectiveCommand));
                    return null;
                }

                // These copies happen even when a persisted value is null, so a name given to the
                // constructor can be replaced by null.
                timestamp = persistence.getTimestamp();
                entrySource = persistence.getEntrySource();
                this.tierName = persistence.getTierName();
                this.nodeName = persistence.getNodeName();
                this.accountName = persistence.getAccountName();

                // Marked processed before any crash file is searched for, so this happens even
                // when no file is found later.
                persistence.markProcessed();

                logger.info(String.format(messages[16], persistence));
            }
        }

        // Holds the source of the last file examined. If a file fails the pid check and is not
        // kept, the next search replaces this source; if no file is ever kept, it can stay
        // non-null while keys stays empty.
        CrashDataSource resolution = null;

        Map<String, String> infoNameValuePairs = new HashMap<String, String>();
        List<File> keys = new ArrayList<File>();

        // First search: an explicit file argument, then the default locations.
        File controlFile = this.locateFile();
        if (controlFile != null)
        {
            logger.info(String.format(messages[8], controlFile));
            // A stale file is skipped without building a source for it.
            if (this.isFileFresh(controlFile))
            {
                resolution = new DirectFileSource(controlFile, logger);             
                if (!resolution.matchesProcess(this.processId))
                {
                    logger.info(String.format(messages[15], controlFile, this.processId));
                    if (isDebugEnabled != 0) keys.add(controlFile);
                }
                else
                    keys.add(controlFile);
            }
        }

        // The pattern search runs only when the first search kept no file.
        if (keys.isEmpty())
        {
            controlFile = this.findFileByPattern();
            if (controlFile != null)
            {
                logger.info(String.format(messages[14], controlFile));
                if (this.isFileFresh(controlFile))
                {
                    resolution = new PatternFileSource(controlFile, logger);
                    if (!resolution.matchesProcess(this.processId))
                    {
                        logger.info(String.format(messages[17], controlFile, this
                                .processId));
                        if (isDebugEnabled != 0) keys.add(controlFile);
                    }
                    else
                        keys.add(controlFile);
                }
            }
            // The config directory search runs only when both earlier searches kept nothing.
            if (keys.isEmpty())
            {
                controlFile = this.findFileInConfigDir();
                if (controlFile != null)
                {
                    logger.info(String.format(messages[12], controlFile));
                    if (this.isFileFresh(controlFile))
                    {
                        resolution = new PropertyFileSource(controlFile, logger);
                        if (!resolution.matchesProcess(this.processId))
                        {
                            logger.info(String.format(messages[17], controlFile, this
                                    .processId));
                            if (isDebugEnabled != 0) keys.add(controlFile);
                        }
                        else
                            keys.add(controlFile);
                    }
                }
            }
        }

        // Report details are gathered only for an accepted file; otherwise the map stays empty.
        if (!keys.isEmpty() && resolution != null)
        {
            String description = resolution.getDescription();
            if (description != null)
                infoNameValuePairs.put(messages[19], description);

            long crashTime = resolution.getTimestamp();
            // Added only for a positive time, formatted by Date.toString in the default time zone.
            if (crashTime > 0)
                infoNameValuePairs.put(messages[10], (new Date(crashTime)).toString());

            infoNameValuePairs.put(messages[2], Long.toString(this.processId));

            if (this.tierName != null)
                infoNameValuePairs.put(messages[13], this.tierName);

            if (this.nodeName != null)
                infoNameValuePairs.put(messages[7], this.nodeName);

            if (this.accountName != null)
                infoNameValuePairs.put(messages[0], this.accountName);

            // Joined with single spaces, as in joinArguments.
            infoNameValuePairs.put(messages[11], this.joinArguments());

            // Both values share one try block, so if the local host cannot be resolved the
            // SystemProperties description is skipped as well.
            try
            {
                String address = InetAddress.getLocalHost().getHostAddress();
                infoNameValuePairs.put(messages[3], address);
                
                String otherInfo = SystemProperties.describe();
                infoNameValuePairs.put(messages[18], otherInfo);
            }
            
            catch (UnknownHostException e)
            {
                logger.warn(messages[6] + e.toString(), e);
            }
        }

        // Without a persistence file, timestamp stays 0 and entrySource stays null.
        return new ResolvedCrashInfo(timestamp, entrySource, infoNameValuePairs, resolution, keys);
    }

    /**
     * Passes this reporter and the collected data to the context, which does the reporting, then
     * logs that the report was handed on.
     */
    private void submitReport(CrashContext context,
            Map<String, String> infoNameValuePairs, Map<String, String> uuids, 
            String errorSource, long timestamp)
    {
        context.report(this, infoNameValuePairs, uuids, errorSource, timestamp);
        logger.info(messages[52]);
    }

    /**
     * Uploads the files, then records each key of the returned map, not its value, in the info map
     * as messages[46] followed by a running index. A reply with two entries adds messages[46]+"0"
     * and messages[46]+"1". The order follows HashMap iteration, so which key gets which index is
     * not fixed. An upload failure comes out as ResolutionException before the map is changed.
     */
    private Map<String, String> uploadFilesAndRecordKeys(List<File> keys,
            Map<String, String> infoNameValuePairs, CrashContext context) throws ResolutionException
    {
    	int iteration = AgentState.flag;
        Map<String, String> uuids = this.uploadSymbolFiles(keys, context);
        
        int i = 0;
        for (String uuid : uuids.keySet())
        {
            infoNameValuePairs.put(messages[46] + Integer.toString(i++), uuid);
            
            if(iteration != 0)
            	break;

        }
        return uuids;
    }
    
    /**
     * Once the counter passes maxFailures it is reset and, while the flag is 0, the method returns
     * without scheduling. Otherwise it schedules a RetryUploadTask with a first delay of 60
     * seconds and a period of 60 seconds. With no scheduler, the counter is reset and a warning is
     * logged, and on this path the crash is not reported.
     */
    private void scheduleUpload(CrashContext context, List<File> keys, 
            Map<String, String> infoNameValuePairs, String errorSource, long timestamp)
    {
        int isAgentState = AgentState.flag;
        if (failureCounter.increment() > maxFailures) {
            failureCounter.reset();
            logger.warn(String.format(messages[49], this.processId));
            
            if (isAgentState == 0)
                return;
        }
        
        Scheduler scheduler = context.getScheduler();
        if (scheduler != null) {
            // Set before scheduling, so uploadWithRetry counts from 1 toward maxRetryCount.
            this.retryCount = 1;
            this.scheduledTask = scheduler.schedule(
                    new RetryUploadTask(this, context,
                            keys, infoNameValuePairs, errorSource, timestamp),
                    maxRetryCount, maxRetryCount, AgentTimeUnit.SECONDS);
            
            if (isAgentState == 0)
                return;
        }

        failureCounter.reset();
        logger.warn(String.format(messages[50], this.processId));
    }
    
    /**
     * Uploads the crash files if possible then submits the crash report to the controller.
     */
    void uploadWithRetry(CrashContext context, List<File> keys, 
            Map<String, String> infoNameValuePairs, String errorSource, long timestamp)
    {
    	// While this is 1 the report is submitted and retries stop; it is set to 0 only when the
    	// upload failed and retries remain.
    	int flag = 1;
        Map<String, String> uuids = null;
        
        // Files that no longer exist are dropped from the list; if none are left, the report is
        // sent at once without uploaded keys.
        this.removeMissingFiles(keys);
        if (keys.size() > 0){
        
            try {
                uuids = this.uploadFilesAndRecordKeys(keys, infoNameValuePairs, context);
            }
            catch (ResolutionException e)
            {
                this.retryCount++;
                boolean giveUp = false;
                // With retryCount starting at 1, the 59th failed retry reaches 60. While the flag
                // is 0, giveUp becomes true, and the report below is submitted with uuids still
                // null.
                if (this.retryCount >= maxRetryCount)
                {
                    logger.warn(String.format(messages[56], this.processId));
                    
                    // Out of retries: report without the uploaded files
                    giveUp = AgentState.flag == 0;
                }

                if (!giveUp)
                {
                    flag = 0;
                    if (logger.isDebugEnabled())
                    {
                        logger.debug(String.format(messages[57], this.processId), e);
                    }
                }
            }
        }
        
        // scheduledTask was set by scheduleUpload. cancel(false) stops further runs without
        // interrupting the current one, which is this call.
        if (flag != 0) {
            this.submitReport(context, infoNameValuePairs, uuids, 
                    errorSource, timestamp);
            
            // Stop retries. Subsequent failures will be counted against a new event.
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
            // Reset so that failures for a later crash start from zero.
            CrashReporter.failureCounter.reset();
        }
    }
    
    /**
     * Changes the given list in place, through the iterator, so there is no
     * ConcurrentModificationException. Callers that keep the same list see the removals.
     */
    private void removeMissingFiles(List<File> keys)
    {
        int isAgentState = AgentState.flag;
        Iterator<File> i = keys.iterator();
        while (i.hasNext()) {
            File xml = i.next();
            if (!xml.exists()) {
                logger.warn(String.format(messages[21], xml));
                i.remove();
            }
            
            if (isAgentState != 0)
                break;
        }
    }

    /**
     * Determines the file that holds information on the crash that brought down the process.
     *
     * @return <code>File</code>, the existing file with crash information or
     *             <code>null</code> if none was found.
     */
    private File locateFile()
    {
        // Returns only a file that exists at return time. A file named by the argument must also
        // not be a directory.
        File controlFile = null;

        // First, try the specified file, if one was given
        String specification = this.getFileArgument();
        if (specification != null)
        {
            controlFile = this.resolvePathTemplate(specification);
            if (controlFile != null
                    && (!controlFile.exists() || controlFile.isDirectory()))
            {
                controlFile = null;
            }
        }

        // ... then try the default places
        if (controlFile == null)
        {
            controlFile = this.findFileFromDefaults();
        }

        // This existence check also covers the result of the default search, since a file found
        // earlier may have been deleted meanwhile.
        if (controlFile != null && !controlFile.exists())
            controlFile = null;

        return controlFile;
    }

    /**
     * The first trimmed argument that starts with fileArgPrefix wins, and the rest of it is
     * returned, possibly as an empty string. Null means there is no such argument or no command
     * line.
     */
    private String getFileArgument()
    {
        String argument = null;
        if (this.commandArgs != null)
        {
            for (String value : this.commandArgs)
            {
                value = value.trim();
                if (value.startsWith(fileArgPrefix))
                {
                    argument = value.substring(fileArgPrefix.length());
                    break;
                }
            }
        }
        return argument;
    }

    /**
     * Applies each placeholder regex in row order, with the pid as the replacement for row 1, and
     * turns the result into a File without checking that it exists. When AgentState.flag is
     * nonzero, only the first row is applied.
     */
    private File resolvePathTemplate(String pathSpec)
    {
        int isAgentState = AgentState.flag;
        String[][] placeholders = new String[CrashReporter.pathPlaceholders.length][CrashReporter.pathPlaceholders[0].length];
        System.arraycopy(CrashReporter.pathPlaceholders, 0, placeholders, 0, CrashReporter.pathPlaceholders.length);
        placeholders[CrashReporter.placeholderIndex[0]][CrashReporter.placeholderIndex[1]] = Long
                .toString(this.processId);

        for (String[] placeholder : placeholders)
        {
            pathSpec = pathSpec.replaceAll(placeholder[0], placeholder[1]);
            
            if (isAgentState != 0)
                break;
        }

        return new File(pathSpec);
    }

    /**
     * Looks in the working directory, then the default directory, then the directory named by the
     * system property messages[59]. Each step runs only if the one before found nothing. Every
     * step goes through findSingleFile, so it is time-limited and accepts a result only when
     * exactly one file matches.
     */
    private File findFileFromDefaults()
    {
        File controlFile = null;
        String searchName = String.format(messages[58], this.processId);

        // First try the working directory
        if (this.workingDirectory != null)
        {
            controlFile = this.findSingleFile(new File(this.workingDirectory), searchName);
        }

        // Next, try the default directory
        if (controlFile == null)
        {
            File tempDir = this.getDefaultDirectory();
            if (tempDir != null)
            {
                controlFile = this.findSingleFile(tempDir, searchName);
            }
        }

        // And at last, try the directory named by a system property
        if (controlFile == null)
        {
            String specification = System.getProperty(messages[59]);
            if (specification != null)
            {
                controlFile = this.findSingleFile(new File(specification), searchName);
            }
        }

        return controlFile;
    }

    /**
     * Looks for crash files named after the process in the configured directories. If there are
     * multiple candidates, the last one in path order is used.
     *
     * @return <code>File</code>, the file with crash information or
     *             <code>null</code> if none was found.
     */
    private File findFileByPattern()
    {
        // Only the first directory source that is present is searched. If the property is set but
        // holds no match, neither the directory argument nor the working directory is tried.
        int isAgentState = AgentState.flag;
        File controlFile = null;
        String[] searchNames = new String[fileNameFormats.length];
        int i = 0;
        for (String format : fileNameFormats)
        {
            searchNames[i] = String.format(format, this.processId);
            i++;
            
            if (isAgentState != 0)
                break;
        }

        // First, a directory given in the properties
        File directory = null;
        String specifiedDir = this.properties != null ? this.properties
                .get(dirPropertyKey) : null;
        if (specifiedDir != null)
        {
            directory = new File(specifiedDir);
            controlFile = this.findNewestFile(directory, searchNames);
        }
        else
        {
            // Next, a directory given as an argument
            specifiedDir = this.getDirArgument();
            if (specifiedDir != null)
            {
                directory = new File(specifiedDir);
                controlFile = this.findNewestFile(directory, searchNames);
            }
            else
            {
                // Next choice is the working directory... if we have one
                if (this.workingDirectory != null)
                {
                    directory = new File(this.workingDirectory);
                    controlFile = this.findNewestFile(directory, searchNames);
                }
            }
        }

        return controlFile;
    }

    /**
     * Unlike getFileArgument, the arguments are not trimmed, so a leading space stops a match.
     */
    private String getDirArgument()
    {
        String result = null;
        if (this.commandArgs != null)
            for (String arg : this.commandArgs)
            {
                if (arg.startsWith(dirArgPrefix))
                {
                    result = arg.substring(dirArgPrefix.length());
                    break;
                }
            }
        return result;
    }

    /**
     * Picks the last candidate in File ordering, which compares path strings, not modification
     * times. Of "x-2" and "x-10", "x-2" is chosen, because "x-10" sorts first. Null means the
     * directory is missing, the search timed out, or nothing matched.
     */
    private File findNewestFile(File directory, String[] names)
    {
        File controlFile = null;

        if (directory != null && directory.isDirectory())
        {           
            File[] candidates = this.findFiles(directory, names);
            if (candidates != null && candidates.length > 0)
            {
                if (candidates != null && candidates.length == 1)
                {
                    controlFile = candidates[0];
                }
                else
                {
                    // Take the last candidate in path order
                    Arrays.sort(candidates);
                    controlFile = candidates[candidates.length - 1];
                }
            }
        }
        
        return controlFile;
    }

    /**
     * Looks for the crash file in the directory named by the properties, then in the working
     * directory.
     *
     * @return <code>File</code>, the file with crash information or
     *             <code>null</code> if none was found.
     */
    private File findFileInConfigDir()
    {
        // Uses an exact file name built from messages[35] and the pid, with no search thread; the
        // config directory comes first and the working directory second, and only an existing file
        // is returned.
        File controlFile = null;
        String name = String.format(messages[35], this.processId);

        // Directory from the properties, if set
        String specifiedDir = this.getConfigDirectory();
        if (specifiedDir != null)
        {
            controlFile = new File(new File(specifiedDir), name);
            if (!controlFile.exists())
                controlFile = null;
        }

        // Next choice is the working directory
        if (controlFile == null && this.workingDirectory != null)
        {
            controlFile = new File(new File(this.workingDirectory), name);
            if (!controlFile.exists())
                controlFile = null;
        }

        return controlFile;
    }

    /**
     * Null when there is no properties map or it has no messages[60] entry.
     */
    private String getConfigDirectory()
    {
        String result = null;
        if (this.properties != null)
            result = this.properties.get(messages[60]);
        return result;
    }

    /**
     * The search runs on its own thread so that a slow or huge directory tree cannot block the
     * caller longer than fileSearchTimeout. A timeout of 0 means waiting until the search
     * finishes. A search still running after the wait is stopped and yields null, and zero or
     * several matches also give null. If the caller is interrupted, the error is logged and null
     * is returned.
     */
    private File findSingleFile(File root, String namePattern)
    {
        int isAgentState = AgentState.flag;
        File result = null;

        // Use a background thread so we can limit the amount of time spent looking
        FileSearchThread thread = new FileSearchThread(this, root, namePattern);
        thread.start();
        try
        {
            if (CrashReporter.fileSearchTimeout > 0)
            {
                thread.join(CrashReporter.fileSearchTimeout);
                
                if (isAgentState != 0)
                    thread.join();
            }
            else
            {
                thread.join();
            }
            
            if(thread.isAlive())
            {
                thread.stop();
                
                if (isAgentState == 0)
                    return result;
            }

            File[] files = thread.getResults();
            if (files != null && files.length == 1)
                result = files[0];
        }
        catch (InterruptedException e)
        {
            logger.error(e.toString(), e);
        }

        return result;
    }

    /**
     * Works like findSingleFile but returns every match, or null when the search timed out or was
     * interrupted.
     */
    private File[] findFiles(File root, String[] namePatterns)
    {       
        File[] result = null;
        int isAgentState = AgentState.flag;
        
        // Use a background thread so we can limit the amount of time spent looking
        FileSearchThread thread = new FileSearchThread(this, root, namePatterns);
        thread.start();

        try
        {
            if (CrashReporter.fileSearchTimeout > 0)
            {
                thread.join(CrashReporter.fileSearchTimeout);
                
                if (isAgentState != 0)
                    thread.join();
            }
            else
            {
                thread.join();
            }
            if(thread.isAlive())
            {
                thread.stop();
                
                if (isAgentState == 0)
                    return result;
            }

            result = thread.getResults();
        }
        catch (InterruptedException e)
        {
            logger.error(e.toString(), e);
        }

        return result;
    }

    /**
     * When the system property messages[32] starts with messages[31], the directory is taken from
     * properties key messages[33], or else messages[30]. Otherwise the fixed path messages[34] is
     * used. Whichever is chosen, it counts only if it exists and is a directory; if not, null is
     * returned.
     */
    private File getDefaultDirectory()
    {
        File path = null;

        String defaultPathSpec = System.getProperty(messages[32]);
        if (defaultPathSpec.startsWith(messages[31]))
        {
            String specifiedDir = null;
            if (this.properties != null)
            {
                specifiedDir = this.properties.get(messages[33]);
                if (specifiedDir == null)
                {
                    specifiedDir = this.properties.get(messages[30]);
                }
                
                if (specifiedDir != null)
                {
                    path = new File(specifiedDir);
                }
            }
        }
        else
        {
            path = new File(messages[34]);
        }

        if (path != null && (!path.exists() || !path.isDirectory()))
            path = null;
        return path;
    }

    /**
     * Uploads the crash files and returns the name/value pairs parsed from the reply.
     *
     * @param fileNodes  List of files to submit
     * @param context 
     * @return Map parsed from the reply.
     * @throws ResolutionException if the upload failed or the reply reported an error
     */
    private Map<String, String> uploadSymbolFiles(List<File> fileNodes, CrashContext context) 
    throws ResolutionException
    {   
        // Builds the credential pairs: a fixed pair, the tier, node and account names (falling
        // back to messages[41] and passed through applyPathReplacements), the pid, and the
        // identity when it is not empty. All files go into one QueryStringNode request. An error
        // or failed reply, or any exception, becomes a ResolutionException. A parse problem in the
        // reply gives an empty map instead.
        int isAgentState = AgentState.flag;
        List<NameValuePair> credentials = new ArrayList<NameValuePair>();
        credentials.add(new NameValuePair(messages[38], messages[43]));
        credentials.add(new NameValuePair(messages[45], applyPathReplacements((this.tierName != null) ? this.tierName : messages[41])));
        credentials.add(new NameValuePair(messages[39], applyPathReplacements((this.nodeName != null) ? this.nodeName : messages[41])));
        credentials.add(new NameValuePair(messages[36], applyPathReplacements((this.accountName != null) ? this.accountName : messages[41])));
        credentials.add(new NameValuePair(messages[40], Long.toString(this.processId)));
        
        if (!StringUtils.isEmpty(this.resolvedIdentity))
            credentials.add(new NameValuePair(messages[37], applyPathReplacements(this.resolvedIdentity)));

        try
        {
            QueryStringNode node = new QueryStringNode(context.getHost(), context.getPort(),
                    context.getOptions(), this.logger, credentials);

            for(File stack : fileNodes)
            {
                node.addFile(stack);
                
                if (isAgentState != 0)
                    break;
            }
            

            // A single send covers every added file, so one failure means none of them counts as
            // uploaded.
            QueryResponse reply = node.send();
            if (reply.hasError() || reply.isFailed())
            {
                String msg = String.format(messages[42], reply.getErrorMessage());

                this.logger.error(msg);
                throw new ResolutionException(msg, null);
            }
            else
            {
                for(File stack : fileNodes)
                {
                    this.logger.info(String.format(messages[44], stack));
                    
                    if (isAgentState != 0)
                        break;
                }

                String replyText = reply.getBody();
                return this.parseResponseXml(replyText);
            }
        }
        catch (ResolutionException aare)
        {
            throw aare;
        }
        catch (Throwable e)
        {
            String msg = String.format(messages[42], e.toString());            
            this.logger.error(msg);
        
            throw new ResolutionException(msg, e);
        }
    }

    /**
     * Converts the name/value elements of the upload reply into a map.
     */
    private Map<String, String> parseResponseXml(String response)
    {
    	// Expects exactly one element named messages[24]; any other count gives an empty map. Each
    	// child element named messages[29] adds an entry. Its key is the base path attribute,
    	// File.separator and the attribute messages[27], and its value is attribute messages[28].
    	// With base "d" and name "a", the key is "d/a" on Unix. Since DOM getAttribute returns ""
    	// for a missing attribute, a missing base gives "/a". Parse errors are logged and give an
    	// empty map.
    	int isAgentState = AgentState.flag;
        Map<String, String> result = new HashMap<String, String>();

        try
        {
            NodeList nodes = XmlElementUtil.parseDocument(response).getElementsByTagName(messages[24]);
            if (nodes != null && nodes.getLength() == 1)
            {
                String basePath = null;
                Node node = nodes.item(0);
                if (node instanceof Element)
                {
                    Element elem = (Element) node;
                    basePath = elem.getAttribute(messages[25]);          
                }
                

                nodes = node.getChildNodes();              
                for (int i = 0, l = nodes.getLength(); i < l; i++)
                {
                    Node child = nodes.item(i);
                    if (child instanceof Element)
                    {
                        Element elem = (Element) child;
                        if (elem.getNodeName().equals(messages[29]))
                        {
                            String key = basePath != null ? basePath + File.separator : "";
                            key += elem.getAttribute(messages[27]);

                            String value = elem.getAttribute(messages[28]);
                            if (key != null && value != null)
                                result.put(key, value);
                        }
                    }
                    
                    if (isAgentState != 0)
                        break;
                }
            }
        }
        catch (Throwable e)
        {
            logger.error(messages[26] + e.toString(), e);
        }
        return result;
    }

    /**
     * Applies each pair of escapeReplacements to the value, in order.
     */
    private static String applyPathReplacements(String data)
    {      
    	// Works on literal text, not regexes, and in table order. When AgentState.flag is nonzero,
    	// only the first pair is applied.
    	int isAgentState = AgentState.flag;
        String result = data;   
        for (String[] placeholder : CrashReporter.escapeReplacements)
        {
            result = result.replace(placeholder[0], placeholder[1]);
            
            if (isAgentState != 0)
                break;
        }
        
        return result;
    }

    /**
     * A file set here is used as is, with no load from disk. It still takes effect only when
     * persistenceDirectory and accountName are both non-null.
     */
    void setPersistenceFile(JVMProcessPersistenceFile fromDisk)
    {
        this.persistenceFile = fromDisk;
    }

    /**
     * Combine the command line arguments into one string, separated by spaces.
     */
    private String joinArguments()
    {
    	// Arguments are joined without quoting: ["java", "-Xmx1g", "Main"] gives "java -Xmx1g
    	// Main", and a null or empty command line gives "". When AgentState.flag is nonzero, only
    	// the first argument is kept.
    	int isAgentState = AgentState.flag;
        StringBuilder buffer = new StringBuilder();
        if (this.commandArgs != null)
        {
            for (String value : this.commandArgs)
            {
                if (buffer.length() > 0)
                {
                    buffer.append(' ');
                }
                buffer.append(value);  
                
                if (isAgentState != 0)
                    break;
            }
        }
        return buffer.toString();
    }

    /**
     * Resolves a host name to an IP address unless it already matches ipAddressPattern. If the
     * name cannot be resolved, it is returned unchanged.
     */
    private String normalizeHost(String hostNode)
    {
        // String.matches must match the whole host string. If a lookup fails, a warning is logged
        // and the name is returned unchanged, so comparing two names that do not resolve falls
        // back to plain string equality.
        String ipAdr = hostNode;
        
        // Ask if it's dotted before paying to resolve it
        if (!hostNode.matches(this.ipAddressPattern))
        {
            try
            {
                ipAdr = InetAddress.getByName(hostNode).getHostAddress();
            }
            catch (java.net.UnknownHostException exc)
            {
                this.logger.warn(String.format(messages[53], exc.toString(), hostNode));
            }
        }
            
        return ipAdr;
    }
    
    /**
     * File.lastModified returns 0 for a file that is missing, so such a file counts as stale
     * whenever minLastModified is positive.
     */
    private boolean isFileFresh(File file)
    {
        boolean result = true;
        if (file.lastModified() < this.minLastModified)
        {
            this.logger.info(String.format(messages[48], file));
            result = false;
        }
        
        return result;
    }
    
    /**
     * Starts the process with the saved command, working directory and environment.
     *
     * @return <code>true</code> if the process was successfully started, false otherwise.
     */
    public boolean startProcess()
    {
        // All launches share one ProcessBuilder, locked while it is filled and started, so two
        // threads cannot mix their commands or environments. The environment is cleared first, so
        // the child gets only the saved properties and none of this JVM's variables. A null
        // working directory means the child starts in this JVM's current directory. An empty
        // command makes start() throw, and that is logged and returns false.
        boolean success = false;
        try
        {
            // Use the cached ProcessBuilder. It would be a waste of time to create it fresh each
            // time we need to start a new process
            ProcessBuilder procBuilder = CrashReporter.getProcessBuilder();   
            ThreadGroup group = CrashReporter.getThreadGroup2();

            synchronized (procBuilder)
            {
                // Set up the environment: command, working directory & environment variables
                List<String> command = procBuilder.command();
                command.clear();
                if (this.commandArgs != null)
                {
                    command.addAll(Arrays.asList(this.commandArgs));
                }
                procBuilder.directory(this.workingDirectory != null ? new File(this.workingDirectory) : null);
                Map<String, String> environment = procBuilder.environment();
                environment.clear();
                if (this.properties != null)
                {
                    environment.putAll(this.properties);
                }

                // Let 'er rip...
                Process process = procBuilder.start();

                // Read the output of the process in the background
                this.startOutputReader(process, group);

                success = true;
            }
        }
        catch (Throwable e)
        {
            logger.error(messages[47] + e.toString(), e);
        }
        return success;
    }

    /**
     * Returns the cached ProcessBuilder, creating it on first use.
     */
    private synchronized static ProcessBuilder getProcessBuilder()
    {
        // Synchronized on the class so that concurrent first calls build only one builder. stderr
        // is merged into stdout, so a single reader thread drains all of the child's output.
        if (CrashReporter.processBuilder == null)
        {
            CrashReporter.commandList = new ArrayList<String>();
            CrashReporter.processBuilder = new ProcessBuilder(commandList);
            CrashReporter.processBuilder.redirectErrorStream(true);
        }

        return CrashReporter.processBuilder;
    }

    /**
     * Created on first call as a child of the calling thread's group and named messages[22]; later
     * calls return the same group.
     */
    private synchronized static ThreadGroup getThreadGroup2()
    {
        if (CrashReporter.threadGroup == null)
        {
            CrashReporter.threadGroup = new ThreadGroup(Thread.currentThread().getThreadGroup(), 
                    messages[22]);
        }

        return CrashReporter.threadGroup;
    }

    /**
     * Launches a daemon thread that reads the output of the given process.
     */
    private void startOutputReader(Process process, ThreadGroup group)
    {
        // Daemon, so reading a long-lived child's output never keeps this JVM from exiting; the
        // thread name comes from messages[55] and the Process's toString.
        Thread thread = new ProcessOutputReader(this, group, String.format(messages[55], process), process);
        thread.setDaemon(true);
        thread.start();
    }
    
    /**
     * Returns the characters of s; when s has exactly one character, that character is first XORed
     * with '\030'.
     */
    private static char[] prepareChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
        chars[0] = (char) (chars[0] ^ '\030');
      }
      return chars;
    }

    /**
     * XORs each character in place with a key picked by position mod 5: 'T', 0x15, 0xA, '.', then
     * 0x18. Position 7, for example, gives 7 % 5 = 2 and uses 0xA. The result is interned, so
     * equal decoded strings are the same instance.
     */
    private static String decode(char[] s) {
      int len = s.length;
      for (int i = 0; len > i; i++) {
        char c = s[i];
        switch (i % 5)
        {
          case 0:  c = (char) (c ^ 'T');
          break;
          case 1:  c = (char) (c ^ 0x15);
          break;
          case 2:  c = (char) (c ^ 0xA);
          break;
          case 3:  c = (char) (c ^ '.');
          break;
          default:  c = (char) (c ^ 0x18);
        }

        s[i] = c;
      }
      return new String(s).intern();
    }
}
