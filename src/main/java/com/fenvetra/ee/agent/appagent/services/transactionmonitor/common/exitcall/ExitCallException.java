/*
 * Checked exception for exit-call failures that can carry a machine-readable code and a detail
 * string besides the usual message and cause; only the two-string constructor sets code and
 * detail, and every other constructor leaves both null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

public class ExitCallException extends Exception
{
  private final String code;
  private final String detail;

  /**
   * No super call is made here, so getMessage() returns null and callers must read getCode() and
   * getDetail() instead.
   */
  public ExitCallException(String code, String detail)
  {
    this.code = code;
    this.detail = detail;
  }

  public ExitCallException()
  {
    this.code = null;
    this.detail = null;
  }

  public ExitCallException(String message) {
    super(message);
    this.code = null;
    this.detail = null;
  }

  public ExitCallException(String message, Throwable cause) {
    super(message, cause);
    this.code = null;
    this.detail = null;
  }

  public ExitCallException(Throwable cause) {
    super(cause);
    this.code = null;
    this.detail = null;
  }

  public String getCode()
  {
    return this.code;
  }

  public String getDetail()
  {
    return this.detail;
  }
}
