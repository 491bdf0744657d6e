package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import org.objectweb.asm.Type;

/**
 * Brings a type name to the form {@link TypeInfo#getName()} gives: a descriptor (Ljava/lang/String;)
 * or an internal name (java/lang/String) becomes java.lang.String.
 */
public class TypeNameUtil {

    public static String normalize(String typeName) {
        if (typeName == null) {
            return null;
        }
        String name = typeName.trim();
        if (name.startsWith("[") || (name.startsWith("L") && name.endsWith(";"))) {
            return Type.getType(name).getClassName();
        }
        return name.replace('/', '.');
    }
}
