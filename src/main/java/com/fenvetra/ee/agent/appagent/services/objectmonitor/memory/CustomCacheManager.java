/*
 * Keeps the memory-structure entries in ObjectConfigRegistry, and the bytecode interceptors behind
 * them, in step with a snapshot of custom cache configurations. The constructor builds an
 * InstrumentationEngine and a ConfigSyncManager whose change handler holds this manager, and binds
 * both interceptor classes by name in the boot registry. applyConfigurations either refreshes
 * registry entries only (syncStatic true) or goes through reinstrumentCaches. reinstrumentCaches
 * also adds method and constructor rules between beginRegistration and commitRegistration and
 * passes the list of enabled static fields to the sync manager. startConfigSync and stopConfigSync
 * start and stop that sync manager.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.MethodInstrumentationRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ConfigurationInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectMonitorConfiguration;
import com.fenvetra.protocol.agent.util.ConfigSyncManager;
import com.fenvetra.ee.controller.api.dto.ClassFieldDefinition;
import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.CustomCacheConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

public class CustomCacheManager {
    /**
     * Named by passing a literal through toXorChars and then decodeChars; as a static initializer
     * it runs before the strings table block further down, which it does not read.
     */
    private static final Logger logger = Logger.getLogger(decodeChars(toXorChars("")));
    
    /**
     * Collects interceptor bindings between beginRegistration and commitRegistration; shared by
     * reinstrumentCaches and reinstrumentAll.
     */
    InstrumentationEngine instrumentation;
    
    /**
     * Receives the joined list of enabled static fields from reinstrumentCaches and is started and
     * stopped through startConfigSync and stopConfigSync.
     */
    ConfigSyncManager configSync;
    
    public CustomCacheManager(Logger bciEngineLogger, InstrumentationContext instrumentationContext, Scheduler scheduler) {
        instrumentation = new InstrumentationEngine(bciEngineLogger, instrumentationContext);
        // The change handler is given a reference to this manager, with null as its second
        // argument.
        configSync = new ConfigSyncManager(instrumentationContext, scheduler,
                new ConfigChangeHandler(this, null));
        // Both interceptor classes are bound under their own class names when the manager is
        // built, before reinstrumentCaches can commit any rule that names them.
        InterceptorClassRegistryBoot.bindClass(FieldAccessInterceptor.class.getName(), FieldAccessInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(MethodInterceptor.class.getName(), MethodInterceptor.class);
    }
    
    /**
     * Applies a full snapshot of cache configurations. With syncStatic true only the registry
     * changes and no bytecode is touched, mirroring the registration half of reinstrumentCaches;
     * otherwise all work goes to reinstrumentCaches. A configuration whose cache object is neither
     * a method, a constructor nor a static field still counts as a valid id but registers nothing.
     */
    public void applyConfigurations(CustomCacheConfiguration[] configurations, boolean syncStatic) {
        if (syncStatic) {
            // Holds the ids of every given configuration, disabled ones included, so none of them
            // is pruned by removeStale.
            Set<Long> validIds = new HashSet<Long>(configurations.length);
            for (CustomCacheConfiguration config : configurations) {
                long id = config.getId();
                validIds.add(id);
                POJOObjectConfiguration cObj = config.getCacheObject();
                // Method and constructor caches are registered by id alone, with both flags taken
                // from isEnabled.
                if (cObj.isMethod() || cObj.isConstructor()) {
                    ObjectConfigRegistry.register(new ObjectMonitorConfiguration(
                            id, config.isEnabled(), config.isEnabled(),
                            ConfigurationInfo.Type.MEMORY_STRUCTURE, config));
                } else if (cObj.isStaticField()) {
                    // Static-field caches are registered under the owning class name and static
                    // field name as the key.
                    ClassFieldDefinition classField = cObj.getClassField();
                    ObjectConfigRegistry.registerKeyed(new ObjectMonitorConfiguration(
                            id, config.isEnabled(), config.isEnabled(),
                            ConfigurationInfo.Type.MEMORY_STRUCTURE, config),
                            classField.getClassName(), classField.getStaticFieldName());
                }
                
            }
            
            // Drops MEMORY_STRUCTURE entries whose id is not in this snapshot; an empty array
            // removes them all.
            ObjectConfigRegistry.removeStale(validIds, ConfigurationInfo.Type.MEMORY_STRUCTURE);
        } else {
            reinstrumentCaches(configurations);
        }
    }
    
    /**
     * Rebuilds the interceptor set from the snapshot. Each enabled method or constructor config
     * becomes a MethodInstrumentationRule added between beginRegistration and commitRegistration,
     * and enabled static fields are joined into one string. Registry entries are written for
     * disabled configs too. A BciEngineException is logged and skips every step after the throw,
     * including removeStale and the static field update.
     */
    private void reinstrumentCaches(CustomCacheConfiguration[] configurations) {
        Set<Long> validIds = new HashSet<Long>(configurations.length);
        try {
            instrumentation.beginRegistration();
            StringBuilder staticFieldIds = new StringBuilder();
            // Starts empty and becomes strings[2] after the first enabled field, so no separator
            // comes before the first entry: fields A#x and B#y give A#x, the separator, then B#y.
            String delim = "";
            for (CustomCacheConfiguration config : configurations) {
                long id = config.getId();
                validIds.add(id);
                POJOObjectConfiguration cObj = config.getCacheObject();
                if (cObj.isMethod() || cObj.isConstructor()) {
                    if (config.isEnabled()) {
                        // Methods get MethodInterceptor; constructors get FieldAccessInterceptor.
                        @SuppressWarnings("rawtypes")
                        Class interceptorClazz = cObj.isMethod() ? MethodInterceptor.class
                                : FieldAccessInterceptor.class;
                        POJOMethodDefinition pojoMethod = cObj.getPojoMethod();
                        MethodInstrumentationRule mir = new MethodInstrumentationRule(
                                pojoMethod.getMatchType(),
                                pojoMethod.getClassName(),
                                pojoMethod.getMethodName(),
                                pojoMethod.getMethodParameterTypes(), interceptorClazz);
                        // The rule carries a CacheInterceptor built from the identifying name,
                        // table entry 3, the id and the whole configuration.
                        mir.setConfigurable(new CacheInterceptor(cObj.getIdentifyingName(),
                                strings[3], config.getId(), config));
                        instrumentation.addInterceptorBinding(mir);
                    }
                    // Registered whether enabled or not, matching the syncStatic branch of
                    // applyConfigurations.
                    ObjectConfigRegistry.register(new ObjectMonitorConfiguration(
                            id, config.isEnabled(), config.isEnabled(),
                            ConfigurationInfo.Type.MEMORY_STRUCTURE, config));
                } else if (cObj.isStaticField()) {
                    ClassFieldDefinition classField = cObj.getClassField();
                    if (config.isEnabled()) {
                        // Each entry is className#staticFieldName; a cache on field MAP of class
                        // Foo adds Foo#MAP.
                        staticFieldIds.append(delim).append(classField.getClassName()).append('#')
                                .append(classField.getStaticFieldName());
                        delim = strings[2];
                    }
                    ObjectConfigRegistry.registerKeyed(new ObjectMonitorConfiguration(
                            id, config.isEnabled(), config.isEnabled(),
                            ConfigurationInfo.Type.MEMORY_STRUCTURE, config),
                            classField.getClassName(), classField.getStaticFieldName());
                }
            }
            
            // Applies the bindings added since beginRegistration; the steps below run only when
            // this does not throw.
            instrumentation.commitRegistration();
            // Receives an empty string when no static field cache is enabled.
            configSync.updateStaticFields(staticFieldIds.toString());
            ObjectConfigRegistry.removeStale(validIds, ConfigurationInfo.Type.MEMORY_STRUCTURE);
            
            // Clears the memory tracker's checked state once the new rules and registry entries
            // are in place.
            ObjectMonitorService.getMonitorService().getOperationsMonitor().getMemoryTracker().clearChecked();
            
        } catch (BciEngineException e) {
            // Logged with the class's simple name plus table entry 1; entries registered earlier
            // in this pass stay, and removeStale is not reached.
            e.log(logger, this.getClass().getSimpleName()
                    + strings[1]);
        }
    }
    
    /**
     * Runs a registration cycle with nothing added between beginRegistration and
     * commitRegistration; a failure is logged with table entry 0 rather than thrown.
     */
    public void reinstrumentAll() {
        try {
            instrumentation.beginRegistration();
            instrumentation.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, this.getClass().getSimpleName()
                    + strings[0]);
        }
    }
    
    public void startConfigSync() {
        configSync.start();
    }
    
    public void stopConfigSync() {
        configSync.stop();
    }
    
    /**
     * Gives code in this package access to this class's logger.
     */
    static Logger getLogger() {
        return logger;
    }
    
    /**
     * Four entries built by the static block: 0 and 1 are log suffixes, 2 is the static field
     * separator, and 3 is passed to each CacheInterceptor.
     */
    private static final String[] strings;
    static {
        final String[] values = new String[4];
        values[0] = decodeChars(
                toXorChars(""));
        values[1] = decodeChars(
                toXorChars(""));
        values[2] = decodeChars(
                toXorChars(""));
        values[3] = decodeChars(
                toXorChars(""));
        strings = values;
    }
    
    /**
     * Changes only a one-char input, XORing its char with 0x67; longer input passes through
     * unchanged for decodeChars, so a single char is XORed with 0x67 here and then with 116 at
     * index 0.
     */
    private static char[] toXorChars(String str) {
        final char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x67);
        }
        return chars;
    }
    
    // Reverses the XOR encoding of the string table with a five-key cycle.
    private static String decodeChars(char[] chars) {
        // The key comes from i % 5: 0 gives 116, 1 gives 1, 2 gives 19, 3 gives 102 and 4 gives
        // 103, so index 7 uses 19. The array is changed in place.
        for (int i = 0, j = chars.length; i < j; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        // Interned, so equal entries share one String instance.
        return new String(chars).intern();
    }
}
