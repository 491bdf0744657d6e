/*
 * Starts, tracks and stops extra agent instances inside the host agent's JVM, each one run by an
 * AgentBootstrap and stored in mapOfAgents under its AgentId. configure reads settings from a
 * string map, and start then calls startNewAgents, which launches agents up to the configured
 * count and then any queued custom agents. The first startAgent call builds a shared environment:
 * a classpath, an Instrumentation proxy over the host's instrumentation, a copied install
 * directory (optionally with a replaced, line-edited config XML and custom services) and a copied
 * runtime subdirectory. stop and setEnabled(false) stop the agents and drop the map, but
 * environmentCreated stays set, so later starts reuse the copied directories. The management
 * methods start, list and delete agents and report results as strings built from the
 * encodedStrings constants.
 */
package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException;
import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;

public class MultiAgentManagerService implements IAgentService, AgentManagement, DoNotObfuscate
{
    /**
     * The logger name is a constant decoded through charsOf and decodeChars at class
     * initialisation.
     */
    protected static Logger logger = Logger.getLogger(decodeChars(charsOf("")));
    /**
     * Live agents keyed by their AgentId. This is null before the first start and after stop or
     * disable, so every reader checks for null.
     */
    protected BoundedMap<AgentId, AgentBootstrap> mapOfAgents;
    protected boolean enabled = true;
    /**
     * Target count used by startNewAgents. The default of 0 means only queued custom agents start.
     */
    private int numAgentsToStart = 0;
    /**
     * Set at the end of createEnvironment and never reset in this class, so the directory copies
     * run once per successful setup.
     */
    protected boolean environmentCreated = false;
    private Instrumentation instrumentation;
    protected File multiAgentRuntimeDir;

    /**
     * Static, and set only by configure(ConfigData). It is the copy source in
     * prepareFakeInstallDirectory, so configure(ConfigData) must run before the first agent
     * starts.
     */
    private static File realAgentInstallDirectory = null;

    /**
     * Single URL built by setClassPath and handed to every AgentBootstrap.start call.
     */
    protected URL[] classPath;
    /**
     * Filled by parseAppDriverClassPath. New agents receive it only when driverClassName is also
     * known.
     */
    protected URL[] appDriverClassPath;
    protected String originalAgentRuntimeDir;
    protected String baseNodeName;
    protected String driverClassName;
    private String driverClassPath;

    /**
     * Path of a replacement config XML. copyAgentConfigXMLFileToInstallDirectory uses it only when
     * it names an existing regular file.
     */
    private String replaceAgentConfigXMLFileName;
    private String customServiceDirectorySource;
    /**
     * Argument for XMLConfigEditor. It is applied only during a config XML copy, not when it is
     * set.
     */
    private String agentConfigXMLFileSubstitution;

    /**
     * Number given to the next AgentBootstrap. It starts at 1 and is incremented only after a
     * start succeeds and is registered, so a failed or duplicate start reuses the number.
     */
    protected int nextAgentNum = 1;
    private File fakeInstallDirectory;
    /**
     * Editors applied line by line to the copied config XML. The list is created lazily on first
     * registration.
     */
    private List<XMLEditor> listOfXMLEditors;
    /**
     * Queued property strings for custom agents. The queue is set to null after
     * startInitialCustomAgents processes it without error.
     */
    private List<String> listOfInitialAgentStartProps;
    private boolean shouldShareClassesWithHostAgent;

    public String getName() {
        return getClass().getName();
    }

    public void setServiceContext(KernelContext hiddenContext)
    {
    }

    @Override
    public void configure(ConfigData configData) throws AgentStartupException {
        // Uses the agent label as the install directory that later gets copied, then applies the
        // same key handling as the map overload.
        realAgentInstallDirectory = new File(AppAgentContext.getInstance().getAgentLabel());
        configure(configData.getProperties());
    }

