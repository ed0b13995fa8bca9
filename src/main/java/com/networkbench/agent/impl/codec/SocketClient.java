/*
 * Sends a framed, compressed and encrypted request to a fixed port on a configured host, over one
 * shared static socket, and reads back a framed reply. sendRequest drives the sequence: it builds
 * the packet, opens the socket if needed and sets its read timeout, writes the bytes, then blocks
 * in readResponse. A reply is returned as a 2-byte status code followed by the payload, which is
 * the shape parseStatus, stripHeader and parseJson expect. Local failures come back as a bare
 * 2-byte ERROR_CODE or TIMEOUT_CODE.
 */
package com.networkbench.agent.impl.codec;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.log.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

import patient.JetSelf;

public final class SocketClient {
    private static String host;

    private static final int PORT = 40026;
    public static final int SUCCESS_CODE = 1001;
    public static final int ERROR_CODE = 1000;
    public static final int TIMEOUT_CODE = 1002;

    // response: 2-byte length, flags byte, 2-byte status code, payload
    public static byte[] readResponse() throws Exception {
        // With no connection, a timeout status is returned instead of throwing, so callers can
        // treat the case as an ordinary status.
        if (socket == null) {
            return JsonHelper.intToBytes(TIMEOUT_CODE, 2);
        } else if (socket.isClosed()) {
            AgentConfig.LOG.info(JetSelf.ventrodorsal("", ""));
            return JsonHelper.intToBytes(TIMEOUT_CODE, 2);
        }

        Logger logger = AgentConfig.LOG;
        logger.info(JetSelf.ventrodorsal("", ""));
        DataInputStream input = new DataInputStream(socket.getInputStream());

        byte[] headerLengthBytes = new byte[2];
        input.readFully(headerLengthBytes);
        int readCount = headerLengthBytes.length;
        logger.info(JetSelf.ventrodorsal("", "") + readCount);

        //解析此次返回的header长度
        int headerLength = JsonHelper.bytesToInt(headerLengthBytes);
        logger.info(JetSelf.ventrodorsal("", "") + headerLength);

        // A zero length means the server sent no body, and it is reported as a timeout.
        if (headerLength == 0) {
            logger.debug(JetSelf.ventrodorsal("", ""));
            return JsonHelper.intToBytes(TIMEOUT_CODE, 2);
        }

        // Fewer than three bytes cannot hold the flags byte plus the 2-byte status code.
        if (headerLength < 3) {
            throw new IOException("Invalid response header length: " + headerLength);
        }

        byte[] responseData = new byte[headerLength];
        input.readFully(responseData);

        FrameFlags flags = FrameFlags.fromByte(responseData[0]);
        byte[] httpCode = new byte[] { responseData[1], responseData[2] };

        // The payload is whatever follows the flags byte and the status code. For example, a
        // length of 7 leaves 4 payload bytes starting at index 3.
        int dataLength = headerLength - 2 - 1;
        byte[] newData = new byte[dataLength];
        System.arraycopy(responseData, 3, newData, 0, dataLength);

        if (flags.encryptFlag() == 1) { //1 => 有加密
            // 解密
            newData = CipherCodec.decrypt(newData);
            // A payload that decrypts to exactly the two bytes of SUCCESS_CODE is returned alone,
            // with no status prefix and no decompression.
            if (newData.length == 2 && JsonHelper.bytesToInt(newData) == SUCCESS_CODE) {
                return newData;
            }
        }

        // Decompression runs after decryption, which reverses the compress-then-encrypt order used
        // for outgoing data.
        if (flags.compressFlag() == 1) { //1 => 有压缩
            // 解压
            newData = CipherCodec.decompress(newData);
        }

        // The status code is put back in front so parseStatus and stripHeader can find it in the
        // first two bytes.
        byte[] result = new byte[newData.length + 2];
        result[0] = httpCode[0];
        result[1] = httpCode[1];
        System.arraycopy(newData, 0, result, 2, newData.length);

        return result;
    }

    public static void closeSocket() throws IOException {
        if (socket != null) {
            // Only a connected socket is closed, but the field is cleared either way, so the next
            // send opens a new connection.
            if (socket.isConnected()) {
                socket.close();
            }
        }
        socket = null;
    }

    private static Socket socket;

    private static final Socket getOrCreateSocket() throws Exception {

        if (socket == null || socket.isClosed()) {
            synchronized (SocketClient.class) {
                // Checked again inside the lock so that two threads which both found no usable
                // socket do not each open one.
                if (socket == null || socket.isClosed()) {
                    socket = null;
                    socket = new Socket(host, PORT);
                }
            }

        }

        return socket;
    }

    public static final void applySocketTimeout() throws Exception {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Socket s = getOrCreateSocket();

        if (s != null) {
            // Sets a 20-second read timeout. readFully in readResponse then fails with an
            // IOException instead of waiting indefinitely, and sendRequest turns that into
            // ERROR_CODE.
            s.setSoTimeout(20 * 1000);
        }

    }

