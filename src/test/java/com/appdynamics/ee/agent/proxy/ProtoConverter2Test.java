package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.EPType$EntryPointType;
import appdynamics.pb.EPType$ExitPointType;
import appdynamics.pb.PHPAgentProtobufs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.CustomLoggerException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotBTCalls;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.google.protobuf.ByteString;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The proxy's conversions of what a native agent sends (BT details, snapshots, exceptions, correlation)
 * into the Java agent's objects, and of the agent's backends and BT configs into config answers.
 * Messages are built, written and parsed back as the proxy receives them over ZeroMQ.
 */
public class ProtoConverter2Test {

    private static Common$NameValuePair pair(String name, String value) {
        return Common$NameValuePair.newBuilder().setName(name).setValue(value).build();
    }

    private static PHPAgentProtobufs.ExitCallInfo httpExitCall() {
        return PHPAgentProtobufs.ExitCallInfo.newBuilder()
                .setExitPointType(EPType$ExitPointType.EXIT_HTTP)
                .addIdentifyingProperties(pair("HOST", "shop.example"))
                .addIdentifyingProperties(pair("PORT", "8080"))
                .addOptionalProperties(pair("URL", "/cart"))
                .setDisplayName(ByteString.copyFromUtf8("shop:8080"))
                .build();
    }

    @Test
    public void backendOfNativeAgentsExitCall() throws Exception {
        PHPAgentProtobufs.BackendIdentifier sent = PHPAgentProtobufs.BackendIdentifier.newBuilder()
                .setType(PHPAgentProtobufs.BackendIdentifier.Type.UNREGISTERED)
                .setUnregisteredBackend(PHPAgentProtobufs.UnregisteredBackend.newBuilder().setExitCallInfo(httpExitCall()))
                .build();
        PHPAgentProtobufs.BackendIdentifier received = PHPAgentProtobufs.BackendIdentifier.parseFrom(sent.toByteArray());

        assertEquals(TransactionExitPointType.HTTP, ProtoConverter2.exitPointTypeOfBackend(received));
        ExitCallInfo info = ProtoConverter2.toExitCallInfo(received.getUnregisteredBackend().getExitCallInfo());
        assertEquals(TransactionExitPointType.HTTP, info.getExitPointType());
        assertEquals("HTTP", info.getExitPointSubtype());
        Map<String, String> identifying = new HashMap<String, String>();
        identifying.put("HOST", "shop.example");
        identifying.put("PORT", "8080");
        assertEquals(identifying, info.getIdentifyingProperties());
        assertEquals(Collections.singletonMap("URL", "/cart"), info.getOptionalProperties());
        assertEquals("shop:8080", info.getDisplayName());

        PHPAgentProtobufs.ExitCallInfo withSubtype = httpExitCall().toBuilder().setExitPointSubtype("HTTPS").build();
        assertEquals("HTTPS", ProtoConverter2.toExitCallInfo(withSubtype).getExitPointSubtype());
        assertNull(ProtoConverter2.toExitCallInfo(null));

        // a registered backend's type comes from the registered backend
        PHPAgentProtobufs.BackendIdentifier registered = PHPAgentProtobufs.BackendIdentifier.newBuilder()
                .setType(PHPAgentProtobufs.BackendIdentifier.Type.REGISTERED)
                .setRegisteredBackend(PHPAgentProtobufs.RegisteredBackend.newBuilder()
                        .setBackendID(7).setExitPointType(EPType$ExitPointType.EXIT_DB))
                .build();
        assertEquals(TransactionExitPointType.DB,
                ProtoConverter2.exitPointTypeOfBackend(PHPAgentProtobufs.BackendIdentifier.parseFrom(registered.toByteArray())));
    }

