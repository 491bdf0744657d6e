package com.fenvetra.ee.agent.appagent.kernel.bootimpl;

/**
 * The fixed ids of the interceptors that are bound as single instances: an interceptor's
 * getInterceptorId() returns its Id's ordinal, and woven code calls it by that number.
 */
public class FastInterceptorClassRegistry {

    public enum Id {
        ActionInvocationInterceptor,
        ActivityMarkerInterceptor,
        ActivityProcessingLoopInterceptor,
        ActivityProducerInProcessCorrelationInterceptor,
        ActivityProducerMultiExitInterceptor,
        ActivityProducerOutgoingCorrelationInterceptor,
        Akka210RemoteActorIncomingCorrelationInterceptor,
        Akka210RemoteProtocolTransactionDecorator,
        Akka220HeaderPropagationInterceptor,
        Akka220RemoteProtocolTransactionDecorator,
        AkkaLocalActorConsumerInterceptor,
        ApacheAsyncHTTPTransactionDecorator,
        ApacheHTTP43TransactionDecorator,
        ApacheHTTP4TransactionDecorator,
        AsyncExitPointStartInterceptor,
        AsyncHandOffExecutionInterceptor,
        AsyncRibbonExitPointStartInterceptor,
        Axis2ServiceInterceptor,
        AxisHTTPCorrelationInterceptor,
        AxisServiceInterceptor,
        BeanResolveInterceptor,
        BindingUnmarshalInterceptor,
        BoundHotspotInterceptor,
        BusinessTransactionInterceptor,
        CQLErrorInterceptor,
        CQLRemotingIncomingCorrelationInterceptor,
        CQLRemotingMessageMarkerInterceptor,
        CQLRemotingOutgoingCorrelationInterceptor,
        CQLRemotingResponseExitInterceptor,
        CQLRemotingTransactionContinuationInterceptor,
        CXFServiceInterceptor,
        CassandraBatchMutateExitPointInterceptor,
        CassandraGetCountExitPointInterceptor,
        CassandraGetExitPointInterceptor,
        CassandraGetIndexedSlicesExitPointInterceptor,
        CassandraGetRangeSlicesExitPointInterceptor,
        CassandraGetSliceExitPointInterceptor,
        CassandraInsertExitPointInterceptor,
        CassandraMultigetCountExitPointInterceptor,
        CassandraMultigetSliceExitPointInterceptor,
        CassandraRemoveExitPointInterceptor,
        CassandraSetKeyspaceInterceptor,
        CastorClassDescriptorResolverInterceptor,
        ClassInstanceCreationInterceptor,
        CleanupInterceptor,
        ColdFusionBootstrapServletInterceptor,
        CommonsLog4jLoggerMessageInterceptor,
        CompletionListenerInterceptor,
        ContinuingTransactionInterceptor,
        CustomAsyncExitInterceptor,
        CustomCorrelationIncomingInterceptor,
        CustomCorrelationInterceptor,
        CustomCorrelationMarkerInterceptor,
        CustomExitInterceptor,
        CustomInterceptor,
        CustomLoggerInterceptor,
        CustomOOTBExitPointInterceptor,
        CustomReceiverInterceptor,
        CustomXMLExitInterceptor,
        DBCamIntegrationPreparedStatementInterceptor,
        DBCamIntegrationStatementInterceptor,
        Datastax1ExitPointInterceptor,
        DatastaxExitPointInterceptor,
        DebugInterceptor,
        DocumentParseInterceptor,
        EJBInterceptor,
        ETELatencyDemarcatorInterceptor,
        EUMGrailsAttributeBindInterceptor,
        EUMJspServiceMarker,
        EUMVelocityAttributeBindInterceptor,
        ExitPointInterceptor,
        ForkingThreadInstanceTrackerInterceptor,
        ForkingThreadRunTrackerInterceptor,
        GetFromCacheInterceptor,
        GenericTransactionMethodSplitter,
        GlassfishLifecycleEventInterceptor,
        GlueHTTPCorrelationInterceptor,
        GlueJavaToSOAPCallInterceptor,
        HTTPClientGetInterceptor,
        HTTPResponseTimeInterceptor,
        HotspotInterceptor,
        InfinispanExitInterceptor,
        InfoPointInterceptor,
        InitialContextInterceptor,
        JAXWSRIServiceInterceptor,
        JBossJRMPServerCorrelationInterceptor,
        JBossRemoting3ServerCorrelationInterceptor,
        JBossRemotingServerCorrelationInterceptor,
        JBossWSEntryInterceptor,
        JDBCConnectionCloseInteceptor,
        JDBCConnectionCommitInteceptor,
        JDBCConnectionRollbackInteceptor,
        JDBCGetConnectionInteceptor,
        JDBCIdentificationInterceptor,
        JDBCPreparedStatementBindInterceptor,
        JDBCPreparedStatementInterceptor,
        JDBCResultSetCloseInterceptor,
        JDBCResultSetInterceptor,
        JDBCStatementInterceptor,
        JDKHTTPTransactionDecorator,
        JDKLoggerInterceptor,
        JMSEntryMarkerInterceptor,
        JRMPExitPointInterceptor,
        JRubyHttpCorrelationInterceptor,
        JRubyNetHttpExitInterceptor,
        JSONBindingInterceptor,
        JdbcPreparedStatementIdInterceptor,
        JdbcStatementIdInterceptor,
        LeafSamplingInterceptor,
        LocalPOJOEntryPointInterceptor,
        Log4j2LoggerExceptionInterceptor,
        Log4j2LoggerMessageInterceptor,
        Log4jAppenderInterceptor,
        Log4jLoggerMessageInterceptor,
        LogbackAppenderInterceptor,
        LogbackFormattedMessageInterceptor,
        LogbackFormattedMessageMarkerInterceptor,
        LoopReportInterceptor,
        MessageListenerInterceptor,
        MongoDBCommandFailedListenerInterceptor,
        MongoDBCommandStartListenerInterceptor,
        MongoDBCommandSucceededListenerInterceptor,
        MongoDBLastDitchCleanupInterceptor,
        MongoDBOptionsBuilderInterceptor,
        Mule34HTTPServerCorrelationInterceptor,
        MuleHTTPServerCorrelationInterceptor,
        NamingManagerInterceptor,
        NingAsyncHttpExitInterceptor,
        Oc4JHTTPCorrelationInterceptor,
        OkHttpResponseTimeInterceptor,
        OracleOSBHTTPResponseTimeInterceptor,
        POJOEntryPointInterceptor,
        PauseClockInterceptor,
        PlayForScalaHttpErrorCodeInterceptor,
        PlayResponseInterceptor,
        RabbitMqClientCorrelationInterceptor,
        RabbitMqConsumerInterceptor,
        RabbitMqExitPointInterceptor,
        RibbonHttpErrorInterceptor,
        SLF4JLoggerMessageInterceptor,
        SNSExitInterceptor,
        SOAPIncomingInterceptor,
        SQSEntryPoint,
        SQSExitPointInterceptor,
        SQSRequestSingularityMessageAttributeInterceptor,
        SQSSendMessageBatchExitInterceptor,
        ScalaInstrumentationDisablingInterceptor,
        SelfServiceSocketBindInterceptor,
        SelfServiceSocketListenerInterceptor,
        ServleRequestInterceptor,
        ServletEUMContextInitInterceptor,
        ServletInterceptor,
        ServletSessionInterceptor,
        SetToCacheInterceptor,
        ShutdownInterceptor,
        SprayEntryPointInterceptor,
        SprayErrorCodeInterceptor,
        SprayExitPointInterceptor,
        SpringAmqpConsumerInterceptor,
        SpringBeanInterceptor,
        SpringIntegrationMessageChannelExitInterceptor,
        SpringIntegrationMessageHandlerEntryInterceptor,
        SpringIntegrationReceiveEntryEnclosingMarkerInterceptor,
        SpringIntegrationReceiveEntryInterceptor,
        SpringIntegrationReceiveLoopEntryInterceptor,
        SpringRESTClientInterceptor,
        SpringRMIClientCorrelationInterceptor,
        SpringRMIEntryPointInterceptor,
        SpringWSInterceptorPost2dot0,
        Struts2ResultInterceptor,
        StrutsActionInterceptor,
        StrutsActionProxyInterceptor,
        SynapseCallbackExecutionInterceptor,
        SynapseCallbackIdentificationInterceptor,
        SynapseContextCloneInterceptor,
        SynapseHttpCorrelationInterceptor,
        SynapseHttpDecorator,
        SynapseHttpNioDecorator,
        SynapseServerWorkerCorrelationInterceptor,
        SynapseWebServiceInterceptor,
        SynpaseHttpInterceptor,
        ThriftBinaryProtocolCorrelationReaderInterceptor,
        ThriftBinaryProtocolCorrelationWriterInterceptor,
        ThriftEntryPointInterceptor,
        ThriftExitPointInterceptor,
        ThriftMessageWriteBeginInterceptor,
        ThriftReadFieldBeginInterceptor,
        ThrowableInterceptor,
        TibcoBWServletTransportDriverTransactionDecorator,
        TrackedMethodInterceptor,
        TransactionMonitorInterceptor,
        TurboExitPointInterceptor,
        TurboPOJOIdentifier,
        WASIIOPServerCorrelationInterceptor,
        WASJAXRPCServiceInterceptor,
        WASJAXWSServiceInterceptor,
        WLSEJBInterceptor,
        WLSHTTPCorrelationInterceptor,
        WLSIIOPServerCorrelationInterceptor,
        WLSJAXRPCServiceInterceptor,
        WLSRMIClientCorrelationInterceptor,
        WebMethodsBrokerEntry,
        WebMethodsBrokerExit,
        WebMethodsHTTPClientInterceptor,
        WebMethodsServerCorrelationInterceptor,
        WebMethodsTransactionDecorator,
        WebSocketExitInterceptor,
        WebSocketMessageHandlerRemoveInterceptor,
        WebSocketOnCloseInterceptor,
        WebSocketReceiveInterceptor,
        XFireServiceInterceptor
    }

    public static int getBusinessTransactionInterceptorId() {
        return Id.BusinessTransactionInterceptor.ordinal();
    }

    public static int getContinuingTransactionInterceptorId() {
        return Id.ContinuingTransactionInterceptor.ordinal();
    }

    public static int getCustomAsyncExitInterceptorId() {
        return Id.CustomAsyncExitInterceptor.ordinal();
    }

    public static int getCustomCorrelationInterceptorId() {
        return Id.CustomCorrelationInterceptor.ordinal();
    }

    public static int getCustomInterceptorId() {
        return Id.CustomInterceptor.ordinal();
    }

    public static int getExitPointInterceptorId() {
        return Id.ExitPointInterceptor.ordinal();
    }

    public static int getInfoPointInterceptorId() {
        return Id.InfoPointInterceptor.ordinal();
    }

    public static int getInterceptorTypeId() {
        return Id.TrackedMethodInterceptor.ordinal();
    }

    public static int getTransactionMonitorInterceptorId() {
        return Id.TransactionMonitorInterceptor.ordinal();
    }

    public static int customExitInterceptorId() {
        return Id.CustomExitInterceptor.ordinal();
    }
}
