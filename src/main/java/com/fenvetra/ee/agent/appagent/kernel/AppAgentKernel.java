/*
 * Fills the entry point and exit point handler tables and the named handler map that the
 * superclass passes in, then adds handlers declared through annotations on ExitPointTypeConstants.
 * registerHandlers calls the superclass first and then overwrites slots indexed by enum ordinal,
 * so entries set here win over any the superclass placed in the same slots. The other overrides
 * return fixed answers for the agent name, transaction types, BCI engine, archive limit and
 * counter mappings. A static initializer builds the lookupStrings table before any method runs.
 * Its entries serve as the agent name, map keys, error message prefixes and an archive section
 * name.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentThreadFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService5;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.AmazonExitPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.AWSExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.AmazonTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.BinaryRemotingService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpTransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsTransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsMessageMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq.RabbitMqTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkExitPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.RmiConfigurator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceToggleService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServicesTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb.MongoDBExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.SpringBeanEntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.StrutsActionEntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BinaryRemotingConfigurator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.bciengine.AppAgentBciEngine;
import com.fenvetra.protocol.agent.util.AgentFlags;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciEngine;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointTypeConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.runtime.util.ZipArchive;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ImplementationClass;
import com.fenvetra.ee.util.javaspecific.ReflectionUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * {@code AppAgentKernel} registers the entry and exit point handlers of the Java agent.
 */
public class AppAgentKernel extends AppAgentKernel2 {

    // ----------------------------------
    // API METHODS
    // ----------------------------------

    
    /**
     * Registers the entry point, exit point and named exit point handlers.
     */
    @Override
    public void registerHandlers(EntryPointHandler[] entryPointHandlers, TransactionMonitorService8[] exitPointHandlers, BoundedMap<String, TransactionMonitorService8> handlerMap, AgentContext context) {
        // The flag is read before any registration work, so the pass counter at the end follows
        // the value seen on entry, even if the flag changes meanwhile.
        boolean singlePass = AgentFlags.singlePass;
        // Superclass registration runs first, and every assignment below replaces whatever it
        // stored at the same ordinal.
        super.registerHandlers(entryPointHandlers, exitPointHandlers, handlerMap, context);

        // Both arrays are indexed by enum ordinal, so each must be at least as long as its enum's
        // constant count or these stores throw ArrayIndexOutOfBoundsException. Entry point
        // handlers receive the agent context, while the exit point handlers below are built
        // without it.
        entryPointHandlers[TransactionEntryPointType.SERVLET.ordinal()] = new ServletTransactionService(context);
        entryPointHandlers[TransactionEntryPointType.EJB.ordinal()] = new TransactionMonitorService5(context);
        entryPointHandlers[TransactionEntryPointType.POJO.ordinal()] = new PojoTransactionMonitorService(context);
        entryPointHandlers[TransactionEntryPointType.STRUTS_ACTION.ordinal()] = new StrutsActionEntryPointHandler(context);
        entryPointHandlers[TransactionEntryPointType.JMS.ordinal()] = new JmsTransactionService(context);
        entryPointHandlers[TransactionEntryPointType.SPRING_BEAN.ordinal()] = new SpringBeanEntryPointHandler(context);
        entryPointHandlers[TransactionEntryPointType.WEB_SERVICE.ordinal()] = new WebServicesTransactionMonitor(context);
        entryPointHandlers[TransactionEntryPointType.BINARY_REMOTING.ordinal()] = new BinaryRemotingService(context);
        
        exitPointHandlers[TransactionExitPointType.JMS.ordinal()] = new JmsTransactionMonitorService();
        exitPointHandlers[TransactionExitPointType.JDBC.ordinal()] = new JdbcTransactionMonitor();
        exitPointHandlers[TransactionExitPointType.HTTP.ordinal()] = new HttpTransactionMonitorService();
        exitPointHandlers[TransactionExitPointType.RMI.ordinal()] = new RmiConfigurator();
        exitPointHandlers[TransactionExitPointType.WEB_SERVICE.ordinal()] = new WebServiceToggleService();
        exitPointHandlers[TransactionExitPointType.MQ.ordinal()] = new JmsMessageMonitorService();
        exitPointHandlers[TransactionExitPointType.THRIFT.ordinal()] = new BinaryRemotingConfigurator();
        exitPointHandlers[TransactionExitPointType.RABBITMQ.ordinal()] = new RabbitMqTransactionMonitor();
        exitPointHandlers[TransactionExitPointType.NETWORK.ordinal()] = new NetworkExitPointHandler();

        // The WEBSOCKET slot gets the generic TransactionMonitorService rather than a
        // protocol-specific class.
        exitPointHandlers[TransactionExitPointType.WEBSOCKET.ordinal()] = new TransactionMonitorService();

        // register special exit points
        handlerMap.put(lookupStrings[6], new AmazonExitPointHandler());

        handlerMap.put(lookupStrings[8], new AmazonTransactionMonitor());        

        handlerMap.put(lookupStrings[5], new AWSExitPointDelegate());

        handlerMap.put(lookupStrings[7], new MongoDBExitPointDelegate());
        
        // Annotated handlers are added after the fixed named ones. An exception from this scan
        // propagates out of registerHandlers, so the pass counter below is then not incremented.
        registerAnnotatedExitPoints(handlerMap);
        if (singlePass) {
            // Incremented once per call, and only when the flag was set on entry.
            AgentFlags.passCount++;
        }
    }

