/*
 * Installs and removes bytecode interceptor bindings and class exclude rules that drive
 * collection-capture instrumentation. initialize stores the shared InstrumentationContext, builds
 * two InstrumentationEngine rule sets and binds the fast interceptor instances, so it must run
 * before any other public method. start/stop then register or clear the field and class rules on
 * classRuleSet, and enable/disable do the same for the callback rules on fieldRuleSet. Each rule
 * pass reads the name lists held in AtomicReferences set by the setters, so what stop and disable
 * remove depends on those lists at the moment they run.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryInterceptor;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only static state and static methods; no instance is ever created or used.
 */
public class MemoryCollectionController
{
    /**
     * Fifteen strings read by index: entry 0 is the prefix for every STARTSWITH exclude rule,
     * entry 6 is the exact method name that every MethodMatcher in start matches, 13 and 14 name
     * the two ExitRuleHandler entries, and the rest are log messages or suffixes.
     */
    private static final String[] encodedStrings = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    private static final Logger LOG = Logger.getLogger(fromXorChars(toXorChars("")));
    /**
     * Shared context whose exclude-rule collection every add and remove step in this class edits;
     * null until initialize runs.
     */
    private static InstrumentationContext matcherRegistry;
    /**
     * Rule set filled by start and cleared by stop.
     */
    private static InstrumentationEngine classRuleSet;
    /**
     * Rule set filled by enable and cleared by disable, kept apart from classRuleSet so the two
     * passes can be turned on and off on their own.
     */
    private static InstrumentationEngine fieldRuleSet;
    /**
     * Class name bound to FieldCollectionInterceptor in the default branch of addFieldRules.
     */
    final public static String agentClassNameA = fromXorChars(toXorChars(""));
    /**
     * Class name bound to ClassCollectionInterceptor in the default branch of addClassRules.
     */
    final public static String agentClassNameB = fromXorChars(toXorChars(""));
    /**
     * Seven built-in names, swapped for the caller's array when initialize gets a non-empty one;
     * each gets an exclude rule in initialize and a FieldCollectionInterceptor binding in
     * addFieldRules.
     */
    public static String[] defaultClassNames = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    /**
     * Five built-in names, swapped by initialize like defaultClassNames; addClassRules binds each
     * to ClassCollectionInterceptor without adding an exclude rule for it.
     */
    public static String[] defaultFieldNames = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    /**
     * Names bound to ClassCollectionInterceptor by addBaseRules and to
     * CallbackCollectionInterceptor by addCallbackClassRules.
     */
    public static String[] callbackClassNames = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    public static String[] callbackFieldNames = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    public static String[] excludedNames = {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    /**
     * Optional extra name lists; null means unset. They are read when rules are added and again
     * when they are removed, so replacing one between start and stop changes which exclude rules
     * stop removes.
     */
    private static AtomicReference<String[]> dynamicClassNames = new AtomicReference<String[]>();
    private static AtomicReference<String[]> extraClassNames = new AtomicReference<String[]>();
    private static AtomicReference<String[]> dynamicFieldNames = new AtomicReference<String[]>();
    private static AtomicReference<String[]> extraFieldNames = new AtomicReference<String[]>();
    /**
     * Override and default lists: when non-empty, each one replaces the built-in branch of the add
     * method that reads it.
     */
    private static AtomicReference<String[]> classNamesOverride = new AtomicReference<String []>();
    private static AtomicReference<String[]> classNamesDefault = new AtomicReference<String []>();
    private static AtomicReference<String []> fieldNamesOverride = new AtomicReference<String []>();
    private static AtomicReference<String []> fieldNamesDefault = new AtomicReference<String []>();
    /**
     * Volatile so a change made on one thread is seen by the next start call on another; only
     * start reads it.
     */
    private static volatile boolean collectionDisabled = false;


    /**
     * Must run before start, stop, enable or disable, since those dereference matcherRegistry and
     * the two rule sets without null checks.
     */
    public static void initialize(final InstrumentationContext context, final String[] classNames, final String[] fieldNames)
    {
        matcherRegistry = context;
        // Both engines log to LOG and share one context, so exclude rules added through either
        // pass land in the same collection.
        classRuleSet = new InstrumentationEngine(LOG, matcherRegistry, true);
        fieldRuleSet = new InstrumentationEngine(LOG, matcherRegistry, true);
        // Registers one instance of each interceptor class named in the bindings below, plus the
        // memory and instance-count interceptors, with the fast-interceptor registry.
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new CallbackCollectionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new FieldCollectionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ClassCollectionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new AdditionalCollectionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new ExtraCollectionInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new MemoryInterceptor());
        FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(new InstanceCountInterceptor());

        // A null or empty argument keeps the built-in list; for example initialize(ctx, null, new
        // String[0]) leaves both defaults as they are.
        if (null != classNames && classNames.length > 0) {
            defaultClassNames = classNames;
        }

        if (null != fieldNames && fieldNames.length > 0) {
            defaultFieldNames = fieldNames;
        }

        // Runs after any replacement, so the exclude rules follow the caller's list when one was
        // given.
        for (String name : defaultClassNames)
        {
            //Register exclude rule
            ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
            matcherRegistry.getExcludeRules().add(excludeRule);

        }
    }


