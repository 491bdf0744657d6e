package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the agent's command listener builder for an application class loader that can't see it: the
 * class is defined from the agent's own class file in a loader whose parent is the application's, so it
 * links against the application's MongoDB driver. One loader per application loader. The class name is
 * hidden in this build.
 */
public class ClassLoaderProvider
{
    /** The agent's command listener builder class (hidden). */
    private static final String LISTENER_BUILDER_CLASS = "";

    private final Map<ClassLoader, ClassLoader> loaders = new WeakHashMap<ClassLoader, ClassLoader>();

    public synchronized Class<?> loadClass(ClassLoader applicationLoader) throws ClassNotFoundException
    {
        ClassLoader loader = loaders.get(applicationLoader);
        if (loader == null)
        {
            loader = new AgentClassLoader(applicationLoader);
            loaders.put(applicationLoader, loader);
        }
        return loader.loadClass(LISTENER_BUILDER_CLASS);
    }

    /** Defines the listener builder from the agent's class file; everything else comes from the parent. */
    private static class AgentClassLoader extends ClassLoader
    {
        AgentClassLoader(ClassLoader parent)
        {
            super(parent);
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
        {
            if (!LISTENER_BUILDER_CLASS.equals(name))
            {
                return super.loadClass(name, resolve);
            }
            Class<?> c = findLoadedClass(name);
            if (c == null)
            {
                byte[] bytes = readClassFile(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve)
            {
                resolveClass(c);
            }
            return c;
        }

        private static byte[] readClassFile(String name) throws ClassNotFoundException
        {
            InputStream in = ClassLoaderProvider.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null)
            {
                throw new ClassNotFoundException(name);
            }
            try
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; )
                {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
            catch (IOException e)
            {
                throw new ClassNotFoundException(name, e);
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }
}
