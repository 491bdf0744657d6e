/*
 * Sets up an application agent at startup. initialize first gives one system property a random
 * UUID suffix, then builds a ConfigurationSource whose creation runs the resolver against the
 * config file under two home paths. The resolver session supplies the agent directory, which is
 * created if missing and made canonical. It also supplies the host information, which becomes the
 * agent host name. Both results are written into fields of the JavaAgent passed in, and initialize
 * returns whether the session resolved.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.configuration.ConfigurationFactory;
import com.fenvetra.ee.agent.configuration.ConfigurationSource;
import com.fenvetra.ee.agent.resolver.ResolverSession;
import com.fenvetra.ee.agent.resolver.AgentResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.runtime.util.FileUtils2;
import com.fenvetra.ee.util.string.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

public class AgentBootstrap {
   /**
    * Message and property-name table, filled once at class load by xorDecode and read by index
    * everywhere in the class.
    */
   private static final String[] strings = new String[]{xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray()), xorDecode("".toCharArray())};

   private static ConfigurationSource runResolver(JavaAgent agent, String appAgentHome, AgentResolver resolverConfig, String extraResolverPath) {
      // Each path joins a base directory with JavaAgent.CONFIG_DIR and CONFIG_FILE; on Unix a base
      // of /opt/a gives /opt/a/CONFIG_DIR/CONFIG_FILE.
      String path = appAgentHome + File.separator + JavaAgent.CONFIG_DIR + File.separator + JavaAgent.CONFIG_FILE;
      String extraPath = extraResolverPath + File.separator + JavaAgent.CONFIG_DIR + File.separator + JavaAgent.CONFIG_FILE;
      // creating the source starts the resolution
      ConfigurationSource dig = ConfigurationFactory.create(createLogger(), path, resolverConfig, extraPath);
      return dig;
   }
   private static void resolveDirectory(JavaAgent appAgent, ResolverSession resolved, String fallbackHome) {
      // The resolved agent key is used only when it is non-null, otherwise the fallback home;
      // either string is then treated as a directory path.
      appAgent.agentDirectory = resolved.getAgentInfo().getAgentKey() != null ? resolved.getAgentInfo().getAgentKey() : fallbackHome;
      File appAgentDir = new File(appAgent.agentDirectory);
      // mkdirs runs only when the directory is missing, and a failed create stops startup with
      // IllegalArgumentException instead of going on with an unusable path.
      if (!appAgentDir.exists() && !appAgentDir.mkdirs()) {
         throw new IllegalArgumentException(strings[4] + appAgentDir.getPath());
      } else {
         try {
            appAgent.agentDirectory = appAgentDir.getCanonicalPath();
         } catch (IOException e) {
            // If canonicalisation fails, the non-canonical path already stored stays in use and
            // only a warning is logged.
            createLogger().warn(strings[3] + appAgentDir);
         }

         // Logs the final directory, which is canonical when that step succeeded.
         createLogger().info(strings[5] + appAgent.agentDirectory + "");
      }
   }
   static void resolveHostName(JavaAgent appAgent, String topology) {
      // A non-empty topology value always becomes the host name; only when it is null or empty is
      // the local host name looked up.
      if (StringUtils.isEmpty(topology)) {
         try {
            appAgent.hostName = FileUtils2.normalize(InetAddress.getLocalHost().getHostName());
         } catch (UnknownHostException e) {
            createLogger().warn(strings[6] + e.getMessage() + strings[7]);
            // A failed lookup leaves the host name empty.
            appAgent.hostName = "";
            if (AgentState.switchFlag) {
               appAgent.hostName = FileUtils2.normalize(topology);
            }
         }
      } else {
         appAgent.hostName = FileUtils2.normalize(topology);
      }

      // True only when the name came from the topology value rather than from the local lookup.
      appAgent.hostNameProvided = !StringUtils.isEmpty(topology);
      createLogger().info(strings[8] + appAgent.hostName + "");
   }
   static boolean initialize(JavaAgent appAgent, String appAgentArgs, AgentResolver resolverConfig, String appAgentHome) {
      // Order matters: suffix the property, run the resolver, then apply its session to the
      // directory and host name.
      appendUniqueSuffix();
      ConfigurationSource dig = runResolver(appAgent, appAgentArgs, resolverConfig, appAgentHome);
      // The flag is returned even when false; the directory and host name are still taken from the
      // session.
      boolean result = dig.getResolverSession().isResolved();
      ResolverSession resolved = dig.getResolverSession();
      resolveDirectory(appAgent, resolved, appAgentArgs);
      resolveHostName(appAgent, resolved.getHostInfo());
      return result;
   }
   private static void appendUniqueSuffix() {
      // The target property is written only when the source property is set, as that value plus a
      // 36-character UUID; for example, app becomes app followed by the UUID.
      String id = System.getProperty(strings[1]);
      if (id != null) {
         String uniqueSuffix = "" + UUID.randomUUID().toString();
         System.setProperty(strings[0], id + uniqueSuffix);
      }

   }
   static AgentType getAgentType() {
      return AgentType.APP_AGENT;
   }
   static com.fenvetra.ee.util.logging.AgentLogger createLogger() {
      // Builds a new logger on every call; nothing is cached.
      return new com.fenvetra.ee.util.logging.AgentLogger(strings[2]);
   }

   // Reverses the XOR encoding of the string table with a five-character key.
   private static String xorDecode(char[] chars) {
      char[] array = chars;
      int length = chars.length;

      // Each char is XORed in place with the key picked by index modulo 5, so the caller's array
      // is overwritten. The result is interned.
      for (int index = 0; length > index; ++index) {
         char ch = array[index];
         int key;
         switch (index % 5) {
            case 0:
               key = 36;
               break;
            case 1:
               key = 121;
               break;
            case 2:
               key = 3;
               break;
            case 3:
               key = 53;
               break;
            default:
               key = 27;
         }

         array[index] = (char) (ch ^ key);
      }

      return (new String(array)).intern();
   }
}
