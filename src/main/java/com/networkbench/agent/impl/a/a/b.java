/*
 * Holds one request's measurements: identifiers, status, byte and retry counts, start and end
 * times, URL, connection timings, addresses and header maps. The constructor fills them, and
 * single-letter setters then adjust them. Getters read the fields back, with t() and x()
 * translating sentinel values. The lock k guards only j, an NBSTransactionState can overwrite four
 * timing fields at once, and toString joins most fields into one string.
 */
package com.networkbench.agent.impl.a.a;

import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.util.HashMap;
import java.util.Map;

import patient.StringDecoder;

public class b {
    private Map G;
    private boolean J;
    private String L;
    private String t;
    /**
     * Monitor for j: t(), u() and g(int) synchronize on it, and no other field is read or written
     * under it.
     */
    private final Object k = new Object();
    private boolean r = false;
    private String s = "";
    private boolean I = false;
    private String K = "";
    private final String e;
    private final String f;
    private int g;
    private int i;
    private int j;
    private final long l;
    private final long m;
    public String a;
    private final String n;
    private final long d;
    private final String q;
    private RequestMethodType o;
    private HttpLibType p;
    private int x;
    private String y;
    private int z;
    private int A;
    private int B;
    private String E;
    private String D;
    private int h;
    private String H;
    private String w;
    private int u;
    private int v;

    /**
     * Both header maps hold the very HashMap instances passed to the constructor, so changes the
     * caller makes later show up here.
     */
    public HashMap<String, String> b;
    public HashMap<String, String> c;

    private int F;
    private long C;


    /**
     * Each argument goes straight into its field with no checks, so null strings or maps are kept
     * as null; u starts at 0 whatever is passed, and the userAgent argument goes to s, not K.
     */
    public b(String id, String spanId, int code, int bytesSent, int retryCount, long start, long end, String url, String contentType, String carrier, RequestMethodType requestMethod, HttpLibType httpLibType, int networkType, String deviceId, int tcpHandshakeTime,
             int sslHandshakeTime, int firstPacketTime, String ipAddress, String serverAddress, int dnsLookupTime, String responseCodeText,
             String responseType, int remainingPackets, HashMap requestHeaders, HashMap respHeaders, String domain, long bodyLength, String userAgent, long duration) {
        this.e = id;
        this.f = spanId;
        this.g = code;
        this.i = bytesSent;
        this.j = retryCount;
        this.l = start;
        this.m = end;
        this.a = url;
        this.n = domain;
        this.d = bodyLength;
        this.q = contentType;
        this.o = requestMethod;
        this.p = httpLibType;
        this.x = networkType;
        this.y = deviceId;
        this.z = tcpHandshakeTime;
        this.A = sslHandshakeTime;
        this.B = firstPacketTime;
        this.E = ipAddress;
        this.D = serverAddress;
        this.h = dnsLookupTime;
        this.H = responseCodeText;
        this.w = responseType;
        this.u = 0;
        this.v = remainingPackets;
        this.b = requestHeaders;
        this.c = respHeaders;

        // F takes the value of com.networkbench.agent.impl.util.p.A().aC() at construction and no
        // method changes it afterward.
        this.F = com.networkbench.agent.impl.util.p.A().aC();
        this.s = userAgent;
        this.C = duration;
    }

    public String a() {
        return s;
    }

    public int b() {
        return v;
    }

    public int c() {
        return u;
    }

    public String d() {
        return w;
    }

    public long e() {
        return C;
    }

    public Map f() {
        return G;
    }

    public int g() {
        return F;
    }

    public String h() {
        return H;
    }

    public String i() {
        return D;
    }

    // A count of 0 is reported as -1
    public int t() {
        // Locking on k pairs this read with g(int); for example a j of 3 returns 3 and a j of 0
        // returns -1.
        synchronized (k) {
            return j == 0 ? -1 : j;
        }
    }

    @Override
    public String toString() {
        // Appends nineteen fields, each after its own decoded label, in the order e, f, g, i, j,
        // l, m, a, q, o, E, D, x, z, A, B, v, d, u; fields such as p, h, n, y and C are not
        // included.
        String result = StringDecoder.decode("", "") + e;
        result += StringDecoder.decode("", "") + f;
        result += StringDecoder.decode("", "") + g;
        result += StringDecoder.decode("", "") + i;
        result += StringDecoder.decode("", "") + j;
        result += StringDecoder.decode("", "") + l;
        result += StringDecoder.decode("", "") + m;
        result += StringDecoder.decode("", "") + a;
        result += StringDecoder.decode("", "") + q;
        result += StringDecoder.decode("", "") + o;
        result += StringDecoder.decode("", "") + E;
        result += StringDecoder.decode("", "") + D;
        result += StringDecoder.decode("", "") + x;
        result += StringDecoder.decode("", "") + z;
        result += StringDecoder.decode("", "") + A;
        result += StringDecoder.decode("", "") + B;
        result += StringDecoder.decode("", "") + v;
        result += StringDecoder.decode("", "") + d;
        result += StringDecoder.decode("", "") + u;
        return result;
    }

