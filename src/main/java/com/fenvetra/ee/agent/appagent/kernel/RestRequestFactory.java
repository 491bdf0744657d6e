/*
 * Implements RequestFactory by building the request objects used to talk to the controller, and by
 * turning controller answers back into request objects. Most methods call a request constructor
 * directly. The parse methods first check that the answer is a ControllerExchange and wrap parse
 * failures in RestException. Node-targeted call, post, delete and get requests are created through
 * invokeRequestConstructor, which uses reflection, returns null on failure and hands any
 * piggy-backed response to the registered listeners. Shared mutable state is the listener queue, a
 * warning counter and the static ControlFlags fields, which several methods read and write.
 * Messages used for logs and exceptions come from STRINGS, filled once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.commonservices.RequestListener;
import com.fenvetra.protocol.agent.util.ControlFlags;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.PutRequest;
import com.fenvetra.ee.rest.controller.request.QueryStringNode;
import com.fenvetra.ee.rest.controller.request.RequestHandler;
import com.fenvetra.ee.rest.controller.request.TrackedRequestImpl;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.NodeRequest;
import com.fenvetra.ee.rest.controller.request.TransientOperationRequest;
import com.fenvetra.ee.rest.RequestParseException;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.spi.RequestPayload;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.RequestTarget;
import com.fenvetra.ee.util.spi.RestResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RestRequestFactory
  implements RequestFactory
{
  /**
   * Shared instance. Because the listener queue and warning counter are instance fields, every
   * caller using INSTANCE shares one listener set and one warning budget.
   */
  static final RestRequestFactory INSTANCE = new RestRequestFactory();
  /**
   * A concurrent queue lets addListener run while notifyListeners is iterating. Its weakly
   * consistent iterator never throws ConcurrentModificationException.
   */
  private ConcurrentLinkedQueue<RequestListener> listeners = new ConcurrentLinkedQueue();
  private static final int MAX_WARNINGS = 5;
  /**
   * Counts consecutive RestException failures in invokeRequestConstructor and is reset to 0 on
   * each success. With the check warningCount++ < 5, failures 1 to 5 are warned and the 6th onward
   * are not, until a success resets it.
   */
  private int warningCount = 0;

  /**
   * The query, fetch, post, delete, get, head, options and stream creators all build the same
   * plain ControllerRequest from host, port and path. The method chosen does not change the
   * object.
   */
  public ControllerRequest createQueryRequest(String host, int port, String path, ActivityLogger logger) {
    return new ControllerRequest(host, port, path, logger);
  }

  /**
   * Only this creator carries a list of name/value parameters into the request at construction
   * time.
   */
  public QueryStringNode createFormRequest(String host, int port, String path, ActivityLogger logger, List<NameValuePair> parameters)
  {
    return new QueryStringNode(host, port, path, logger, parameters);
  }

  /**
   * Node variant: host and port come from the RequestTarget rather than separate arguments.
   */
  public ControllerRequest createNodeQueryRequest(RequestTarget target, ActivityLogger logger) {
    return new ControllerRequest(target, logger);
  }

  /**
   * Unsupported for every input. It always throws, with STRINGS[4] as the message.
   */
  public ControllerRequest createUpdateRequest(String host, int port, String path, ActivityLogger logger) {
    throw new UnsupportedOperationException(STRINGS[4]);
  }

  /**
   * Same as createUpdateRequest, but with STRINGS[5] as the message.
   */
  public ControllerRequest createNodeUpdateRequest(RequestTarget target, ActivityLogger logger) {
    throw new UnsupportedOperationException(STRINGS[5]);
  }

  /**
   * The request is tagged with the agent type from the AppAgentContext singleton.
   * ControlFlags.mode is read before construction, and a nonzero value bumps the shared
   * ControlFlags.counter by one.
   */
  public ConfigChangeRequest createCallRequest(String host, int port, String path, ActivityLogger logger) {
    int flag = ControlFlags.mode;
    ConfigChangeRequest r = new TrackedRequestImpl(logger, host, port, path);
    r.setAgentType(AppAgentContext.getInstance().getAgentType());
    if (flag != 0) {
      ControlFlags.counter++;
    }
    return r;
  }

  /**
   * Accepts only a ControllerExchange with a non-null body. Anything else, including null, fails
   * before parsing. An XmlParseException from reading the body is rewrapped, so callers handle
   * RestException alone.
   */
  public ConfigChangeRequest parseRegistrationResponse(ControllerResponse response, ActivityLogger logger) throws RestException {
    if (!(response instanceof ControllerExchange) || ((ControllerExchange)response).getBody() == null) {
      throw new RestException("No answer to read: " + response);
    }
    TrackedRequestImpl r = new TrackedRequestImpl(logger);
    try {
      r.load(XmlElementUtil.parseDocument(((ControllerExchange)response).getBody()));
    } catch (XmlParseException e) {
      throw new RestException(e);
    }
    return r;
  }

  /**
   * The path is null, and the request is identified only by the machineId and nodeId parameters,
   * with query-in-path switched on after both are set.
   */
  public ControllerRequest createPingRequest(String host, int port, String machineId, String nodeId, ActivityLogger logger) {
    ControllerRequest r = new ControllerRequest(host, port, null, logger);
    r.setParameter("machineId", machineId);
    r.setParameter("nodeId", nodeId);
    r.setQueryInPath(true);
    return r;
  }

  /**
   * The arguments arrive as (port, host) but are passed to the constructor as (host, port). Keep
   * that order if the signature changes.
   */
  public MetricRegistrationRequest newMachineRequest(int port, String host, String machineId, ActivityLogger logger) {
    return new MetricRegistrationRequest(logger, host, port, machineId);
  }

  /**
   * Parses the controller's string answer. A RequestParseException becomes a RestException with
   * the original as its cause.
   */
  public MetricRegistrationRequest machineRequestFrom(String answer, ActivityLogger logger) throws RestException {
    try {
      return new MetricRegistrationRequest(answer, logger);
    } catch (RequestParseException e) {
      throw new RestException(e);
    }
  }

  /**
   * Same (port, host) to (host, port) reordering as newMachineRequest.
   */
  public NodeRequest newNodeRequest(int port, String host, String machineId, ActivityLogger logger) {
    return new NodeRequest(host, port, machineId, logger);
  }

  /**
   * Parsing is left to the NodeRequest constructor, so any RestException it raises propagates
   * unchanged.
   */
  public NodeRequest nodeRequestFrom(ControllerExchange answer, ActivityLogger logger) throws RestException {
    return new NodeRequest(answer, logger);
  }

  /**
   * Path is null and the only parameter is machineId.
   */
  public TransientOperationRequest createRequest(String host, int port, String machineId, ActivityLogger logger) {
    TransientOperationRequest r = new TransientOperationRequest(host, port, null, logger);
    r.setParameter("machineId", machineId);
    return r;
  }

  /**
   * Unlike parseRegistrationResponse, this checks only the type, not whether the body is null.
   */
  public TransientOperationRequest parseResponse(RestResult result, ActivityLogger logger) throws RestException {
    if (!(result instanceof ControllerExchange)) {
      throw new RestException("No answer to read: " + result);
    }
    return new TransientOperationRequest((ControllerExchange)result, logger);
  }

  public ControllerRequest createFetchRequest(String host, int port, String path, ActivityLogger logger) {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createPostRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createDeleteRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public PutRequest createPutRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new PutRequest(host, port, path, logger);
  }

  public ControllerRequest createGetRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createHeadRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createCloseRequest(String host, int port, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, null, logger);
  }

  public ControllerRequest createOptionsRequest(String host, int port, String path, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createPatchRequest(String host, int port, String path, String body, ActivityLogger logger)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  /**
   * Reflective creation. It returns null instead of throwing when construction fails, even though
   * RestException is declared, so callers must check for null.
   */
  public ConfigChangeRequest createNodeCallRequest(RequestTarget target, ActivityLogger logger)
    throws RestException
  {
    return (ConfigChangeRequest)invokeRequestConstructor(TrackedRequestImpl.class, target, logger);
  }

  /**
   * Uses null host and port 0, with sessionId placed in the path slot.
   */
  public ControllerRequest createFetchRequestByName(String sessionId, ActivityLogger logger) throws RestException
  {
    return new ControllerRequest(null, 0, sessionId, logger);
  }

  /**
   * Reflective like createNodeCallRequest. A null result means construction failed and was logged
   * inside invokeRequestConstructor.
   */
  public ControllerRequest createNodePostRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return (ControllerRequest)invokeRequestConstructor(ControllerRequest.class, target, logger);
  }

  public ControllerRequest createNodeDeleteRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return (ControllerRequest)invokeRequestConstructor(ControllerRequest.class, target, logger);
  }

  /**
   * Built directly rather than reflectively, so constructor failures propagate to the caller.
   * Listeners are told of a piggy-backed response only when one is present.
   */
  public PutRequest createNodePutRequest(RequestPayload answer, ActivityLogger logger) throws RestException
  {
    if (!(answer instanceof ControllerExchange)) {
      throw new RestException("No answer to read: " + answer);
    }
    PutRequest r = new PutRequest((ControllerExchange)answer, logger);
    if (r.getResponse() != null) {
      notifyListeners(r.getResponse());
    }
    return r;
  }

  public ControllerRequest createNodeGetRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return (ControllerRequest)invokeRequestConstructor(ControllerRequest.class, target, logger);
  }

  /**
   * Direct construction, with no listener notification and no null-on-failure handling. The close,
   * options and stream node variants below behave the same way.
   */
  public ControllerRequest createNodeHeadRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return new ControllerRequest(target, logger);
  }

  public ControllerRequest createNodeCloseRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return new ControllerRequest(target, logger);
  }

  public ControllerRequest createNodeOptionsRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return new ControllerRequest(target, logger);
  }

  public ControllerRequest createStreamRequest(ActivityLogger logger, String host, int port, String path)
  {
    return new ControllerRequest(host, port, path, logger);
  }

  public ControllerRequest createNodeStreamRequest(RequestTarget target, ActivityLogger logger) throws RestException
  {
    return new ControllerRequest(target, logger);
  }

  /**
   * ControlFlags.mode is read before construction. If ControlFlags.counter is nonzero, mode is set
   * to that value plus one. For example, mode 0 and counter 2 leave mode at 1.
   */
  public ControllerRequest createTraceRequest(String host, int port, String url, String regex, ActivityLogger logger)
  {
    int flag = ControlFlags.mode;
    ControllerRequest r = new ControllerRequest(host, port, url, logger);
    if (ControlFlags.counter != 0) {
      flag++;
      ControlFlags.mode = flag;
    }
    return r;
  }

  /**
   * No duplicate check, so a listener added twice is called twice per response.
   */
  public void addListener(RequestListener listener)
  {
    this.listeners.add(listener);
  }

  /**
   * Mode is read once before the loop. When it is nonzero, only the first listener in the queue is
   * called. A listener exception propagates to the caller; inside invokeRequestConstructor it
   * lands in the Throwable catch, the error is logged and null is returned.
   */
  private void notifyListeners(ResponsePiggyBackObject response)
  {
    int flag = ControlFlags.mode;
    for (RequestListener c : this.listeners) {
      c.onResponse(response);
      if (flag != 0) {
        break;
      }
    }
  }

  /**
   * getConstructor finds only a public (RequestTarget, ActivityLogger) constructor. Exceptions
   * thrown by that constructor arrive wrapped in InvocationTargetException. The new object must
   * implement RequestHandler, or the cast fails and falls to the generic catch.
   */
  private Object invokeRequestConstructor(Class requestClazz, RequestTarget target, ActivityLogger logger)
  {
    Object handler = null;
    try {
      Constructor c = requestClazz.getConstructor(new Class[] { RequestTarget.class, ActivityLogger.class });
      handler = c.newInstance(new Object[] { target, logger });
      // A success ends any run of failures, so the warning budget starts over.
      this.warningCount = 0;

      // Listeners hear a piggy-backed response only after construction has succeeded and the
      // counter has been reset.
      ResponsePiggyBackObject response = ((RequestHandler)handler).getResponse();
      if (null != response)
      {
        if (logger.isDebugEnabled()) {
          logger.debug(STRINGS[2] + requestClazz + "");
        }
        notifyListeners(response);
      }
      return handler;
    } catch (InvocationTargetException e) {
      // For a RestException cause, the first five in a row are warned. With debug off, null is
      // returned silently. With debug on, the stack is logged and null is returned when
      // ControlFlags.mode is 0; otherwise control falls through to the error log below. Any other
      // cause goes straight to the error log.
      Throwable cause = e.getCause();
      if ((cause instanceof RestException))
      {
        if (this.warningCount++ < 5) {
          logger.warn(STRINGS[1] + requestClazz.getSimpleName() + 
            STRINGS[3] + cause.toString());
        }
        if (!logger.isDebugEnabled()) {
          return null;
        }
        logger.debug(cause.toString(), cause);
        if (ControlFlags.mode == 0) {
          return null;
        }
      }
      logger.error(STRINGS[0] + requestClazz.getSimpleName() + STRINGS[3], e);
    }
    catch (Throwable t)
    {
      logger.error(STRINGS[0] + requestClazz.getSimpleName() + STRINGS[3], t);
    }
    return null;
  }

  /**
   * Six message fragments. Indices 0 to 3 build log lines in invokeRequestConstructor, and 4 and 5
   * are the UnsupportedOperationException messages. The static block below fills every slot when
   * the class loads.
   */
  private static final String[] STRINGS = new String[6];

  // Each message is stored XOR-encoded with a five-character key
  static { char[] as = "".toCharArray();
    // The key index wraps with i % 5, so character 5 reuses key character 0, character 6 reuses
    // key character 1, and so on.
    for (int i = 0; i < as.length; i++)
      as[i] = (char)(as[i] ^ "N\b$;I".charAt(i % 5));
    // Each result is interned before storage. The same loop pattern then repeats for the next
    // index, up to STRINGS[5].
    STRINGS[0] = new String(as).intern(); char[] as1 = "".toCharArray();
    for (int j = 0; j < as1.length; j++)
      as1[j] = (char)(as1[j] ^ "N\b$;I".charAt(j % 5));
    STRINGS[1] = new String(as1).intern(); char[] as2 = "".toCharArray();
    for (int k = 0; k < as2.length; k++)
      as2[k] = (char)(as2[k] ^ "N\b$;I".charAt(k % 5));
    STRINGS[2] = new String(as2).intern(); char[] as3 = "".toCharArray();
    for (int l = 0; l < as3.length; l++)
      as3[l] = (char)(as3[l] ^ "N\b$;I".charAt(l % 5));
    STRINGS[3] = new String(as3).intern(); char[] as4 = "".toCharArray();
    for (int i1 = 0; i1 < as4.length; i1++)
      as4[i1] = (char)(as4[i1] ^ "N\b$;I".charAt(i1 % 5));
    STRINGS[4] = new String(as4).intern(); char[] as5 = "".toCharArray();
    for (int j1 = 0; j1 < as5.length; j1++)
      as5[j1] = (char)(as5[j1] ^ "N\b$;I".charAt(j1 % 5));
    STRINGS[5] = new String(as5).intern();
  }
}
