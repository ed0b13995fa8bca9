/*
 * Uploads agent log files over HTTP as a SendLogRunnable: sendLog reads a whole file, posts its
 * bytes with identifying headers and a content digest, then deletes the file depending on the
 * outcome and its name. The constructor parses the requested date strings into epoch-millisecond
 * strings, which formatMessage later compares with each file's stripped name to set a real-time
 * flag in the post URL. uploadFile drives the work through buildHeaders, formatMessage, postBytes
 * and isSuccessResponse, and any failure along the way yields false rather than an exception. The
 * connection, app key, device id and timestamps are fixed at construction and shared by every file
 * sent through one instance.
 */
package com.networkbench.agent.impl.plugin.log;

import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.harvest.request.FormattedBodyRequest;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.util.DigestHelper;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.agent.impl.util.hash.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import patient.JetSelf;

public class LogFileUploader extends SendLogRunnable {
    private static final String TAG = JetSelf.ventrodorsal("",""); ;
    /**
     * Marker in log file names; the text before its first occurrence is the base name used in
     * headers, URLs and upload records.
     */
    private static final String FILE_SUFFIX = JetSelf.ventrodorsal("","");
    private String appKey;
    private String deviceId;
    private FormattedBodyRequest dataProcess;
    private InitUrlConnection connection;
    /**
     * Epoch-millisecond strings in the order of the dates given to the constructor; formatMessage
     * consults only the last entry.
     */
    private List<String> timestamps;

    /**
     * A null app key or device id becomes an empty string, and the device id is upper-cased once
     * here so every header built later carries it in upper case.
     */
    public LogFileUploader(FormattedBodyRequest dataProcess, String uriHost, String uriPath, String osName, String appKey, String deviceId, String[] dateArray) {
        this.dataProcess = dataProcess;
        this.connection = new InitUrlConnection(uriHost, uriPath, osName);
        this.appKey = appKey != null ? appKey : "";
        this.deviceId = deviceId != null ? deviceId : "";
        this.deviceId = this.deviceId.toUpperCase();
        this.timestamps = new ArrayList();
        this.parseTimestamps(dateArray);
        AgentLog.debug(JetSelf.ventrodorsal("",""), JetSelf.ventrodorsal("","")+ appKey +
                JetSelf.ventrodorsal("","") + deviceId);
    }

    /**
     * Reads the file fully into memory in 2048-byte chunks, digests it, then posts it. The digest
     * is HashUtil's hash rendered by JsonHelper and upper-cased when useUserIdentity is on,
     * otherwise DigestHelper's digest, and an empty file sends an empty digest. Any exception,
     * including a missing file, makes the result false, and both streams are closed in finally on
     * every path.
     */
    private boolean uploadFile(File logFile) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream bao = null;

        boolean isUploaded;
        try {
            isUploaded = false;
            inputStream = new FileInputStream(logFile);
            bao = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];

            int count;
            while((count = inputStream.read(buff)) != -1) {
                bao.write(buff, 0, count);
            }

            bao.flush();
            byte[] fileByte = bao.toByteArray();
            if (fileByte == null) {
                fileByte = new byte[0];
            }