    /**
     * Scans the fields that ReflectionUtils reports for ExitPointTypeConstants. Each field that
     * carries an ImplementationClass annotation and holds a non-null value yields one handler. The
     * handler is created by loading the named class and calling its no-argument constructor, and
     * is stored under the toString() of the field's value. For example, a field whose value is key
     * K and whose annotation names class C adds the entry K to new C().
     */
    private void registerAnnotatedExitPoints(BoundedMap<String, TransactionMonitorService8> handlerMap) {
        List<Field> exitPointTypeFields = ReflectionUtils.getFields(ExitPointTypeConstants.class);
        for (Field f : exitPointTypeFields) {
            ImplementationClass annotation = f.getAnnotation(ImplementationClass.class);
            try {
                // f.get(null) reads a static field's value and runs before the annotation check,
                // so an inaccessible field aborts the scan even if it has no annotation.
                Object exitPointKey = f.get(null);
                if ((annotation != null) && (exitPointKey != null)) {
                    // Class.forName loads and initializes C through this class's loader. A class
                    // that is not a subtype of AbstractToggleableService fails the cast below with
                    // a ClassCastException that is not caught here.
                    Class<?> handlerClass = Class.forName(annotation.className());
                    AbstractToggleableService tms = (AbstractToggleableService)handlerClass.newInstance();
                    String targetKey = exitPointKey.toString();
                    handlerMap.put(targetKey, tms);
                }
            } catch (IllegalAccessException e) {
                // Each failure wraps its cause in an unchecked exception and ends the loop, so
                // fields later in the list get no handler. This message joins lookupStrings[2]
                // with the field name. An inaccessible constructor of C also lands here.
                throw new RuntimeException(lookupStrings[2] + String.valueOf(f.getName()), e);

            } catch (ClassNotFoundException e) {
                // annotation is non-null here, because Class.forName is reached only after the
                // null check.
                throw new RuntimeException(lookupStrings[1] + String.valueOf(annotation.className()), e);

            } catch (InstantiationException e) {
                // Raised by newInstance when C is abstract or an interface, or has no no-argument
                // constructor.
                throw new RuntimeException(lookupStrings[3] + String.valueOf(annotation.className()), e);
            }
        }
    }


    /**
     * Get the agent name for this agent.
     *
     * @return name of the agent
     */
    @Override
    public String getAgentName() {
        // Comes from the first entry that the static initializer builds.
        return lookupStrings[0];
    }

