/*
 * Saves ANR reports to a CrashStore and uploads them. report() fires the anomalous callback,
 * persists the report, registers its encoded start time in UploadRegistry, and hands it to a
 * BlockPlugin host or to the harvest data. sendReport() and flushPending() wrap report JSON with
 * buildPayload. They then queue a DataSendTask or SocketDataSendTask on a single-thread executor,
 * choosing by HarvestConnection.isSoDisable(). flushPending() resends stored reports only on its
 * first successful pass, skipping registered keys and deleting entries that fail to parse. One
 * lazily created instance holds the store, the pending map and the executor.
 */
package com.networkbench.agent.impl.anr;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.anomalous.AnomalousCallBackControl;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.plugin.host.BlockPlugin;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.host.PluginManager;
import com.networkbench.agent.impl.util.JsonHelper;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.UploadDefaults;
import com.networkbench.agent.impl.util.EncodingUtils;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParseException;
import com.networkbench.com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import decoder.StringDecoder;

public class AnrReporter {
   private static final String TAG                                                                                       = StringDecoder
                                                                                                                                 .decode(
                                                                                                                                         "",
                                                                                                                                         "");
   private static final Logger                        log                                                                = LoggerFactory
                                                                                                                                 .getLogger();
   /**
    * Created on the first getInstance call. reportIfEnabled goes through this field rather than
    * this, so getInstance must have run first.
    */
   private static AnrReporter                         instance;
   /**
    * Set by the first flushPending call that passes its checks. No method of this class clears it,
    * so stored reports are flushed at most once per process.
    */
   private static final AtomicBoolean                 flushing                                                           = new AtomicBoolean(
                                                                                                                                 false);
   private Context                                    context;

   /**
    * Built only when a context is given; flushPending checks context before touching it.
    */
   private com.networkbench.agent.impl.crash.CrashStore store;
   /**
    * Keyed by report start time. restoreCached reads first as the app version and second as the
    * session id.
    */
   public ConcurrentHashMap<String, ReportTemplate>  pending                                                            = new ConcurrentHashMap<String, ReportTemplate>();
   /**
    * A single worker thread, so send tasks run one at a time in the order they were queued.
    */
   public ExecutorService                            executor                                                           = Executors
                                                                                                                                 .newSingleThreadExecutor();

   private AnrReporter(Context context) {
      if (context != null) {
         this.store = new com.networkbench.agent.impl.crash.CrashStore(context,
                 StringDecoder.decode("", ""));
      }
      this.context = context;
   }

   public static AnrReporter getInstance() {
      if (instance == null) {
         // The context is read from AgentConfig once, when the instance is created.
         instance = new AnrReporter(AgentConfig.getInstance().getContext());
      }
      return instance;
   }

   private void persist(AnrReport anrReport) {
      // Stored under the start time. flushPending later decodes each stored key back into the
      // start time it passes to the send task.
      this.store.save(anrReport.getStartTime(), anrReport.asJson().toString());
   }

   private void restoreCached(AnrReport anrReport) {
      ReportTemplate template = this.pending.get(anrReport.getStartTime());
      // With a saved template, the report takes its app version and session id, and anrCount
      // becomes 2.
      if (template != null) {
         anrReport.appVersion = template.first;
         anrReport.sessionId = template.second;
         anrReport.anrCount = 2;
      }
   }

   public void sendReport(AnrReport anrReport, boolean flush) {
      restoreCached(anrReport);
      // buildPayload can throw here for malformed report JSON; sendReport does not catch that, so
      // it reaches the caller. Only building the DataSendTask branch is wrapped in a try block.
      JsonObject payload = buildPayload(anrReport.asJsonArray().toString(), AgentConfig.getInstance().getDataToken());
      if (HarvestConnection.isSoDisable()) {
         try {
            execute(new DataSendTask(payload.toString(), this.store, anrReport.getStartTime(), UploadDefaults.TARGET,
                    com.networkbench.agent.impl.codec.UploadType.ANR, ""), flush);
         } catch (Exception e) {
            log.error(StringDecoder.decode("", ""), e);
         }
      } else {
         execute(new com.networkbench.agent.impl.crash.SocketDataSendTask(payload, this.store, anrReport.getStartTime(),
                 com.networkbench.agent.impl.codec.UploadType.ANR.getValue(), AgentConfig.getInstance().getUploadConfig()), flush);
      }
   }

   public void report(AnrReport anrReport, boolean flush) {
      // Callback type 2 receives the last stack and the thread stack traces as a JSON array.
      AnomalousCallBackControl.getInstance().answerAnomalousCallBack(2, anrReport.buildLastStack(),
              toInfoArray(anrReport), "");
      persist(anrReport);
      log.info(StringDecoder.decode("", ""));
      // Registering the encoded start time makes flushPending skip this report while it is handled
      // here.
      com.networkbench.agent.impl.crash.UploadRegistry.register(EncodingUtils.encode(anrReport.getStartTime()));
      // With sawType4 set, a BlockPlugin carrying the report and the flush flag is dispatched and
      // started. Otherwise the report waits in the harvest blockInfos list.
      if (PluginManager.sawType4) {
         PluginHost pluginContainer = new BlockPlugin(anrReport, flush);
         PluginManager.dispatchPlugins(pluginContainer);
         pluginContainer.startAll();
      } else {
         Harvest.getInstance().getHarvestData().blockInfos.add(anrReport);
      }
   }

   private void execute(Runnable runnable, boolean flush) {
      // Every task goes to the same single-thread executor.
      executor.execute(runnable);
   }

