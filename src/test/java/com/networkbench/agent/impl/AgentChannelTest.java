/*
 * Tests four agent features against a local collector that also listens on a TCP port: hijack
 * reporting from a host white list, DNS timing in TimedDns for requests on different threads,
 * handover of a custom action over the socket channel, and export of an EC key pair to a PKCS#12
 * store. Before any test runs, the class setup assigns the shared static collector and publishes
 * its URL in the agent.collector system property. The await helper polls the collector's received
 * log, and tests that need a connected agent first wait for any CONFIG request. Configuration
 * changes are undone in finally blocks so later tests run with an empty white list.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.okhttp3.OkHttpInstrumentation;
import com.networkbench.agent.impl.okhttp3.TimedDns;
import com.networkbench.agent.impl.useraction.ActionStore;
import com.networkbench.agent.impl.util.crypto.Pkcs12Exporter;
import com.networkbench.agent.impl.util.ecc.EcKeyUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import collector.AgentCollector;

/** 域名劫持检查、套接字通道与上报加密的密钥工具，对着本机的采集服务器 */
@RunWith(RobolectricTestRunner.class)
public class AgentChannelTest extends CollectorTest {
    @BeforeClass
    public static void startCollector() throws Exception {
        collector = new AgentCollector(0).withTcp(40026).start(); // the port the agent's SocketClient names
        // The URL is read after start(), and the property is set in @BeforeClass so it is in place
        // before any test's agent connects.
        System.setProperty("agent.collector", collector.url());
    }

    /** The first request of a type whose body holds the text. */
    private static String await(String type, String text) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 s; the whole log is rescanned each round, so a
        // request that arrived before the call is found too. An empty text matches any body, which
        // is how tests wait for the first CONFIG.
        for (int i = 0; i < 200; i++) {
            for (AgentCollector.Received r : collector.received()) {
                if (type.equals(r.type) && r.body.contains(text)) {
                    return r.body;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type + " request with " + text);
    }

    @Test
    public void resolvedIpOutsideTheHostsWhiteListIsUploadedAsHijack() throws Exception {
        await("CONFIG", "");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/quote", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("42".getBytes());
            exchange.close();
        });
        server.start();
        Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(
                new JSONObject().put("whiteList", new JSONObject().put("localhost", "10.0.0.1").toString()));
        OkHttpClient client = OkHttpInstrumentation.createClient();
        try (Response response = client.newCall(new Request.Builder()
                .url("http://localhost:" + server.getAddress().getPort() + "/quote").build()).execute()) {
            assertEquals("42", response.body().string());
        } finally {
            server.stop(0);
            // An empty whiteList is parsed in finally, so the list set above is replaced even when
            // the request fails.
            Harvest.getInstance().getConfiguration().parseHarvestConfigFromResult(new JSONObject().put("whiteList", ""));
        }
        Harvest.getInstance().harvestNow().get();
        // get() waits for the harvest to finish; the first hijack entry of the HTTP_DATA_SIMPLE
        // upload naming localhost is the one checked.
        JSONObject hijack = new JSONObject(await("HTTP_DATA_SIMPLE", "\"host\":\"localhost\"")).getJSONArray("hijacks").getJSONObject(0);
        assertEquals("localhost", hijack.getString("host"));
        assertTrue(hijack.getString("ip").matches("127\\.0\\.0\\.1|[0:]+1"));
    }

    @Test
    public void dnsLookupsOfTwoRequestsOnOneClientAreTimedForTheirOwnTransactions() throws Exception {
        NBSTransactionState first = new NBSTransactionState();
        first.setUrl("http://a.test/quote");
        NBSTransactionState second = new NBSTransactionState();
        second.setUrl("http://b.test/quote");
        TimedDns dns = new TimedDns(host -> Collections.singletonList(
                InetAddress.getByAddress(host, new byte[]{127, 0, 0, (byte) (host.startsWith("a.") ? 1 : 2)})), null);
        // A second single thread plays the first request; each request sets its state and later
        // looks up on its own thread, interleaved with the other.
        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            other.submit(() -> dns.setTransactionState(first)).get(); // the first request's interceptor, on its thread
            dns.setTransactionState(second); // the second request's interceptor, on this one
            other.submit(() -> dns.lookup("a.test")).get(); // then each connects
            dns.lookup("b.test");
        } finally {
            other.shutdown();
        }
        assertEquals("127.0.0.1", first.getIp());
        assertEquals("127.0.0.2", second.getIp());
    }

    @Test
    public void customActionIsTakenOverTheSocketChannelThatTheConnectAnswerNames() throws Exception {
        await("CONFIG", "");
        // The store must be non-empty before the harvest, so that finding it empty afterwards
        // shows the action was taken.
        ActionStore.getInstance().addAction("sell", "trade", Collections.singletonMap("symbol", "EURUSD"));
        assertFalse(ActionStore.getInstance().isStoreEmpty());
        Harvest.getInstance().harvestNow().get();
        // Up to 200 rounds of 50 ms, about 10 s.
        for (int i = 0; i < 200 && !ActionStore.getInstance().isStoreEmpty(); i++) {
            Thread.sleep(50); // taken once the collector answers 1001 for the agent's session
        }
        assertTrue(ActionStore.getInstance().isStoreEmpty());
        assertTrue(collector.received().stream().anyMatch(r -> "tcp:7".equals(r.uri))); // user actions; keys hidden
    }

    @Test
    public void serverKeyPairExportsToAKeyStoreThatOpensWithItsPassword() throws Exception {
        // The key travels from a BouncyCastle pair on secp256r1 through EcKeyUtils' PKCS#8 and
        // X.509 encodings into JCA keys, then into a self-signed certificate, through
        // Pkcs12Exporter, and back out of the standard PKCS12 KeyStore.
        X9ECParameters curve = EcKeyUtils.getCurveByName("secp256r1");
        ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
        ECPrivateKeyParameters priv = (ECPrivateKeyParameters) EcKeyUtils.generateBcKeyPair(domain, new SecureRandom()).getPrivate();
        KeyFactory ec = KeyFactory.getInstance("EC", new BouncyCastleProvider());
        PrivateKey privateKey = ec.generatePrivate(new PKCS8EncodedKeySpec(
                EcKeyUtils.encodePrivateKey(priv, EcKeyUtils.derivePublicKey(priv))));
        PublicKey publicKey = ec.generatePublic(new X509EncodedKeySpec(EcKeyUtils.encodePublicKey(EcKeyUtils.derivePublicKey(priv))));
        X500Name name = new X500Name("CN=collector");
        // Subject and issuer are the same name and the signing key is the certificate's own:
        // serial 1, valid from now for 86400000 ms, which is one day.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86400000L), name, publicKey)
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(privateKey)));
        byte[] p12 = new Pkcs12Exporter().exportCertificate(privateKey, publicKey, cert, "secret").getEncoded();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(p12), "secret".toCharArray());
        // The first alias is the one read back.
        String alias = store.aliases().nextElement();
        // The stored key's S equals the BouncyCastle D, the private scalar, so the key survived
        // export and the password "secret" opens it.
        assertEquals(priv.getD(), ((ECPrivateKey) store.getKey(alias, "secret".toCharArray())).getS());
        assertEquals(cert, store.getCertificate(alias));
    }
}
