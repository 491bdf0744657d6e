/*
 * Builds an XML file that describes WebSphere MBeans, either from live queries against a server or
 * by rewriting entries from an existing descriptor file. The constructor reads a properties file,
 * opens a log PrintStream in the configured folder and checks the required settings; a missing
 * setting ends the process through shutdown, which calls System.exit. generate then connects, with
 * configureMBeanServer storing the connection in the static serverInstance, and writeMBeans takes
 * one of two paths: live queries that feed collectGroups and writeMBeanEntry, or
 * copyDescriptorEntries over a parsed file. Property keys, tag names and log texts come from the
 * messages array and decoded constants set up during class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * <p>Generates an MBean XML configuration to support JMX monitoring of WebSphere application servers.</p>
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class WebsphereJMXConfigGenerator implements ConfigGenerator {

    /**
     * Target output stream.
     */
    private PrintStream output;

    /**
     * Configuration stream.
     */
    private BufferedInputStream inputStream;

    /*
     * Class names loaded by reflection.
     */
    private static final String mbeanServerClassName = decode(prepare(""));
    // Loaded with Class.forName in configureMBeanServer; its static factory method, looked up with
    // propertiesParamTypes, creates the connection object.
    private static final String mbeanFactoryClassName = decode(prepare(""));

    /*
     * Needed by JMX calls to query mbeans.
     */
    private static final String queryClassName = decode(prepare(""));
    // Parameter list (ObjectName, String, Object[], String[]) used to look up the four-argument
    // server method that writeMBeans and collectGroups call reflectively; the four slots of each
    // argument array line up with these types.
    private static final Class[] operationParamTypes = new Class[]{ObjectName.class, String.class, Object[].class, String[].class};
    // A single Properties parameter, which configureMBeanServer uses to find the factory method.
    private static final Class[] propertiesParamTypes = new Class[]{Properties.class};
    // Connection object shared by every later reflective call; it stays null until
    // configureMBeanServer succeeds, so writeMBeans and findCellName need that method to run
    // first.
    private static Object serverInstance;
    // Server class resolved once in configureMBeanServer; its public static String fields supply
    // connection property keys, and its methods are looked up by name for each query.
    private static Class mbeanServerClass;

    /*
     * Names of some types and XML elements. The type names are compared ignoring case.
     */
    private static final String typeNameOne = decode(prepare(""));
    // The four type names are tested together in writeMBeanEntry; an attribute whose type text
    // matches any of them, ignoring case, is written out.
    private static final String typeNameTwo = decode(prepare(""));
    private static final String typeNameThree = decode(prepare(""));
    private static final String typeNameFour = decode(prepare(""));
    // Used both when writing entries in writeMBeanEntry and when finding entries to copy in
    // copyDescriptorEntries, so both paths share the same element name.
    private static final String entryTag = decode(prepare(""));
    // Serves as the document root in live mode and as the child of the serverTag root in
    // descriptor mode; the static block also maps it to itself in attributeNameMap.
    private static final String rootTag = decode(prepare(""));
    private static final String versionAttribute = decode(prepare(""));
    private static final String serverTag = decode(prepare(""));

    private static final String sourceAttribute = decode(prepare(""));
    private static final String operationTag = decode(prepare(""));
    private static final String operationParamTag = decode(prepare(""));
    private static final String paramNameAttribute = decode(prepare(""));
    private static final String paramTypeAttribute = decode(prepare(""));
    private static final String paramValueTag = decode(prepare(""));
    private static final String paramKindTag = decode(prepare(""));
    private static final String paramExtraTag = decode(prepare(""));

    private static final String valueAttribute = decode(prepare(""));
    private static final String nameAttribute = decode(prepare(""));
    // Holds the entry value with each '>' replaced by '|', set next to valueAttribute in
    // copyDescriptorEntries.
    private static final String escapedValueAttribute = decode(prepare(""));
    private static final String serverChildTag = decode(prepare(""));
    // Child element of an entry that lists attribute names; writeMBeanEntry fills it and
    // copyDescriptorEntries reads it back to build operation parameters.
    private static final String childListTag = decode(prepare(""));
    private static final String attributeTag = decode(prepare(""));
    // Child element of an entry that holds group members; writeMBeanEntry fills it and
    // copyDescriptorEntries turns each non-blank child into a new entry.
    private static final String childNodesTag = decode(prepare(""));

    private static final String paramValueName = decode(prepare(""));
    private static final String paramExtraName = decode(prepare(""));
    private static final String paramKindName = decode(prepare(""));
    // Used as the ObjectName pattern for the first query in writeMBeans and, in descriptor mode,
    // as the source attribute value of every copied entry.
    private static final String objectNamePattern = decode(prepare(""));

    // Empty type and argument arrays passed to ReflectionUtil.invokeMethod for the zero-argument
    // getters called on MBean and attribute objects.
    private Class[] noParamTypes = new Class[]{};
    private Object[] noArgs = new Object[]{};
    // Boxed true placed in the second slot of query arguments, both here in queryParams and per
    // JVM in collectGroups.
    private static final Boolean trueValue = new Boolean(true);

    /*
     * Info needed to query singular mbeans and those under node groups.
     */
    private static final String attributeQueryName = decode(prepare(""));
    // Names of the two server operations run in writeMBeans; the first yields the MBeans to write,
    // the second the list handed to collectGroups.
    private static final String operationNameOne = decode(prepare(""));
    // Getter called on MBean objects for their entry name and on group results for the group name,
    // so both names come from the same method.
    private static final String nameGetterMethod = decode(prepare(""));
    private static final String operationNameTwo = decode(prepare(""));
    // Getter called on the first result of each per-JVM query in collectGroups; its String result
    // is the argument of the follow-up query.
    private static final String valueGetterMethod = decode(prepare(""));
    private static final String queryAttributeName = decode(prepare(""));

    /**
     * Explicitly stated names and args for operation of this type.
     */
    private String[] operationParamNames = new String[]{messages[12]};
    // One null argument paired with one entry in operationParamNames, passed to the first
    // operation in writeMBeans; the two arrays must keep equal length.
    private Object[] operationParams = new Object[]{null};
    // Two-slot name array for the second operation; its second entry matches trueValue in
    // queryParams, and queryAttributeNames reuses the same second entry for the per-JVM query.
    private String[] queryParamNames = new String[]{messages[10], messages[13]};
    private Object[] queryParams = new Object[]{null, trueValue};
    private String[] queryAttributeNames = new String[]{messages[9], messages[13]};
    // One-entry name array for the follow-up query in collectGroups, matching the one-slot
    // groupAttributeOut argument.
    private String[] attributeNames = new String[]{messages[11]};


    /**
     * WebSphere server name.
     */
    private String serverNameProperty = null;

    /**
     * WebSphere cell name.
     */
    private String cellNameProperty = null;

    /**
     * Whether or not we're using a descriptor file.
     */
    private boolean useDescriptorFile;

    /**
     * Folder of WebSphere XML descriptors, if applicable.
     */
    private String descriptorPathProperty = null;

    /**
     * Output file name.
     */
    private String outputNameProperty = null;

    /**
     * Descriptor file name.
     */
    private String descriptorNameProperty = null;

    /**
     * Whether WebSphere is configured for SSL.
     */
    private String securityEnabledProperty = null;

    /**
     * SSL key file.
     */
    private String keystoreProperty = null;

    /**
     * SSL trust store file.
     */
    private String truststoreProperty = null;

    /**
     * SSL protocol.
     */
    private String sslProtocolProperty = null;

    /**
     * SSL password.
     */
    private String sslPasswordProperty = null;

    /**
     * SSL username.
     */
    private String sslUserProperty = null;

    /**
     * SSL remote host.
     */
    private String sslHostProperty = null;

    /**
     * Name of Security provider.
     */
    private String securityProviderProperty = null;
    
    /**
     * Name of Security policy.
     */
    private String securityPolicyProperty = null;    

    /**
     * Maps attribute names read from a descriptor file to the names written to the output file.
     */
    private static final Map<String, String> attributeNameMap = new HashMap<String, String>();

    static {
        Map attrMap = attributeNameMap;
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        // Maps the root tag to itself, so an entry whose name equals rootTag keeps that name when
        // copied.
        attrMap.put(rootTag, rootTag);
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
        attrMap.put(decode(prepare("")), decode(prepare("")));
    }

    /**
     * Embedded strings.
     */
    private static final String[] messages = new String[77];

    static {
        // All 77 slots are filled here; the indices are fixed references used across the class, so
        // reordering these lines changes which text is used as a property key, query or log
        // message.
        messages[0] = decode(prepare(""));
        messages[1] = decode(prepare(""));
        messages[2] = decode(prepare(""));
        messages[3] = decode(prepare(""));
        messages[4] = decode(prepare(""));
        messages[5] = decode(prepare(""));
        messages[6] = decode(prepare(""));
        messages[7] = decode(prepare(""));
        messages[8] = decode(prepare(""));
        messages[9] = decode(prepare(""));
        messages[10] = decode(prepare(""));
        messages[11] = decode(prepare(""));
        messages[12] = decode(prepare(""));
        messages[13] = decode(prepare(""));
        messages[14] = decode(prepare(""));
        messages[15] = decode(prepare(""));
        messages[16] = decode(prepare(""));
        messages[17] = decode(prepare(""));
        messages[18] = decode(prepare(""));
        messages[19] = decode(prepare(""));
        messages[20] = decode(prepare(""));
        messages[21] = decode(prepare(""));
        messages[22] = decode(prepare(""));
        messages[23] = decode(prepare(""));
        messages[24] = decode(prepare(""));
        messages[25] = decode(prepare(""));
        messages[26] = decode(prepare(""));
        messages[27] = decode(prepare(""));
        messages[28] = decode(prepare(""));
        messages[29] = decode(prepare(""));
        messages[30] = decode(prepare(""));
        messages[31] = decode(prepare(""));
        messages[32] = decode(prepare(""));
        messages[33] = decode(prepare(""));
        messages[34] = decode(prepare(""));
        messages[35] = decode(prepare(""));
        messages[36] = decode(prepare(""));
        messages[37] = decode(prepare(""));
        messages[38] = decode(prepare(""));
        messages[39] = decode(prepare(""));
        messages[40] = decode(prepare(""));
        messages[41] = decode(prepare(""));
        messages[42] = decode(prepare(""));
        messages[43] = decode(prepare(""));
        messages[44] = decode(prepare(""));
        messages[45] = decode(prepare(""));
        messages[46] = decode(prepare(""));
        messages[47] = decode(prepare(""));
        messages[48] = decode(prepare(""));
        messages[49] = decode(prepare(""));
        messages[50] = decode(prepare(""));
        messages[51] = decode(prepare(""));
        messages[52] = decode(prepare(""));
        messages[53] = decode(prepare(""));
        messages[54] = decode(prepare(""));
        messages[55] = decode(prepare(""));
        messages[56] = decode(prepare(""));
        messages[57] = decode(prepare(""));
        messages[58] = decode(prepare(""));
        messages[59] = decode(prepare(""));
        messages[60] = decode(prepare(""));
        messages[61] = decode(prepare(""));
        messages[62] = decode(prepare(""));
        messages[63] = decode(prepare(""));
        messages[64] = decode(prepare(""));
        messages[65] = decode(prepare(""));
        messages[66] = decode(prepare(""));
        messages[67] = decode(prepare(""));
        messages[68] = decode(prepare(""));
        messages[69] = decode(prepare(""));
        messages[70] = decode(prepare(""));
        messages[71] = decode(prepare(""));
        messages[72] = decode(prepare(""));
        messages[73] = decode(prepare(""));
        messages[74] = decode(prepare(""));
        messages[75] = decode(prepare(""));
        messages[76] = decode(prepare(""));
    }

    /**
     * Constructor
     *
     * @param configPath location of config file
     */
    public WebsphereJMXConfigGenerator(String configPath) {
        // Both streams start null so shutdown can tell which of them loadConfig managed to open.
        output = null;
        inputStream = null;
        // loadConfig may end the process, so a constructor that returns has a validated
        // configuration and an open log stream.
        loadConfig(configPath);
    }

    /**
     * Generate the MBean configuration file.
     *
     * @see com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere.ConfigGenerator#generate()
     */
    public void generate() {
        // The order matters: writeHeader creates serverInstance and writeMBeans needs it for every
        // query.
        writeHeader();
        writeMBeans();
    }

    /**
     * Prints the start message and connects to the MBean server.
     */
    private void writeHeader() {
        // Written to the log file opened by loadConfig, not to the console.
        output.println(messages[5]);
        configureMBeanServer();
    }

    /**
     * Performs necessary cleanup and exits with a given success code.
     *
     * @param resultCode shell result code or anything else you care to pass in there
     */
    private void shutdown(int resultCode) {
        // Closing output also flushes the buffered log stream, so messages printed earlier reach
        // the file at this point.
        try {
            if (null != inputStream) {
                inputStream.close();
                inputStream = null;
            }
            if (null != output) {
                output.close();
                output = null;
            }
        } catch (Exception e) {
            // If closing fails, the error goes to the log stream when it is still open, otherwise
            // to standard error.
            if (null != output) {
                output.println(messages[64] + e.getMessage());
            } else {
                System.err.println(messages[64] + e.getMessage());
            }
        } finally {
            // Runs in finally, so the process always exits with resultCode and this method never
            // returns to its caller; code after any shutdown(1) call runs only if the exit itself
            // fails.
            if (resultCode == 1) {
                System.out.println(messages[63]);
            }
            System.exit(resultCode);
        }
    }

    /**
     * Load connection and output settings from an external configuration file.
     *
     * @param configFilePath path to configuration file location
     */
    private void loadConfig(String configFilePath) {
        // Printed to the console because the log stream does not exist yet.
        System.out.println(messages[48] + configFilePath);
        try {
            Properties props = new Properties();
            File configFile = new File(configFilePath);
            // canRead is also false for a missing file; shutdown exits here, so the stream below
            // is only opened on a readable file.
            if (!configFile.canRead()) {
                System.err.println(messages[52]);
                shutdown(1);
            }
            // Kept in a field rather than a local so shutdown can close it on any later failure.
            inputStream = new BufferedInputStream(new FileInputStream(configFile));
            props.load(inputStream);

            // The target folder is checked first and reported on standard error, since every later
            // check writes its error to the log stream created from this folder.
            String targetFolderName = props.getProperty(messages[34]);
            if (isBlank(targetFolderName)) {
                System.err.println(messages[27]);
                shutdown(1);
            } else {
                // The log file name is fixed by messages[32]; for a folder "logs" on a Unix system
                // the path becomes "logs/" followed by that name.
                String targetFileName = targetFolderName + File.separator + messages[32];
                File targetFile = new File(targetFileName);
                output = new PrintStream(new BufferedOutputStream(new FileOutputStream(targetFile)));
            }

            serverNameProperty = props.getProperty(messages[43]);
            if (isBlank(serverNameProperty)) {
                // From here on errors go to the log file; each failed check exits through shutdown
                // before the next property is read.
                output.println(messages[49]);
                shutdown(1);
            }

            cellNameProperty = props.getProperty(messages[31]);
            if (isBlank(cellNameProperty)) {
                output.println(messages[60]);
                shutdown(1);
            }

            String descriptorFolderName = props.getProperty(messages[47]);
            // The flag is true only when the property equals messages[50] exactly; a missing value
            // gives false. With false, a descriptor folder and name are required and writeMBeans
            // copies the parsed file; with true, an output name is required and writeMBeans
            // queries the server.
            useDescriptorFile = messages[50].equals(descriptorFolderName);
            if (!useDescriptorFile) {
                descriptorPathProperty = props.getProperty(messages[35]);
                if (isBlank(descriptorPathProperty)) {
                    output.println(messages[38]);
                    shutdown(1);
                }

                descriptorNameProperty = props.getProperty(messages[28]);
                if (isBlank(descriptorNameProperty)) {
                    output.println(messages[29]);
                    shutdown(1);
                }
            } else {
                outputNameProperty = props.getProperty(messages[26]);
                if (isBlank(outputNameProperty)) {
                    output.println(messages[40]);
                    shutdown(1);
                }
            }

            // The setting must be present; Boolean.parseBoolean then treats only "true", in any
            // case, as enabled, so any other value skips the block below and leaves all SSL fields
            // null.
            securityEnabledProperty = props.getProperty(messages[51]);
            if (isBlank(securityEnabledProperty)) {
                output.println(messages[39]);
                shutdown(1);
            } else if (Boolean.parseBoolean(securityEnabledProperty)) {
                keystoreProperty = props.getProperty(messages[30]);
                if (isBlank(keystoreProperty)) {
                    output.println(messages[62]);
                    shutdown(1);
                }

                truststoreProperty = props.getProperty(messages[33]);
                if (isBlank(truststoreProperty)) {
                    output.println(messages[61]);
                    shutdown(1);
                }

                sslProtocolProperty = props.getProperty(messages[45]);
                if (isBlank(sslProtocolProperty)) {
                    output.println(messages[54]);
                    shutdown(1);
                }

                sslPasswordProperty = props.getProperty(messages[44]);
                if (isBlank(sslPasswordProperty)) {
                    output.println(messages[59]);
                    shutdown(1);
                }

                sslUserProperty = props.getProperty(messages[56]);
                if (isBlank(sslUserProperty)) {
                    output.println(messages[58]);
                    shutdown(1);
                }

                sslHostProperty = props.getProperty(messages[36]);
                if (isBlank(sslHostProperty)) {
                    output.println(messages[41]);
                    shutdown(1);
                }

                securityProviderProperty = props.getProperty(messages[37]);
                if (isBlank(securityProviderProperty)) {
                    output.println(messages[42]);
                    shutdown(1);
                }
                
                securityPolicyProperty = props.getProperty(messages[55]);
                if (isBlank(securityPolicyProperty)) {
                    output.println(messages[46]);
                    shutdown(1);
                }                
            }

            // Reached only when every required setting for the chosen mode and security choice is
            // present.
            output.println(messages[57] + configFilePath);
        } catch (Exception e) {
            // Covers IO errors from reading the properties or creating the log file; if the log
            // stream was never created the report goes to standard error.
            if (null != output) {
                output.println(messages[53] + configFilePath);
                e.printStackTrace(output);
            } else {
                System.err.println(messages[53] + configFilePath);
                e.printStackTrace();
            }
            shutdown(1);
        }
    }

    /**
     * Creates AdminClient instance.
     */
    private void configureMBeanServer() {
        try {
            // Both classes must be on the classpath; a ClassNotFoundException here ends the
            // process through the catch below.
            mbeanServerClass = Class.forName(mbeanServerClassName);
            Class mbeanFactoryClass = Class.forName(mbeanFactoryClassName);
            Properties info = new Properties();
            // Each property key is the value of a public static String field of the server class;
            // the argument passed to Field.get is ignored for static fields.
            info.setProperty((String)mbeanServerClass.getField(messages[70]).get(mbeanServerClass), serverNameProperty);
            info.setProperty((String)mbeanServerClass.getField(messages[65]).get(mbeanServerClass), cellNameProperty);
            // Both key and value of this entry come from static fields of the server class, not
            // from the config file.
            info.setProperty((String)mbeanServerClass.getField(messages[69]).get(mbeanServerClass),
                             (String)mbeanServerClass.getField(messages[74]).get(mbeanServerClass));
            info.setProperty((String)mbeanServerClass.getField(messages[68]).get(mbeanServerClass), securityEnabledProperty);
            if (Boolean.parseBoolean(securityEnabledProperty)) {
            	// Security.setProperty changes process-wide security properties, so these settings
            	// affect the whole JVM before the factory call; the keys are the same strings used
            	// to read these settings from the config file.
            	Security.setProperty(messages[37], securityProviderProperty);
            	Security.setProperty(messages[55], securityPolicyProperty);
                info.setProperty((String)mbeanServerClass.getField(messages[67]).get(mbeanServerClass), keystoreProperty);
                info.setProperty((String)mbeanServerClass.getField(messages[73]).get(mbeanServerClass), truststoreProperty);
                // These four connection properties use the config-file keys themselves as names,
                // unlike the entries above, whose keys come from server class fields.
                info.setProperty(messages[45], sslProtocolProperty);
                info.setProperty(messages[44], sslPasswordProperty);
                info.setProperty(messages[56], sslUserProperty);
                info.setProperty(messages[36], sslHostProperty);
            }
            Method serverInstanceMethod = mbeanFactoryClass.getMethod(messages[66], propertiesParamTypes);
            // The class object is passed as receiver, which Method.invoke ignores for a static
            // method; the result becomes the shared serverInstance.
            serverInstance = serverInstanceMethod.invoke(mbeanFactoryClass, info);
            output.println(messages[72]);
        } catch (Exception e) {
            // Any reflective or connection failure in this method stops the run with code 1.
            output.println(messages[71]);
            e.printStackTrace(output);
            shutdown(1);
        }
    }

    /**
     * Creates the MBean configuration file using JMX calls to retrieve MBeans from the server.
     */
    private void writeMBeans() {
        output.println(messages[17]);
        String outputFileName = null;
        try {
            XmlWriter xml = new XmlWriter();
            Class queryClass = Class.forName(queryClassName);
            // The query method is looked up with the second parameter typed by the class loaded
            // from queryClassName, and called with null for it, so every name matching the pattern
            // is returned.
            Method queryNamesMethod = mbeanServerClass.getMethod(messages[0], ObjectName.class, queryClass);
            ObjectName namePattern = new ObjectName(objectNamePattern);
            Object nameSet = queryNamesMethod.invoke(serverInstance, namePattern, null);
            if (null == nameSet) {
                output.println(messages[18]);
                shutdown(1);
            }
            Iterator nIter = ((Set)nameSet).iterator();
            ObjectName objectName = null;
            // Only the first name from the returned set is used; which element comes first depends
            // on the set implementation the server returns, not on this code.
            if (nIter.hasNext()) {
                objectName = (ObjectName)nIter.next();
            } else {
                output.println(messages[19]);
                shutdown(1);
            }

            Element mbeansElement;
            if (useDescriptorFile) {
                outputFileName = outputNameProperty;
                // Method lookup using operationParamTypes; both operation calls below go through
                // it on the same ObjectName.
                Method attributesMethod = mbeanServerClass.getMethod(messages[20], operationParamTypes);

                // Live-mode document shape: root rootTag, one serverChildTag child, and one entry
                // per MBean under that child.
                Element rootElement = xml.createElement(rootTag);
                Element serverElement = xml.createElement(serverChildTag);
                rootElement.appendChild(serverElement);
                xml.getDocument().appendChild(rootElement);

                // findCellName returns null rather than exiting on failure, so a missing cell name
                // only leaves out the version attribute; the console line still prints, showing
                // null.
                String cellName = findCellName();
                System.out.println(versionAttribute + cellName);
                if (null != cellName) {
                    rootElement.setAttribute(versionAttribute, cellName);
                }

                Object attributes = attributesMethod.invoke(serverInstance, objectName, operationNameOne, operationParams, operationParamNames);
                Object queryAttributes = attributesMethod.invoke(serverInstance, objectName, operationNameTwo, queryParams, queryParamNames);
                // Groups are built before the entries are written, because writeMBeanEntry looks
                // up each MBean's name in this map to fill its childNodes element.
                Map<String, List<String>> attributeGroups = collectGroups(queryAttributes, objectName, attributesMethod);

                // Array.getLength is used because the reflective result is an array of unknown
                // component type; a non-array result throws and ends the run through the catch
                // below.
                int attrLen = Array.getLength(attributes);
                for (int i = 0; i < attrLen; ++i) {
                    Object mbean = Array.get(attributes, i);
                    writeMBeanEntry(mbean, xml, serverElement, attributeGroups);
                }
            } else {
                // Descriptor-mode document shape: root serverTag with a rootTag child that
                // receives the copied entries.
                outputFileName = descriptorNameProperty;
                mbeansElement = xml.createElement(serverTag);
                xml.getDocument().appendChild(mbeansElement);
                Element wsMBeans = xml.appendElement(rootTag, mbeansElement);
                copyDescriptorEntries(new File(descriptorPathProperty), xml, wsMBeans, objectNamePattern);
            }

            // The output name comes from outputNameProperty in live mode and
            // descriptorNameProperty in descriptor mode.
            xml.write(outputFileName);
            output.println(messages[15] + outputFileName);
            System.out.println(messages[15] + outputFileName);
        } catch (Exception e) {
            // outputFileName is still null if the failure happens before a branch is chosen, so
            // the message then shows null.
            output.println(messages[16] + outputFileName + e.getMessage());
            e.printStackTrace(output);
            shutdown(1);
        }
    }

    /**
     * Gets the cell name to be used in deployment descriptor.
     *
     * @return the name of the WebSphere cell
     */
    private String findCellName() {
        try {
            // Unlike writeMBeans, this lookup uses QueryExp.class directly for the second
            // parameter.
            Method queryNamesMethod = mbeanServerClass.getMethod(messages[0], ObjectName.class, QueryExp.class);
            ObjectName namePattern = new ObjectName(messages[1]);
            Object nameSet = queryNamesMethod.invoke(serverInstance, namePattern, null);
            Iterator nIter = ((Set)nameSet).iterator();
            // Returns the first non-null attribute among the matching names; the getAttribute
            // method is looked up again on each pass.
            while (nIter.hasNext()) {
                ObjectName cName = (ObjectName)nIter.next();
                Method getAttributeMethod = mbeanServerClass.getMethod(messages[2], ObjectName.class, String.class);
                Object cellNameResult = getAttributeMethod.invoke(serverInstance, cName, messages[3]);
                if (null != cellNameResult) {
                    return (String)cellNameResult;
                }
            }
        } catch (Exception e) {
            // Failures are logged and end in a null return, so the caller continues without a cell
            // name.
            output.println(messages[4] + e);
        }
        return null;
    }

    /**
     * Reconstitutes values from an existing WebSphere MBean descriptor XML file.
     *
     * @param jmxEntry source file to read
     * @param xml XML writer
     * @param mbeanElement target DOM element
     * @param firstNodeType type of first JMX node for synthesizing.
     **/
    private void copyDescriptorEntries(File jmxEntry, XmlWriter xml, Element mbeanElement, String firstNodeType) {
        try {
            /* 1. load document, and get entry elements */
            Element xmlElementList = XmlElementUtil.parseDocument(jmxEntry).getDocumentElement();
            // getElementsByTagName finds matching elements at any depth, so nested entries are
            // copied too; this reads the entry, childListTag and childNodesTag layout that
            // writeMBeanEntry produces.
            NodeList entries = xmlElementList.getElementsByTagName(entryTag);

            /* 2. now copy matching elements */
            Map<String, String> noAttrs = Collections.emptyMap();
            if (null != entries) {
                for (int i = 0, eLen = entries.getLength(); i < eLen; ++i) {
                    Node entry = entries.item(i);
                    Element e = (Element)entry;
                    // Each source entry's name attribute is later passed through attributeNameMap
                    // for every entry built from it.
                    Map<String, String> attributesMap = XmlElementUtil.getAttributes(e);
                    String name = attributesMap.get(nameAttribute);
                    Node parentMethods = XmlElementUtil.getChildElement(entry, childListTag);
                    Node attributeElement = XmlElementUtil.getChildElement(entry, childNodesTag);
                    NodeList attributeList = attributeElement.getChildNodes();
                    // Child nodes include whitespace text between elements; isBlank skips those,
                    // so only children with real text produce entries.
                    for (int j = 0, aLen = attributeList.getLength(); j < aLen; ++j) {
                        Node child = attributeList.item(j);
                        String value = child.getTextContent();

                        if (!isBlank(value)) {
                            // One new entry is made per non-blank value. For a source entry with 2
                            // values and 3 attribute names, this gives 2 entries, each with an
                            // operation element holding 3 parameters.
                            Element newEntry = xml.appendElement(entryTag, mbeanElement);
                            newEntry.setAttribute(sourceAttribute, firstNodeType);
                            String stdName = attributeNameMap.get(name);
                            if (null != stdName) {
                                newEntry.setAttribute(nameAttribute, stdName);
                            } else {
                                newEntry.setAttribute(nameAttribute, name);
                            }
                            newEntry.setAttribute(valueAttribute, value);
                            // For example, the value "a>b" gives the escaped value "a|b"; other
                            // characters are kept.
                            String escapedValue = value.replace('>', '|');
                            newEntry.setAttribute(escapedValueAttribute, escapedValue);

                            Element operationEntry = xml.appendElement(operationTag, newEntry);
                            // The attribute-name list is read again for every value, so each new
                            // entry gets its own full copy of the parameters.
                            NodeList parentMethodList = parentMethods.getChildNodes();
                            for (int k = 0, pLen = parentMethodList.getLength(); k < pLen; ++k) {
                                value = parentMethodList.item(k).getTextContent();
                                if (!isBlank(value)) {
                                    Element operationParam = xml.appendElement(operationParamTag, operationEntry);

                                    // The same text fills both the name and type elements; kind,
                                    // value and extra get fixed texts from constants.
                                    xml.appendTextElement(operationParam, paramNameAttribute, value, noAttrs);
                                    xml.appendTextElement(operationParam, paramTypeAttribute, value, noAttrs);
                                    xml.appendTextElement(operationParam, paramKindTag, paramKindName, noAttrs);
                                    xml.appendTextElement(operationParam, paramValueTag, paramValueName, noAttrs);
                                    xml.appendTextElement(operationParam, paramExtraTag, paramExtraName, noAttrs);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse or copy failure stops the run with code 1, and entries already appended are
            // not written out.
            output.println(messages[14] + e.getMessage());
            e.printStackTrace(output);
            shutdown(1);
        }
    }

    /**
     * Collects JVM names into node groups.
     *
     * @param jvms list of JVM MBeans
     * @param parentName name of JVM MBeans
     * @param getAttributesMethod reflection call to load values of interest
     * @return a collection of JVMs matched by parent group names
     */
    private Map<String, List<String>> collectGroups(Object jvms, ObjectName parentName, Method getAttributesMethod) {
        Map<String, List<String>> groups = new HashMap<String, List<String>>();
        // Reused on every pass; it is handed to Method.invoke as the whole argument array, so its
        // four slots fill the four parameters of operationParamTypes.
        Object[] attributeCall = new Object[]{null, null, null, null};
        try {
            /* 1. get count of jvms */
            int jvmLen = Array.getLength(jvms);
            if (jvmLen > 0) {
                /* 2. use the class of the first JVM to build a single-element array for the queries */
                Object jvm = Array.get(jvms, 0);
                // The one-element array takes the runtime class of the first JVM object; a later
                // element of an incompatible class makes Array.set throw, which ends the run
                // through the catch below.
                Object singleJMVList = Array.newInstance(jvm.getClass(), 1);
                Object[] queryParam = new Object[2];
                Object[] groupAttributeOut = new Object[1];
                // queryParam, singleJMVList and groupAttributeOut are overwritten on each pass
                // rather than re-created, so each query sees only the current JVM.
                for (int i = 0; i < jvmLen; ++i) {
                    /* 3. assemble attribute query parameters */
                    jvm = Array.get(jvms, i);
                    Array.set(singleJMVList, 0, jvm);
                    Array.set(queryParam, 0, singleJMVList);
                    Array.set(queryParam, 1, trueValue);

                    /* 4. extract the named attribute value */
                    Array.set(attributeCall, 0, parentName);
                    Array.set(attributeCall, 1, queryAttributeName);
                    Array.set(attributeCall, 2, queryParam);
                    Array.set(attributeCall, 3, queryAttributeNames);
                    // First query: asks the parent MBean about this one JVM, with
                    // queryAttributeNames in the String[] slot.
                    Object result = getAttributesMethod.invoke(serverInstance, attributeCall);
                    if (null == result || Array.getLength(result) < 1) {
                        output.println(messages[76] + jvm);
                    }
                    // The String from the first result becomes the only argument of the second
                    // query.
                    Array.set(groupAttributeOut, 0, (String)ReflectionUtil.invokeMethod(Array.get(result, 0), valueGetterMethod, noParamTypes, noArgs));

                    /* 5. query for attribute out objects */
                    Array.set(attributeCall, 1, attributeQueryName);
                    Array.set(attributeCall, 2, groupAttributeOut);
                    Array.set(attributeCall, 3, attributeNames);
                    Object groupResults = getAttributesMethod.invoke(serverInstance, attributeCall);

                    /* 6. use the value of the attribute as the node group name */
                    String groupName = (String)ReflectionUtil.invokeMethod(groupResults, nameGetterMethod, noParamTypes, noArgs);
                    List<String> groupSet = groups.get(groupName);
                    // A new list is created the first time a group name appears. If JVMs A and B
                    // both resolve to group G, the map becomes G mapped to [A, B] in their
                    // toString forms, in array order.
                    if (!groups.containsKey(groupName)) {
                        groupSet = new ArrayList<String>();
                        groups.put(groupName, groupSet);
                    }
                    String entryName = jvm.toString();
                    groupSet.add(entryName);
                }
            }
        } catch (Exception e) {
            // An empty jvms array skips the loop and returns an empty map; any failure during the
            // queries exits instead of returning a partial map.
            output.println(messages[75] + e.getMessage());
            e.printStackTrace(output);
            shutdown(1);
        }
        return groups;
    }

    /**
     * Creates an entry using the information retrieved from JMX for the given MBean. 
     *
     * @param mbean object to write
     * @param xml XML writer
     * @param parent target DOM element
     * @param groups group map for node groups
     */
    private void writeMBeanEntry(Object mbean, XmlWriter xml, Element parent, Map<String, List<String>> groups) {
        try {
            String mbeanName = (String)ReflectionUtil.invokeMethod(mbean, nameGetterMethod, noParamTypes, noArgs);
            Element e = xml.appendElement(entryTag, parent);
            e.setAttribute(nameAttribute, mbeanName);

            Element methods = xml.appendElement(childListTag, e);
            /* 1. Got a MBean so write its info */
            Object mBeanAttributes = ReflectionUtil.invokeMethod(mbean, messages[25], noParamTypes, noArgs);
            Object attribute, attrType, attrName, attrValue;
            String attrTypeStr;
            int sIdx, eIdx, attrCount = Array.getLength(mBeanAttributes);
            Map<String, String> noAttrs = Collections.emptyMap();
            for (int i = 0; i < attrCount; ++i) {
                attribute = Array.get(mBeanAttributes, i);

                attrType = ReflectionUtil.invokeMethod(attribute, messages[22], noParamTypes, noArgs);
                sIdx = ((String)attrType).indexOf(messages[23]);
                // The type text is cut starting five characters after the marker from
                // messages[23]; the result is compared to the four type constants.
                attrTypeStr = ((String)attrType).substring(sIdx + 5, ((String)attrType).indexOf("", sIdx));
                if (typeNameOne.equalsIgnoreCase(attrTypeStr) ||
                    typeNameTwo.equalsIgnoreCase(attrTypeStr) ||
                    typeNameThree.equalsIgnoreCase(attrTypeStr) ||
                    typeNameFour.equalsIgnoreCase(attrTypeStr)) {
                    attrName = ReflectionUtil.invokeMethod(attribute, messages[24], noParamTypes, noArgs);
                    // The cast needs the name getter to return a String; anything else throws and
                    // ends the run.
                    attrValue = (String)attrName;
                    xml.appendTextElement(methods, attributeTag, (String)attrValue, noAttrs);
                }
            }

            Element childNodes = xml.appendElement(childNodesTag, e);
            // MBeans with no group get an empty childNodes element; grouped ones get one value
            // element per JVM.
            List<String> groupItems = groups.get(mbeanName);
            if (null != groupItems) {
                for (String groupItem : groupItems) {
                    xml.appendTextElement(childNodes, valueAttribute, groupItem, noAttrs);
                }
            }
        } catch (Exception e) {
            // Any reflective failure on one MBean ends the whole run rather than skipping that
            // MBean.
            output.println(messages[21] + e.getMessage());
            e.printStackTrace(output);
            shutdown(1);
        }
    }

    /**
     * Invocation of this main method will cause the WebSphere connection info to be read from a given config file.
     *
     * Usage: WebsphereJMXConfigGenerator path/to/config/file<br>
     *
     * @param args the location of the ConfigGenerator config file.
     */
    public static void main(String[] args) {
        WebsphereJMXConfigGenerator generator = null;
        try {
            // Exactly one argument is required; System.exit is called directly because no
            // generator exists yet to run shutdown.
            if (null == args || args.length != 1) {
                System.err.println(messages[6]);
                System.exit(1);
            }

            String path = args[0];
            System.out.println(path);
            if (isBlank(path)) {
                System.err.println(messages[7]);
                System.exit(1);
            }
            // The constructor ends the process itself on bad configuration, so generate runs only
            // with a validated setup.
            generator = new WebsphereJMXConfigGenerator(path);
            generator.generate();
        } catch (Throwable e) {
            System.err.println(messages[8]);
            e.printStackTrace();
            // shutdown is called only when the constructor returned; a failure inside the
            // constructor has already exited or leaves generator null.
            if (null != generator) {
                generator.shutdown(1);
            }
        }
    }

    /**
     * Is the given String <code>null</code> or just whitespace.
     *
     * @param value Any String.
     * @return true if <code>null</code> or no info.
     */
    private static boolean isBlank(String value) {
        // trim drops leading and trailing characters up to U+0020, so a value of only spaces or
        // tabs counts as blank.
        return value == null || value.trim().length() == 0;
    }

    /**
     * First step of decoding an embedded string.
     */
    private static char[] prepare(String s) {
        // A single-character input has the lowest bit of its one char flipped; longer input is
        // returned as its plain characters.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 1;
        }
        return chars;
    }

    /**
     * Second step of decoding an embedded string: XOR with a repeating five-value key.
     */
    private static String decode(char[] chars) {
        // Each char is XORed with a key picked by its index modulo 5, so keys repeat every five
        // characters; index 7 uses the same key as index 2. Applying the same XOR twice gives back
        // the original char.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

}
