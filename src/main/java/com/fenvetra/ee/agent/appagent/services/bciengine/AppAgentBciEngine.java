package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.IFastMethodInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassListenerRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.DataRuleRegistration;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EventContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.RateLimiter;
import org.apache.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.commons.MethodRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.instrument.UnmodifiableClassException;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bytecode engine: a retransform-capable ClassFileTransformer. For each class that a binding's
 * rule matches it weaves, into each matched method, a call of the binding's interceptor at entry,
 * at each normal return and on every Throwable (which it then rethrows). The woven calls go through
 * {@link FastMethodInterceptorDelegatorBoot}, which catches whatever an interceptor throws. When
 * bindings change, the loaded classes they apply to are retransformed.
 */
public class AppAgentBciEngine implements BciEngine, InstrumentationContext, ClassFileTransformer {
    private static final Logger logger = Logger.getLogger(AppAgentBciEngine.class);
    private static final Type DELEGATOR = Type.getType(FastMethodInterceptorDelegatorBoot.class);
    private static final Method BEGIN = Method.getMethod("Object safeOnMethodBegin(int, int, Object, String, String, Object[])");
    private static final Method END_NORMAL = Method.getMethod("void safeOnMethodEndNormal(int, int, Object, String, String, Object[], Object, Object)");
    private static final Method END_EXCEPTION = Method.getMethod("void safeOnMethodEndException(int, int, Object, String, String, Object[], Object, Throwable)");
    private static final String[] skippedPrefixes = {"com/fenvetra/ee/agent/", "org/objectweb/asm/", "java/lang/invoke/", "jdk/internal/", "sun/", "com/sun/proxy/", "org/apache/log4j/"};

    private final List<InterceptorBinding> bindings = new CopyOnWriteArrayList<InterceptorBinding>();
    private final List<ClassMatchRule> excludeRules = new CopyOnWriteArrayList<ClassMatchRule>();
    private final List<DataRuleRegistration> dataRules = new CopyOnWriteArrayList<DataRuleRegistration>();
    private final List<MatchListener> matchListeners = new CopyOnWriteArrayList<MatchListener>();
    /** The data rules each class got when it was loaded, by loader and class name: a retransform applies the same again. */
    private final Map<ClassLoader, Map<String, List<DataRuleRegistration>>> appliedDataRules = new WeakHashMap<ClassLoader, Map<String, List<DataRuleRegistration>>>();
    private final Map<Class<?>, Integer> interceptorIdsByClass = new ConcurrentHashMap<Class<?>, Integer>();
    private final Map<Integer, InterceptorBinding> bindingsById = new ConcurrentHashMap<Integer, InterceptorBinding>();
    private final InstrumentationQueue queue = new InstrumentationQueue(this);
    private final InstrumentationEngine registry = new InstrumentationEngine(logger, this);
    private final ClassListenerRegistry classListenerRegistry = new ClassListenerRegistry();
    private volatile Instrumentation instrumentation;
    private volatile boolean initialized;