    private static byte[] compressAndEncrypt(byte[] data) {
        // Null or empty input is passed through unchanged.
        if (data == null || data.length <= 0) {
            return data;
        }

        try {
            Logger logger = AgentConfig.LOG;
            logger.info(JetSelf.ventrodorsal("", "") + data.length);
            data = CipherCodec.compress(data);
            logger.info(JetSelf.ventrodorsal("", "") + data.length);
            // Yields an empty array when CipherCodec has no key, so the packet body is then empty.
            data = CipherCodec.encrypt(data);
        } catch (Throwable e) {
            // On failure the method still returns the data as far as it got, which may be
            // compressed but not encrypted.
            AgentConfig.LOG.error(JetSelf.ventrodorsal("", "") + e.toString());
        }

        return data;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }

    public static String getHost() {
        return host;
    }

    private static byte[] encryptString(String input) {
        boolean hasInput = !TextUtils.isEmpty(input);
        // getBytes uses the platform default charset. Null or empty input gives an empty array,
        // which is never encrypted.
        byte[] result = hasInput ? input.getBytes() : new byte[0];

        if (hasInput) {
            try {
                result = CipherCodec.encrypt(result);
            } catch (Throwable e) {
                AgentConfig.LOG.error(JetSelf.ventrodorsal("", "") + e.toString());
            }
        }

        return result;
    }

    private static void sendBytes(byte[] data, int offset, int length) throws Exception {
        if (data == null || socket == null) {
            return;
        }

        try {
            // The urgent byte works as a liveness probe. If it cannot be sent, the socket is
            // closed and applySocketTimeout opens a replacement, because getOrCreateSocket
            // recreates closed sockets.
            socket.sendUrgentData(0xFF);
        } catch (Exception e) {
            socket.close();
            SocketClient.applySocketTimeout();
        }

        // The bounds check runs after the probe, so a call that is rejected here may still have
        // reconnected.
        if (length <= 0 || offset < 0 || offset >= data.length) {
            throw new IndexOutOfBoundsException(JetSelf.ventrodorsal("", "") + offset);
        }


        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        //写数据
        out.write(data, offset, length);  // send the data
        out.flush();
    }

    public static void send(byte[] data) throws Exception {
        if (data != null) {
            sendBytes(data, 0, data.length);
        }
    }

    public static byte[] stripHeader(byte[] data) {
        // Drops the 2-byte status prefix that readResponse adds. Input shorter than two bytes
        // throws NegativeArraySizeException.
        int dataLength = data.length - 2;
        byte[] newData = new byte[dataLength];
        System.arraycopy(data, 2, newData, 0, dataLength);

        return newData;
    }