    @Test
    public void registeredBackendsInConfigAnswer() {
        PHPAgentProtobufs.BackendInfo.Builder backends = PHPAgentProtobufs.BackendInfo.newBuilder();
        ExitCallInfo http = ProtoConverter2.toExitCallInfo(httpExitCall());
        ProtoConverter2.addRegisteredBackend(backends, http, new BackendIdentity(5), "12", true);
        ProtoConverter2.addRegisteredBackend(backends, http, new BackendIdentity(6), null, false);

        // JMS has no counterpart in the native agents' protocol: reported as a foreign backend, and only with its app
        ExitCallInfo jms = new ExitCallInfo(TransactionExitPointType.JMS, "JMS",
                Collections.singletonMap("DESTINATION", "orders"), Collections.<String, String>emptyMap());
        ProtoConverter2.addRegisteredBackend(backends, jms, new BackendIdentity(8), "3", false);
        ProtoConverter2.addRegisteredBackend(backends, jms, new BackendIdentity(9), null, false);

        PHPAgentProtobufs.BackendInfo info = backends.build();
        assertEquals(2, info.getRegisteredBackendsCount());
        PHPAgentProtobufs.RegisteredBackendInfo first = info.getRegisteredBackends(0);
        assertEquals(5, first.getRegisteredBackend().getBackendID());
        assertEquals(12, first.getRegisteredBackend().getComponentID());
        assertTrue(first.getRegisteredBackend().getComponentIsForeignAppID());
        assertEquals(EPType$ExitPointType.EXIT_HTTP, first.getRegisteredBackend().getExitPointType());
        assertEquals(EPType$ExitPointType.EXIT_HTTP, first.getExitCallInfo().getExitPointType());
        assertEquals(2, first.getExitCallInfo().getIdentifyingPropertiesCount());
        assertFalse(info.getRegisteredBackends(1).getRegisteredBackend().hasComponentID());

        assertEquals(1, info.getForeignRegisteredBackendsCount());
        assertEquals(8, info.getForeignRegisteredBackends(0).getBackendID());
        assertEquals(3, info.getForeignRegisteredBackends(0).getComponentID());
    }

    @Test
    public void incomingCorrelationLinksBecomeExitPoints() throws Exception {
        PHPAgentProtobufs.Correlation sent = PHPAgentProtobufs.Correlation.newBuilder()
                .addComponentLinks(PHPAgentProtobufs.ComponentLink.newBuilder()
                        .setFromComponentID("4").setToComponentID("9").setExitPointType("HTTP"))
                .addComponentLinks(PHPAgentProtobufs.ComponentLink.newBuilder()
                        .setFromComponentID("9").setToComponentID("11").setExitPointType("NO_SUCH_TYPE"))
                .build();
        CompatArrayList<ExitPoint> links = ProtoConverter2.toComponentLinks(PHPAgentProtobufs.Correlation.parseFrom(sent.toByteArray()));
        assertEquals(2, links.size());
        assertEquals("4", links.get(0).getComponent());
        assertEquals("9", links.get(0).getNodeId());
        assertSame(TransactionExitPointType.HTTP, links.get(0).getType());
        assertNull(links.get(1).getType());
    }

    @Test
    public void processSnapshotBtCallsAverageTheirTime() {
        ProcessSnapshotBTCalls[] calls = ProtoConverter2.toBTCallsArray(Arrays.asList(
                PHPAgentProtobufs.BTCall.newBuilder().setBtID(1).setCount(4).setTotalTimeTakenMS(100).build(),
                PHPAgentProtobufs.BTCall.newBuilder().setBtID(2).setCount(0).setTotalTimeTakenMS(30).build()));
        assertEquals(2, calls.length);
        assertEquals(25, calls[0].getAvgRespTime());
        assertEquals(0, calls[1].getAvgRespTime());
    }