    /**
     * Checked only at the top of start; enable ignores it.
     */
    public static void setCollectionDisabled(boolean disabled)
    {
        collectionDisabled = disabled;
    }


    /**
     * Like the setters below, only stores the reference; nothing is reinstalled until the next
     * start or enable reads it.
     */
    public static void setDynamicClassNames(String[] dynamicClassNames)
    {
        MemoryCollectionController.dynamicClassNames.set(dynamicClassNames);
    }


    public static void setDynamicFieldNames(String[] dynamicFieldNames)
    {
        MemoryCollectionController.dynamicFieldNames.set(dynamicFieldNames);
    }


    public static void setExtraClassNames(String[] extraClassNames)
    {
        MemoryCollectionController.extraClassNames.set(extraClassNames);
    }


    public static void setExtraFieldNames(String[] extraFieldNames)
    {
        MemoryCollectionController.extraFieldNames.set(extraFieldNames);
    }


    public static void setClassNamesOverride(String[] classNamesOverride)
    {
        MemoryCollectionController.classNamesOverride.set(classNamesOverride);
    }


    public static void setClassNamesDefault(String[] classNamesDefault)
    {
        MemoryCollectionController.classNamesDefault.set(classNamesDefault);
    }


    public static void setFieldNamesOverride(String[] fieldNamesOverride)
    {
        MemoryCollectionController.fieldNamesOverride.set(fieldNamesOverride);
    }


    public static void setFieldNamesDefault(String[] fieldNamesDefault)
    {
        MemoryCollectionController.fieldNamesDefault.set(fieldNamesDefault);
    }


    /**
     * If collection is disabled, logs the setting name and returns before touching classRuleSet.
     */
    public static void start()
    {
        if (collectionDisabled )
        {
            LOG.info(encodedStrings[9] + CollectionConstants.SETTING_NAME + encodedStrings[12]);
            return;
        }
        LOG.info(encodedStrings[10]);
        try
        {
            // All three rule groups are added inside one begin/commit pair; field rules are added
            // first, then class rules, then the base bindings.
            classRuleSet.beginRegistration();
            addFieldRules();
            addClassRules();
            addBaseRules();
            classRuleSet.commitRegistration();
        } catch (BciEngineException e)
        {
            e.log(LOG, MemoryCollectionController.class.getSimpleName()
                + encodedStrings[11]);
        }
    }