    @Override
    public BusinessTransactionType getBusinessTransactionType() {
        // Fixed value: this kernel reports POJO as both business transaction type and entry point
        // type, whatever handlers it registers.
        return BusinessTransactionType.POJO;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.POJO;
    }

    /**
     * Adds the given files to the archive with a size limit of 125 megabytes.
     */
    @Override
    public void configureFileLimits(
        File[] files,
        ZipArchive transactionSnapshotArchive,
        File tempDir,
        FileFilter fileFilter) {

        // 131072000 is 125 times 1,048,576 bytes, and lookupStrings[4] names the section. tempDir
        // and fileFilter are not used here.
        transactionSnapshotArchive.addSection(files, 131072000, lookupStrings[4]);
    }

    @Override
    public BciEngine createBciEngine(String hardkey, String licenseKey) {
        // Both key arguments are ignored, and every call returns a new AppAgentBciEngine.
        return new AppAgentBciEngine();
    }

    @Override
    public void addCounterMappings(Map<BTPerformanceCounterType, String> mappings) {
        // Superclass mappings go in first, so each Map.put below replaces any mapping it made for
        // the same hotspot counter type.
        super.addCounterMappings(mappings);

        mappings.put(BTPerformanceCounterType.HOTSPOT_CALLCOUNT, MetricConstants.HOTSPOT_CALL_COUNT);

        mappings.put(BTPerformanceCounterType.HOTSPOT_SNAP_COUNT, MetricConstants.HOTSPOT_SNAPSHOT_COUNT);
        mappings.put(BTPerformanceCounterType.HOTSPOT_SNAP_SENT_COUNT, MetricConstants.HOTSPOT_SNAPSHOT_SENT_COUNT);
        mappings.put(BTPerformanceCounterType.HOTSPOT_SNAP_DROP_COUNT, MetricConstants.HOTSPOT_SNAPSHOT_DROP_COUNT);
        
    }

    @Override
    public Thread createAgentThread(AgentThreadFactory agentThreadFactory) {
        // Thread creation is left wholly to the factory.
        return agentThreadFactory.createThread();
    }

    /**
     * Nine strings filled once by the static initializer below. Although declared after the
     * methods, the field is set during class initialization, before any instance exists.
     */
    private static final String[] lookupStrings;
    static {
        // Each of the nine blocks below turns one literal into a char array, XORs every char with
        // a key chosen by its position modulo 5 from a fixed five-key cycle, and interns the
        // result into the next slot.
        String[] strings = new String[9];
        int length;
        char[] chars;
        int key;
        String text;
        char ch;
        int index;
        // Entry 0, returned by getAgentName.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            // Positions 0, 5, 10 and so on take the first key, positions 1, 6, 11 the second, and
            // the cycle repeats every five characters.
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            // XOR with the same key is its own inverse, so running this loop twice over an array
            // gives back the starting chars.
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        // intern() returns the canonical String instance, so an equal string elsewhere in the JVM
        // is the same object.
        text = new String(chars).intern();
        strings[0] = text;

        // Entry 1, the prefix of the ClassNotFoundException message.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[1] = text;

        // Entry 2, the prefix of the IllegalAccessException message.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[2] = text;

        // Entry 3, the prefix of the InstantiationException message.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[3] = text;

        // Entry 4, the section name passed to ZipArchive.addSection.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[4] = text;

        // Entry 5, the handlerMap key for AWSExitPointDelegate.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[5] = text;

        // Entry 6, the handlerMap key for AmazonExitPointHandler.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[6] = text;

        // Entry 7, the handlerMap key for MongoDBExitPointDelegate.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[7] = text;

        // Entry 8, the handlerMap key for AmazonTransactionMonitor.
        chars = "".toCharArray();
        for (index = 0, length = chars.length; length > index; index++) {
            ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 57;
                    break;
            }
            ch = (char) (ch ^ key);
            chars[index] = ch;
        }
        text = new String(chars).intern();
        strings[8] = text;

        // The static field is assigned only after all nine slots are filled, so no method sees a
        // partly built array.
        lookupStrings = strings;
    }
}