    public void setInstrumentation(Instrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    public void initialize() {
        this.initialized = true;
    }

    public InstrumentationEngine getInstrumentationRegistry() {
        return this.registry;
    }

    public List<ClassMatchRule> getExcludeRules() {
        return this.excludeRules;
    }

    public void addDataRule(DataRuleRegistration rule) {
        this.dataRules.add(rule);
    }

    public void addMatchListener(MatchListener listener) {
        this.matchListeners.add(listener);
    }

    public InstrumentedMethod getInstrumentedMethod(int bindingId) {
        InterceptorBinding binding = this.bindingsById.get(bindingId);
        return binding == null ? new InstrumentedMethod() : new InstrumentedMethod(binding);
    }

    public ClassListenerRegistry getClassListenerRegistry() {
        return this.classListenerRegistry;
    }

    public boolean needsRetransform() {
        return !this.bindings.isEmpty();
    }

    public boolean isRestrictedMode() {
        Instrumentation inst = this.instrumentation;
        return inst == null || !inst.isRetransformClassesSupported();
    }

    public boolean isDeferredInitialization() {
        return !this.initialized;
    }

    public void updateBindings(Collection<InterceptorBinding> removed, Collection<InterceptorBinding> added, boolean retransform) throws BciEngineException {
        List<InterceptorBinding> changed = new ArrayList<InterceptorBinding>(removed);
        this.bindings.removeAll(removed);
        for (InterceptorBinding binding : removed) {
            this.bindingsById.remove(binding.getId());
        }
        for (InterceptorBinding binding : added) {
            if (this.resolveInterceptor(binding)) {
                this.bindings.add(binding);
                this.bindingsById.put(binding.getId(), binding);
                changed.add(binding);
            }
        }
        if (!retransform) {
            // Without retransform, only activated bindings reach the classes already loaded.
            List<InterceptorBinding> activated = new ArrayList<InterceptorBinding>();
            for (InterceptorBinding binding : changed) {
                if (binding.isActivated()) {
                    activated.add(binding);
                }
            }
            changed = activated;
        }
        if (!changed.isEmpty()) {
            this.retransformMatching(changed);
        }
    }

    /** Finds or creates the binding's interceptor and the number woven code calls it by. */
    private boolean resolveInterceptor(InterceptorBinding binding) {
        if (binding.getInterceptorId() >= 0 || binding instanceof EventContext) {
            return true;
        }
        try {
            IFastMethodInterceptor instance = binding.getInterceptorInstance();
            if (instance != null) {
                binding.setInterceptorId(this.bindInstance(instance));
                return true;
            }
            Class<?> interceptorClass = binding.getTransformer();
            Integer known = this.interceptorIdsByClass.get(interceptorClass);
            if (known == null) {
                Object created = interceptorClass.getDeclaredConstructor().newInstance();
                if (created instanceof IFastMethodInterceptor) {
                    known = this.bindInstance((IFastMethodInterceptor)created);
                } else {
                    known = FastInterceptorClassRegistryBoot.addInterceptorInstance(MethodInterceptorDelegatorBoot.adapt((AMethodInterceptor)created, -1));
                }
                this.interceptorIdsByClass.put(interceptorClass, known);
            }
            binding.setInterceptorId(known);
            return true;
        }
        catch (Throwable t) {
            if (binding.isOptional()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("skipped " + binding, t);
                }
            } else {
                logger.warn("can't create the interceptor of " + binding, t);
            }
            return false;
        }
    }

    private int bindInstance(IFastMethodInterceptor instance) {
        int id = instance.getInterceptorId();
        if (id >= 0 && id < FastInterceptorClassRegistry.Id.values().length) {
            IFastMethodInterceptor bound = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(id);
            if (bound == null) {
                FastInterceptorClassRegistryBoot.bindFastInterceptorInstance(instance);
                return id;
            }
            if (bound == instance || bound.getClass() == instance.getClass()) {
                return id;
            }
        }
        return FastInterceptorClassRegistryBoot.addInterceptorInstance(instance);
    }

    private void retransformMatching(List<InterceptorBinding> changed) throws BciEngineException {
        Instrumentation inst = this.instrumentation;
        if (inst == null || !inst.isRetransformClassesSupported()) {
            return;
        }
        List<Class<?>> targets = new ArrayList<Class<?>>();
        for (Class<?> loaded : inst.getAllLoadedClasses()) {
            if (loaded.isArray() || loaded.isPrimitive() || !inst.isModifiableClass(loaded)) {
                continue;
            }
            String name = loaded.getName();
            MatchContext context = null;
            for (InterceptorBinding binding : changed) {
                if (!binding.getRule().mayMatchClassName(name)) {
                    continue;
                }
                try {
                    if (context == null) {
                        context = new MatchContext(loaded);
                    }
                    if (binding.getRule().matchesClass(context)) {
                        targets.add(loaded);
                        break;
                    }
                }
                catch (Throwable t) {
                    break;
                }
            }
        }
        int batch = targets.size();
        for (InterceptorBinding binding : changed) {
            RateLimiter limiter = binding.getRateLimiter();
            if (limiter != null && limiter.getBatchSize() > 0) {
                batch = Math.min(batch, limiter.getBatchSize());
            }
        }
        for (int i = 0; i < targets.size(); i += batch) {
            List<Class<?>> part = targets.subList(i, Math.min(i + batch, targets.size()));
            this.retransformClasses(part.toArray(new Class<?>[part.size()]));
        }
    }

