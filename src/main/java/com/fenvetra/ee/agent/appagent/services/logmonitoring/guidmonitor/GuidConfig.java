/*
 * Holds the guid-tracking settings: where the guid lives (class name, field name, class-loader
 * strategy) and the primary and secondary tracker methods with their parameter types. It keeps
 * these in step with an XML file under the install directory. The KernelContext constructor fixes
 * the directory, loadConfigData picks the file name and registers this object for change
 * callbacks, and each change callback reparses the file through loadFromFile. The enabled flag
 * becomes true only after both tracker methods validate, and a removal callback disables tracking
 * and clears every setting.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycleListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.List;

public class GuidConfig implements GuidTrackingConfig,AgentLifecycleListener {

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    /**
     * These fields are volatile because config callbacks rewrite them while other threads read
     * them through the getters. There is no lock, so a reader may see a mix of old and new values
     * mid-reload.
     */
    private volatile boolean enabled = false;
    private volatile ClassLoaderStrategy classLoaderStrategy;
    private volatile String guidClassName;
    private volatile String guidFieldName;

    private volatile String primaryMethodName;
    private volatile Class<?>[] primaryParamTypes;
    private volatile String secondaryMethodName;
    private volatile Class<?>[] secondaryParamTypes;

    /**
     * configData and configFileName are set in loadConfigData, which is also where the watch is
     * registered, so change callbacks arrive only after both exist.
     */
    private ConfigData configData;
    private KernelContext installation;
    private String configPath;
    private String configFileName;

    public GuidConfig(KernelContext installation) {
        this.installation = installation;
        this.configPath = computeConfigPath();
    }

    @Override
    public void loadConfigData(ConfigData configData) {
        this.configData = configData;
        this.configFileName = readConfigFileName();
        registerConfigWatch(this.configFileName);
    }

    /**
     * Leaves every setting null and enabled false.
     */
    protected GuidConfig() {

    }

    /**
     * Sets enabled to true directly, without running validateTrackerMethods, and leaves the
     * secondary method and its parameter types unset.
     */
    protected GuidConfig(ClassLoaderStrategy classLoaderStrategy, String guidClassName, String guidFieldName, String primaryMethodName, Class<?>[] primaryParamTypes) {
        this.classLoaderStrategy = classLoaderStrategy;
        this.guidClassName = guidClassName;
        this.guidFieldName = guidFieldName;
        this.primaryMethodName = primaryMethodName;
        this.primaryParamTypes = primaryParamTypes;
        this.enabled = true;

    }

    public String getGuidClassName() {
        return guidClassName;
    }

    public ClassLoaderStrategy getClassLoaderStrategy() {
        return classLoaderStrategy;
    }

    public String getGuidFieldName() {
        return guidFieldName;
    }

    public String getPrimaryMethodName() {
        return primaryMethodName;
    }

    public Class<?>[] getPrimaryParamTypes() {
        return primaryParamTypes;
    }

    public String getSecondaryMethodName() {
        return secondaryMethodName;
    }

    public void setSecondaryMethodName(String secondaryMethodName) {
        this.secondaryMethodName = secondaryMethodName;
    }

    public Class<?>[] getSecondaryParamTypes() {
        return secondaryParamTypes;
    }

    public void setSecondaryParamTypes(Class<?>[] secondaryParamTypes) {
        this.secondaryParamTypes = secondaryParamTypes;
    }

    public void setClassLoaderStrategy(ClassLoaderStrategy classLoaderStrategy) {
        this.classLoaderStrategy = classLoaderStrategy;
    }

    public void setGuidClassName(String guidClassName) {
        this.guidClassName = guidClassName;
    }

    public void setGuidFieldName(String guidFieldName) {
        this.guidFieldName = guidFieldName;
    }

    public void setPrimaryMethodName(String primaryMethodName) {
        this.primaryMethodName = primaryMethodName;
    }

    public void setPrimaryParamTypes(Class<?>[] primaryParamTypes) {
        this.primaryParamTypes = primaryParamTypes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A null or missing file is skipped with no log, and the current settings are kept.
     */
    public void loadFromFile(File configFile) {
        if(configFile != null && configFile.exists()) {
            logger.info(strings[6] + configFile.getAbsolutePath());
            try {
                Element root = XmlElementUtil.parseDocument(configFile).getDocumentElement();
                // ClassLoaderStrategy.valueOf throws IllegalArgumentException for an unknown name,
                // and Class.forName in parseClassNames throws for an unknown class. Both are
                // caught below.
                this.classLoaderStrategy = ClassLoaderStrategy.valueOf(XmlElementUtil.getChildText((Node) root, strings[13]));
                this.guidFieldName = XmlElementUtil.getChildText((Node) root, strings[10]);

                Element primary = XmlElementUtil.getChildElement(root, strings[5]);
                this.primaryMethodName = XmlElementUtil.getChildText((Node) primary, strings[9]);
                this.primaryParamTypes = parseClassNames(XmlElementUtil.getChildText((Node) primary, strings[12]));

                Element secondary = XmlElementUtil.getChildElement(root, strings[8]);
                this.secondaryMethodName = XmlElementUtil.getChildText((Node) secondary, strings[9]);
                this.secondaryParamTypes = parseClassNames(XmlElementUtil.getChildText((Node) secondary, strings[12]));

                this.guidClassName = XmlElementUtil.getChildText((Node) root, strings[11]);

                // Runs last, so enabled is decided only after every value in the file parsed.
                validateTrackerMethods();
            } catch (Throwable t) {
                logger.info(strings[7], t);
            }
        }
    }

    private String computeConfigPath() {
        StringBuilder sb = new StringBuilder();
        // The path is computed once, in the constructor, so the install directory is read only
        // then.
        sb.append(installation.getInstallDir());
        sb.append(File.separator);
        sb.append(strings[4]);
        return sb.toString();
    }

    private String readConfigFileName() {
        // A file name set in the config properties wins; otherwise the fixed default name is used.
        String fileName = (String) configData.getProperties().get(strings[1]);
        if(fileName == null) {
            fileName = strings[0];
        }
        return fileName;
    }

    private void validateTrackerMethods() {
        // Both checks read .length, so the parameter-type arrays must be non-null; loadFromFile
        // parses them before calling this. A null result for either method turns tracking off.
        if(GUIDContextTrackerMethod.getAndValidateTrackerMethod(primaryMethodName, primaryParamTypes.length) == null) {
            this.enabled = false;
            return;
        }

        if(GUIDContextTrackerMethod.getAndValidateTrackerMethod(secondaryMethodName, secondaryParamTypes.length) == null) {
            this.enabled = false;
            return;
        }
        this.enabled = true;

    }

    public void loadFromPath(String path) {
        loadFromFile(new File(path));
    }

    private Class[] parseClassNames(String classNamesString) throws ClassNotFoundException {
        int guard = AgentState.loopCounter;
        // Names are loaded in list order with Class.forName, which uses the defining loader of
        // GuidConfig. For example, two names yield a two-element Class array in the same order.
        List<String> classNames = StringUtils.splitToList(classNamesString);
        Class[] refs = new Class[classNames.size()];
        int i = 0;
        for(String className : classNames) {
            refs[i++] = Class.forName(className);
            if (guard != 0) {
                break;
            }
        }
        return refs;
    }

    @Override
    public void onConfigFileChanged(String fileName, long value, long eventTime) {
        logger.info(strings[3] + fileName + strings[14]);
        // Re-reads the file name from configData, since the property may differ from the name used
        // at loadConfigData.
        String newConfigName = readConfigFileName();
        // configFileName is compared here but not reassigned, so it keeps the name read at
        // loadConfigData.
        if(!configFileName.equals(newConfigName)) {
            registerConfigWatch(newConfigName);
        }
        // Reloads from the freshly resolved name, whichever file the callback reported.
        loadFromPath(configPath + File.separator + newConfigName);
    }

    private void registerConfigWatch(String configFileName) {
        // The watch is keyed by the full path (configPath, separator, file name), and this object
        // receives the callbacks.
        installation.getKernel().getConfigManager().registerConfigFileChange(configPath + File.separator + configFileName, this);
    }

    @Override
    public void onConfigFileRemoved(String fileName) {
        int guard = AgentState.loopCounter;
        logger.info(strings[3] + fileName + strings[2]);
        // enabled is cleared first, so callers that check isEnabled, as GuidPropagator does, see
        // tracking off before the other fields become null.
        this.enabled = false;
        this.classLoaderStrategy = null;
        this.guidClassName = null;
        this.guidFieldName = null;
        this.primaryMethodName = null;
        this.primaryParamTypes = null;
        this.secondaryMethodName = null;
        this.secondaryParamTypes = null;
        if (AgentState.counterSwitch != 0) {
            guard++;
            AgentState.loopCounter = guard;
        }
    }

    /**
     * Log fragments, XML child names, the property key, the default file name and the directory
     * segment used above, each by its index.
     */
    private static final String strings[];

    static {

        final String[] decodedStrings = new String[] {
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };

        strings = decodedStrings;
    }

    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        // A one-character array gets an extra XOR with 84 on its only character before
        // decodeString applies the positional keys.
        if (chars.length < 2) {
            chars[0] ^= 84;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int charsLength = chars.length;
        char[] charArray = chars;
        int charCounter = 0;
        while(charsLength > charCounter) {
            char[] cryptArray = charArray;
            int index = charCounter;
            // Each character is XORed with a key chosen by index modulo 5: 108, 43, 115, 93, then
            // 84, repeating. For example, index 8 gives 8 % 5 = 3 and key 93.
            cryptArray[index] ^= (charCounter % 5 != 0 ? charCounter % 5 != 1 ? charCounter % 5 != 2 ? charCounter % 5 != 3 ? 84 : 93 : 115 : 43 : 108);
            charsLength = charsLength;
            charCounter++;
        }
        char[] cryptArray2 = charArray;
        return new String(cryptArray2).intern();
    }
}
