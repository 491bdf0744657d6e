package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.NameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.HeaderExitRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.OrMethodRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.SingleMethodRule;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorComponent;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for creating and applying the rules to intercept
 * 'java.net.Socket(Input|Output)Stream' objects.
 *
 */
public class SocketRuleApplier implements DoNotObfuscate
{
    // --- Constants
    private static final Logger logger;
    private static final MethodFilter byteCodeClassFilter=new MethodFilter();
    private final Set<String> setOfInputStreamClassesInstrumented=new HashSet<String>();
    private final Set<String> setOfOutputStreamClassesInstrumented=new HashSet<String>();
    // --- Data
    private InstrumentationContext bciEngine;
    private InstrumentationEngine ruleApplier;
    private boolean isNewRuleSet;
    final Set<ClassMatchRule> setOfExcludeOverrides = Collections.synchronizedSet(new HashSet<ClassMatchRule>());
    private static volatile SocketRuleApplier instance;
    private boolean initialRulesApplied;
    private boolean enabled;
    private static final String[] ruleStrings;

    static {
        ruleStrings=new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")), xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars("")),
                xorDecode(toXorChars(""))
        };
    }

    static {
        logger=Logger.getLogger(xorDecode(toXorChars("")));
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new GetInputStreamInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new GetOutputStreamInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new SocketInputStreamReadInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new SocketOutputStreamWriteInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new NioSocketChannelInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new SocketChannelWriteInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new NioSocketWriteInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new SocketReadNpmInterceptor());
        FastInterceptorClassRegistryBoot.addInterceptorInstance(new SocketWriteNpmInterceptor());
    }

    public static SocketRuleApplier getInstance(){
        if(instance==null){
            getInstanceSync();
        }
        return instance;
    }

    private static synchronized SocketRuleApplier getInstanceSync(){
        if(instance==null){
            instance=new SocketRuleApplier();
        }
        return instance;
    }

    private SocketRuleApplier(){
    }

    public void init(ConfigData configData){
        init(configData, null);
    }

    public void init(ConfigData configData, IConfigManager iConfigManager){
        Map props=configData.getProperties();
        if(props==null)
            return;
        //By default this is false
        String enable=(String)props.get(ruleStrings[17]);
        if(enable!=null){
            enabled=StringUtils.parseBoolean(enable, false);
        }

        //Check for System property,
        if(enabled==false){
            String enableTrack=SystemProperties.getProperty(SocketConfig.ENABLE_PROPERTY);
            if(enableTrack!=null){
                enabled=StringUtils.parseBoolean(enableTrack, false);
            }
        }

        if(enabled==false){
            logger.info(ruleStrings[19]);
            return;
        }

        logger.info(ruleStrings[18]);
    }

    public void start(InstrumentationContext bciEngine, SnapshotContext snapshotContext){
        this.bciEngine=bciEngine;

        if((!initialRulesApplied) && enabled){
            applyRules();
            initialRulesApplied=true;
        }
    }

    public void start(InstrumentationContext bciEngine){
        start(bciEngine, null);
    }

    private void createRuleApplier(){
        ruleApplier=new InstrumentationEngine(logger, bciEngine, true);
        // OK, a new rule set
        this.isNewRuleSet=true;
    }

    public void applyRules(){
        for(String ci : SocketConfig.EXCLUDED_CLASSES){
            StringMatch sm=new StringMatch(StringMatchType.EQUALS, ci);
            applyExcludeOverride(new ClassMatchRule(sm));
        }

        List<InterceptorBinding> setOfRules=new ArrayList<InterceptorBinding>();

        setOfRules.addAll(addGetInputStreamInterceptorRules());
        setOfRules.addAll(addGetOutputStreamInterceptorRules());

        setOfRules.add(addReadSocketInputStreamInterceptorRules((ruleStrings[21])));
        setOfRules.addAll(addWriteSocketOutputStreamInterceptorRules((ruleStrings[20])));

        setOfRules.addAll(addNIOSocketRules());

        setOfRules.addAll(createSocketStreamNPMRules());
        applyRules(setOfRules);

        if(logger.isDebugEnabled()){
            logger.debug(ruleStrings[26]);
        }
    }

    private List<InterceptorBinding> createSocketStreamNPMRules(){
        List<InterceptorBinding> setOfStreamNPM=new ArrayList<InterceptorBinding>();

        StringMatch os=new StringMatch(StringMatchType.EQUALS, ruleStrings[3]);
        MethodMatcher mOS=new MethodMatcher((ruleStrings[20]), os);
        InterceptorBinding socketNPMOutstreamInterceptor=new InterceptorBinding(mOS, SocketWriteNpmInterceptor.class);
        //Add to the list
        setOfStreamNPM.add(socketNPMOutstreamInterceptor);

        StringMatch is=new StringMatch(StringMatchType.EQUALS, ruleStrings[6]);
        MethodMatcher mIS=new MethodMatcher((ruleStrings[21]), is);
        InterceptorBinding socketNPMInstreamInterceptor=new InterceptorBinding(mIS, SocketReadNpmInterceptor.class);
        //Add to the list
        setOfStreamNPM.add(socketNPMInstreamInterceptor);

        StringMatch isss=new StringMatch(StringMatchType.EQUALS, ruleStrings[6]);
        MethodMatcher smIS=new MethodMatcher((ruleStrings[4]), isss);
        InterceptorBinding socketNPMInstreamSecureServerInterceptor=new InterceptorBinding(smIS, SocketReadNpmInterceptor.class);
        //Add to the list
        setOfStreamNPM.add(socketNPMInstreamSecureServerInterceptor);

        StringMatch sos=new StringMatch(StringMatchType.EQUALS, ruleStrings[3]);
        MethodMatcher smOs=new MethodMatcher((ruleStrings[4]), sos);
        InterceptorBinding socketNPMOutstreamSecureServerInterceptor=new InterceptorBinding(smOs, SocketWriteNpmInterceptor.class);
        //Add to the list
        setOfStreamNPM.add(socketNPMOutstreamSecureServerInterceptor);

        return setOfStreamNPM;
    }

    private Collection<InterceptorBinding> addGetInputStreamInterceptorRules(){
        Collection<InterceptorBinding> newSetOfRules=new ArrayList<InterceptorBinding>(2);
        ClassRuleSpec mmm=new ClassRuleSpec(ruleStrings[23], ((ruleStrings[22])), StringUtils.EMPTY_STRING_ARRAY);

        //for enter method
        SingleMethodRule enterRule=new SingleMethodRule(mmm);

        //For exit method
        StringMatch sm=new StringMatch(StringMatchType.EQUALS, ruleStrings[13]);
        NameMatchFilter cndfilter=new NameMatchFilter(sm);

        //method rule
        HeaderExitRule ci=new HeaderExitRule((ruleStrings[13]).replace('.', '/'));
        EntryContext ec=new EntryContext(ci, cndfilter, byteCodeClassFilter, enterRule);

        InterceptorBinding startMethodRule=new InterceptorBinding(ec, GetInputStreamInterceptor.class);
        newSetOfRules.add(startMethodRule);

        //For ByteCode injection
        ClassMatchRule2 cmr=new ClassMatchRule2(ruleStrings[13], enterRule);
        InterceptorBinding startByteCodeRule=new InterceptorBinding(cmr, GetInputStreamInterceptor.class);
        newSetOfRules.add(startByteCodeRule);

        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[24]);
        }

        return newSetOfRules;
    }


    private Collection<InterceptorBinding> addGetOutputStreamInterceptorRules(){
        Collection<InterceptorBinding> newSetOfRules=new ArrayList<InterceptorBinding>(2);
        ClassRuleSpec mmm=new ClassRuleSpec(ruleStrings[15], ((ruleStrings[14])), StringUtils.EMPTY_STRING_ARRAY);
        //for enter method
        SingleMethodRule enterRule=new SingleMethodRule(mmm);

        //method exit rule
        HeaderExitRule ci=new HeaderExitRule((ruleStrings[13]).replace('.', '/'));
        StringMatch sm=new StringMatch(StringMatchType.EQUALS, ruleStrings[13]);
        NameMatchFilter cndfilter=new NameMatchFilter(sm);
        EntryContext ec=new EntryContext(ci, cndfilter, byteCodeClassFilter, enterRule);

        InterceptorBinding startMethodRule=new InterceptorBinding(ec, GetOutputStreamInterceptor.class);
        newSetOfRules.add(startMethodRule);

        //For ByteCode injection
        ClassMatchRule2 cmr=new ClassMatchRule2(ruleStrings[13], enterRule);
        InterceptorBinding startByteCodeRule=new InterceptorBinding(cmr, GetOutputStreamInterceptor.class);
        newSetOfRules.add(startByteCodeRule);

        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[16]);
        }

        return newSetOfRules;
    }

    /**
     * Loads the interception rules for the 'read' methods of the given input stream class,
     * unless they were already loaded for it.
     *
     * @param className
     * @return the rule, or null if the class was already handled
     */
    private InterceptorBinding addReadSocketInputStreamInterceptorRules(String className){
        InterceptorBinding rule=null;
        boolean isNewClass=false;
        synchronized (setOfInputStreamClassesInstrumented){
            if(!setOfInputStreamClassesInstrumented.contains(className)){
                setOfInputStreamClassesInstrumented.add(className);
                isNewClass=true;
            }
        }
        if(isNewClass){
            ClassRuleSpec spec=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[0]), new String[]{ruleStrings[8], (ruleStrings[0]), (ruleStrings[0])});

            ClassRuleSpec mm1=spec;

            ClassRuleSpec spec2=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[0]), new String[]{ruleStrings[8]});
            ClassRuleSpec mm22=spec2;

            ClassRuleSpec spec3=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[0]), new String[]{ruleStrings[8], (ruleStrings[0]), (ruleStrings[0]), (ruleStrings[0])});
            ClassRuleSpec mm33=spec3;

            SingleMethodRule m1=new SingleMethodRule(mm1);
            SingleMethodRule m22=new SingleMethodRule(mm22);
            SingleMethodRule m23=new SingleMethodRule(mm33);

            OrMethodRule or1=new OrMethodRule(m22, m23);

            //Concat two rules
            OrMethodRule or2=new OrMethodRule(m1, or1);

            //For Default Exit rules
            StringMatch clsMatch=new StringMatch(StringMatchType.EQUALS, className);
            NameMatchFilter cndfilter=new NameMatchFilter(clsMatch);

            HeaderExitRule ci=new HeaderExitRule(className.replace('.', '/'));
            EntryContext ec=new EntryContext(ci, cndfilter, byteCodeClassFilter, or2);

            rule=new InterceptorBinding(ec, SocketInputStreamReadInterceptor.class);

        }

        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[25]);
        }
        return rule;
    }

    /**
     * Loads the interception rules for the 'write' methods of the given output stream class,
     * unless they were already loaded for it.
     *
     * @return set of Rules
     */
    private Collection<InterceptorBinding> addWriteSocketOutputStreamInterceptorRules(String className){
        Collection<InterceptorBinding> ars=new ArrayList<InterceptorBinding>(2);

        boolean isNewClass=false;
        synchronized (setOfOutputStreamClassesInstrumented){
            if(!setOfOutputStreamClassesInstrumented.contains(className)){
                setOfOutputStreamClassesInstrumented.add(className);
                isNewClass=true;
            }
        }
        if(isNewClass){

            ClassRuleSpec spec=new ClassRuleSpec((ruleStrings[3]), (ruleStrings[9]), new String[]{ruleStrings[8], (ruleStrings[0]), (ruleStrings[0])});
            ClassRuleSpec mm=spec;

            //method rule
            HeaderExitRule ci=new HeaderExitRule((className).replace('.', '/'));
            StringMatch clsMatch=new StringMatch(StringMatchType.EQUALS, className);
            NameMatchFilter cndfilter=new NameMatchFilter(clsMatch);

            SingleMethodRule enterRule=new SingleMethodRule(mm);
            EntryContext ec=new EntryContext(ci, cndfilter, byteCodeClassFilter, enterRule);

            InterceptorBinding rule1=new InterceptorBinding(ec, SocketOutputStreamWriteInterceptor.class);
            ars.add(rule1);

            ClassRuleSpec spec12=new ClassRuleSpec((ruleStrings[3]), (ruleStrings[9]), new String[]{ruleStrings[8]});
            ClassRuleSpec mm12=spec12;

            SingleMethodRule enterRule2=new SingleMethodRule(mm12);
            EntryContext ec2=new EntryContext(ci, cndfilter, byteCodeClassFilter, enterRule2);
            InterceptorBinding rule2=new InterceptorBinding(ec2, SocketOutputStreamWriteArrayInterceptor.class);

            ars.add(rule2);

        }

        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[10]);
        }
        return ars;
    }

    /**
     * Loads the instrumentation rules NIO R/W Operations
     *
     * @return set of Rules
     */
    private Collection<InterceptorBinding> addNIOSocketRules(){

        Collection<InterceptorBinding> ars=new ArrayList<InterceptorBinding>(8);

        ClassRuleSpec spec=null;
        spec=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[0]), new String[]{ruleStrings[5]});

        ClassRuleSpec mm=spec;
        SingleMethodRule enterRule=new SingleMethodRule(mm);

        HeaderExitRule ci=new HeaderExitRule((ruleStrings[4]).replace('.', '/'));
        StringMatch clsMatch=new StringMatch(StringMatchType.EQUALS, (ruleStrings[4]));
        NameMatchFilter cndfilter=new NameMatchFilter(clsMatch);
        EntryContext ec=new EntryContext(ci, cndfilter, byteCodeClassFilter, enterRule);

        InterceptorBinding rule=new InterceptorBinding(ec, SocketInputStreamReadInterceptor.class);
        ars.add(rule);

        // Now we will try instrumenting the class directly
        ClassMatchRule2 cmrMatchRule=new ClassMatchRule2((ruleStrings[4]), enterRule);
        InterceptorBinding rule1=new InterceptorBinding(cmrMatchRule, SocketInputStreamReadInterceptor.class);
        ars.add(rule1);

        ClassRuleSpec spec2=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[2]), new String[]{ruleStrings[1]});
        ClassRuleSpec mm2=spec2;

        ClassRuleSpec spec3=new ClassRuleSpec((ruleStrings[6]), (ruleStrings[2]), new String[]{ruleStrings[1], (ruleStrings[0]), (ruleStrings[0])});
        ClassRuleSpec mm3=spec3;

        OrMethodRule orForArgs=new OrMethodRule(new SingleMethodRule(mm2), new SingleMethodRule(mm3));

        HeaderExitRule ci2=new HeaderExitRule((ruleStrings[4]).replace('.', '/'));
        StringMatch clsMatch2=new StringMatch(StringMatchType.EQUALS, (ruleStrings[4]));
        NameMatchFilter cndfilter2=new NameMatchFilter(clsMatch2);

        EntryContext ec2=new EntryContext(ci2, cndfilter2, byteCodeClassFilter, orForArgs);
        InterceptorBinding rule2=new InterceptorBinding(ec2, NioSocketChannelInterceptor.class);
        ars.add(rule2);

        // Now we will try instrumenting the class directly
        ClassMatchRule2 cmrMatchRule2=new ClassMatchRule2((ruleStrings[4]), orForArgs);
        InterceptorBinding rule3=new InterceptorBinding(cmrMatchRule2, NioSocketChannelInterceptor.class);
        ars.add(rule3);

        ClassRuleSpec spec4=new ClassRuleSpec((ruleStrings[3]), (ruleStrings[0]), new String[]{ruleStrings[5]});

        ClassRuleSpec mm4=spec4;
        SingleMethodRule enterRule2=new SingleMethodRule(mm4);

        HeaderExitRule ci3=new HeaderExitRule((ruleStrings[4]).replace('.', '/'));
        StringMatch clsMatch3=new StringMatch(StringMatchType.EQUALS, (ruleStrings[4]));
        NameMatchFilter cndfilter3=new NameMatchFilter(clsMatch3);
        EntryContext ec3=new EntryContext(ci3, cndfilter3, byteCodeClassFilter, enterRule2);

        InterceptorBinding rule4=new InterceptorBinding(ec3, SocketChannelWriteInterceptor.class);
        ars.add(rule4);

        // Now we will try instrumenting the class directly
        ClassMatchRule2 cmrMatchRule3=new ClassMatchRule2((ruleStrings[4]), enterRule2);
        InterceptorBinding rule5=new InterceptorBinding(cmrMatchRule3, SocketChannelWriteInterceptor.class);
        ars.add(rule5);

        ClassRuleSpec spec5=new ClassRuleSpec((ruleStrings[3]), (ruleStrings[2]), new String[]{ruleStrings[1]});
        ClassRuleSpec mm5=spec5;

        ClassRuleSpec spec6=new ClassRuleSpec((ruleStrings[3]), (ruleStrings[2]), new String[]{ruleStrings[1], (ruleStrings[0]), (ruleStrings[0])});
        ClassRuleSpec mm6=spec6;

        OrMethodRule orForArgs2=new OrMethodRule(new SingleMethodRule(mm5), new SingleMethodRule(mm6));

        HeaderExitRule ci4=new HeaderExitRule((ruleStrings[4]).replace('.', '/'));
        StringMatch clsMatch4=new StringMatch(StringMatchType.EQUALS, (ruleStrings[4]));
        NameMatchFilter cndfilter4=new NameMatchFilter(clsMatch4);

        EntryContext ec4=new EntryContext(ci4, cndfilter4, byteCodeClassFilter, orForArgs2);
        InterceptorBinding rule6=new InterceptorBinding(ec4, NioSocketWriteInterceptor.class);
        ars.add(rule6);

        // Now we will try instrumenting the class directly
        ClassMatchRule2 cmrMatchRule4=new ClassMatchRule2((ruleStrings[4]), orForArgs2);
        InterceptorBinding rule7=new InterceptorBinding(cmrMatchRule4, NioSocketWriteInterceptor.class);
        ars.add(rule7);

        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[7]);
        }

        return ars;
    }

    /**
     * Applies the given rules through the rule applier
     *
     * @return true for success false for failure
     */
    private boolean applyRules(Collection<InterceptorBinding> bindings){
        boolean status=false;
        try{
            synchronized (this){
                if(ruleApplier==null){
                    createRuleApplier();
                }
                if(isNewRuleSet){
                    ruleApplier.beginRegistration();
                }
                else{
                    ruleApplier.resumeRuleSet();
                }

                for(InterceptorBinding binding : bindings){
                    ruleApplier.addInterceptorBinding(binding);
                }
                this.isNewRuleSet=false;
                ruleApplier.commitRegistration();
                status=true;
            }
        }catch(BciEngineException bciException){
            bciException.log(logger, getClass().getSimpleName()+ruleStrings[11]);
        }
        if(logger.isTraceEnabled()){
            logger.trace(ruleStrings[12]);
        }

        return status;
    }

    private void applyExcludeOverride(ClassMatchRule rule){
        this.bciEngine.getExcludeRules().add(rule);
        setOfExcludeOverrides.add(rule);
    }

    /**
     * Instruments newly loaded Inputstream classes
     *
     * @param classObj
     */
    void instrumentSocketInputStreamClass(Class<? extends InputStream> classObj){
        // Skip the class already covered by the initial rules
        if(!classObj.getName().equals((ruleStrings[21])) ){
            boolean instrumentFlag=false;
            synchronized (setOfInputStreamClassesInstrumented){
                instrumentFlag=!setOfInputStreamClassesInstrumented.contains(classObj.getName());
            }
            if(instrumentFlag){
                List<InterceptorBinding> ruleList=new ArrayList<InterceptorBinding>(1);
                InterceptorBinding readRule=addReadSocketInputStreamInterceptorRules(classObj.getName());
                if(readRule!=null){
                    ruleList.add(readRule);
                    applyRules(ruleList);
                }
            }
        }
    }

    void instrumentSocketOutputStreamClass(Class<? extends OutputStream> classObj){
        // Skip the class already covered by the initial rules
        if(!classObj.getName().equals((ruleStrings[20])) ){
            boolean instrumentFlag=false;
            synchronized (setOfOutputStreamClassesInstrumented){
                instrumentFlag=!setOfOutputStreamClassesInstrumented.contains(classObj.getName());
            }
            if(instrumentFlag){
                List<InterceptorBinding> ruleList=new ArrayList<InterceptorBinding>(1);
                Collection<InterceptorBinding> socketOSBinding=addWriteSocketOutputStreamInterceptorRules(classObj.getName());
                if(socketOSBinding!=null){
                    ruleList.addAll(socketOSBinding);
                    applyRules(ruleList);
                }
            }

        }
    }


    private static char[] toXorChars(String data){
        char[] schars=data.toCharArray();
        //Encode for One Byte Chars
        if(schars.length < 2){
            char first=schars[0];
            schars[0]=(char)(first^57);
        }
        return schars;
    }

    private static String xorDecode(final char[] array){
        int index=0;
        for(int length=array.length; index < length; ++index){
            final char[] array2=array;
            final int n=index;
            array2[n]^=(char)("\u0001k\u0013\u00139".charAt(index % 5));
        }
        return (new String(array)).intern();
    }
}