    public void configure(Map<String, String> stringStringMap) throws AgentStartupException
    {
        // Keys that match none of the branches are ignored. The whole loop sits in one try, so the
        // first exception (for example from parseAppDriverClassPath) skips every remaining entry
        // and is rethrown as AgentStartupException.
        try{
            for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key.equals(encodedStrings[11])) {
                    enabled = StringUtils.parseBoolean(value);
                } else if (key.equals(encodedStrings[7])) {
                    numAgentsToStart = StringUtils.parseInt(value, numAgentsToStart);
                } else if (key.equals(encodedStrings[9])) {
                    parseAppDriverClassPath(value);
                } else if (key.equals(encodedStrings[4])) {
                    replaceAgentConfigXMLFileName = value;
                } else if (key.equals(encodedStrings[6])) {
                    customServiceDirectorySource = value;
                } else if (key.equals(encodedStrings[8])) {
                    agentConfigXMLFileSubstitution = value;
                } else if (key.startsWith(encodedStrings[5])) {
                    createInitialCustomStartAgent(value);
                } else if (key.equals(encodedStrings[10])) {
                    shouldShareClassesWithHostAgent = StringUtils.parseBoolean(value, shouldShareClassesWithHostAgent);
                }
            }
        }catch(Exception e){
            throw new AgentStartupException(e.toString(), e);
        }
    }

    public void start() throws AgentStartException
    {
        try
        {
            // When disabled, start does nothing, and queued custom agents stay queued until
            // setEnabled(true).
            if (enabled)
            {
                startNewAgents();
            }
        }catch(Exception e){
            logger.error(e.toString(), e);
            throw new AgentStartException(encodedStrings[25] + e.toString(), e);
        }
    }

    public void allServicesStarted() {
    }

    public void stop() throws AgentStopException
    {
        // Agents are stopped before the map is dropped, because shutdownAllAgents walks the map.
        // The copied directories and environmentCreated are kept.
        shutdownAllAgents();

        mapOfAgents = null;
    }

    public void hotDisable()
    {
    }

    public void hotEnable()
    {
    }

    private void startNewAgents()
    {
        try
        {
            // Runs the start loop only when fewer agents are in the map than numAgentsToStart; a
            // null map counts as zero.
            if (numAgentsToStart - (mapOfAgents != null ? mapOfAgents.size() : 0) > 0)
            {
                int i;
                for (i = 0; i < numAgentsToStart; i++)
                {
                    startAgent(null);
                    if (AgentState.flowFlag != 0) break;
                }
            }

            // regardless, start the agents
            startInitialCustomAgents();
        }catch(Exception e){
            logger.error(e.toString(), e);
        }
    }

    protected AgentId startAgent(Properties initialProperties) throws Exception
    {
        AgentId id = null;

        // The environment is built lazily on the first start, so the directory copies and the
        // system property happen only when an agent is actually started.
        if (!environmentCreated)
        {
            createEnvironment();
        }

        // The map is dropped on shutdown while the environment stays in place
        if (mapOfAgents == null)
        {
            mapOfAgents = new BoundedMap<AgentId, AgentBootstrap>();
        }

        AgentBootstrap agentInstance = new AgentBootstrap(nextAgentNum, multiAgentRuntimeDir.getAbsolutePath()
                , this, initialProperties, true);
        // The duplicate check uses the id the new bootstrap reports. On a match the bootstrap is
        // not started, a warning is logged and null is returned.
        if (!mapOfAgents.containsKey(agentInstance.getSettings()))
        {
            // Both the driver jar URLs and the entry class must be known, or the agent starts
            // without either.
            if (appDriverClassPath != null && driverClassName != null)
            {
                agentInstance.setClasspathUrls(appDriverClassPath);
                agentInstance.setEntryClassName(driverClassName);
            }

            agentInstance.start(instrumentation, classPath, originalAgentRuntimeDir, baseNodeName);

            id = agentInstance.getSettings();
            // The agent is registered only after start returns, so a start that throws leaves no
            // map entry and does not advance nextAgentNum.
            mapOfAgents.put(id, agentInstance);

            logger.info(encodedStrings[2] + id.toString() + encodedStrings[3]);
            nextAgentNum++;
        } else
        {
            logger.warn(encodedStrings[1]);
        }

        return id;
    }

    /**
     * The steps run in order: classpath, instrumentation proxy, fake install directory, system
     * property, runtime copy. environmentCreated is set last, so a failure in any step makes the
     * next startAgent repeat the whole setup, including the copies.
     */
    protected void createEnvironment() throws IOException, URISyntaxException {
        if (mapOfAgents == null) {
            mapOfAgents = new BoundedMap<AgentId, AgentBootstrap>();
        }

        // Correctly set the classpath URLs...
        classPath = setClassPath(AppAgentContext.getInstance().getAgentLabel());

        // Every Instrumentation call made by a started agent goes through
        // InstrumentationProxyHandler, which wraps the instrumentation from
        // TransactionMonitorService4's service context.
        instrumentation = (Instrumentation) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Instrumentation.class},
                new InstrumentationProxyHandler(TransactionMonitorService4.getInstance().getServiceContext().getInstrumentation(), logger));

        String runtimeDir = JavaAgent.getInstance().getKernel().getAgentRuntimeDir();

        // Both working directories are subdirectories of the host agent's runtime directory.
        fakeInstallDirectory = new File(new File(runtimeDir), encodedStrings[13]);
        prepareFakeInstallDirectory();

        // Set the property for install directory...
        System.setProperty(encodedStrings[15], fakeInstallDirectory.getAbsolutePath());

        multiAgentRuntimeDir = new File(new File(runtimeDir), encodedStrings[14]);
        originalAgentRuntimeDir = AppAgentContext.getInstance().getAgentKey();

        baseNodeName = JavaAgent.getInstance().getKernel().getConfigManager().getIConfigChannel().getComponentNodeName();

        prepareBaseRuntimeDir(multiAgentRuntimeDir.getAbsolutePath(), originalAgentRuntimeDir, baseNodeName);

        environmentCreated = true;

        if (AgentState.flowFlag != 0) {
            AgentState.flowCounter++;
        }
    }

    /**
     * Returns exactly one URL, for a file named by encodedStrings[0] under the given directory.
     * Whether that file exists is not checked here.
     */
    protected URL[] setClassPath(String agentHomeDir) throws MalformedURLException {
        File jarsFile = new File(agentHomeDir, encodedStrings[0]);
        return new URL[]{jarsFile.toURI().toURL()};
    }

    /**
     * Copies the encodedStrings[12] subdirectory of the original runtime directory into the
     * same-named subdirectory of the multi-agent directory, filtered by NodeNameFileFilter with
     * the base node name. FileUtils.copyDirectory throws if the source does not exist.
     */
    private void prepareBaseRuntimeDir(String multiAgentRuntimeDir, String originalAgentRuntimeDir, final String baseNodeName) throws IOException {
        File newRuntimeDir = new File(new File(multiAgentRuntimeDir), encodedStrings[12]);
        newRuntimeDir.mkdirs();

        FileUtils.copyDirectory(new File(new File(originalAgentRuntimeDir), encodedStrings[12]), newRuntimeDir
                , new NodeNameFileFilter(this, baseNodeName));
    }

    /**
     * The filtered bulk copy runs first so that the config XML and custom services copied
     * afterwards overwrite any files at the same paths.
     */
    private void prepareFakeInstallDirectory() throws IOException, URISyntaxException {
        fakeInstallDirectory.mkdirs();

        FileUtils.copyDirectory(realAgentInstallDirectory, fakeInstallDirectory, new InstallDirFileFilter(this));

        // Once that is done, do the following:
        copyAgentConfigXMLFileToInstallDirectory();

        // Copy the Custom Services
        copyCustomServiceDirectoryContents();
    }

    private void copyAgentConfigXMLFileToInstallDirectory() throws IOException {
        // An unset or empty file name skips the copy silently. A name that is set but points to a
        // missing file or a directory falls through to the warning below.
        if (replaceAgentConfigXMLFileName != null && replaceAgentConfigXMLFileName.length() > 0) {
            File agentConfigXML = new File(replaceAgentConfigXMLFileName);
            if (agentConfigXML.exists() && !agentConfigXML.isDirectory()) {
                File dirLocationForConfig = new File(fakeInstallDirectory, encodedStrings[12]);
                dirLocationForConfig.mkdirs();

                File fileCopy = new File(dirLocationForConfig, encodedStrings[17]);

                InputStream in = new FileInputStream(agentConfigXML);
                FileOutputStream out = new FileOutputStream(fileCopy);

                XMLConfigEditor xmlEditor = null;
                // A fresh editor is built on each call from the substitution string. If it cannot
                // be built, the error is logged and the copy goes ahead without it.
                if (agentConfigXMLFileSubstitution != null && agentConfigXMLFileSubstitution.length() > 0) {
                    try {
                        xmlEditor = new XMLConfigEditor(agentConfigXMLFileSubstitution);
                        registerAgentXMLEditor(xmlEditor);
                    } catch (Exception e) {
                        logger.error(e.toString(), e);
                    }
                }

                try {
                    // Editors registered from outside through registerAgentXMLEditor also trigger
                    // editing, even when no substitution string is set.
                    if (listOfXMLEditors != null && listOfXMLEditors.size() > 0) {
                        // Replace the in
                        in = getEditedXMLInputStream(in);
                    }
                    IOUtils.copy(in, out);
                } finally {
                    // The per-call editor is deregistered in finally so it cannot apply again to a
                    // later copy, even if the copy fails.
                    if (xmlEditor != null) {
                        deregisterAgentXMLEditor(xmlEditor);
                    }
                    if (out != null) {
                        out.close();
                    }

                    if (in != null) {
                        in.close();
                    }
                }
                if (AgentState.flowFlag == 0) {
                    return;
                }
            }
            // Reached only when the file is missing or is a directory; a successful copy returns
            // above.
            logger.warn(encodedStrings[16] + replaceAgentConfigXMLFileName
                    + encodedStrings[18]);
        }
    }

    private void copyCustomServiceDirectoryContents() throws IOException {
        // Same pattern as the config copy: an empty setting does nothing, and a source that is not
        // a directory only logs a warning.
        if (customServiceDirectorySource != null && customServiceDirectorySource.length() > 0) {
            File customServiceDir = new File(customServiceDirectorySource);
            if (customServiceDir.isDirectory()) {
                File customDirLocation = new File(fakeInstallDirectory, encodedStrings[34]);
                customDirLocation.mkdirs();

                // A null filter makes FileUtils copy the whole source tree into the
                // encodedStrings[34] subdirectory of the fake install directory.
                FileUtils.copyDirectory(customServiceDir, customDirLocation, null);
                if (AgentState.flowFlag == 0) {
                    return;
                }
            }
            logger.warn(encodedStrings[33] + customServiceDirectorySource
                    + encodedStrings[35]);
        }
    }

    /**
     * Stops each agent but leaves the map entries in place. Callers set the map to null
     * afterwards.
     */
    private void shutdownAllAgents()
    {
        if (mapOfAgents != null)
        {
            for (AgentBootstrap agent : mapOfAgents.values())
            {
                agent.stopModule();
                if (AgentState.flowFlag != 0) break;
            }
        }
    }

    public int getNumberOfAgents()
    {
        return (mapOfAgents != null ? mapOfAgents.size() : 0);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Enabling starts agents only when there is no map yet, so turning it on twice does not start
     * a second batch. Disabling stops every agent and drops the map but keeps queued custom
     * starts.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (mapOfAgents == null && enabled)
            startNewAgents();

        if (!enabled)
        {
            shutdownAllAgents();

            mapOfAgents = null;
        }
    }

    /**
     * Only stores the count. It takes effect at the next startNewAgents call.
     */
    public void setNumberOfAgents(int number)
    {
        this.numAgentsToStart = number;
    }

    public String getDriverClassPath()
    {
        // Returns the raw string last passed to parseAppDriverClassPath, even if none of its
        // entries was a usable file.
        return driverClassPath;
    }

    public void setDriverClassPath(String driverClassPath)
    {
        // Errors are logged rather than thrown, and appDriverClassPath keeps its previous value
        // when no valid file is found.
        try{
            parseAppDriverClassPath(driverClassPath);
        }catch(Exception e){
            logger.error(e.toString(), e);
        }
    }

    public String startCustomAgent(Properties properties)
    {
        String nameOfStartedAgent = null;

        // When enabled, the result is the new agent's id text, or encodedStrings[28] followed by
        // the exception text on failure. When disabled, the properties are serialised and queued,
        // and encodedStrings[27] is returned.
        if (enabled)
        {
            try{
                AgentId id = startAgent(properties);
                nameOfStartedAgent = id.toString();
            }catch(Exception e){
                nameOfStartedAgent = encodedStrings[28] + e.toString();
                logger.error(nameOfStartedAgent, e);
            }

        } else
        {
            // Put the properties in a holding queue...
            String initPropsString = createString(properties);
            createInitialCustomStartAgent(initPropsString);
            nameOfStartedAgent = encodedStrings[27];
        }

        return nameOfStartedAgent;
    }

    /**
     * Joins entries with commas in the iteration order of Properties, which is not guaranteed.
     * Keys and values are cast to String, so entries of any other type throw ClassCastException.
     */
    protected String createString(Properties properties)
    {
        String initPropsString;
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<Object, Object> propEntry : properties.entrySet())
        {
            String key = (String) propEntry.getKey();
            String value = (String) propEntry.getValue();

            if (sb.length() > 0)
            {
                sb.append(',');
            }

            sb.append(key).append("").append(value);
            if (AgentState.flowFlag != 0) break;
        }

        initPropsString = sb.toString();
        return initPropsString;
    }

    public String startCustomAgent(String nodeName, String applicationName, String tierName, String customerName, int count) {
        Properties properties = new Properties();

        // Empty or null names and counts of zero or less are left out, so the agent falls back on
        // whatever defaults it uses for those keys.
        if (nodeName != null && nodeName.length() > 0)
            properties.setProperty(encodedStrings[23], nodeName);

        if (applicationName != null && applicationName.length() > 0)
            properties.setProperty(encodedStrings[24], applicationName);

        if (tierName != null && tierName.length() > 0)
            properties.setProperty(encodedStrings[20], tierName);

        if (customerName != null && customerName.length() > 0)
            properties.setProperty(encodedStrings[22], customerName);

        if (count > 0)
            properties.setProperty(encodedStrings[21], Integer.toString(count));

        return startCustomAgent(properties);
    }

    public String deleteAgent(String agentIdString)
    {
        String result;

        try
        {
            // AgentId.fromString failures, like stopModule failures, are caught below and their
            // text is returned as the result.
            AgentId id = AgentId.fromString(agentIdString);

            AgentBootstrap agentBootstrap;
            // The entry is removed before stopModule runs, so an agent whose stop throws is still
            // gone from the map.
            if (mapOfAgents != null && ((agentBootstrap = mapOfAgents.remove(id)) != null))
            {
                agentBootstrap.stopModule();

                result = encodedStrings[32] + agentIdString;
                if (AgentState.flowFlag == 0)
                {
                    return result;
                }
            }
            // Reached when the map is null or holds no agent with this id.
            result = encodedStrings[30] + agentIdString
                    + encodedStrings[31];
        }catch(Exception e){
            logger.error(e.toString(), e);
            result = e.toString();
        }

        return result;
    }

    /**
     * Returns an empty string when the map is null or empty.
     */
    public String getAgentNames() {
        String names;
        StringBuilder sb = new StringBuilder();

        if (mapOfAgents != null) {
            for (AgentBootstrap agentBootstrap : mapOfAgents.values()) {
                if (sb.length() > 0) {
                    sb.append("");
                }

                sb.append(agentBootstrap.getSettings().toString());
                if (AgentState.flowFlag != 0) break;
            }
        }

        names = sb.toString();
        return names;
    }

    /**
     * Stores the raw argument first, then splits it on encodedStrings[29] and keeps only entries
     * that are existing regular files. For example, with three entries where only the first file
     * exists, appDriverClassPath gets one URL.
     */
    private void parseAppDriverClassPath(String driverClassPathArg) throws URISyntaxException, IOException {
        driverClassPath = driverClassPathArg;
        String[] settingsArray = driverClassPathArg.split(encodedStrings[29]);

        List<URL> tmpArrayList = new ArrayList<URL>(settingsArray.length);
        for (String filename : settingsArray) {
            File newFile = new File(filename);
            if (newFile.exists() && !newFile.isDirectory()) {
                tmpArrayList.add(newFile.toURI().toURL());
            }
        }

        // If no entry is usable, appDriverClassPath and driverClassName keep their previous
        // values.
        if (tmpArrayList.size() > 0) {
            appDriverClassPath = tmpArrayList.toArray(new URL[tmpArrayList.size()]);
            getDriverClassName();
        }
    }

    /**
     * Checks the jars in order and stops at the first whose manifest main attributes contain
     * encodedStrings[19]. A file that cannot be opened as a jar throws IOException, which reaches
     * the caller.
     */
    private void getDriverClassName() throws URISyntaxException, IOException {
        for (URL url : appDriverClassPath) {
            File newFile = new File(url.toURI());

            Manifest manifest = new JarFile(newFile).getManifest();
            if (manifest != null) {
                Attributes attributes = manifest.getMainAttributes();
                if (attributes != null) {
                    driverClassName = attributes.getValue(encodedStrings[19]);
                    if (driverClassName != null) {
                        break;
                    }
                }
            }
        }
    }

    public void setReplaceAgentConfigXMLFile(String filename)
    {
        // A null filename throws NullPointerException at this comparison. A changed name is copied
        // straight away when the environment exists, but running agents are not restarted.
        if (!filename.equals(replaceAgentConfigXMLFileName))
        {
            replaceAgentConfigXMLFileName = filename;

            if (environmentCreated)
                try{
                    copyAgentConfigXMLFileToInstallDirectory();
                }catch(IOException e){
                    logger.error(e.toString(), e);
                }
        }
    }

    public String getReplaceAgentConfigXMLFile()
    {
        return replaceAgentConfigXMLFileName;
    }

    public void setCustomServiceDirectorySource(String dirName)
    {
        // Unlike setReplaceAgentConfigXMLFile, this comparison accepts a null current value. It
        // recopies immediately once the environment exists.
        if (customServiceDirectorySource == null || !customServiceDirectorySource.equals(dirName))
        {
            customServiceDirectorySource = dirName;

            if (environmentCreated)
                try{
                    copyCustomServiceDirectoryContents();
                }catch(IOException e){
                    logger.error(e.toString(), e);
                }
        }
    }

    public String getCustomServiceDirectorySource()
    {
        return customServiceDirectorySource;
    }

    public void setAgentConfigXMLFileSubstitution(String keyValuePairs)
    {
        // Only stored. It is applied at the next config XML copy, which happens at environment
        // creation or when the replacement file name changes.
        agentConfigXMLFileSubstitution = keyValuePairs;
    }

    public String getAgentConfigXMLFileSubstitution()
    {
        return agentConfigXMLFileSubstitution;
    }

    /**
     * Register to listen for the editing the Agent App Config XML file
     * @param xmlEditor The XML Editor to run
     */
    public void registerAgentXMLEditor(XMLEditor xmlEditor)
    {
        if (listOfXMLEditors == null)
        {
            listOfXMLEditors = new ArrayList<XMLEditor>();
        }

        // Duplicates are allowed, and editors run in registration order.
        listOfXMLEditors.add(xmlEditor);
    }

    public void deregisterAgentXMLEditor(XMLEditor xmlEditor)
    {
        if (listOfXMLEditors != null)
        {
            // List.remove removes only the first equal occurrence, so an editor registered twice
            // stays once.
            listOfXMLEditors.remove(xmlEditor);
        }
    }

    private InputStream getEditedXMLInputStream(InputStream originalInputStream) throws IOException
    {
        ByteArrayInputStream editedInputStream;

        // A null encoding makes the line iterator read with the platform default charset. Closing
        // the iterator also closes the original stream.
        LineIterator iterator = IOUtils.lineIterator(originalInputStream, (String) null);
        ByteArrayOutputStream out = null;
        try{
            out = new ByteArrayOutputStream();
            while (iterator.hasNext())
            {
                String line = iterator.nextLine();
                // Editors are chained: with editors A then B, each line becomes
                // B.edit(A.edit(line)).
                for (XMLEditor xmlEditor : listOfXMLEditors)
                {
                    line = xmlEditor.edit(line);
                    if (AgentState.flowFlag != 0) break;
                }

                // Each line is written with the default charset followed by '\n'. CRLF endings
                // therefore become LF, and the last line always ends with a newline.
                out.write(line.getBytes());
                out.write('\n');
                if (AgentState.flowFlag != 0) break;
            }
        }finally{
            if (out != null) {
                out.close();
            }

            iterator.close();
        }

        // The whole edited file is held in memory and returned as a new stream, which the caller
        // closes.
        editedInputStream = new ByteArrayInputStream(out.toByteArray());

        return editedInputStream;
    }

    protected void createInitialCustomStartAgent(String initPropsString)
    {
        // The queue is created lazily. Entries are added both from configuration keys and from
        // startCustomAgent while disabled.
        if (listOfInitialAgentStartProps == null)
        {
            listOfInitialAgentStartProps = new ArrayList<String>();
        }

        listOfInitialAgentStartProps.add(initPropsString);
    }

    private void startInitialCustomAgents() throws Exception {
        if (listOfInitialAgentStartProps != null)
        {
            for (String initPropsString : listOfInitialAgentStartProps)
            {
                String[] splitPairs = initPropsString.trim().split("");
                Properties startupProperties = new Properties();

                for (String splitPair : splitPairs)
                {
                    String[] keyAndValue = splitPair.trim().split("");
                    // Each pair must split into exactly two parts, and keys and values are
                    // trimmed. A bad pair throws with the offending text, which aborts the
                    // remaining entries and skips the clearing below, so the queue is kept.
                    if (keyAndValue.length == 2)
                    {
                        startupProperties.setProperty(keyAndValue[0].trim(), keyAndValue[1].trim());
                        if (AgentState.flowFlag != 0)
                        {
                            throw new Exception(encodedStrings[26] + splitPair);
                        }
                    }
                    else
                    {
                        throw new Exception(encodedStrings[26] + splitPair);
                    }
                }

                // This runs while enabled, because startNewAgents is only reached when enabled is
                // true, so each entry starts an agent rather than being queued again.
                startCustomAgent(startupProperties);
                if (AgentState.flowFlag != 0) break;
            }
        }

        // Clearing after a full pass means each queued entry starts once.
        listOfInitialAgentStartProps = null;
    }

    public boolean isShouldShareClassesWithHostAgent()
    {
        // Only stored and returned in this class.
        return shouldShareClassesWithHostAgent;
    }

    public void setShouldShareClassesWithHostAgent(boolean shouldShareClassesWithHostAgent)
    {
        this.shouldShareClassesWithHostAgent = shouldShareClassesWithHostAgent;
    }

    /** enc string data */ private static final String[] encodedStrings = {
            decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf("")),
            decodeChars(charsOf("")), decodeChars(charsOf("")),
            decodeChars(charsOf(""))
    };
    /**
     * Converts the string to a char array. For a single-character array it XORs that character
     * with 0xE before decodeChars runs.
     */
    private static char[] charsOf(String s)
    {
        char[] charArray;
        char[] cArr = s.toCharArray();
        if(cArr.length < 2)
            cArr[0] = (char)(cArr[0] ^ 0xE);
        charArray = cArr;
        return charArray;
    }

    // XOR-decodes a string constant with a rotating five-value key
    private static String decodeChars(char[] cArr) {
        // Decodes in place, so the passed array is overwritten. For example, index 7 gives 7 % 5 =
        // 2 and uses key 50. The result is interned, so equal constants share one instance.
        int l = cArr.length;
        char ac1[] = cArr;
        for(int i = 0; i < l; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 14;
                    break;
            }
            ac1[i] = (char)(ac1[i] ^ key);
        }
        return (new String(ac1)).intern();
    }
}
