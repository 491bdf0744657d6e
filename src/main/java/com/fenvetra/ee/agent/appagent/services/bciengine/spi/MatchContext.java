package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The class being matched against the rules: its name, its superclasses, all the interfaces it
 * implements and its class annotations. Supertypes are read from the class files that the class's
 * loader sees, only when a rule asks for them.
 */
public class MatchContext {
    private final String internalClassName;
    private final String superInternalName;
    private final String[] interfaceInternalNames;
    private final List<String> annotationNames;
    private final ClassLoader loader;
    private Set<String> methodNames;
    private Class<?> loadedClass;
    private List<String> superclassNames;
    private Set<String> interfaceNames;

    public MatchContext(byte[] classfileBuffer, ClassLoader loader) {
        final List<String> annotations = new ArrayList<String>();
        final Set<String> methods = new LinkedHashSet<String>();
        ClassReader reader = new ClassReader(classfileBuffer);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                annotations.add(Type.getType(descriptor).getClassName());
                return null;
            }

            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                methods.add(name);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        this.internalClassName = reader.getClassName();
        this.superInternalName = reader.getSuperName();
        this.interfaceInternalNames = reader.getInterfaces();
        this.annotationNames = annotations;
        this.loader = loader;
        this.methodNames = methods;
    }

    /** The same, for a class that is loaded already. */
    public MatchContext(Class<?> loadedClass) {
        List<String> annotations = new ArrayList<String>();
        try {
            for (java.lang.annotation.Annotation a : loadedClass.getDeclaredAnnotations()) {
                annotations.add(a.annotationType().getName());
            }
        }
        catch (Throwable t) {
            // annotations that can't be resolved don't match
        }
        Class<?>[] interfaces = loadedClass.getInterfaces();
        String[] interfaceNames = new String[interfaces.length];
        for (int i = 0; i < interfaces.length; i++) {
            interfaceNames[i] = interfaces[i].getName().replace('.', '/');
        }
        Class<?> superclass = loadedClass.getSuperclass();
        this.internalClassName = loadedClass.getName().replace('.', '/');
        this.superInternalName = superclass == null ? null : superclass.getName().replace('.', '/');
        this.interfaceInternalNames = interfaceNames;
        this.annotationNames = annotations;
        this.loader = loadedClass.getClassLoader();
        this.loadedClass = loadedClass;
    }

    public String getClassName() {
        return this.internalClassName.replace('/', '.');
    }

    public String getInternalClassName() {
        return this.internalClassName;
    }

    public ClassLoader getClassLoader() {
        return this.loader;
    }

    /** Whether the class itself declares a method of this name. */
    public boolean hasMethod(String name) {
        if (this.methodNames == null) {
            // a loaded class's methods are listed on the first question only
            Set<String> methods = new LinkedHashSet<String>();
            try {
                for (java.lang.reflect.Method m : this.loadedClass.getDeclaredMethods()) {
                    methods.add(m.getName());
                }
            }
            catch (Throwable t) {
                // methods whose types can't be resolved are not listed
            }
            this.methodNames = methods;
        }
        return this.methodNames.contains(name);
    }

    public List<String> getAnnotationNames() {
        return this.annotationNames;
    }

    /** The superclasses, nearest first, as far as their class files can be read. */
    public List<String> getSuperclassNames() {
        if (this.superclassNames == null) {
            List<String> names = new ArrayList<String>();
            String current = this.superInternalName;
            while (current != null && !current.equals("java/lang/Object")) {
                names.add(current.replace('/', '.'));
                ClassReader reader = this.read(current);
                current = reader == null ? null : reader.getSuperName();
            }
            this.superclassNames = names;
        }
        return this.superclassNames;
    }

    /** Every interface the class implements, directly or through its supertypes. */
    public Set<String> getInterfaceNames() {
        if (this.interfaceNames == null) {
            Set<String> names = new LinkedHashSet<String>();
            List<String> pending = new ArrayList<String>();
            for (String i : this.interfaceInternalNames) {
                pending.add(i);
            }
            String current = this.superInternalName;
            while (current != null && !current.equals("java/lang/Object")) {
                ClassReader reader = this.read(current);
                if (reader == null) {
                    break;
                }
                for (String i : reader.getInterfaces()) {
                    pending.add(i);
                }
                current = reader.getSuperName();
            }
            while (!pending.isEmpty()) {
                String i = pending.remove(pending.size() - 1);
                if (names.add(i.replace('/', '.'))) {
                    ClassReader reader = this.read(i);
                    if (reader != null) {
                        for (String parent : reader.getInterfaces()) {
                            pending.add(parent);
                        }
                    }
                }
            }
            this.interfaceNames = names;
        }
        return this.interfaceNames;
    }

    private ClassReader read(String internalName) {
        String resource = internalName + ".class";
        try {
            InputStream in = this.loader != null ? this.loader.getResourceAsStream(resource) : ClassLoader.getSystemResourceAsStream(resource);
            if (in == null) {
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
            return null;
        }
    }

    public String toString() {
        return this.getClassName();
    }
}
