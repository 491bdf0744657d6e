/*
 * Describes one rule for writing end-user monitoring text into a servlet object by reflection. A
 * rule is built either from a controller rule or from an XML element. It is then registered in a
 * static array, and its index goes into an InterceptionRule that targets EumJspServiceInterceptor.
 * At run time the index gives the rule back through getRule. invokeSetter or invokeWithPrefix then
 * picks one of four invokers by matchType and calls the method named matchName with the text.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.EntryContextFactory;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.EUMParserRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Arrays;

public class AgentServices {
   /**
    * Also handed to EntryContextFactory in fromRule and to the invokers through getLog, so all of
    * them log under one category.
    */
   private static final Logger log = Logger.getLogger(decode(toXorChars("")));

   private static final String invokeMethodTag = decode(toXorChars(""));
   private static final String invokeClassTag = decode(toXorChars(""));
   private static final String matchNameTag = decode(toXorChars(""));
   private static final String matchTypeTag = decode(toXorChars(""));
   private static final String paramIndexTag = decode(toXorChars(""));
   private static final String primaryElementName = decode(toXorChars(""));
   private static final String secondaryElementName = decode(toXorChars(""));

   /**
    * Index into invokers, kept in 0..3 by setMatch; a fresh bean starts at 0.
    */
   private int matchType;
   /**
    * Method name with surrounding whitespace and all spaces removed by setMatch.
    */
   private String matchName;
   /**
    * Stays null unless setInvoke receives an index other than -1.
    */
   private int[] paramIndexes;
   private String invokeMethodName;
   private String invokeClassName;
   private EntryContext entryContext;
   /**
    * Set only through setWriteClass and passed unchanged to InterceptionRule, so it is null if
    * that setter was never called.
    */
   private Class<? extends BaseInterceptor> writeClass;
   private String headerPrefix;

   public void appendFields(StringBuilder sb) {
      // Each label comes from strings[1] to strings[5], and the names are closed with a single
      // quote.
      sb.append(strings[2]).append(matchType)
      .append(strings[4]).append(matchName).append('\'')
      .append(strings[3]).append(StringUtils.arrayToString(paramIndexes))
      .append(strings[1]).append(invokeMethodName).append('\'')
      .append(strings[5]).append(invokeClassName).append('\'')
      .append("");
   }
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      appendFields(sb);
      // The entry context is appended after the rule fields with no separator.
      sb.append(entryContext);
      return sb.toString();
   }

   public int[] getParamIndexes() {
      return paramIndexes;
   }

   public String getInvokeMethodName() {
      return invokeMethodName;
   }

   public String getInvokeClassName() {
      return invokeClassName;
   }

   public static AgentServices fromRule(EUMParserRule eumRule) {
      AgentServices bean = new AgentServices();
      POJOMethodDefinition methodDef = eumRule.getMethodDefinition();
      // The context matches the rule's POJO method definition, with false and null for the last
      // two options and this class's logger.
      EntryContext ctx = EntryContextFactory.create(methodDef.getMatchType(),
              methodDef.getClassName(),
              methodDef.getMethodName(),
              Arrays.asList(methodDef.getMethodParameterTypes()),
              false, null, log);
      bean.setEntryContext(ctx);

      bean.setHeaderPrefix(eumRule.getHeaderPrefix());
      
      // Dots become slashes, so "a.b.C" is stored as "a/b/C".
      bean.setInvoke(eumRule.getInvokeClassName().replace('.', '/'), eumRule.getInvokeMethodName(), eumRule.getParamIndexes());
      // The write method parameter names are joined into a single string, which setMatch then
      // compares against the known match types.
      bean.setMatch(eumRule.getWriteMethodName(), StringUtils.join(eumRule.getWriteMethodParams()));
      
      return bean;
   }
   
   public static AgentServices fromXml(Element element, EntryContext entryContext) {
      // The flag is read once, before the bean is built, so a change during parsing does not
      // affect the guardCounter step below.
      boolean altPath = AgentState.branchFlag != 0;
      AgentServices bean = new AgentServices();
      bean.setEntryContext(entryContext);

      Element invokeElement = XmlElementUtil.getChildElement(element, primaryElementName);
      // If the index text does not parse, StringUtils.parseInt returns -1, and setInvoke then
      // leaves paramIndexes null.
      bean.setInvoke(XmlElementUtil.getChildElement(invokeElement, invokeClassTag).getTextContent(),
                  XmlElementUtil.getChildElement(invokeElement, invokeMethodTag).getTextContent(),
                  StringUtils.parseInt(XmlElementUtil.getChildElement(invokeElement, paramIndexTag).getTextContent(), -1));
      
      Element matchElement = XmlElementUtil.getChildElement(element, secondaryElementName);
      bean.setMatch(XmlElementUtil.getChildElement(matchElement, matchNameTag).getTextContent(),
                  XmlElementUtil.getChildElement(matchElement, matchTypeTag).getTextContent());
      if (log.isDebugEnabled()) {
         log.debug(strings[0]+bean);
      }
      if (altPath) {
         AgentState.guardCounter++;
      }
      
      return bean;
   }

   public void setEntryContext(EntryContext entryContext) {
      this.entryContext = entryContext;
   }
   
   public void setMatch(String methodName, String methodType) {
      boolean altPath = AgentState.branchFlag != 0;
      // If either argument is null, both are replaced by defaults; strings[10] is the type that
      // maps to matchType 0.
      if (methodName == null || methodType == null) {
         methodName = strings[7];
         methodType = strings[10];
      }
      // Trimming and removing spaces makes " a b " compare as "ab".
      String normalizedType = methodType.trim().replace(" ", "");
      // When branchFlag is zero, the first matching type sets matchType and returns. When it is
      // nonzero, the later checks still run and matchName is set at the end. A type that matches
      // none leaves matchType unchanged.
      if (normalizedType.equals(strings[6])) {
         matchType = 3;
         if (!altPath) {
            matchName = methodName.trim().replace(" ", "");
            return;
         }
      }
      if (normalizedType.equals(strings[8])) {
         matchType = 2;
         if (!altPath) {
            matchName = methodName.trim().replace(" ", "");
            return;
         }
      }
      if (normalizedType.equals(strings[9])) {
         matchType = 1;
         if (!altPath) {
            matchName = methodName.trim().replace(" ", "");
            return;
         }
      }
      if (normalizedType.equals(strings[10])) {
         matchType = 0;
      }
      matchName = methodName.trim().replace(" ", "");
   }
   
   public void setInvoke(String className, String methodName, int paramIndex) {
      invokeClassName = className;
      invokeMethodName = methodName;
      // -1 is the "no index" sentinel: the old array, or null, is kept.
      if (paramIndex != -1) paramIndexes = new int[]{paramIndex};
   }
   
   public InterceptionRule createQuery() {
      // The registered index is what EumJspServiceInterceptor later passes to getRule to find this
      // rule.
      return new InterceptionRule(entryContext, EumJspServiceInterceptor.class, register(this), writeClass);
   }

   /**
    * Order matters: the position of each invoker is the matchType value that selects it.
    */
   static final EumInvoker[] invokers = new EumInvoker[]{new StringReflectInvoker(), new BytesReflectInvoker(), new StringBytesReflectInvoker(), new ByteArrayReflectInvoker()};
   
   private synchronized int register(AgentServices s) {
      boolean altPath = AgentState.branchFlag != 0;
      int result = -1;
      // With branchFlag zero the whole array is scanned and the last equal entry wins. Otherwise
      // only the first entry is compared.
      for (int i = 0; i < rules.length; i++) {
         AgentServices stored = rules[i];
         if (stored.equals(s)) {
            result = i;
         }
         if (altPath) {
            break;
         }
      }
      // If there is no match, a new array one longer is built and published. Three stored rules
      // give a new array of length 4 and index 3.
      if (result == -1) {
         AgentServices[] extended = new AgentServices[rules.length + 1];
         System.arraycopy(rules, 0, extended, 0, rules.length);
         extended[extended.length - 1] = s;
         result = extended.length - 1;
         // The array is replaced, never changed in place, so readers of the volatile field always
         // see a fully filled array.
         rules = extended;
      }
      return result;
   }
   
   static volatile AgentServices[] rules = new AgentServices[0];
   
   public static AgentServices getRule(int index) {
      // An index at or past the current length gives null instead of throwing.
      if (index < rules.length) {
         return rules[index];
      }
      return null;
   }
   
   public void invokeSetter(Object servlet, final String value) {
      // An empty or null value is skipped, but the header script below is still written, so each
      // call makes one or two writes through the same invoker.
      if (StringUtils.isNotEmpty(value)) {
         invokers[matchType].invoke(servlet, matchName, value);
      }
      String headerValue = TransactionMonitorService4.getTransactionMonitor().getEumContextListener().getHeaderScript();
      invokers[matchType].invoke(servlet, matchName, headerValue);
   }

   public void invokeWithPrefix(final Object servlet, String value) {
      EUMContextListener instance = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();

      StringBuilder builder = new StringBuilder();
      // The caller's value, if any, comes first, then the listener appends its metadata, and the
      // result is written in a single call.
      if (StringUtils.isNotEmpty(value)) {
         builder.append(value);
      }
      instance.appendMetadata(builder);
      value = builder.toString();

      invokers[matchType].invoke(servlet, matchName, value);
   }

   /**
    * Same Class object as byte[].class; the arrays below use it to build reflective signatures.
    */
   public static final Class<? extends byte[]> byteArrayClass = (new byte[0]).getClass();

   /**
    * Each array is one parameter signature used to look up the target method: (String), (byte[],
    * String), (String, byte[]) and (byte[]).
    */
   public static final Class[] stringArgs = new Class[]{
           String.class
   };
   public static final Class[] bytesThenStringArgs = new Class[]{
           byteArrayClass,
           String.class,
   };
   public static final Class[] stringThenBytesArgs = new Class[]{
           String.class,
           byteArrayClass
   };
   public static final Class[] bytesArgs = new Class[]{
           byteArrayClass
   };
   
   public static Object callWithString(Object servlet, String methodName, String val) throws ReflectionException {
      return ReflectionUtil.invokeMethod(servlet, methodName, stringArgs, new String[]{val});
   }

   public void setWriteClass(Class<? extends BaseInterceptor> writeClass) {
      this.writeClass = writeClass;
   }

   public String getHeaderPrefix() {
      return headerPrefix;
   }

   public void setHeaderPrefix(String headerPrefix) {
      this.headerPrefix = headerPrefix;
   }
   
   /**
    * Package-private so the invokers can log through this class's logger.
    */
   static Logger getLog() {
      return log;
   }

   /**
    * Index 0 prefixes the debug dump, 1 to 5 label fields in appendFields, 6, 8, 9 and 10 are
    * match type names for setMatch, and 7 is its default method name.
    */
   private static final String[] strings = new String[]{
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars(""))
   };

   private static char[] toXorChars(String src) {
      char[] name = src.toCharArray();
      // A one-character input has its only char XORed with 57 here, and decode then applies its
      // own key on top.
      if (name.length < 2) {
         name[0] = (char) (name[0] ^ 57);
      }
      return name;
   }

   // Reverses the XOR masking applied to embedded strings.
   private static String decode(char[] name) {
      // Each char is XORed with a key chosen by position mod 5, cycling 44, 16, 79, 77, 57;
      // position 7 gives 7 % 5 = 2, so the key is 79. Interning returns the canonical String
      // instance.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 44;
               break;
            case 1:
               currentKey = 16;
               break;
            case 2:
               currentKey = 79;
               break;
            case 3:
               currentKey = 77;
               break;
            default:
               currentKey = 57;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }

      return new String(name).intern();
   }

}