    /**
     * Returns j raw under the same lock, so unlike t() a zero stays 0.
     */
    public int u() {
        synchronized (k) {
            return j;
        }
    }

    /**
     * Overloads named a pick their field by argument type: int sets v, long sets C, Map sets G,
     * boolean sets I, String sets H, and the enum overloads set o or p.
     */
    public void a(int remainingPackets) {
        this.v = remainingPackets;
    }

    public void b(String serverAddress) {
        this.D = serverAddress;
    }

    public void c(String ipAddress) {
        this.E = ipAddress;
    }

    public void d(String deviceId) {
        this.y = deviceId;
    }

    public void e(int firstPacketTime) {
        this.B = firstPacketTime;
    }

    public void f(int bytesSent) {
        this.i = bytesSent;
    }

    public void g(int retryCount) {
        synchronized (k) {
            this.j = retryCount;
        }
    }

    public void h(int responseCode) {
        this.g = responseCode;
    }

    public void i(int dnsLookupTime) {
        this.h = dnsLookupTime;
    }

    public void a(long duration) {
        this.C = duration;
    }

    public void b(int networkType) {
        this.x = networkType;
    }

    public void c(int sslHandshakeTime) {
        this.A = sslHandshakeTime;
    }

    public void d(int tcpHandshakeTime) {
        this.z = tcpHandshakeTime;
    }

    /**
     * K is written only here and read only by F(); it is separate from s, which the constructor
     * fills and a() returns.
     */
    public void e(String userAgent) {
        this.K = userAgent;
    }

    public void f(String errorMessage) {
        this.L = errorMessage;
    }

    public void a(Map params) {
        this.G = params;
    }

    public void b(boolean crossDomain) {
        this.J = crossDomain;
    }

    public void c(boolean completed) {
        this.r = completed;
    }

    public void a(String responseCodeText) {
        this.H = responseCodeText;
    }

    /**
     * The field t set here is returned by I(), not by the method t(), which reads j.
     */
    public void g(String referrer) {
        this.t = referrer;
    }

    public void a(RequestMethodType requestMethod) {
        this.o = requestMethod;
    }

    public void a(HttpLibType httpLibType) {
        this.p = httpLibType;
    }

    public void a(boolean cached) {
        this.I = cached;
    }

    /**
     * Only when state.isOkhttp3() is true are z, A, v and B replaced by the state's connect time,
     * SSL handshake time, remainPackage and first-packet period; otherwise nothing changes, and a
     * null state throws NullPointerException.
     */
    public void a(NBSTransactionState state) {
        if (state.isOkhttp3()) {
            z = state.getTimeToConnect();
            A = state.getSslHandShakeTime();
            v = state.remainPackage;
            B = state.getFirstPacketPeriod();
        }
    }

    public HttpLibType A() {
        return p;
    }

    public long B() {
        return d;
    }

    public int C() {
        return g;
    }

    public boolean D() {
        return I;
    }

    public boolean E() {
        return J;
    }

    public String F() {
        return K;
    }

    public boolean G() {
        return r;
    }

    public String H() {
        return L;
    }

    public String I() {
        return t;
    }

    /**
     * Getters j() through z() are not paired with the field of the same letter: j() returns E, k()
     * x, m() z, r() e, y() a.
     */
    public String j() {
        return E;
    }

    public int k() {
        return x;
    }

    public String l() {
        return y;
    }

    public int m() {
        return z;
    }

    public int n() {
        return A;
    }

    public int o() {
        return B;
    }

    public int p() {
        return h;
    }

    public RequestMethodType q() {
        return o;
    }

    public String r() {
        return e;
    }

    public int s() {
        return i;
    }

    public String v() {
        return q;
    }

    public long w() {
        return l;
    }

    // An end time of -1 is reported as 0
    public long x() {
        // With m of -1 this returns 0; any other value, including 0, passes through unchanged.
        return (m == -1) ? 0 : m;
    }

    public String y() {
        return a;
    }

    public String z() {
        return n;
    }
}
