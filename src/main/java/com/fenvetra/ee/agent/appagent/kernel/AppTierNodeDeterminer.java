/*
 * Wraps an optional IAppTierNodeDeterminer and forwards each interface call to it. When no
 * delegate was installed, each method returns null or false, or throws
 * UnsupportedOperationException. Class initialization decodes the string table first. It then
 * checks the URL class path of the class's own loader for a jar named by strings[2], adding the
 * jar if it is missing. That result, held in jvmSupported, decides whether the constructor may
 * build an AppTierNodeDeterminer2. The constructor additionally requires AgentState.branchFlag to
 * be zero, and the delegate it picks stays fixed for the life of the instance.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.IAppTierNodeDeterminer;
import com.fenvetra.ee.agent.appagent.ModifiedClassDefinition;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;

public class AppTierNodeDeterminer implements IAppTierNodeDeterminer {
   public static final String primaryLabel;
   public static final String secondaryLabel;
   /**
    * Assigned once in the constructor. A null value makes every forwarding method take its default
    * branch.
    */
   private final IAppTierNodeDeterminer delegate;
   /**
    * Computed once in the static initializer by ensureAgentJarOnClassPath. When it is false, every
    * instance is built without a delegate.
    */
   private static final boolean jvmSupported;
   /**
    * Index 0 is the method name that addUrlToLoader looks up, index 1 the message printed when no
    * delegate is set, and index 2 the jar file name searched for on the class path.
    */
   private static final String[] strings;

   public void setControllerConfigFile(String configFile) {
      if (this.delegate != null) {
         this.delegate.setControllerConfigFile(configFile);
      }

   }

   public String[] getAppTierNode() {
      // Without a delegate this returns null rather than an empty array, so callers must check for
      // null.
      return this.delegate != null?this.delegate.getAppTierNode():null;
   }

   public boolean isCompatibleWithJavaAgent(String version) {
      return this.delegate != null?this.delegate.isCompatibleWithJavaAgent(version):false;
   }

   public Object executeGenericFunction(String functionName, Object... args) throws UnsupportedOperationException {
      if(this.delegate != null) {
         return this.delegate.executeGenericFunction(functionName, args);
      } else {
         // With no delegate, every function name is rejected the same way.
         throw new UnsupportedOperationException();
      }
   }

   public boolean supportsBootstrapClassPath() {
      return this.delegate != null?this.delegate.supportsBootstrapClassPath():false;
   }

   public Collection<ModifiedClassDefinition> getModifiedClassDefinitions() {
      return this.delegate != null?this.delegate.getModifiedClassDefinitions():null;
   }

   /**
    * AppTierNodeDeterminer2 is only attempted when the static class-path check succeeded.
    */
   public AppTierNodeDeterminer() {
      if(jvmSupported) {
         IAppTierNodeDeterminer impl = new AppTierNodeDeterminer2();
         // The new instance is kept only when branchFlag is 0. Otherwise it is dropped and the
         // code falls through to the null-delegate path below.
         if(AgentState.branchFlag == 0) {
            this.delegate = impl;
            return;
         }
      }

      // No usable implementation: every call falls back to the defaults
      System.out.println(strings[1]);
      this.delegate = null;
   }

   /**
    * Returns true when the jar is already among the loader's URLs, and also on the not-found path
    * once it has tried to add the jar. Returns false when the loader is not a URLClassLoader, when
    * getURLs gives null, or when any Throwable is caught.
    */
   private static boolean ensureAgentJarOnClassPath() {
      boolean supported = false;

      try {
         ClassLoader classLoader = AppTierNodeDeterminer.class.getClassLoader();
         if(classLoader instanceof URLClassLoader) {
            URLClassLoader loader = (URLClassLoader)classLoader;
            URL[] urls = loader.getURLs();
            if(urls != null) {
               boolean found = false;
               URL[] urlArray = urls;
               int count = urls.length;

               for(int index = 0; index < count; ++index) {
                  URL url = urlArray[index];
                  String file = url.getFile();
                  // A suffix match on the URL's file part, so the directory holding the jar does
                  // not affect the result.
                  if(file != null && file.endsWith(strings[2])) {
                     supported = true;
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  // Look for the jar next to the one this class was loaded from
                  String location = AppTierNodeDeterminer.class.getProtectionDomain().getCodeSource().getLocation().getFile();
                  File locationFile = new File(location);
                  // The candidate jar is resolved in the parent directory of this class's
                  // code-source location.
                  File jarFile = new File(locationFile.getParent(), strings[2]);
                  // The jar is added only when the file exists, while supported is set to true
                  // below in either case.
                  if(jarFile.exists()) {
                     addUrlToLoader(loader, jarFile);
                  }

                  supported = true;
               }
            }
         }
      } catch (Throwable e) {
         // A failure anywhere, such as a null code source or a reflection error, is printed to
         // stderr and leaves supported at false.
         e.printStackTrace(System.err);
      }

      return supported;
   }

   // Calls the loader's non-public method reflectively, restoring its accessibility afterwards
   private static void addUrlToLoader(URLClassLoader loader, File file) throws Exception {
      // Looked up by name with a single URL parameter. A NoSuchMethodException here propagates to
      // ensureAgentJarOnClassPath, which catches it.
      Method method = URLClassLoader.class.getDeclaredMethod(strings[0], new Class[]{URL.class});
      boolean accessible = method.isAccessible();
      method.setAccessible(true);

      try {
         method.invoke(loader, new Object[]{file.toURI().toURL()});
      } finally {
         method.setAccessible(accessible);
      }

   }

   public boolean supportsDottedJavaAgentVersion() {
      return this.delegate != null?this.delegate.supportsDottedJavaAgentVersion():false;
   }

   /**
    * XORs each char with a key chosen by its index mod 5 from 100, 20, 78, 68 and 77, then interns
    * the result. For example, a char 65 at index 0 becomes 65^100=37, and index 7 uses key 78.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 100;
            break;
         case 1:
            key = 20;
            break;
         case 2:
            key = 78;
            break;
         case 3:
            key = 68;
            break;
         default:
            key = 77;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      String[] decoded = new String[3];
      primaryLabel = decodeString("");
      secondaryLabel = decodeString("");
      decoded[0] = decodeString("");
      decoded[1] = decodeString("");
      decoded[2] = decodeString("");
      strings = decoded;
      // Must run after strings is assigned, because ensureAgentJarOnClassPath and addUrlToLoader
      // read strings[2] and strings[0].
      jvmSupported = ensureAgentJarOnClassPath();
   }
}
