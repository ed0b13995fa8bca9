/*
 * Supplies the SocketImpl objects that back new sockets, so that most of them pass through
 * SocketImplWrapper. createSocketImpl first asks the delegate factory, if one was given. If that
 * yields nothing, it builds a throwaway Socket around a default implementation and reads the
 * implementation back out of it by reflection. Every result, even null, is reported to SocketHooks
 * before the call stack is checked to decide whether to wrap it.
 */
package com.networkbench.agent.impl.socket.factory;

import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.DebugLog;
import com.networkbench.agent.impl.util.ReflectUtil;
import com.networkbench.agent.impl.util.SocketHooks;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.SocketImpl;
import java.net.SocketImplFactory;

import patient.JetSelf;

/**
 * SocketImplFactory的实现类，通过反射来创建 {@link SocketImpl}，并在需要时包装
 */
public class ReflectiveSocketImplFactory implements SocketImplFactory {
    private Class<? extends SocketImpl> socketImplClass;
    private SocketImplFactory delegate;

    public ReflectiveSocketImplFactory(Class<? extends java.net.SocketImpl> socketImplClass) {
        this.socketImplClass = socketImplClass;
    }

    /**
     * Scans every frame of the current thread's stack for a fixed marker substring in the frame's
     * text. Any exception while doing so is logged and the method returns false, so that frame is
     * then wrapped.
     */
    private static boolean isCalledByAgent() {
        boolean isAgentServer = false;
        StackTraceElement[] stackTrace = null;
        try {
            Thread t = Thread.currentThread();
            stackTrace = t.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                for (int i = 0; i < stackTrace.length; i++) {
                    if (stackTrace[i] != null && stackTrace[i].toString().contains(JetSelf.ventrodorsal("", ""))) {
                        isAgentServer = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.d(JetSelf.ventrodorsal("", ""), new Object[0]);
        }

        return isAgentServer;
    }

    /**
     * Calls Socket's declared constructor that takes a SocketImpl, through reflection with access
     * forced on. Any Throwable, including one from building the default impl, is logged and yields
     * null instead of propagating.
     */
    private static Socket newSocketWithImpl() {
        Socket result = null;

        try {
            Constructor<Socket> constructor = Socket.class.getDeclaredConstructor(SocketImpl.class);
            // Set constructor accessible
            constructor.setAccessible(true);

            result = (Socket) constructor.newInstance(newDefaultSocketImpl());
        } catch (Throwable t) {
            AgentConfig.LOG.e(JetSelf.ventrodorsal("", "") + t.getMessage());
        }

        return result;
    }

    /**
     * Loads the implementation class by a name decoded at runtime and calls its no-argument
     * constructor with access forced on. Returns null after logging if any step throws.
     */
    private static SocketImpl newDefaultSocketImpl() {
        SocketImpl result = null;
        try {
            Class<?> cls = Class.forName(JetSelf.ventrodorsal("", ""));
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = (SocketImpl) constructor.newInstance();
        } catch (Throwable t) {
            AgentConfig.LOG.e(JetSelf.ventrodorsal("", "") + t);
        }

        return result;
    }

    @Override
    public SocketImpl createSocketImpl() {
        SocketImpl result = null;
        // The delegate is only set by the SocketImplFactory constructor, so a factory built from a
        // class always takes the reflective path below.
        if (delegate != null) {
            result = delegate.createSocketImpl();
        }
        if (result == null) {
            try {
                // get SocketImpl field
                Field f = ReflectUtil.findField(Socket.class, SocketImpl.class);
                // get socket
                Socket socket = newSocketWithImpl();
                // If no Socket could be built or no field matched, the exception is swallowed and
                // result stays null, which is then returned unwrapped.
                result = (SocketImpl) ReflectUtil.getFieldValue(f, socket);
            } catch (Throwable t) {
                // ignore it
            }
        }

        // Runs before the null check, so the hook also sees a null result.
        SocketHooks.onSocketImplCreated(result);

        if (result != null) {
            // 如果通过 Agent 创建的代码，不需要 wrap
            if (isCalledByAgent()) {
                return result;
            }

            return new SocketImplWrapper(result);
        }

        return result;
    }

    public ReflectiveSocketImplFactory(SocketImplFactory delegate) {
        this.delegate = delegate;
    }
}
