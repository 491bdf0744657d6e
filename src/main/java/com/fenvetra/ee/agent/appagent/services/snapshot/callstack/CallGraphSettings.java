/*
 * Holds the call-graph capture settings and answers class-filter questions from them. Numeric and
 * boolean settings live in BoundedCounter and BooleanFlag holders. The filter lists live in
 * volatile array fields, and setters replace each array only after it is fully built. String
 * setters turn raw property text into prefix arrays; isExcludedClass and isIncludedClass match
 * class names against those arrays by prefix. shouldCapture uses the extendedFiltering flag to
 * choose between a prefix check against CallStackFilter.excludedNames and a walk over the caller
 * frames.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.Serializable;
import java.util.Set;

public class CallGraphSettings implements Serializable {
   private static final long serialVersionUID = 1L;
   private static final boolean VERBOSE = false;
   private static final Logger LOG;
   private static final int MIN_SAMPLING_RATE = 10;
   private static final int DEFAULT_MAX_DEPTH = 50;
   private static final int DEFAULT_SAMPLING_RATE = 10;
   private static final int DEFAULT_QUIET_TIME_MINUTES = 30;
   /**
    * This counter is created at declaration, while the other counters are created in the
    * constructor; the constructor gives it its starting value.
    */
   private BoundedCounter minimumDuration = new AtomicCounter();
   private BoundedCounter maxDepth;
   public static final String EMPTY_STRING = "";
   private final String callStackId;
   private BoundedCounter samplingRate;
   private BoundedCounter quietTimeMinutes;
   private BooleanFlag rawSqlEnabled;
   /**
    * A single zero-length array shared by all four filter fields whenever a list is empty; it is
    * assigned in the static block.
    */
   private static String[] EMPTY_ARRAY;
   private volatile String[] excludedPackages;
   private volatile String[] excludedClasses;
   private volatile String[] includedPackages;
   private volatile String[] includedClasses;
   /**
    * A plain value stored by setDepth with no clamping, unlike maxDepth.
    */
   private volatile int depth;
   /**
    * Starts from whether a system property is present, and setExtendedFiltering can override it
    * later.
    */
   private volatile boolean extendedFiltering;
   private static final String[] STRINGS = new String[]{decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored("")), decodeString(toCharArrayXored(""))};


   /**
    * Defaults are a maximum depth of 50, a sampling rate of 10, a quiet time of 30 minutes, empty
    * filter lists and the given minimum duration.
    */
   public CallGraphSettings(String callStackId, int minimumDuration) {
      this.maxDepth = new AtomicCounter(50);
      this.quietTimeMinutes = new AtomicCounter();
      this.rawSqlEnabled = new AtomicBooleanFlag();
      this.excludedPackages = EMPTY_ARRAY;
      this.excludedClasses = EMPTY_ARRAY;
      this.includedPackages = EMPTY_ARRAY;
      this.includedClasses = EMPTY_ARRAY;
      this.extendedFiltering = false;
      this.samplingRate = new AtomicCounter();
      this.samplingRate.set(10);
      this.quietTimeMinutes.set(30);
      this.minimumDuration.set(minimumDuration);
      this.callStackId = callStackId;
      // This is true when the system property named by STRINGS[12] exists with any value,
      // including an empty one.
      this.extendedFiltering = SystemProperties.getProperty(STRINGS[12]) != null;
   }

   /**
    * The rate is logged and stored only when it differs from the current value, and no lower bound
    * is applied here.
    */
   public void setSamplingRate(int rate) {
      if(rate != this.samplingRate.get()) {
         LOG.info(STRINGS[11] + this.samplingRate.get() + STRINGS[10] + rate);
         this.samplingRate.set(rate);
      }

   }

   public boolean isMinimumDurationDisabled() {
      return this.minimumDuration.get() <= 0;
   }

   /**
    * With useMaxDepth the result is maxDepth. Otherwise it is minimumDuration, unless that is zero
    * or negative, in which case samplingRate is used. For example, minimumDuration 0 with sampling
    * 10 gives 10, and minimumDuration 25 gives 25.
    */
   public int getDepthLimit(boolean useMaxDepth) {
      if(useMaxDepth) {
         return this.maxDepth.get();
      } else {
         return this.isMinimumDurationDisabled()?this.samplingRate.get():this.minimumDuration.get();
      }
   }

   /**
    * An empty or null value sets 0, which isMinimumDurationDisabled treats as disabled. It returns
    * at once when debug logging is off. With debug on and controlFlag zero it logs and then
    * returns. Otherwise it falls through and parses the value with 0 as the fallback. For example,
    * "200" stores 200.
    */
   public void setMinimumDuration(String value) {
      if(StringUtils.isEmpty(value)) {
         this.minimumDuration.set(0);
         if(!LOG.isDebugEnabled()) {
            return;
         }

         LOG.info(STRINGS[7]);
         if(AgentState.controlFlag == 0) {
            return;
         }
      }

      this.minimumDuration.set(StringUtils.parseInt(value, 0));
      if(LOG.isDebugEnabled()) {
         LOG.debug(STRINGS[8] + this.minimumDuration.get() + "");
      }

   }

   public int getMaxDepth() {
      return this.maxDepth.get();
   }

   /**
    * The value is parsed with 50 as the fallback and raised to at least 10. For example, "5"
    * stores 10 and "80" stores 80.
    */
   public void setMaxDepth(String value) {
      int depthValue = StringUtils.parseInt(value, 50);
      if(depthValue < 10) {
         depthValue = 10;
      }

      this.maxDepth.set(depthValue);
   }

   public int getQuietTimeMinutes() {
      return this.quietTimeMinutes.get();
   }

   public void setQuietTimeMinutes(int minutes) {
      this.quietTimeMinutes.set(minutes);
   }

   public boolean isRawSqlEnabled() {
      return this.rawSqlEnabled.get();
   }

   public void setRawSqlEnabled(boolean enabled) {
      this.rawSqlEnabled.set(enabled);
   }

   public void setExcludedPackages(String[] packages) {
      this.excludedPackages = this.normalizePackages(packages);
      LOG.info(STRINGS[5] + CollectionUtils.toDisplayString(this.excludedPackages));
   }

   public void setIncludedPackages(String[] packages) {
      this.includedPackages = this.normalizePackages(packages);
      LOG.info(STRINGS[6] + CollectionUtils.toDisplayString(this.includedPackages));
   }

   /**
    * Null or empty input returns the shared EMPTY_ARRAY. Each entry is cut between two markers,
    * trimmed, and given the suffix when it lacks it. An entry that throws is logged, and its slot
    * is left null. A nonzero controlFlag stops the loop after the first entry.
    */
   private String[] normalizePackages(String[] packages) {
      int flag = AgentState.controlFlag;
      if(packages != null && packages.length != 0) {
         String[] result = new String[packages.length];
         int index = 0;

         for(int length = packages.length; index < length; ++index) {
            String entry = packages[index];

            try {
               String name = entry.substring(0, entry.indexOf(""));
               name = name.substring(name.indexOf("") + 1);
               if(LOG.isDebugEnabled()) {
                  LOG.debug(STRINGS[3] + name);
               }

               name = StringUtils.trim(name);
               name = name.endsWith("")?name:name + "";
               result[index] = name;
            } catch (Exception e) {
               LOG.warn(STRINGS[2] + entry, e);
            }

            if(flag != 0) {
               break;
            }
         }

         return result;
      } else {
         return EMPTY_ARRAY;
      }
   }

   public void setExcludedClasses(String value) {
      this.excludedClasses = this.parseClassList(value);
      LOG.info(STRINGS[4] + CollectionUtils.toDisplayString(this.excludedClasses));
   }

   public void setIncludedClasses(String value) {
      this.includedClasses = this.parseClassList(value);
      LOG.info(STRINGS[1] + CollectionUtils.toDisplayString(this.includedClasses));
   }

   /**
    * Empty or null text returns EMPTY_ARRAY. Otherwise each split part is trimmed and given the
    * suffix when it lacks it. A nonzero controlFlag stops the loop after the first part.
    */
   private String[] parseClassList(String value) {
      int flag = AgentState.controlFlag;
      if(StringUtils.isEmpty(value)) {
         return EMPTY_ARRAY;
      } else {
         String[] parts = StringUtils.split(value);
         String[] result = new String[parts.length];
         int index = 0;

         for(int length = parts.length; index < length; ++index) {
            value = StringUtils.trim(parts[index]);
            result[index] = value.endsWith("")?value:value + "";
            if(flag != 0) {
               break;
            }
         }

         return result;
      }
   }

   /**
    * The lookup uses the static CallStackFilter.allowedByClass map, not this instance's lists. A
    * class with no entry yields false.
    */
   public boolean containsMethod(String className, String methodName) {
      Set methods = CallStackFilter.allowedByClass.get(className);
      return methods != null && methods.contains(methodName);
   }

   /**
    * Packages are checked before classes, and the first prefix match returns true. When both lists
    * are empty the result is false.
    */
   public boolean isExcludedClass(String className) {
      int flag = AgentState.controlFlag;
      int index = 0;

      for(int length = this.excludedPackages.length; index < length; ++index) {
         if(className.startsWith(this.excludedPackages[index])) {
            return true;
         }

         if(flag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.excludedClasses.length) {
         if(className.startsWith(this.excludedClasses[index])) {
            return true;
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      return false;
   }

   /**
    * This mirrors isExcludedClass against the included lists: the first prefix match returns true,
    * and empty lists give false.
    */
   public boolean isIncludedClass(String className) {
      int flag = AgentState.controlFlag;
      int index = 0;

      while(index < this.includedPackages.length) {
         if(className.startsWith(this.includedPackages[index])) {
            return true;
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      index = 0;

      while(index < this.includedClasses.length) {
         if(className.startsWith(this.includedClasses[index])) {
            return true;
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      return false;
   }

   /**
    * frames and frameIndex are used only when extended filtering is on.
    */
   public boolean shouldCapture(String className, ReversedArray<StackTraceElement> frames, int frameIndex) {
      return !this.extendedFiltering?this.isIgnoredPackage(className):this.checkStackTrace(className, frames, frameIndex);
   }

   /**
    * When controlFlag is zero the method returns true at the first excludedNames prefix that
    * matches, and false if none does.
    */
   private boolean isIgnoredPackage(String className) {
      int flag = AgentState.controlFlag;
      boolean result = false;
      int index = 0;

      while(index < CallStackFilter.excludedNames.length) {
         if(className.startsWith(CallStackFilter.excludedNames[index])) {
            result = true;
            if(flag == 0) {
               return result;
            }
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      return result;
   }

   /**
    * An internal-package class gives false and a framework class gives true. A class with the
    * STRINGS[9] prefix and at least one caller has its callers walked from frameIndex-1 down to 0.
    * The walk stops with the current result at the first internal caller, with true at the first
    * framework caller, and with the current result once the index drops below zero. For example,
    * frameIndex 3 checks indices 2, 1 and 0.
    */
   private boolean checkStackTrace(String className, ReversedArray<StackTraceElement> frames, int frameIndex) {
      int flag = AgentState.controlFlag;
      boolean result = false;
      if(!this.isInternalPackage(className)) {
         if(this.isFrameworkClass(className)) {
            result = true;
            if(flag == 0) {
               return result;
            }
         }

         if(className.startsWith(STRINGS[9]) && frameIndex > 0 && frames != null) {
            // walk the caller frames until an internal or framework class is found
            int index = frameIndex - 1;

            do {
               if(index < 0) {
                  return result;
               }

               // Indices are counted from the end of the ReversedArray.
               String callerClassName = frames.getFromEnd(index).getClassName();
               if(this.isInternalPackage(callerClassName) && flag == 0) {
                  return result;
               }

               if(this.isFrameworkClass(callerClassName)) {
                  result = true;
                  if(flag == 0) {
                     return result;
                  }
               }

               --index;
            } while(flag == 0);
         }
      }

      return result;
   }

   private boolean isFrameworkClass(String className) {
      return className.startsWith(STRINGS[0]);
   }

   /**
    * The method returns true at the first prefix in CallStackFilter.ignoredNames that the name
    * starts with.
    */
   private boolean isInternalPackage(String className) {
      int flag = AgentState.controlFlag;
      boolean result = false;
      int index = 0;

      while(index < CallStackFilter.ignoredNames.length) {
         if(className.startsWith(CallStackFilter.ignoredNames[index])) {
            result = true;
            if(flag == 0) {
               return result;
            }
         }

         ++index;
         if(flag != 0) {
            break;
         }
      }

      return result;
   }

   public String getCallStackId() {
      return this.callStackId;
   }

   public void setDepth(int depth) {
      this.depth = depth;
   }

   public int getDepth() {
      return this.depth;
   }

   public void setExtendedFiltering(boolean extendedFiltering) {
      this.extendedFiltering = extendedFiltering;
   }

   /**
    * As in the other string helper, only one-character input is pre-XORed, here with 38.
    */
   private static char[] toCharArrayXored(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 38;
      }

      return chars;
   }

   // XOR-decodes an obfuscated string constant
   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 95;
            break;
         case 1:
            key = 120;
            break;
         case 2:
            key = 119;
            break;
         case 3:
            key = 40;
            break;
         default:
            key = 38;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // EMPTY_ARRAY must be set before any constructor runs, and class initialization guarantees
      // that.
      LOG = Logger.getLogger(decodeString(toCharArrayXored("")));
      EMPTY_ARRAY = new String[0];
   }
}