   public void reportIfEnabled(final AnrReport anrReport) {
      try {
         // When ANR is disabled, nothing is reported; exceptions from report are logged, not
         // thrown.
         if (!Harvest.isAnr_enabled()) {
            return;
         }
         instance.report(anrReport, false);
      } catch (Exception e) {
         log.error(StringDecoder.decode("", ""), e);
      }
   }

   public void flushPending() {
      Map<String, String> stored;
      try {
         if (context == null) {
            log.info(
                    StringDecoder.decode("", ""));
            return;
         }

         if (!Harvest.isAnr_enabled()) {
            log.warn(
                    StringDecoder.decode("", "")
                            + Harvest.isAnr_enabled() + StringDecoder
                            .decode("", ""));
            return;
         }

         // This clearing runs before the flushing flag is checked, so it can happen on any call,
         // even after the first flush.
         if (AgentConfig.getInstance().shouldClearCache()) {
            log.debug(StringDecoder.decode(
                    "",
                    ""));
            this.store.clear();
         }

         // only the first caller sends the stored reports
         if (!flushing.compareAndSet(false, true)) {
            flushing.set(true);
            return;
         }

         // If getAll returns null, nothing is sent, yet the flag stays set.
         stored = this.store.getAll();

         if (stored != null) {
            log.info(StringDecoder.decode("", "") + stored.size());

            int count = 0;
            for (Map.Entry<String, String> entry : stored.entrySet()) {
               // Keys registered by report, or earlier in this loop, are skipped so one report is
               // not queued twice.
               if (com.networkbench.agent.impl.crash.UploadRegistry.isRegistered(entry.getKey())) {
                  log.info(StringDecoder.decode("", "") + entry
                          .getKey());
                  continue;
               }
               String decodeData = EncodingUtils.decode(entry.getValue());
               // A value that decodes to null is skipped but left in the store.
               if (decodeData != null) {
                  JsonObject payload = null;
                  try {
                     payload = buildPayload(decodeData, AgentConfig.getInstance().getDataToken());
                  } catch (JsonParseException e) {
                     log.warn(
                             StringDecoder.decode("", ""));
                     this.store.remove(entry.getKey());
                     continue;
                  }

                  Runnable task;
                  if (HarvestConnection.isSoDisable()) {
                     task = new DataSendTask(payload.toString(), this.store, EncodingUtils.decode(entry.getKey()), UploadDefaults.TARGET,
                             com.networkbench.agent.impl.codec.UploadType.ANR, "");
                     executor.execute(task);
                  } else {
                     task = new com.networkbench.agent.impl.crash.SocketDataSendTask(payload, this.store,
                             EncodingUtils.decode(entry.getKey()), com.networkbench.agent.impl.codec.UploadType.ANR.getValue(),
                             AgentConfig.getInstance().getUploadConfig());
                     executor.execute(task);
                  }

                  // Registered as soon as the task is queued, before it runs; count only feeds the
                  // log line.
                  com.networkbench.agent.impl.crash.UploadRegistry.register(entry.getKey());
                  count++;

                  log.info(StringDecoder.decode("", "") + count);
               }
            }
         }
      } catch (Exception exception) {
         log.error(StringDecoder.decode("", ""), exception);
      }
   }

   public JsonObject buildPayload(String json, String dataToken) throws JsonParseException {
      if (json == null) {
         // A null json gets IllegalArgumentException, which the JsonParseException handler in
         // flushPending does not catch.
         throw new IllegalArgumentException(StringDecoder.decode("", ""));
      }

      JsonObject jsonObj = new JsonObject();
      JsonElement dataElement = new JsonParser().parse(json);
      // The data must be a JSON array. Gson throws IllegalStateException for any other value,
      // which flushPending's outer catch handles, ending that flush.
      JsonArray blockArray = dataElement.getAsJsonArray();
      JsonArray wrapperArray = new JsonArray();
      // The array is nested in a one-element wrapper, so [r1,r2] is stored as [[r1,r2]].
      wrapperArray.add(blockArray);
      jsonObj.add(StringDecoder.decode("", ""), wrapperArray);

      // The token, device and application fields are added only when dataToken is empty. The
      // isSoDisable branch decides the key names for the same three values.
      if (TextUtils.isEmpty(dataToken)) {
         if (HarvestConnection.isSoDisable()) {
            jsonObj.addProperty(StringDecoder
                    .decode("", ""),
                    NBSAgent.getImpl().getAppToken());
            jsonObj.add(StringDecoder
                            .decode("",
                                    ""),
                    NBSAgent.getDeviceInformation().asJsonArray());
            jsonObj.add(StringDecoder
                            .decode("",
                                    ""),
                    NBSAgent.getApplicationInformation().asJsonArray());
         } else {
            jsonObj.addProperty(StringDecoder
                            .decode("", ""),
                    NBSAgent.getImpl().getAppToken());
            jsonObj.add(StringDecoder
                            .decode("", ""),
                    NBSAgent.getDeviceInformation().asJsonArray());
            jsonObj.add(StringDecoder
                            .decode("", ""),
                    NBSAgent.getApplicationInformation().asJsonArray());
         }
      }

      return jsonObj;
   }

   private String extractFirstValue(String jsonStr) {
      /*
       * 1. 转换为JsonObject对象
          2.根据key得到对应的JsonArray
          3.根据索引0得到JsonArray对象
          4.根据索引0为出来最终的对象，然后转换为字符串
       */
      return new JsonParser().parse(jsonStr).getAsJsonObject().get(
              StringDecoder.decode("", "")).getAsJsonArray().get(0).getAsJsonArray().get(0).getAsString();

   }

   private JsonArray toInfoArray(AnrReport report) {
      // Converted for the anomalous callback in report.
      return JsonHelper.toJsonArray(report.threadStackTraces);
   }
}