    public void retransformClasses(Class<?>... classes) throws BciEngineException {
        Instrumentation inst = this.instrumentation;
        if (inst == null || classes.length == 0) {
            return;
        }
        try {
            inst.retransformClasses(classes);
        }
        catch (UnmodifiableClassException e) {
            throw new BciEngineException("can't retransform " + Arrays.toString(classes), e);
        }
        catch (RuntimeException e) {
            throw new BciEngineException("can't retransform " + Arrays.toString(classes), e);
        }
    }

    public void reinstrumentClasses(String... classNames) throws BciEngineException {
        Instrumentation inst = this.instrumentation;
        if (inst == null) {
            return;
        }
        Set<String> names = new HashSet<String>(Arrays.asList(classNames));
        List<Class<?>> targets = new ArrayList<Class<?>>();
        for (Class<?> loaded : inst.getAllLoadedClasses()) {
            if (names.contains(loaded.getName()) && inst.isModifiableClass(loaded)) {
                targets.add(loaded);
            }
        }
        this.retransformClasses(targets.toArray(new Class<?>[targets.size()]));
    }

    /** Queues classes for the next flush. */
    public void instrument(ClassRetransformListener listener, Class<?>[] classes) {
        this.queue.add(listener, classes);
    }

    /** Retransforms the queued classes and tells each one's listener. */
    public void flush() throws BciEngineException {
        this.queue.flush();
        this.queue.process();
    }

    public InstrumentationQueue getInstrumentationQueue() {
        return this.queue;
    }

