/*
 * Holds one reported error: the throwable wrapped in ErrorDetails, a transaction label, an id and
 * a chain of class names. Its text views (summary, full text, message chain, trace, stack, class
 * chain and labelled text) are each built by a recursive walk along getCause, on first request,
 * and cached in volatile fields. formatReport is rebuilt on each call and asks CommonConfig
 * whether the calling thread is allowed full detail. setAttachment must be called before most
 * getters, because the builders ask the attachment for class and simple names.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CommonConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.StackTraceFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class TransactionError {
  private static final Logger LOGGER;
  private final ErrorDetails throwable;
  private final String label;
  private final ErrorChainSink chain;
  private final String source;

  /**
   * Each cache is null until its view is first requested; it is never cleared afterwards.
   */
  private volatile String cachedSummary;
  private volatile String cachedFullText;
  private volatile String cachedMessages;
  private volatile String cachedLabelled;
  private volatile String cachedTrace;
  private volatile String cachedStack;
  private volatile String cachedClassChain;
  private volatile ErrorAttachment attachment;

  /**
   * Character cap applied to every formatReport result.
   */
  private static final int MAX_REPORT_LENGTH = 8000;

  private static final String[] MESSAGES;

  private static final String EMPTY = "";
  
  private static final String SEPARATOR;
  
  private static final String TRUNCATED_NOTE;
  
  static {
    MESSAGES = new String[]{decode(toChars("")), decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};
    SEPARATOR = decode(toChars(""));
    TRUNCATED_NOTE = decode(toChars(""));
	LOGGER = Logger.getLogger(decode(toChars("")));
  }

  public TransactionError(Throwable throwable, String transactionLabel, String transactionId) {
    // The class-name chain is collected from the raw Throwable before it is wrapped.
    this(throwable,transactionLabel,collectChain(throwable),transactionId);
  }


  public TransactionError(Throwable throwable, String transactionLabel, ErrorChainSink chain, String transactionId) {
    this.throwable = new ErrorDetails(throwable);
    this.label = transactionLabel;
    this.chain = chain;
    this.source = transactionId;
  }

  /**
   * Gives simple names from outermost to innermost joined by SEPARATOR: A caused by B caused by C
   * gives "A", SEPARATOR, "B", SEPARATOR, "C".
   */
  String summaryOf(ErrorDetails throwable) {
    if(cachedSummary != null) {
      return cachedSummary;
    }

    StringBuilder summary = new StringBuilder(attachment.getSimpleName(throwable));
    summary = appendSummary(throwable.getCause(),
        summary
    );

    cachedSummary = summary.toString();
    return cachedSummary;
  }

  private StringBuilder appendSummary(ErrorDetails throwable, StringBuilder summary){
    if(throwable != null){
      summary.append(SEPARATOR).append(attachment.getSimpleName(throwable));

      appendSummary(throwable.getCause(),
          summary
      );
    }
    return summary;
  }

  /**
   * Class names joined by MESSAGES[0], then SEPARATOR, MESSAGES[3] and transactionId when that is
   * non-null; getFullText passes the label as transactionId, and the first result is cached
   * whatever argument later calls pass.
   */
  private String fullTextOf(ErrorDetails throwable, String transactionId){
    if(cachedFullText != null) {
      return cachedFullText;
    }

    StringBuilder fullMesg = new StringBuilder(attachment.getClassName(throwable));

    final StringBuilder builder = appendMessages(throwable.getCause(), fullMesg);

    if(transactionId != null) {
      builder.append(SEPARATOR).append(MESSAGES[3]).append(transactionId);
    }

    cachedFullText = builder.toString();
    return cachedFullText;
  }

  /**
   * Builds the same class-name chain as fullTextOf, without the suffix, in its own cache.
   */
  private String messageOf(ErrorDetails throwable) {
    if(cachedMessages != null) {
      return cachedMessages;
    }

    StringBuilder messages = new StringBuilder(attachment.getClassName(throwable));
    StringBuilder messageChain = appendMessages(throwable.getCause(), messages);

    cachedMessages = messageChain.toString();
    return cachedMessages;
  }

  private StringBuilder appendMessages(ErrorDetails throwable, StringBuilder messages) {
    if(throwable!=null){
      messages.append(MESSAGES[0]).append(attachment.getClassName(throwable));
      appendMessages(throwable.getCause(),
          messages
      );
    }
    return messages;
  }

  /**
   * Concatenates the class names with EMPTY after each, then caps the text at 760 characters
   * through StringUtils.limitLength.
   */
  private String traceOf(ErrorDetails throwable) {
    if(cachedTrace != null) {
      return cachedTrace;
    }

    StringBuilder trace = new StringBuilder();
    appendTrace(throwable,trace);

    if(trace.length()>760){
      StringUtils.limitLength(trace,760);
    }

    cachedTrace = trace.toString();
    return cachedTrace;
  }

  /**
   * Walks the raw Throwable causes from outermost to innermost into a new collector.
   */
  private static ErrorChainSink collectChain(Throwable throwable) {
    ThrowableChainCollector throwableChainCollector = new ThrowableChainCollector();
    collectChain(throwable,throwableChainCollector);
    return throwableChainCollector;
  }

  private static ErrorChainSink collectChain(Throwable throwable, ThrowableChainCollector throwableChainCollector) {
    if(throwable != null) {
      throwableChainCollector.addClass(throwable);
      collectChain(throwable.getCause(), throwableChainCollector);
    }
    return throwableChainCollector;
  }

  private StringBuilder appendTrace(ErrorDetails throwable, StringBuilder trace) {
    if(throwable != null) {
      trace.append(attachment.getClassName(throwable)).append(EMPTY);

      trace = appendTrace(throwable.getCause(),trace);
    }
    return trace;
  }

  /**
   * If CommonConfig rejects threadId, the details are formatted in truncated form and
   * TRUNCATED_NOTE is appended on a new line; either way the text is capped at MAX_REPORT_LENGTH.
   */
  public String formatReport(long threadId) {
    CommonConfig statsHeader = getStatistics();
    boolean truncated = false;

    if(!statsHeader.isAllowed(threadId)) {
      if(LOGGER.isDebugEnabled()) {
        LOGGER.debug(MESSAGES[1]);
      }

      truncated = true;
    }

    StringBuilder col = new StringBuilder(1024);
    StackTraceFormatter.getInstance().appendDetails(col, throwable, throwable.getStackTrace(), truncated);

    if(truncated) {
      col.append('\n').append(TRUNCATED_NOTE);
    }

    StringUtils.limitLength(col, MAX_REPORT_LENGTH);
    return col.toString();
  }

  /**
   * Protected so that a subclass can supply a different CommonConfig.
   */
  protected CommonConfig getStatistics() {
    return AgentServices.getCommonConfig();
  }

  /**
   * The outer throwable's message, then MESSAGES[2] and toString() for each cause.
   */
  private String stackOf(ErrorDetails throwable) {
    if(cachedStack != null) {
      return cachedStack;
    }

    StringBuilder trace = new StringBuilder(1024);
    appendStack(throwable,trace);
    cachedStack = trace.toString();
    return cachedStack;
  }

  private StringBuilder appendStack(ErrorDetails throwable,StringBuilder trace) {
    if(throwable != null) {
      trace.append(throwable.getMessage());
      trace = appendClassChain(throwable.getCause(), trace);
    }
    return trace;
  }

  private StringBuilder appendClassChain(ErrorDetails throwable,StringBuilder classChain) {
    if(throwable != null) {
      classChain.append(MESSAGES[2]);
      classChain.append(throwable.toString());
      classChain = appendClassChain(throwable.getCause(), classChain);
    }
    return classChain;
  }

  private String classChainOf(ErrorDetails throwable) {
    if (cachedClassChain != null) {
      return cachedClassChain;
    }
    StringBuilder classChain = new StringBuilder(128);
    cachedClassChain = appendLabelled(throwable,classChain).toString();
    return cachedClassChain;
  }

  /**
   * Recursing before appending reverses the order: A caused by B caused by C yields C, B, A.
   */
  private StringBuilder appendLabelled(ErrorDetails throwable,StringBuilder labelled) {
    if(throwable != null) {
      labelled = appendLabelled(throwable.getCause(), labelled);
      labelled.append(attachment.getSimpleName(throwable)).append(EMPTY);
    }
    return labelled;
  }
  public String getClassChain() {
    return classChainOf(throwable);
  }

  /**
   * Optional label and SEPARATOR, then the simple name, then MESSAGES[4] and the message when it
   * is non-null.
   */
  private String labelledMessage(ErrorDetails throwable) {
    if(cachedLabelled != null ) {
      return cachedLabelled;
    }
    StringBuilder labelled = new StringBuilder();
    if(StringUtils.isNotEmpty(label)) {
      labelled.append(label).append(SEPARATOR);
    }

    labelled.append(attachment.getSimpleName(throwable));

    String message = throwable.getMessage();

    if(message != null) {
      labelled.append(MESSAGES[4]).append(message);
    }
    cachedLabelled = labelled.toString();
    return cachedLabelled;
  }

  public String getSource() {
    return source;
  }

  public String getSummary() {
    return summaryOf(throwable);
  }

  public String getLabel() {
    return this.label;
  }

  public String getFullText() {
    // The label, not the source id, is what fills the transaction suffix of the full text.
    return fullTextOf(throwable,label);
  }

  public String getMessageChain() {
    return messageOf(throwable);
  }

  public String getTraceText() {
    return traceOf(throwable);
  }

  public ErrorChainSink getChain() {
    return this.chain;
  }

  public String getStackTrace() {
    return stackOf(throwable);
  }

  public ErrorDetails getThrowable() {
    return this.throwable;
  }

  public String getLabelledText() {
    return labelledMessage(throwable);
  }

  /**
   * Does not clear the caches, so text built before a new attachment keeps the old names.
   */
  public void setAttachment(ErrorAttachment attachment) {
    this.attachment = attachment;
  }

  private static char[] toChars(String str){
    char[] chArr = str.toCharArray();
    if(chArr.length<2){
      chArr[0] ^= 0x66;
    }
    return chArr;
  }

  // Decodes an XOR-masked string constant.
  private static String decode(char[] encodedChArr) {

    // Five keys cycle by index modulo 5 and are applied in place to the passed array.
    char[] result = encodedChArr;
    int key;
    for (int i = 0,length=result.length; i < length; i++) {
      switch(i % 5){
        case 0:
            key = 0x33;
            break;
        case 1:
            key = 0x67;
            break;
        case 2:
            key = 0x29;
            break;
        case 3:
            key = 0x18;
            break;
        default:
            key = 0x66;
            break;
      }
      result[i] ^= key;
    }

    return new String(result).intern();
  }

}