    @Test
    public void appExceptionKeepsCauseChainAndStackTrace() throws Exception {
        PHPAgentProtobufs.ExceptionInfo sent = PHPAgentProtobufs.ExceptionInfo.newBuilder()
                .addStackTraces(PHPAgentProtobufs.StackTrace.newBuilder()
                        .addElements(PHPAgentProtobufs.StackTraceElement.newBuilder()
                                .setKlass(ByteString.copyFromUtf8("Cart")).setMethod(ByteString.copyFromUtf8("checkout"))
                                .setFileName(ByteString.copyFromUtf8("app/Cart.php")).setLineNumber(42)))
                .addStackTraces(PHPAgentProtobufs.StackTrace.newBuilder())
                .addExceptions(PHPAgentProtobufs.RootException.newBuilder()
                        .setCount(3)
                        .setRoot(exception("PaymentError", "declined", 0))
                        .addCauses(exception("IOError", "timeout", 1))
                        .addCauses(exception("SocketError", "reset", 1)))
                .build();

        java.util.List<CustomLoggerException> logs = ProtoConverter2.toExceptionLogs(PHPAgentProtobufs.ExceptionInfo.parseFrom(sent.toByteArray()));
        assertEquals(1, logs.size());
        CustomLoggerException root = logs.get(0);
        assertEquals("PaymentError", root.getClassName());
        assertEquals("declined", root.getMessage());
        assertEquals(3, root.getCount());
        assertEquals(1, root.getStackTrace().length);
        assertEquals("Cart", root.getStackTrace()[0].getClassName());
        assertEquals("checkout", root.getStackTrace()[0].getMethodName());
        assertEquals(42, root.getStackTrace()[0].getLineNumber());

        CustomLoggerException cause = (CustomLoggerException) root.getCause();
        assertEquals("IOError", cause.getClassName());
        assertEquals(0, cause.getStackTrace().length);
        assertEquals("SocketError", ((CustomLoggerException) cause.getCause()).getClassName());
        assertNull(cause.getCause().getCause());
    }

    private static PHPAgentProtobufs.Exception exception(String klass, String message, int stackTraceId) {
        return PHPAgentProtobufs.Exception.newBuilder().setKlass(ByteString.copyFromUtf8(klass))
                .setMessage(ByteString.copyFromUtf8(message)).setStackTraceID(stackTraceId).build();
    }

    @Test
    public void dataGathererBtConfigListsGatherersPerBt() {
        Map<Long, BTConfiguration> http = Collections.singletonMap(10L, new BTConfiguration(null, null, new long[] {1, 2}));
        Map<Long, BTConfiguration> method = Collections.singletonMap(20L, new BTConfiguration(null, null, new long[] {3}));
        PHPAgentProtobufs.DataGathererBTConfig config = ProtoConverter2.toDataGathererBTConfig(
                new BTConfigurations(0, http), new BTConfigurations(0, method)).build();
        assertEquals(2, config.getBtConfigCount());
        assertEquals(10, config.getBtConfig(0).getBtID());
        assertEquals(Arrays.asList(1L, 2L), config.getBtConfig(0).getGathererIDsList());
        assertEquals(20, config.getBtConfig(1).getBtID());
        assertEquals(Arrays.asList(3L), config.getBtConfig(1).getGathererIDsList());

        assertEquals(0, ProtoConverter2.toDataGathererBTConfig(null, null).build().getBtConfigCount());
    }

    @Test
    public void entryPointTypesOfNativeAgents() {
        assertEquals(TransactionEntryPointType.PHP_WEB, ProtoConverter2.toTransactionEntryPointType(EPType$EntryPointType.PHP_WEB));
        assertEquals(TransactionEntryPointType.NODEJS_WEB, ProtoConverter2.toTransactionEntryPointType(EPType$EntryPointType.NODEJS_WEB));
        assertEquals(TransactionEntryPointType.PYTHON_WEB, ProtoConverter2.toTransactionEntryPointType(EPType$EntryPointType.PYTHON_WEB));
        for (EPType$ExitPointType type : EPType$ExitPointType.values()) {
            assertEquals(type.name().substring(5).replace("WEBSERVICE", "WEB_SERVICE"),
                    ProtoConverter2.toTransactionExitPointType(type).name());
        }
    }
}
