/*
 * Holds the agent's configuration as one shared name-to-string map, reads it through typed getters
 * with defaults, and pushes changes to listeners registered per name. reload replaces the whole
 * map in place, then hands notifyChanged a copy of the previous contents, so each listener's old
 * and new values can be compared. register stores a listener, feeds it any non-empty current value
 * at once, and adds the name to the XML registry supplied through setXmlConfig. setXmlConfig must
 * therefore run before the first register. The static initializer computes the enabled flag from a
 * system property and creates the single instance.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.config.xml.XmlConfigRegistry;
import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.agent.util.scrub.Scrubber;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AgentConfigManager {
   private Map<String, String> values = null;
   private Set<Scrubber> scrubbers;
   /**
    * Instance fields are initialized inside the constructor. The static block calls the
    * constructor only after STRINGS has been filled, so this lookup sees the populated table.
    */
   private Logger logger = Logger.getLogger(STRINGS[7]);
   public static final String PRIMARY_KEY = decode(encode(""));
   public static final String SECONDARY_KEY = decode(encode(""));
   /**
    * Read once, at class load, from a system property. The static block compares it with
    * SECONDARY_KEY to set enabled.
    */
   private static final String encodedKey = SystemProperties.getProperty(decode(encode("")));
   private static boolean enabled;
   private XmlConfigRegistry xmlConfig;
   private Map<String, ConfigPropertyListener> listeners = null;
   /**
    * Assigned in the static block after all static constants. getInstance returns it and never
    * creates another.
    */
   private static AgentConfigManager instance;
   private static final String[] STRINGS = new String[]{decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode("")), decode(encode(""))};

   public void setXmlConfig(XmlConfigRegistry xmlConfig) {
      this.xmlConfig = xmlConfig;
   }

   public static AgentConfigManager getInstance() {
      return instance;
   }

   private AgentConfigManager() {
      // Listeners are keyed by name, so a second register for the same name replaces the earlier
      // listener.
      this.listeners = new HashMap(11);
      this.values = new HashMap(13);
   }

   public void reload(Map<String, String> values) {
      if (this.logger.isDebugEnabled()) {
         this.logger.debug(STRINGS[9] + this.values + STRINGS[8] + values + "");
      }

      // The snapshot must be taken before clear, because this.values is emptied in place. Without
      // the copy, notifyChanged would have no old values to compare against.
      Map<String, String> tmp = new HashMap(this.values);
      this.values.clear();
      CollectionUtils.putAll(this.values, values);
      // Listeners receive their new values from the caller's map, not from this.values.
      this.notifyChanged(tmp, values);
   }

   public String get(String name) {
      return (String)this.values.get(name);
   }

   /**
    * The default is used only when the key is absent. An empty string is returned as it is.
    */
   public String getOrDefault(String key, String defaultValue) {
      String value = this.get(key);
      return value != null ? value : defaultValue;
   }

   /**
    * Example: "42" yields 42, while "4x" or "" fails to parse and yields defaultValue.
    */
   public int getInt(String name, int defaultValue) {
      String value = this.get(name);
      if (value == null) {
         return defaultValue;
      } else {
         try {
            return Integer.parseInt(value);
         } catch (NumberFormatException e) {
            return defaultValue;
         }
      }
   }

   public boolean getBoolean(String name, boolean defaultValue) {
      String value = this.get(name);
      // A value is parsed only when it exactly equals STRINGS[13] or STRINGS[14].
      // Boolean.parseBoolean then returns true only for a case-insensitive "true"; any other value
      // falls back to defaultValue.
      return value != null && (value.equals(STRINGS[13]) || value.equals(STRINGS[14])) ? Boolean.parseBoolean(value) : defaultValue;
   }

   public static boolean getEnabled() {
      return enabled;
   }

   /**
    * A null or empty current value is not delivered here; the listener waits for the next reload.
    * xmlConfig must already be set, because addKey is called on it unconditionally.
    */
   public void register(String attrName, ConfigPropertyListener listener) {
      this.listeners.put(attrName, listener);
      String value = (String)this.values.get(attrName);
      if (!StringUtils.isEmpty(value)) {
         listener.update(attrName, value);
         this.logger.info(STRINGS[11] + attrName + STRINGS[12] + ReflectionUtil.getClassName(listener.getClass()) + STRINGS[10] + value + "");
      }

      this.xmlConfig.addKey(attrName);
   }

   /**
    * Only names that have a registered listener are visited, so keys in the new map without a
    * listener are ignored. When AgentState.flag is zero, a listener is skipped if its name is
    * missing from the new map or its old value equals the new one. Example: old {a=1}, new {a=1,
    * b=2} with listeners for a and b: a is skipped and b is updated with old value null. An
    * exception from one listener is logged, and the loop moves on to the next name.
    */
   private void notifyChanged(Map<String, String> old, Map<String, String> values) {
      int flag = AgentState.flag;
      Iterator<String> iterator = this.listeners.keySet().iterator();

      while(iterator.hasNext()) {
         String attribName = iterator.next();
         String newVal = (String)values.get(attribName);

         try {
            if (newVal == null && flag == 0) {
               continue;
            }

            String oldVal = (String)old.get(attribName);
            if (oldVal != null && oldVal.equals(newVal) && flag == 0) {
               continue;
            }

            ConfigPropertyListener listener = (ConfigPropertyListener)this.listeners.get(attribName);
            listener.update(attribName, newVal);
            this.logger.info(STRINGS[1] + attribName + STRINGS[5] + STRINGS[4] + oldVal + STRINGS[6] + newVal + STRINGS[2] + ReflectionUtil.getClassName(listener.getClass()) + "");
         } catch (Exception e) {
            this.logger.error(STRINGS[0] + attribName + STRINGS[3] + newVal, e);
         }

         if (flag != 0) {
            break;
         }
      }

   }

   public Set<Scrubber> getScrubbers() {
      return this.scrubbers;
   }

   public void setScrubbers(Set<Scrubber> scrubbers) {
      this.scrubbers = scrubbers;
   }

   private static char[] encode(String s) {
      char[] chars = s.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 71);
      }

      return chars;
   }

   // Reverses the position-keyed XOR applied to the string constants.
   private static String decode(char[] chars) {
      char[] array = chars;
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         array[index] ^= (char)(index % 5 == 0 ? 114 : (index % 5 == 1 ? 111 : (index % 5 == 2 ? 20 : (index % 5 == 3 ? 91 : 71))));
      }

      // Interning makes equal decoded constants share one String instance.
      return (new String(array)).intern();
   }

   static {
      // enabled is true only when the system property matches SECONDARY_KEY.
      enabled = StringUtils.isEqual(encodedKey, SECONDARY_KEY);
      instance = new AgentConfigManager();
   }
}