    public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain, byte[] classfileBuffer) {
        if (!this.initialized || className == null || (this.bindings.isEmpty() && this.dataRules.isEmpty())) {
            return null;
        }
        try {
            if (loader == null && FastMethodInterceptorDelegatorBoot.class.getClassLoader() != null) {
                return null; // bootstrap classes can't see the delegators
            }
            String dotted = className.replace('/', '.');
            if (!this.isOverridden(dotted)) {
                for (String prefix : skippedPrefixes) {
                    if (className.startsWith(prefix)) {
                        return null;
                    }
                }
            }
            List<InterceptorBinding> candidates = new ArrayList<InterceptorBinding>();
            for (InterceptorBinding binding : this.bindings) {
                if (binding.getRule().mayMatchClassName(dotted)) {
                    candidates.add(binding);
                }
            }
            MatchContext context = null;
            List<DataRuleRegistration> classDataRules = Collections.<DataRuleRegistration>emptyList();
            if (classBeingRedefined != null) {
                classDataRules = this.appliedDataRules(loader, className);
            } else if (!this.dataRules.isEmpty()) {
                context = new MatchContext(classfileBuffer, loader);
                classDataRules = new ArrayList<DataRuleRegistration>();
                for (DataRuleRegistration rule : this.dataRules) {
                    if (rule.matchesClass(context)) {
                        classDataRules.add(rule);
                    }
                }
                if (!classDataRules.isEmpty()) {
                    synchronized (this.appliedDataRules) {
                        Map<String, List<DataRuleRegistration>> forLoader = this.appliedDataRules.get(loader);
                        if (forLoader == null) {
                            forLoader = new ConcurrentHashMap<String, List<DataRuleRegistration>>();
                            this.appliedDataRules.put(loader, forLoader);
                        }
                        forLoader.put(className, classDataRules);
                    }
                }
            }
            if (candidates.isEmpty() && classDataRules.isEmpty()) {
                return null;
            }
            if (context == null) {
                context = new MatchContext(classfileBuffer, loader);
            }
            List<InterceptorBinding> matched = new ArrayList<InterceptorBinding>();
            for (InterceptorBinding binding : candidates) {
                if (binding.getRule().matchesClass(context) && (binding.getRateLimiter() == null || binding.getRateLimiter().admit(dotted))) {
                    for (MatchListener listener : binding.getRule().getClassMatchListeners()) {
                        listener.logEvent(context, this);
                    }
                    if (binding instanceof EventContext) {
                        ((EventContext)binding).getListener().onCallStart(context, (EventContext)binding);
                    } else {
                        matched.add(binding);
                    }
                }
            }
            if (matched.isEmpty() && classDataRules.isEmpty()) {
                return null;
            }
            if (!matched.isEmpty()) {
                for (MatchListener listener : this.matchListeners) {
                    listener.logEvent(context, this);
                }
            }
            return weave(classfileBuffer, loader, dotted, matched, classDataRules);
        }
        catch (Throwable t) {
            logger.warn("can't instrument " + className, t);
            return null;
        }
    }

    private List<DataRuleRegistration> appliedDataRules(ClassLoader loader, String className) {
        synchronized (this.appliedDataRules) {
            Map<String, List<DataRuleRegistration>> forLoader = this.appliedDataRules.get(loader);
            List<DataRuleRegistration> applied = forLoader == null ? null : forLoader.get(className);
            return applied == null ? Collections.<DataRuleRegistration>emptyList() : applied;
        }
    }

    private boolean isOverridden(String dottedClassName) {
        if (dottedClassName.startsWith("com.fenvetra.ee.agent.")) {
            return false; // the agent never instruments itself
        }
        for (ClassMatchRule override : this.excludeRules) {
            if (override.matches(dottedClassName)) {
                return true;
            }
        }
        return false;
    }

    /** Weaves the bindings' calls into the methods they match and applies the data rules; null if nothing changed. */
    static byte[] weave(byte[] classfileBuffer, final ClassLoader loader, final String className, final List<InterceptorBinding> matched, List<DataRuleRegistration> dataRules) {
        ClassReader reader = new ClassReader(classfileBuffer);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS) {
            protected String getCommonSuperClass(String type1, String type2) {
                try {
                    ClassLoader l = loader != null ? loader : ClassLoader.getSystemClassLoader();
                    Class<?> c1 = Class.forName(type1.replace('/', '.'), false, l);
                    Class<?> c2 = Class.forName(type2.replace('/', '.'), false, l);
                    if (c1.isAssignableFrom(c2)) {
                        return type1;
                    }
                    if (c2.isAssignableFrom(c1)) {
                        return type2;
                    }
                    if (c1.isInterface() || c2.isInterface()) {
                        return "java/lang/Object";
                    }
                    do {
                        c1 = c1.getSuperclass();
                    } while (!c1.isAssignableFrom(c2));
                    return c1.getName().replace('.', '/');
                }
                catch (Throwable t) {
                    return "java/lang/Object";
                }
            }
        };
        final boolean[] woven = new boolean[1];
        DataRuleAdapter dataRuleAdapter = new DataRuleAdapter(writer, loader, dataRules);
        reader.accept(new ClassVisitor(Opcodes.ASM9, dataRuleAdapter) {
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
                if ((access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE | Opcodes.ACC_BRIDGE | Opcodes.ACC_SYNTHETIC)) != 0) {
                    return mv;
                }
                List<InterceptorBinding> forMethod = new ArrayList<InterceptorBinding>();
                for (InterceptorBinding binding : matched) {
                    if (binding.getRule().matchesMethod(name, descriptor) && acceptsMethod(binding, loader, className, name, descriptor)) {
                        forMethod.add(binding);
                    }
                }
                if (forMethod.isEmpty()) {
                    return mv;
                }
                Collections.sort(forMethod, BY_PRIORITY);
                woven[0] = true;
                return new InterceptorCalls(mv, access, name, descriptor, className, forMethod);
            }
        }, ClassReader.EXPAND_FRAMES);
        return woven[0] || dataRuleAdapter.isChanged() ? writer.toByteArray() : null;
    }

    /**
     * Applies the data rules to one class: adds their interfaces that the class's loader can see,
     * and copies in the members of their templates (a template's static initializer becomes a
     * method that the class's own static initializer calls first).
     */
    private static class DataRuleAdapter extends ClassVisitor {
        private final ClassLoader loader;
        private final List<DataRuleRegistration> rules;
        private final List<ClassReader> templates = new ArrayList<ClassReader>();
        private final List<MethodFilter> templateFilters = new ArrayList<MethodFilter>();
        private final List<String> templateInits = new ArrayList<String>();
        private final Set<String> declared = new HashSet<String>();
        private String internalName;
        private boolean skipped;
        private boolean hasClinit;
        private boolean changed;

        DataRuleAdapter(ClassVisitor cv, ClassLoader loader, List<DataRuleRegistration> rules) {
            super(Opcodes.ASM9, cv);
            this.loader = loader;
            this.rules = rules;
            for (DataRuleRegistration rule : rules) {
                for (String templateName : rule.getTemplateNames()) {
                    ClassReader template = readTemplate(templateName);
                    if (template != null) {
                        this.templates.add(template);
                        this.templateFilters.add(rule.getMethodFilter());
                        this.templateInits.add(hasStaticInitializer(template) ? "template$clinit$" + this.templates.size() : null);
                    }
                }
            }
        }

        boolean isChanged() {
            return this.changed;
        }

        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.internalName = name;
            this.skipped = (access & Opcodes.ACC_INTERFACE) != 0;
            Set<String> all = new LinkedHashSet<String>(Arrays.asList(interfaces));
            if (!this.skipped) {
                for (DataRuleRegistration rule : this.rules) {
                    for (String interfaceName : rule.getInterfaceNames()) {
                        String internal = interfaceName.replace('.', '/');
                        if (interfaceName.length() > 0 && this.isVisible(internal) && all.add(internal)) {
                            this.changed = true;
                        }
                    }
                }
            }
            super.visit(version, access, name, signature, superName, all.toArray(new String[all.size()]));
        }

        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            this.declared.add(name);
            return super.visitField(access, name, descriptor, signature, value);
        }

        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            this.declared.add(name + descriptor);
            MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
            if (this.skipped || !name.equals("<clinit>")) {
                return mv;
            }
            this.hasClinit = true;
            return new MethodVisitor(Opcodes.ASM9, mv) {
                public void visitCode() {
                    super.visitCode();
                    DataRuleAdapter.this.callTemplateInits(this.mv);
                }
            };
        }

        public void visitEnd() {
            if (!this.skipped) {
                for (int i = 0; i < this.templates.size(); i++) {
                    this.copyTemplate(this.templates.get(i), this.templateFilters.get(i), this.templateInits.get(i));
                }
                if (!this.hasClinit && this.templateInits.size() > Collections.frequency(this.templateInits, null)) {
                    MethodVisitor mv = super.visitMethod(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
                    mv.visitCode();
                    this.callTemplateInits(mv);
                    mv.visitInsn(Opcodes.RETURN);
                    mv.visitMaxs(0, 0);
                    mv.visitEnd();
                }
            }
            super.visitEnd();
        }

        private void callTemplateInits(MethodVisitor mv) {
            for (String init : this.templateInits) {
                if (init != null) {
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, this.internalName, init, "()V", false);
                }
            }
        }

        /** Copies the template's fields and the methods the filter lets through that the class lacks, the template's name turned into the class's. */
        private void copyTemplate(ClassReader template, final MethodFilter filter, final String init) {
            final ClassVisitor target = this.cv;
            final SimpleRemapper remapper = new SimpleRemapper(template.getClassName(), this.internalName);
            template.accept(new ClassVisitor(Opcodes.ASM9) {
                public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    if (!DataRuleAdapter.this.declared.add(name)) {
                        return null;
                    }
                    DataRuleAdapter.this.changed = true;
                    // the template's initializer runs outside <clinit> here, so its static fields can't stay final
                    int fieldAccess = (access & Opcodes.ACC_STATIC) != 0 ? access & ~Opcodes.ACC_FINAL : access;
                    return target.visitField(fieldAccess, name, remapper.mapDesc(descriptor), remapper.mapSignature(signature, true), value);
                }

                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    if (name.equals("<init>") || (access & Opcodes.ACC_ABSTRACT) != 0) {
                        return null;
                    }
                    String targetDescriptor = remapper.mapMethodDesc(descriptor);
                    String targetName = name;
                    int targetAccess = access;
                    if (name.equals("<clinit>")) {
                        targetName = init;
                        targetAccess = Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC;
                    } else if (!filter.matches(name, descriptor) || !DataRuleAdapter.this.declared.add(name + targetDescriptor)) {
                        return null;
                    }
                    DataRuleAdapter.this.changed = true;
                    MethodVisitor mv = target.visitMethod(targetAccess, targetName, targetDescriptor, remapper.mapSignature(signature, false), exceptions);
                    return new MethodRemapper(mv, remapper);
                }
            }, ClassReader.SKIP_FRAMES);
        }

        private boolean isVisible(String internalName) {
            return this.loader == null || this.loader.getResource(internalName + ".class") != null;
        }

        private static boolean hasStaticInitializer(ClassReader template) {
            final boolean[] found = new boolean[1];
            template.accept(new ClassVisitor(Opcodes.ASM9) {
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    found[0] |= name.equals("<clinit>");
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            return found[0];
        }

        /** The template's class file, as the engine's own loader sees it; null if there is none. */
        private static ClassReader readTemplate(String templateName) {
            if (templateName == null || templateName.length() == 0) {
                return null;
            }
            String resource = templateName.replace('.', '/') + ".class";
            try {
                ClassLoader own = AppAgentBciEngine.class.getClassLoader();
                InputStream in = own != null ? own.getResourceAsStream(resource) : ClassLoader.getSystemResourceAsStream(resource);
                if (in == null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("no template class " + templateName);
                    }
                    return null;
                }
                try {
                    return new ClassReader(in);
                }
                finally {
                    in.close();
                }
            }
            catch (Exception e) {
                logger.warn("can't read template class " + templateName, e);
                return null;
            }
        }
    }

    /** Higher priority first: its interceptor is called first on entry and last on exit. */
    private static final Comparator<InterceptorBinding> BY_PRIORITY = new Comparator<InterceptorBinding>() {
        public int compare(InterceptorBinding a, InterceptorBinding b) {
            return Integer.compare(priorityOf(b), priorityOf(a));
        }
    };

    private static int priorityOf(InterceptorBinding binding) {
        IFastMethodInterceptor interceptor = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(binding.getInterceptorId());
        return interceptor instanceof BytecodeInterceptor ? ((BytecodeInterceptor)interceptor).getPriority() : 0;
    }

    /** Whether the binding's interceptor agrees to be woven into this method. */
    private static boolean acceptsMethod(InterceptorBinding binding, ClassLoader loader, String className, String methodName, String descriptor) {
        IFastMethodInterceptor interceptor = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(binding.getInterceptorId());
        if (!(interceptor instanceof AbstractBytecodeInterceptor)) {
            return true;
        }
        try {
            return ((AbstractBytecodeInterceptor)interceptor).shouldTransformationOccur(System.identityHashCode(loader), className.hashCode(), 0L, binding.getId(), className, methodName, descriptor);
        }
        catch (Throwable t) {
            logger.warn("can't ask " + binding + " about " + className + "." + methodName, t);
            return false;
        }
    }

    /** The woven calls of one method. */
    private static class InterceptorCalls extends AdviceAdapter {
        private final String className;
        private final String methodName;
        private final List<InterceptorBinding> bindings;
        private final boolean isStatic;
        private final boolean passParams;
        private final Label tryStart = new Label();
        private int paramsLocal;
        private int[] stateLocals;

        InterceptorCalls(MethodVisitor mv, int access, String name, String descriptor, String className, List<InterceptorBinding> bindings) {
            super(Opcodes.ASM9, mv, access, name, descriptor);
            this.className = className;
            this.methodName = name;
            this.bindings = bindings;
            this.isStatic = (access & Opcodes.ACC_STATIC) != 0;
            boolean params = false;
            for (InterceptorBinding binding : bindings) {
                IFastMethodInterceptor interceptor = FastInterceptorClassRegistryBoot.getFastInterceptorInstance(binding.getInterceptorId());
                params |= interceptor == null || interceptor.shouldPassParamsToOnMethodBegin();
            }
            this.passParams = params;
        }

        protected void onMethodEnter() {
            if (this.passParams) {
                this.loadArgArray();
            } else {
                this.visitInsn(Opcodes.ACONST_NULL);
            }
            this.paramsLocal = this.newLocal(Type.getType(Object[].class));
            this.storeLocal(this.paramsLocal);
            this.stateLocals = new int[this.bindings.size()];
            for (int i = 0; i < this.bindings.size(); i++) {
                this.pushCallHead(this.bindings.get(i));
                this.invokeStatic(DELEGATOR, BEGIN);
                this.stateLocals[i] = this.newLocal(Type.getType(Object.class));
                this.storeLocal(this.stateLocals[i]);
            }
            this.mark(this.tryStart);
        }

        private void pushCallHead(InterceptorBinding binding) {
            this.push(binding.getInterceptorId());
            this.push(binding.getId());
            if (this.isStatic) {
                this.visitInsn(Opcodes.ACONST_NULL);
            } else {
                this.loadThis();
            }
            this.push(this.className);
            this.push(this.methodName);
            this.loadLocal(this.paramsLocal);
        }

        protected void onMethodExit(int opcode) {
            if (opcode == Opcodes.ATHROW) {
                return; // the handler below sees it
            }
            Type returnType = Type.getReturnType(this.methodDesc);
            int valueLocal = this.newLocal(Type.getType(Object.class));
            if (opcode == Opcodes.RETURN) {
                this.visitInsn(Opcodes.ACONST_NULL);
            } else {
                if (returnType.getSize() == 2) {
                    this.dup2();
                } else {
                    this.dup();
                }
                this.box(returnType);
            }
            this.storeLocal(valueLocal);
            for (int i = this.bindings.size() - 1; i >= 0; i--) {
                this.pushCallHead(this.bindings.get(i));
                this.loadLocal(this.stateLocals[i]);
                this.loadLocal(valueLocal);
                this.invokeStatic(DELEGATOR, END_NORMAL);
            }
        }

        public void visitMaxs(int maxStack, int maxLocals) {
            Label handler = new Label();
            this.visitTryCatchBlock(this.tryStart, handler, handler, "java/lang/Throwable");
            this.mark(handler);
            int thrown = this.newLocal(Type.getType(Throwable.class));
            this.storeLocal(thrown);
            for (int i = this.bindings.size() - 1; i >= 0; i--) {
                this.pushCallHead(this.bindings.get(i));
                this.loadLocal(this.stateLocals[i]);
                this.loadLocal(thrown);
                this.invokeStatic(DELEGATOR, END_EXCEPTION);
            }
            this.loadLocal(thrown);
            this.throwException();
            super.visitMaxs(maxStack, maxLocals);
        }
    }
}