    /**
     * Binds entry 6 of encodedStrings on every callbackClassNames entry to
     * ClassCollectionInterceptor, always active, and adds no exclude rules.
     */
    private static void addBaseRules()
    {
        for (String name : callbackClassNames)
        {
            InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name, new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                ClassCollectionInterceptor.class);
            classBinding.activate();
            classRuleSet.addInterceptorBinding(classBinding);
        }
    }


    /**
     * Two branches: a non-empty classNamesDefault list is used alone, with one exclude rule and
     * one binding per name; otherwise the built-in set is used. Example: with classNamesDefault
     * set to {"p", "q"}, two EQUALS exclude rules and two bindings are added and extraClassNames
     * is never read.
     */
    private static void addClassRules()
    {
        String[] _override = classNamesDefault.get();
        if (null != _override && _override.length > 0) {
            for (String name : _override) {
                    //Register exclude rule
                    ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                    matcherRegistry.getExcludeRules().add(excludeRule);
                    InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name,
                        new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                        ClassCollectionInterceptor.class);
                    classBinding.activate();
                    classRuleSet.addInterceptorBinding(classBinding);
            }
        }
        else {

            //Register exclude rule
            ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().add(excludeRule);

            // Default branch: besides the prefix exclude, binds agentClassNameB, then every
            // defaultFieldNames entry, then any extraClassNames entries, all to
            // ClassCollectionInterceptor.
            InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(agentClassNameB,
                new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                ClassCollectionInterceptor.class);
            classBinding.activate();
            classRuleSet.addInterceptorBinding(classBinding);

            for (String name : defaultFieldNames) {
                InterceptorBinding classBinding1 = new InterceptorBinding(new MethodMatcher(name,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                    ClassCollectionInterceptor.class);
                classBinding1.activate();
                classRuleSet.addInterceptorBinding(classBinding1);
            }

            // Null means no extra names were set; each extra name gets both an exact exclude rule
            // and a binding.
            String[] extraClassNameArr = extraClassNames.get();
            if (extraClassNameArr != null)
            {
                for (String name : extraClassNameArr)
                {
                    //Register exclude rule
                    ClassMatchRule excludeRule2 = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                    matcherRegistry.getExcludeRules().add(excludeRule2);

                    InterceptorBinding classBinding2 = new InterceptorBinding(new MethodMatcher(name,
                        new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                        ClassCollectionInterceptor.class);
                    classBinding2.activate();
                    classRuleSet.addInterceptorBinding(classBinding2);
                }

            }
        }
    }


    /**
     * Mirrors addClassRules for FieldCollectionInterceptor: a non-empty classNamesOverride list
     * replaces the default branch, which otherwise binds agentClassNameA, every defaultClassNames
     * entry and any dynamicClassNames entries.
     */
    private static void addFieldRules()
    {
        // Only a non-null, non-empty array takes the override branch; an empty array falls through
        // to the defaults.
        String[] excludedNamesArr = classNamesOverride.get();
        if (null != excludedNamesArr && excludedNamesArr.length> 0){
            for (String name: excludedNamesArr){
                //Register exclude rule
                ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().add(excludeRule);

                InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                    FieldCollectionInterceptor.class);
                classBinding.activate();
                classRuleSet.addInterceptorBinding(classBinding);
            }
        }else
        {
            //Register exclude rule
            ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().add(excludeRule);

            InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(agentClassNameA,
                new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                FieldCollectionInterceptor.class);
            classBinding.activate();
            classRuleSet.addInterceptorBinding(classBinding);

            // No exclude rules are added here, since initialize already added one for each of
            // these names.
            for (String name : defaultClassNames) {
                InterceptorBinding classBinding1 = new InterceptorBinding(new MethodMatcher(name,
                    new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                    FieldCollectionInterceptor.class);
                classBinding1.activate();
                classRuleSet.addInterceptorBinding(classBinding1);
            }

            // Extra names come from dynamicClassNames, which removeClassRules also reads.
            String[] extraFieldNameArr = dynamicClassNames.get();
            if (extraFieldNameArr != null)
            {
                for (String name : extraFieldNameArr) {
                    //Register exclude rule
                    ClassMatchRule excludeRule2 = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                    matcherRegistry.getExcludeRules().add(excludeRule2);

                    InterceptorBinding classBinding2 = new InterceptorBinding(new MethodMatcher(name,
                        new StringMatch(StringMatchType.EQUALS, encodedStrings[6])),
                        FieldCollectionInterceptor.class);
                    classBinding2.activate();
                    classRuleSet.addInterceptorBinding(classBinding2);
                }
            }
        }
    }


    private static void cleanupCallbacks()
    {
        return;
    }


    /**
     * Commits an empty registration on classRuleSet, then removes the exclude rules the start pass
     * and initialize added.
     */
    public static void stop()
    {
        LOG.info(encodedStrings[2]);

        try
        {
            // No bindings are added between begin and commit.
            classRuleSet.beginRegistration();
            classRuleSet.commitRegistration();

            // Not reached if the begin/commit pair throws; the error is logged instead.
            removeClassRules();
            removeFieldRules();

            cleanup();
        } catch (BciEngineException e)
        {
            e.log(LOG, MemoryCollectionController.class.getSimpleName()
                + encodedStrings[3]);
        }
    }


    /**
     * Removes the prefix rule and the EQUALS rules for defaultClassNames, dynamicClassNames and
     * classNamesOverride, the lists used by initialize and addFieldRules. Each rule is a fresh
     * object, so removal from the collection goes through equals.
     */
    public static void removeClassRules()
    {
        ClassMatchRule excludeRule;
        excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().remove(excludeRule);
        for (String name : defaultClassNames)
        {
            excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
            matcherRegistry.getExcludeRules().remove(excludeRule);

        }
        String[] extraClassArr = dynamicClassNames.get();
        if (extraClassArr != null)
        {
            for (String name : extraClassArr) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }

        String[] extraClassArr2 = classNamesOverride.get();
        if (null != extraClassArr2)
        {
            for (String name : extraClassArr2) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }
    }


    /**
     * Removes the prefix rule and the EQUALS rules for defaultFieldNames, extraClassNames and
     * classNamesDefault, the lists read by addClassRules.
     */
    public static void removeFieldRules()
    {
        ClassMatchRule excludeRule;
        excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().remove(excludeRule);

        for (String name : defaultFieldNames)
        {
            excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
            matcherRegistry.getExcludeRules().remove(excludeRule);
        }
        String[] extraFieldArr = extraClassNames.get();
        if (extraFieldArr != null)
        {
            for (String name : extraFieldArr) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }

        String[] extraFieldArr2 = classNamesDefault.get();
        if (null != extraFieldArr2)
        {
            for (String name : extraFieldArr2) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }
    }


    public static void cleanup()
    {
        
    }


    /**
     * The flag decides whether each callback binding is activated when added; bindings are
     * registered either way.
     */
    public static void enable(final boolean b)
    {
        LOG.info(encodedStrings[8]);
        // Turns collection-capture instrumentation back on, the opposite of
        // disableCollectionCapture.
        FastInterceptorClassRegistryBoot.setDisableCollectionCaptureInstrumentation(false);

        // Adds the prefix exclude before the registration, so it is in place even if the
        // registration below throws.
        ClassMatchRule cmR = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
        matcherRegistry.getExcludeRules().add(cmR);
        try
        {
            fieldRuleSet.beginRegistration();
            // One selector is shared as the method filter for every binding added in this pass.
            CollectionMethodSelector selector = new CollectionMethodSelector(true,true);

            // The three groups are added in this order inside one begin/commit pair on
            // fieldRuleSet; a BciEngineException skips the rest and the commit, and is logged.
            addCallbackFieldRules(selector,b);
            addCallbackRuleSet(selector,b);
            addCallbackClassRules(selector,b);
            fieldRuleSet.commitRegistration();

        } catch (BciEngineException e)
        {
            e.log(LOG, MemoryCollectionController.class.getSimpleName()
                + encodedStrings[7]);
        }
    }


    /**
     * Binds every callbackClassNames entry, using the shared selector, to
     * CallbackCollectionInterceptor.
     */
    private static void addCallbackClassRules(final MethodFilter cb, final boolean b)
    {
        for (String name : callbackClassNames)
        {
            InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name, cb), CallbackCollectionInterceptor.class);
            if (b)
            {
                classBinding.activate();
            }
            fieldRuleSet.addInterceptorBinding(classBinding);
        }
    }


    /**
     * A non-empty fieldNamesOverride list is used alone and returns early; otherwise one
     * name-matched ExitRuleHandler entry plus any dynamicFieldNames entries are registered.
     */
    private static void addCallbackFieldRules(final MethodFilter cb, final boolean b)
    {

        String[] callbackFieldNamesAllowFilter = fieldNamesOverride.get();
        // An empty or null override falls through to the default path.
        if (null != callbackFieldNamesAllowFilter && callbackFieldNamesAllowFilter.length > 0)
        {
            for (String name : callbackFieldNamesAllowFilter)
            {
                //Register exclude rule
                ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().add(excludeRule);
                InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name, cb), CallbackCollectionInterceptor.class);
                if (b)
                {
                    classBinding.activate();
                }
                fieldRuleSet.addInterceptorBinding(classBinding);
            }
            // Returning here skips both the ExitRuleHandler entry and the dynamicFieldNames list.
            return;
        }
        ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().add(excludeRule);
        // Entry built on encodedStrings[13] that must pass three filters: an exact match on that
        // same name, a CollectionFilter and a MethodFilter.
        EntryContext oEntry = new ExitRuleHandler(encodedStrings[13], cb);
        NameMatchFilter startsWith = new NameMatchFilter(new StringMatch(StringMatchType.EQUALS, encodedStrings[13]));
        oEntry.addFilter(startsWith);
        oEntry.addFilter(new CollectionFilter());
        oEntry.addMethodFilter(new MethodFilter());
        InterceptorBinding getBinding = new InterceptorBinding(oEntry, CallbackCollectionInterceptor.class);
        if (b)
        {
            getBinding.activate();
        }
        fieldRuleSet.addInterceptorBinding(getBinding);

        // Null means no dynamic names were set; each dynamic name gets an exact exclude rule and a
        // selector binding.
        String[] extraFieldNameArr = dynamicFieldNames.get();
        if (extraFieldNameArr != null)
        {
            for (String name1 : extraFieldNameArr)
            {
                //Register exclude rule
                ClassMatchRule excludeRule2 = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name1));
                matcherRegistry.getExcludeRules().add(excludeRule2);
                InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name1, cb), CallbackCollectionInterceptor.class);
                if (b)
                {
                    classBinding.activate();
                }
                fieldRuleSet.addInterceptorBinding(classBinding);
            }
        }
    }


    /**
     * Same layout as addCallbackFieldRules, reading fieldNamesDefault for the override,
     * encodedStrings[14] for the entry and extraFieldNames for the extras.
     */
    private static void addCallbackRuleSet(final MethodFilter cb, final boolean b)
    {


        String[] callbackClassNamesAllowFilter = fieldNamesDefault.get();
        if (null != callbackClassNamesAllowFilter && callbackClassNamesAllowFilter.length > 0)
        {
            for (String name : callbackClassNamesAllowFilter)
            {
                //Register exclude rule
                ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().add(excludeRule);
                InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name, cb), CallbackCollectionInterceptor.class);
                if (b)
                {
                    classBinding.activate();
                }
                fieldRuleSet.addInterceptorBinding(classBinding);
            }
            // As in addCallbackFieldRules, the override path skips the entry and the extras.
            return;
        }


        ClassMatchRule excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().add(excludeRule);

        EntryContext oEntry = new ExitRuleHandler(encodedStrings[14], cb);
        NameMatchFilter startsWith = new NameMatchFilter(new StringMatch(StringMatchType.EQUALS, encodedStrings[14]));
        oEntry.addFilter(startsWith);
        oEntry.addFilter(new CollectionFilter());
        oEntry.addMethodFilter(new MethodFilter());
        InterceptorBinding getBinding = new InterceptorBinding(oEntry, CallbackCollectionInterceptor.class);
        if (b)
        {
            getBinding.activate();
        }
        fieldRuleSet.addInterceptorBinding(getBinding);

        String[] extraClassNameArr = extraFieldNames.get();
        if (extraClassNameArr != null)
        {
            for (String name1 : extraClassNameArr) {
                //Register exclude rule
                ClassMatchRule excludeRule2 = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name1));
                matcherRegistry.getExcludeRules().add(excludeRule2);
                InterceptorBinding classBinding = new InterceptorBinding(new MethodMatcher(name1, cb), CallbackCollectionInterceptor.class);
                if (b)
                {
                    classBinding.activate();
                }
                fieldRuleSet.addInterceptorBinding(classBinding);
            }
        }
    }


    /**
     * Commits an empty registration on fieldRuleSet, then removes the exclude rules added by
     * enable's callback methods.
     */
    public static void disable()
    {
        LOG.info(encodedStrings[5]);
        try
        {
            fieldRuleSet.beginRegistration();
            fieldRuleSet.commitRegistration();
            // Field rules are removed first, then class rules; both remove the prefix rule.
            removeDynamicFieldRules();
            removeDynamicClassRules();
            cleanupCallbacks();

        } catch (BciEngineException e)
        {
            e.log(LOG, MemoryCollectionController.class.getSimpleName()
                + encodedStrings[4]);
        }
    }


    /**
     * Only flips the registry flag; bindings and exclude rules stay in place until disable runs.
     */
    public static void disableCollectionCapture()
    {
        LOG.info(encodedStrings[1]);
        FastInterceptorClassRegistryBoot.setDisableCollectionCaptureInstrumentation(true);
    }


    /**
     * Removes the prefix rule and the EQUALS rules for dynamicFieldNames and fieldNamesOverride,
     * the lists read by addCallbackFieldRules.
     */
    private static void removeDynamicFieldRules()
    {
        ClassMatchRule excludeRule;
        excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().remove(excludeRule);

        String[] extraFieldNameArr = dynamicFieldNames.get();
        if (extraFieldNameArr != null)
        {
            for (String name : extraFieldNameArr) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }
        String[] extraFieldNameArr2 = fieldNamesOverride.get();
        // Checks length as well, so an empty override array is skipped.
        if (null != extraFieldNameArr2 && extraFieldNameArr2.length > 0)
        {
            for (String name : extraFieldNameArr2) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }
    }


    /**
     * Removes the prefix rule and the EQUALS rules for extraFieldNames and fieldNamesDefault, the
     * lists read by addCallbackRuleSet.
     */
    private static void removeDynamicClassRules()
    {
        ClassMatchRule excludeRule;
        excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.STARTSWITH, encodedStrings[0]));
            matcherRegistry.getExcludeRules().remove(excludeRule);

        String[] extraClassNameArr = extraFieldNames.get();
        if (extraClassNameArr != null)
        {
            for (String name : extraClassNameArr)
            {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }

        String[] extraClassNameArr2 = fieldNamesDefault.get();
        if (null != extraClassNameArr2 && extraClassNameArr2.length > 0)
        {
            for (String name : extraClassNameArr2) {
                excludeRule = new ClassMatchRule(new StringMatch(StringMatchType.EQUALS, name));
                matcherRegistry.getExcludeRules().remove(excludeRule);
            }
        }
    }

    /**
     * Returns a new char array: input of two or more chars comes back unchanged, and a one-char
     * input has that char XORed with '~'.
     */
    private static char[] toXorChars(final String s) {
        char[] rc = s.toCharArray();
        if (rc.length < 2) {
            rc[0] ^= '~';
        }
        return rc;
    }

    // Decodes a string with a repeating five-value XOR key
    private static String fromXorChars(final char[] cr) {

        // XORs each char in place with a mask chosen by position modulo five, so for example
        // positions 2, 7 and 12 all use the same mask.
        for (int i = 0, cl = cr.length; i < cl; ++i) {
            char c = cr[i];
            // Kept for positions where i % 5 is 4, which no case overrides.
            int mask = 0x7e;
    
            switch (i % 5) {
                case 0:
                    mask = 0x2a;
                    break;
                case 1:
                    mask = 0x69;
                    break;
                case 2:
                    mask = 0x3d;
                    break;
                case 3:
                    mask = 0x48;
                    break;
            }
            cr[i] = (char)(c ^ mask);
        }
        // Builds the result from the mutated array and interns it, so equal results share one
        // String instance.
        return new String(cr).intern();
    }
}
