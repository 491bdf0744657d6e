package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.agent.resolver.ControllerConfig;
import com.fenvetra.ee.util.httpclient.IdleConnectionReaper;
import com.fenvetra.ee.util.httpclient.LoggingSocketFactory;
import com.fenvetra.ee.util.keystore.KeyStoreCredentials;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.security.KeyStore;

/**
 * The agent's HTTP connection to its controller, shared by all controller requests: set up once
 * from the controller config (plain HTTP, or SSL trusting the given keystore, or the JVM's
 * trusted certificates when none is given).
 */
public final class ControllerRequests {

    /** Seconds between two sweeps of idle connections. */
    private static final long REAPER_INTERVAL_SECONDS = 60L;

    private static volatile CloseableHttpClient httpClient;

    private static volatile boolean ssl;

    private static volatile ActivityLogger logger;

    private ControllerRequests() {
    }

    /**
     * @param config      where the controller is
     * @param log         where the HTTP layer logs
     * @param useSsl      whether to talk HTTPS
     * @param trustStore  the certificates to trust, or null for the JVM's own
     * @param scheduler   runs the sweep of idle connections
     * @param credentials the agent's client key for SSL client authentication, or null
     */
    public static synchronized void configure(ControllerConfig config, ActivityLogger log, boolean useSsl, KeyStore trustStore,
                                              Scheduler scheduler, KeyStoreCredentials credentials) {
        logger = log;
        ssl = useSsl;
        RegistryBuilder<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory());
        if (useSsl) {
            try {
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(trustStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trust.getTrustManagers(), null);
                sockets.register("https", new LoggingSocketFactory(log, sslContext));
            } catch (Exception e) {
                log.error("SSL to the controller can't be set up for " + config, e);
            }
            if (credentials != null) {
                log.warn("SSL client authentication is not applied for " + config + ": no client key is read from the key store credentials");
            }
        }
        Registry<ConnectionSocketFactory> registry = sockets.build();
        PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(registry);
        httpClient = HttpClients.custom().setConnectionManager(connections).build();
        if (scheduler != null) {
            scheduler.schedule(new IdleConnectionReaper(connections), REAPER_INTERVAL_SECONDS, REAPER_INTERVAL_SECONDS, AgentTimeUnit.SECONDS);
        }
    }

    private static CloseableHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (ControllerRequests.class) {
                if (httpClient == null) {
                    httpClient = HttpClients.createDefault();
                }
            }
        }
        return httpClient;
    }

    /**
     * Sends the request to the controller and reads its answer: a GET where the request's
     * parameters are in its path, else a POST of the request as XML.
     */
    static ControllerExchange execute(ControllerRequest request) {
        return execute(request, request.isQueryInPath() ? null : new StringEntity(request.toXml(), ContentType.create("text/xml", "UTF-8")));
    }

    /**
     * Sends the request to the controller with the given entity as a POST, or as a GET when the
     * entity is null, and reads its answer.
     */
    static ControllerExchange execute(ControllerRequest request, HttpEntity entity) {
        String path = request.getRequestPath() == null ? "" : request.getRequestPath();
        String url = (ssl ? "https" : "http") + "://" + request.getHost() + ":" + request.getPort() + (path.startsWith("/") ? "" : "/") + path;
        HttpRequestBase method;
        if (entity == null) {
            method = new HttpGet(url);
        } else {
            HttpPost post = new HttpPost(url);
            post.setEntity(entity);
            method = post;
        }
        try {
            HttpResponse response = getHttpClient().execute(method);
            String body = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
            return new ControllerExchange(response.getStatusLine().getStatusCode(), response.getStatusLine().toString(), body);
        } catch (Exception e) {
            ActivityLogger log = logger != null ? logger : request.logger;
            if (log != null && log.isDebugEnabled()) {
                log.debug("Request to " + url + " failed", e);
            }
            return new ControllerExchange(e);
        } finally {
            method.releaseConnection();
        }
    }
}