    public static JSONObject parseJson(byte[] response) {
        try {
            // Only encoding and JSON errors map to null; any other exception from stripHeader
            // propagates to the caller.
            String data = new String(stripHeader(response), JetSelf.ventrodorsal("", ""));
            JSONObject result = new JSONObject(data);
            return result;
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String buildKeySuffix(String appKey) {
        // Concatenates the key, three constant strings and the main-process flag from
        // InitUrlConnection.isMainProcess().
        return appKey + JetSelf.ventrodorsal("", "")
                + JetSelf.ventrodorsal("", "")
                + JetSelf.ventrodorsal("", "") + InitUrlConnection.isMainProcess();
    }

    // layout: length, app version, header, version, iv, key, param, data
    public static byte[] buildPacket(byte[] data, int version, String appKey, String keySuffix, String appVersion) {
        // Null signals missing inputs. sendRequest then sends nothing but still waits for a reply.
        if (TextUtils.isEmpty(keySuffix) || TextUtils.isEmpty(appVersion) || data == null) {
            AgentConfig.LOG.info(JetSelf.ventrodorsal("", ""));
            return null;
        }
        Logger logger = AgentConfig.LOG;
        logger.info(JetSelf.ventrodorsal("", "") + version
                + JetSelf.ventrodorsal("", "") + appKey
                + JetSelf.ventrodorsal("", "") + keySuffix
                + JetSelf.ventrodorsal("", "") + appVersion);
        // In sendRequest, appKey receives the string from buildKeySuffix and keySuffix receives
        // the configured value from AgentConfig. The data becomes the body, appKey becomes the
        // param field and keySuffix becomes the name field.
        byte[] key = compressAndEncrypt(data);
        byte[] param = encryptString(appKey);
        byte[] ivKey = encodeKey(keySuffix);
        byte[] iv;
        if (TextUtils.isEmpty(CipherCodec.getIv())) {
            // Without a configured IV, eight zero bytes fill its slot so the field is still
            // present in the packet.
            iv = new byte[8];
        } else {
            iv = JsonHelper.parseBytes(CipherCodec.getIv());
        }

        logger.info(JetSelf.ventrodorsal("", "") + CipherCodec.getIv());
        // One byte placed right after the 8-byte header.
        byte[] datalen = JsonHelper.intToBytes(version, 1);
        logger.info(JetSelf.ventrodorsal("", "") + datalen[0] + JetSelf.ventrodorsal("", "") + version);
        // The header's field widths cap the body, param and name lengths. The body length counts
        // the compressed and encrypted bytes.
        byte[] header = (new PacketHeader((byte) 0x01, (byte) 0x01, (byte) 0x00, key.length, param.length, ivKey.length)).toBytes();
        byte[] appVersionBytes = JsonHelper.toFixedBytes(appVersion, 4);
        logger.info(JetSelf.ventrodorsal("", "") + appVersionBytes[0] + appVersionBytes[1] + appVersionBytes[2] + appVersionBytes[3]);
        // The length excludes the 4-byte prefix itself. Example with a 4-byte app version field
        // and the zero IV: 4 + 8 + 1 + 8 + name 16 + param 32 + body 100 = 169, which gives a
        // 173-byte packet.
        int length = appVersionBytes.length + header.length + 1 + iv.length + ivKey.length + param.length + key.length;
        byte[] prefix = JsonHelper.intToBytes(length, 4);
        logger.info(JetSelf.ventrodorsal("", "") + prefix[0] + prefix[1] + prefix[2] + prefix[3]);

        byte[] data_packet = new byte[length + prefix.length];
        logger.info(JetSelf.ventrodorsal("", "") + length + JetSelf.ventrodorsal("", "") + prefix.length);
        copyInto(prefix, data_packet, 0);
        copyInto(appVersionBytes, data_packet, prefix.length);
        copyInto(header, data_packet, prefix.length + appVersionBytes.length);
        copyInto(datalen, data_packet, prefix.length + appVersionBytes.length + header.length);
        // Each offset is the running sum of the earlier fields' lengths, so this order must match
        // the length sum above.
        copyInto(iv, data_packet, prefix.length + appVersionBytes.length + 1 + header.length);
        copyInto(ivKey, data_packet, prefix.length + appVersionBytes.length + 1 + header.length + iv.length);
        copyInto(param, data_packet, prefix.length + appVersionBytes.length + 1 + header.length + ivKey.length + iv.length);
        // The body is copied last, and its end lands exactly at the end of the array.
        System.arraycopy(key, 0, data_packet, prefix.length + appVersionBytes.length + header.length + 1 + iv.length + ivKey.length + param.length, key.length);

        return data_packet;
    }

    private static byte[] encodeKey(String keySuffix) {
        // Encrypts the parsed suffix, then decrypts it back only for a log line. If encryption
        // throws, the parsed but unencrypted bytes are returned; if only the check afterwards
        // fails, the encrypted bytes are returned.
        byte[] s_keyEncrypt = JsonHelper.parseBytes(keySuffix);
        try {
            s_keyEncrypt = CipherCodec.encrypt(s_keyEncrypt);
            byte[] s_keyDecrypt = CipherCodec.decrypt(s_keyEncrypt);
            String keySuffixDecrypt = JsonHelper.formatBytes(s_keyDecrypt);
            AgentConfig.LOG.info(JetSelf.ventrodorsal("", "") + keySuffixDecrypt + JetSelf.ventrodorsal("", "") + s_keyEncrypt.length);

        } catch (Throwable e) {
        }
        return s_keyEncrypt;
    }

    public static int parseStatus(byte[] status) {
        // 0xFFFF in the status bytes is reported as -1 rather than as a numeric code. The array
        // needs at least two bytes.
        if ((status[0] & 0xFF) == 255 && (status[1] & 0xFF) == 255) return -1;
        return JsonHelper.bytesToInt(new byte[] { status[0], status[1] });
    }

    private static void copyInto(byte[] srcBytes, byte[] bytes, int offset) {
        // Skips, without any error, a source longer than the whole destination. A source that fits
        // overall but runs past the end from the given offset still throws
        // ArrayIndexOutOfBoundsException.
        if (srcBytes.length > bytes.length) return;
        for (int i = 0, len = srcBytes.length; i < len; i++) bytes[i + offset] = srcBytes[i];
    }

    public static byte[] sendRequest(byte[] data, int dataVersion, String appKey, String daixiao) {
        // When both appKey and daixiao are non-empty, daixiao is prefixed to the app key before
        // the suffix is built; otherwise the app key is used alone.
        String keySuffix = buildKeySuffix(!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(daixiao) ? daixiao + appKey : appKey);
        byte[] packet = buildPacket(data, dataVersion, keySuffix, AgentConfig.getInstance().getKeySuffix(), NBSAgent.getSocketDataVersion());
        try {
            applySocketTimeout();
            send(packet);
            byte[] bytes = readResponse();
            return bytes;
        } catch (Exception e) {
            // Any exception while connecting, sending or reading, including the read timeout,
            // becomes a 2-byte ERROR_CODE result.
            return JsonHelper.intToBytes(ERROR_CODE, 2);
        }
    }
}
