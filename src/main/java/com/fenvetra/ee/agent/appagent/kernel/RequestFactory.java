/*
 * A factory for the requests the agent sends to the controller, with one shared implementation
 * returned by getInstance. Most creators come in two forms. One form takes the controller host,
 * the port and a name. The other takes a RequestTarget and may throw RestException. The last group
 * pairs each outgoing request builder with a reader that turns the controller's answer into the
 * same request type.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.commonservices.RequestListener;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.NodeRequest;
import com.fenvetra.ee.rest.controller.request.PutRequest;
import com.fenvetra.ee.rest.controller.request.QueryStringNode;
import com.fenvetra.ee.rest.controller.request.TransientOperationRequest;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.spi.RequestPayload;
import com.fenvetra.ee.util.spi.RequestTarget;
import com.fenvetra.ee.util.spi.RestResult;

import java.util.List;

public abstract interface RequestFactory
{
  /**
   * The only host-and-port creator typed as ConfigChangeRequest, the type that RequestHandler
   * consumes and parseRegistrationResponse returns.
   */
  public abstract ConfigChangeRequest createCallRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createFetchRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createPostRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createDeleteRequest(String host, int port, String name, ActivityLogger logger);

  /**
   * Returns a PutRequest rather than a plain ControllerRequest, as createNodePutRequest does.
   */
  public abstract PutRequest createPutRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createGetRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createHeadRequest(String host, int port, String name, ActivityLogger logger);

  /**
   * Takes no name, unlike the other host-and-port creators.
   */
  public abstract ControllerRequest createCloseRequest(String host, int port, ActivityLogger logger);

  public abstract ControllerRequest createOptionsRequest(String host, int port, String name, ActivityLogger logger);

  /**
   * Takes an extra value after the name; createTraceRequest has the same shape.
   */
  public abstract ControllerRequest createPatchRequest(String host, int port, String name, String value, ActivityLogger logger);

  /**
   * Carries a list of NameValuePair parameters after the logger and returns a QueryStringNode
   * instead of a ControllerRequest.
   */
  public abstract QueryStringNode createFormRequest(String host, int port, String name, ActivityLogger logger, List<NameValuePair> parameters);

  /**
   * The argument order differs from the other creators: the logger comes first, then host, port
   * and name.
   */
  public abstract ControllerRequest createStreamRequest(ActivityLogger logger, String host, int port, String name);

  public abstract ControllerRequest createQueryRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createUpdateRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ControllerRequest createTraceRequest(String host, int port, String name, String value, ActivityLogger logger);

  /**
   * The node-based creators from here through createNodeStreamRequest declare RestException, so
   * callers must handle it.
   */
  public abstract ConfigChangeRequest createNodeCallRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  /**
   * Takes only a name, with no host or port.
   */
  public abstract ControllerRequest createFetchRequestByName(String name, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodePostRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeDeleteRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  /**
   * Built from a RequestPayload rather than a RequestTarget.
   */
  public abstract PutRequest createNodePutRequest(RequestPayload answer, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeGetRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeHeadRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeCloseRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeOptionsRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ControllerRequest createNodeStreamRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  /**
   * Unlike the earlier node-based creators, this one and createNodeUpdateRequest declare no
   * checked exception.
   */
  public abstract ControllerRequest createNodeQueryRequest(RequestTarget node, ActivityLogger logger);

  public abstract ControllerRequest createNodeUpdateRequest(RequestTarget node, ActivityLogger logger);

  public abstract void addListener(RequestListener listener);

  /** Reads the controller's answer to a registration (a call request) as a config change. */
  public abstract ConfigChangeRequest parseRegistrationResponse(ControllerResponse response, ActivityLogger logger)
    throws RestException;

  /** A request that only checks that the controller answers this node. */
  public abstract ControllerRequest createPingRequest(String host, int port, String machineId, String nodeId, ActivityLogger logger);

  /** A request that registers metrics with the controller for the machine's node. */
  public abstract MetricRegistrationRequest newMachineRequest(int port, String host, String machineId, ActivityLogger logger);

  /** Reads the controller's answer to a metric registration. */
  public abstract MetricRegistrationRequest machineRequestFrom(String answer, ActivityLogger logger)
    throws RestException;

  /** A request that uploads one interval's metric values for the machine's node. */
  public abstract NodeRequest newNodeRequest(int port, String host, String machineId, ActivityLogger logger);

  /** Reads the controller's answer to a metric upload. */
  public abstract NodeRequest nodeRequestFrom(ControllerExchange answer, ActivityLogger logger)
    throws RestException;

  /** A request that fetches the node's transient operations from the controller and sends their results. */
  public abstract TransientOperationRequest createRequest(String host, int port, String machineId, ActivityLogger logger);

  /** Reads the controller's answer to a transient operation request. */
  public abstract TransientOperationRequest parseResponse(RestResult result, ActivityLogger logger)
    throws RestException;

  /**
   * Each call returns the object held in RestRequestFactory.INSTANCE, so all callers share one
   * factory.
   */
  public static RequestFactory getInstance() {
    return RestRequestFactory.INSTANCE;
  }
}
