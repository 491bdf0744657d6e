package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMFilterUtil;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMHtmlParserHelper;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMHtmlParser$MyCharBuffer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter$MyHttpServletResponse;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter$MyPrintWriter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter$MyServletOutputStream;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter$MyServletResponseWrapper;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter$OutputDelegate;
import org.apache.log4j.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Defines the EUM filter classes (which need only the servlet API) in a web application's class loader,
 * so that the container can create the filter that EumInjectionHelper registers by class name.
 */
public class EumClassInjector {
   private static final Logger log = Logger.getLogger(EumClassInjector.class);

   /** The filter and the classes it uses; none extends another of them, so any order defines. */
   private static final Class<?>[] FILTER_CLASSES = new Class<?>[]{
           EUMInjectedFilter.class, EUMInjectedFilter$OutputDelegate.class, EUMInjectedFilter$MyServletOutputStream.class,
           EUMInjectedFilter$MyPrintWriter.class, EUMInjectedFilter$MyHttpServletResponse.class,
           EUMInjectedFilter$MyServletResponseWrapper.class, EUMFilterUtil.class, EUMHtmlParserHelper.class,
           EUMHtmlParser$MyCharBuffer.class
   };

   public static synchronized void injectClasses(ClassLoader loader) throws Exception {
      Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
      defineClass.setAccessible(true);
      for (Class<?> cls : FILTER_CLASSES) {
         if (isVisible(loader, cls.getName())) {
            continue;
         }
         byte[] bytes = readClassFile(cls);
         defineClass.invoke(loader, cls.getName(), bytes, 0, bytes.length);
         if (log.isDebugEnabled()) {
            log.debug("Defined " + cls.getName() + " in " + loader);
         }
      }
   }

   private static boolean isVisible(ClassLoader loader, String name) {
      try {
         Class.forName(name, false, loader);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }

   private static byte[] readClassFile(Class<?> cls) throws IOException {
      InputStream in = cls.getClassLoader().getResourceAsStream(cls.getName().replace('.', '/') + ".class");
      if (in == null) {
         throw new IOException(cls.getName());
      }
      try {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
         }
         return out.toByteArray();
      } finally {
         in.close();
      }
   }
}
