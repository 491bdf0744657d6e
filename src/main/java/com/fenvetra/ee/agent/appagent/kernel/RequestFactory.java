package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.commonservices.RequestListener;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.rest.controller.request.CloseRequest;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.NodeRequest;
import com.fenvetra.ee.rest.controller.request.FetchRequest;
import com.fenvetra.ee.rest.controller.request.FormRequest;
import com.fenvetra.ee.rest.controller.request.GetRequest;
import com.fenvetra.ee.rest.controller.request.HeadRequest;
import com.fenvetra.ee.rest.controller.request.HttpMethodRequest;
import com.fenvetra.ee.rest.controller.request.PostRequest;
import com.fenvetra.ee.rest.controller.request.PutRequest;
import com.fenvetra.ee.rest.controller.request.RestRequest;
import com.fenvetra.ee.rest.controller.request.StreamRequest;
import com.fenvetra.ee.rest.controller.request.TraceRequest;
import com.fenvetra.ee.rest.controller.request.UpdateRequest;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.spi.RequestTarget;

import java.util.List;

public abstract interface RequestFactory
{
  public abstract ConfigChangeRequest createCallRequest(String host, int port, String name, ActivityLogger logger);

  public abstract FetchRequest createFetchRequest(String host, int port, String name, ActivityLogger logger);

  public abstract PostRequest createPostRequest(String host, int port, String name, ActivityLogger logger);

  public abstract ApplicationMonitoringSnapshot createDeleteRequest(String host, int port, String name, ActivityLogger logger);

  public abstract PutRequest createPutRequest(String host, int port, String name, ActivityLogger logger);

  public abstract GetRequest createGetRequest(String host, int port, String name, ActivityLogger logger);

  public abstract HeadRequest createHeadRequest(String host, int port, String name, ActivityLogger logger);

  public abstract CloseRequest createCloseRequest(String host, int port, ActivityLogger logger);

  public abstract HttpMethodRequest createOptionsRequest(String host, int port, String name, ActivityLogger logger);

  public abstract HttpMethodRequest createPatchRequest(String host, int port, String name, String value, ActivityLogger logger);

  public abstract FormRequest createFormRequest(String host, int port, String name, ActivityLogger logger, List<NameValuePair> parameters);

  public abstract StreamRequest createStreamRequest(ActivityLogger logger, String host, int port, String name);

  public abstract RestRequest createQueryRequest(String host, int port, String name, ActivityLogger logger);

  public abstract UpdateRequest createUpdateRequest(String host, int port, String name, ActivityLogger logger);

  public abstract TraceRequest createTraceRequest(String host, int port, String name, String value, ActivityLogger logger);

  public abstract ConfigChangeRequest createNodeCallRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract FetchRequest createFetchRequestByName(String name, ActivityLogger logger)
    throws RestException;

  public abstract PostRequest createNodePostRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract ApplicationMonitoringSnapshot createNodeDeleteRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract PutRequest createNodePutRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract GetRequest createNodeGetRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract HeadRequest createNodeHeadRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract CloseRequest createNodeCloseRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract HttpMethodRequest createNodeOptionsRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract StreamRequest createNodeStreamRequest(RequestTarget node, ActivityLogger logger)
    throws RestException;

  public abstract RestRequest createNodeQueryRequest(RequestTarget node, ActivityLogger logger);

  public abstract UpdateRequest createNodeUpdateRequest(RequestTarget node, ActivityLogger logger);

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

  public static RequestFactory getInstance() {
    return RestRequestFactory.INSTANCE;
  }
}