            String fileMd5 = "";
            if (fileByte.length != 0) {
                if (AgentConfig.getInstance().useUserIdentity) {
                    fileMd5 = JsonHelper.formatBytes(HashUtil.hash(fileByte)).toUpperCase();
                } else {
                    fileMd5 = DigestHelper.digest(fileByte);
                    AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + fileMd5);
                }
            }

            String postUrl = this.formatMessage(logFile.getName());
            byte[] response = this.postBytes(postUrl, fileByte, this.buildHeaders(logFile.getName(), fileMd5));
            // postBytes returns null on any failure, and isSuccessResponse counts null as not
            // uploaded.
            isUploaded = this.isSuccessResponse(response);
        } catch (FileNotFoundException e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
            isUploaded = false;
        } catch (Throwable e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
            isUploaded = false;
        } finally {
            this.closeQuietly(inputStream);
            this.closeQuietly(bao);
        }

        return isUploaded;
    }

    /**
     * Each date is parsed with one pattern and stored as its millisecond value, e.g. a date that
     * parses to 1000 ms is stored as "1000". The first parse failure ends the loop and keeps the
     * entries added so far; a null array leaves the list empty because the resulting exception is
     * caught.
     */
    public void parseTimestamps(String[] dateArray) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(JetSelf.ventrodorsal("",""));

            for (String date : dateArray) {
                long timestamp = sdf.parse(date).getTime();
                String dateFormat = Long.toString(timestamp);
                AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + timestamp);
                this.timestamps.add(dateFormat);
            }
        } catch (Throwable e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
        }

    }

    /**
     * Files whose names contain FILE_SUFFIX are deleted whatever the outcome, with the upload
     * recorded first when it succeeded; other files are deleted only after a successful upload and
     * stay on disk otherwise. finish() runs before any deletion.
     */
    @Override
    public void sendLog(File file) {
        boolean uploaded = this.uploadFile(file);
        AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + uploaded +
                JetSelf.ventrodorsal("","") + file.getName());
        this.finish();
        if (file.getName().contains(FILE_SUFFIX)) {
            if (uploaded) {
                String path = this.buildUploadPath(file);
                // file.length() is read before the delete below, since a deleted file reports a
                // length of 0.
                JsonHelper.recordUpload(file.length(), path);
            }

            file.delete();
        } else if (uploaded) {
            file.delete();
        }

    }

    /**
     * Rebuilds the file's path without the suffix, e.g. dir/name<suffix> becomes dir/name, the
     * form handed to JsonHelper.recordUpload.
     */
    private String buildUploadPath(File file) {
        String path = file.getParent();
        String fileName = this.stripSuffix(file.getName());
        String uploadPath = path + File.separator + fileName;
        AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + uploadPath);
        return uploadPath;
    }

    /**
     * Sends the app key, the device or user id, the digest and the stripped file name. deviceId
     * was already upper-cased in the constructor, so both branches send the same value and differ
     * only in the header-key call and the log line.
     */
    private HashMap<String, String> buildHeaders(String fileName, String md5) {
        HashMap<String, String> headers = new HashMap();
        headers.put(JetSelf.ventrodorsal("",""), this.appKey);
        if (AgentConfig.getInstance().useUserIdentity) {
            String userId = this.deviceId.toUpperCase();
            headers.put(JetSelf.ventrodorsal("",""), userId);
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + this.deviceId);
        } else {
            headers.put(JetSelf.ventrodorsal("",""), this.deviceId);
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""));
        }

        headers.put(JetSelf.ventrodorsal("",""), md5);
        headers.put(JetSelf.ventrodorsal("",""), this.stripSuffix(fileName));
        return headers;
    }

    /**
     * Returns the text before the first FILE_SUFFIX, or the input unchanged when the suffix is
     * absent. String.split treats FILE_SUFFIX as a regular expression and drops trailing empty
     * strings, so a name equal to the suffix splits into an empty array and comes back unchanged,
     * while a name starting with it yields an empty string.
     */
    public String stripSuffix(String path) {
        String fileName = path;
        if (path.contains(FILE_SUFFIX)) {
            String[] result = path.split(FILE_SUFFIX);
            if (result != null && result.length > 0) {
                fileName = result[0];
            }
        }

        return fileName;
    }

    /**
     * The URL is built with MessageFormat from the data process path and the real-time flag; with
     * timestamps ["100", "200"], a file whose stripped name is "200" gets 1 and one named "100"
     * gets 0.
     */
    private String formatMessage(String logFileName) {
        String date = this.stripSuffix(logFileName);
        String postUrl;
        if (date == null) {
            AgentLog.warn(TAG, JetSelf.ventrodorsal("",""));
            postUrl = "";
        } else {
            // 1 when the file belongs to the last of the requested dates
            int isRealTime = this.timestamps.size() > 0 && ((String)this.timestamps.get(this.timestamps.size() - 1)).equals(date) ? 1 : 0;
            Object[] param = new Object[]{this.dataProcess.getPath(), isRealTime};
            postUrl = MessageFormat.format(JetSelf.ventrodorsal("",""), param);
        }

        return postUrl;
    }

    /**
     * Accepts null and logs and swallows any error, so cleanup in a finally block cannot replace
     * the method's result with an exception.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
            }
        }

    }

    /**
     * Opens the connection through InitUrlConnection, copies every header, writes the whole body
     * and reads the full response into a byte array. getResponseCode completes the request; for an
     * error status getInputStream throws, which lands in the catch blocks, so the method returns
     * null for error statuses as for any other failure. Streams are closed and the connection is
     * disconnected in finally.
     */
    private byte[] postBytes(String url, byte[] fileBytes, Map<String, String> headers) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream input = null;
        byte[] bytes = null;
        ByteArrayOutputStream baos = null;
        byte[] buff = new byte[2048];

        try {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + url);
            conn = this.connection.configureConnectionForLogTrack(url);

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(JetSelf.ventrodorsal("",""));
            out = conn.getOutputStream();
            out.write(fileBytes);
            out.flush();
            conn.getResponseCode();
            baos = new ByteArrayOutputStream();
            input = conn.getInputStream();

            int count;
            while((count = input.read(buff)) != -1) {
                baos.write(buff, 0, count);
            }

            bytes = baos.toByteArray();
        } catch (ProtocolException e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
        } catch (MalformedURLException e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
        } catch (Throwable e) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("",""), e);
        } finally {
            this.closeQuietly(out);
            this.closeQuietly(input);
            this.closeQuietly(baos);
            if (conn != null) {
                conn.disconnect();
            }

        }

        return bytes;
    }

    /**
     * Decodes the body with the platform default charset and treats it as success unless
     * StringUtils.isErrorResponse flags it; a null body is a failure.
     */
    private boolean isSuccessResponse(byte[] response) throws JSONException {
        if (response == null) {
            return false;
        } else {
            String responseStr = new String(response);
            AgentLog.debug(TAG, JetSelf.ventrodorsal("","") + responseStr);
            if (!StringUtils.isErrorResponse(responseStr)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
