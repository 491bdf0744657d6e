package com.fenvetra.ee.agent.appagent.services.bciengine;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the bytes of the classes that the agent inlines into the bootstrap class path: the class
 * file of a class of the agent, defined under the name it is to have there.
 */
public class InlineTransformerFactory {

    public static InlineTransformer createTransformer(String internalName, Class<?> sourceClass) {
        return new InlineTransformer(internalName, sourceClass);
    }

    /** One inlined class: its internal name (slashes) and the class whose code it takes. */
    public static class InlineTransformer {
        private final String internalName;
        private final Class<?> sourceClass;

        InlineTransformer(String internalName, Class<?> sourceClass) {
            this.internalName = internalName;
            this.sourceClass = sourceClass;
        }

        /** The source class's class file, read through its own loader (else the one given), renamed to the inlined name. */
        public byte[] generateBytes(ClassLoader loader) {
            String sourceName = this.sourceClass.getName().replace('.', '/');
            ClassLoader own = this.sourceClass.getClassLoader() != null ? this.sourceClass.getClassLoader() : loader;
            try {
                InputStream in = own != null ? own.getResourceAsStream(sourceName + ".class") : ClassLoader.getSystemResourceAsStream(sourceName + ".class");
                if (in == null) {
                    throw new IllegalStateException("no class file for " + this.sourceClass.getName());
                }
                ClassReader reader;
                try {
                    reader = new ClassReader(in);
                }
                finally {
                    in.close();
                }
                if (sourceName.equals(this.internalName)) {
                    return reader.b.clone();
                }
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, new SimpleRemapper(sourceName, this.internalName)), 0);
                return writer.toByteArray();
            }
            catch (IOException e) {
                throw new IllegalStateException("can't read the class file of " + this.sourceClass.getName(), e);
            }
        }
    }
}
