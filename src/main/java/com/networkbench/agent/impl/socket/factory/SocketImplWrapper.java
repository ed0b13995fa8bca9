/*
 * Forwards every socket operation to the wrapped SocketImpl, calling its protected methods through
 * reflection. After a successful connect it copies the wrapped impl's descriptor and address
 * fields into this object. It passes the time taken by each connect to an InetSocketAddress to
 * SocketHooks.onConnected. Errors from the reflective calls reach callers as IOException.
 */
package com.networkbench.agent.impl.socket.factory;

import com.networkbench.agent.impl.util.SocketHooks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * 包住应用的 SocketImpl：各操作交给它，连接时记下到各主机的 TCP 连接时间。
 */
public class SocketImplWrapper extends SocketImpl {
    private final SocketImpl delegate;

    public SocketImplWrapper(SocketImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * A subclass cannot call the protected methods of a different SocketImpl instance directly.
     * Each method is therefore looked up on SocketImpl by name and parameter types, made
     * accessible, and invoked on the delegate. The lookup is repeated on every call.
     */
    private Object call(String name, Class<?>[] types, Object... args) throws IOException {
        try {
            Method method = SocketImpl.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException(e);
        }
    }

    /**
     * SocketImpl's own getters read address, port and localport from this object's fields, and
     * Socket reports what they return. Without this copy those values would stay unset on the
     * wrapper even though the delegate is connected.
     */
    private void copyStateFromDelegate() throws IOException {
        try {
            for (String name : new String[]{"fd", "address", "port", "localport"}) {
                Field field = SocketImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(this, field.get(delegate));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void create(boolean stream) throws IOException {
        call("create", new Class<?>[]{boolean.class}, stream);
    }

    @Override
    protected void connect(String host, int port) throws IOException {
        // The InetSocketAddress constructor resolves the name here, before the timer in the
        // three-argument connect starts, so DNS time is not counted. A timeout of 0 means no
        // timeout.
        connect(new InetSocketAddress(host, port), 0);
    }

    @Override
    protected void connect(InetAddress address, int port) throws IOException {
        connect(new InetSocketAddress(address, port), 0);
    }

    @Override
    protected void connect(SocketAddress address, int timeout) throws IOException {
        // The timer covers only the delegate's connect. If that call throws, the exception
        // propagates before the state copy and no time is recorded. For example, a start at 1000
        // and a return at 1085 reports 85 ms.
        long start = System.currentTimeMillis();
        call("connect", new Class<?>[]{SocketAddress.class, int.class}, address, timeout);
        copyStateFromDelegate();
        // Other SocketAddress types still connect but are not timed.
        if (address instanceof InetSocketAddress) {
            SocketHooks.onConnected((InetSocketAddress) address, System.currentTimeMillis() - start);
        }
    }

    @Override
    protected void bind(InetAddress host, int port) throws IOException {
        call("bind", new Class<?>[]{InetAddress.class, int.class}, host, port);
    }

    @Override
    protected void listen(int backlog) throws IOException {
        call("listen", new Class<?>[]{int.class}, backlog);
    }

    @Override
    protected void accept(SocketImpl s) throws IOException {
        // The impl for the accepted connection is handed to the delegate unchanged, and the
        // delegate fills it.
        call("accept", new Class<?>[]{SocketImpl.class}, s);
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        return (InputStream) call("getInputStream", new Class<?>[0]);
    }

    @Override
    protected OutputStream getOutputStream() throws IOException {
        return (OutputStream) call("getOutputStream", new Class<?>[0]);
    }

    @Override
    protected int available() throws IOException {
        // The boxed result is unboxed here.
        return (Integer) call("available", new Class<?>[0]);
    }

    @Override
    protected void close() throws IOException {
        call("close", new Class<?>[0]);
    }

    @Override
    protected void sendUrgentData(int data) throws IOException {
        call("sendUrgentData", new Class<?>[]{int.class}, data);
    }

    @Override
    protected void shutdownInput() throws IOException {
        call("shutdownInput", new Class<?>[0]);
    }

    @Override
    protected void shutdownOutput() throws IOException {
        call("shutdownOutput", new Class<?>[0]);
    }

    @Override
    public void setOption(int optID, Object value) throws SocketException {
        delegate.setOption(optID, value);
    }

    @Override
    public Object getOption(int optID) throws SocketException {
        return delegate.getOption(optID);
    }
}
