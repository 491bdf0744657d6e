package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

/**
 * Flags kept on the transaction context by the error interceptors; {@code entered} marks that an
 * error is currently being reported so nested intercepted calls are skipped.
 */
public class TrackingFlags {

  private boolean entered = false;
  private boolean reported = false;

  public TrackingFlags() {
  }

  /**
   * Clears both flags.
   */
  public void reset() {
    entered = false;
    reported = false;
  }

  public boolean isEntered() {
    return entered;
  }

  public void setEntered(boolean entered) {
    this.entered = entered;
  }

  public boolean isReported() {
    return reported;
  }

  public void setReported(boolean reported) {
    this.reported = reported;
  }
}
