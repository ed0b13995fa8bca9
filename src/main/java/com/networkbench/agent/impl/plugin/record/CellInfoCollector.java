/*
 * Reads the device's cell information through TelephonyManager and turns each cell into a
 * PluginRecord. One shared instance, built on first use from the agent's context, serves all
 * callers. Both public queries first require collection to be enabled, API level 17 or higher and
 * a permission. collectMatching returns cells whose class name appears in a JSON array, sorted by
 * one signal value. findCellByType returns the first registered cell of the earliest listed type.
 * buildRecord copies identity and signal values by cell type, then maps unreported values to 0 and
 * clears the operator for unregistered cells.
 */
package com.networkbench.agent.impl.plugin.record;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.HttpStatusUtil;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import patient.JetSelf;

public class CellInfoCollector {
    private static final Logger logger = LoggerFactory.getLogger();

    /**
     * Static, so setEnabled affects every later check on the shared instance.
     */
    private static boolean enabled = true;
    private Context context;

    private boolean isCollectable() {
        // getAllCellInfo needs API level 17, and the permission check runs against the stored
        // context.
        return enabled && isSdkAtLeast(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                NBSAndroidAgentImpl.hasPermission(context, JetSelf.ventrodorsal("", ""));
    }

    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    private boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    private TelephonyManager telephonyManager;

    private CellInfoCollector(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(JetSelf.ventrodorsal("", ""));
        this.context = context;
    }

    public static CellInfoCollector getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        /**
         * Created on the first getInstance call, so AgentConfig must already hold a context by
         * then.
         */
        public static CellInfoCollector instance = new CellInfoCollector(AgentConfig.getInstance().getContext());

        private Holder() {
        }
    }

    public List<PluginRecord> collectMatching(JSONArray array, int countBeforeRegisted) {
        List<PluginRecord> ret = new ArrayList<>();
        // array must be non-null, because matchesAnyType calls its length without a check.
        if (!isCollectable()) {
            return ret;
        }
        List<CellInfo> cells = getAllCellInfo();
        if (cells == null) {
            return ret;
        }

        int validCnt = 0;
        logger.debug(JetSelf.ventrodorsal("", "") + array + JetSelf.ventrodorsal("", "") + countBeforeRegisted);

        for (CellInfo cell : cells) {
            if (!matchesAnyType(cell, array)) {
                logger.error(JetSelf.ventrodorsal("", "") + (cell != null ? cell.getClass().getSimpleName() : JetSelf.ventrodorsal("", "")));
                continue;
            }
            if (cell.isRegistered()) {
                validCnt++;
            }

            // An unregistered cell is kept only while the list is shorter than countBeforeRegisted
            // plus the registered cells seen so far; registered cells are always kept. With
            // countBeforeRegisted 1 and unregistered A, unregistered B, registered C: A is kept (1
            // > 0), B is dropped (1 > 1 fails), C is kept.
            if (countBeforeRegisted + validCnt > ret.size() || cell.isRegistered()) {
                PluginRecord record = buildRecord(cell);
                ret.add(record);
            }

        }
        sortByPriority(ret);
        return ret;
    }

    /**
     * FindCellByType
     *
     * @param cellTypes cell class names, checked in order
     * @return 小区信息 of the first registered matching cell, or null
     */
    public PluginRecord findCellByType(List<String> cellTypes) {
        // Types form the outer loop, so list order sets priority: with "CellInfoLte" before
        // "CellInfoGsm" and both registered, the LTE cell wins. Any exception, including a null
        // list, yields null.
        try {
            if (!isCollectable()) {
                return null;
            }

            logger.debug(JetSelf.ventrodorsal("", ""));

            List<CellInfo> cells = getAllCellInfo();

            if (cells == null) {
                return null;
            }

            for (String type : cellTypes) {
                for (CellInfo cell : cells) {
                    if (isRegisteredOfType(cell, type)) {
                        return buildRecord(cell);
                    }
                }
            }

        } catch (Throwable e) {
            // collection failures yield no record
        }

        return null;

    }

    /**
     * Compares the exact simple class name, unlike the instanceof checks in buildRecord, so a
     * subclass with another name does not match.
     */
    private boolean matchesType(CellInfo cell, String type) {
        if (cell == null) {
            return false;
        }
        String aClass = cell.getClass().getSimpleName();

        if (!aClass.equals(type)) {
            return false;
        }
        return true;
    }

    /**
     * Zero values sort last and the rest in descending order: [-110, 0, -90] becomes [-90, -110,
     * 0]. Collections.sort is stable, so equal values keep their order.
     */
    public void sortByPriority(List<PluginRecord> list) {
        if (list.size() <= 0) {
            return;
        }
        Collections.sort(list, new Comparator<PluginRecord>() {
            @Override
            public int compare(PluginRecord o1, PluginRecord o2) {
                int firstValue = o1.retryCount;
                int secondValue = o2.retryCount;
                if (firstValue == secondValue) {
                    return 0;
                }
                if (firstValue == 0 || (secondValue != 0 && firstValue <= secondValue)) {
                    return 1;
                }
                return -1;
            }
        });
    }

    /**
     * buildRecord
     *
     * @param cell
     * @return instance of PluginRecord
     */
    private PluginRecord buildRecord(CellInfo cell) {
        // isSuccess holds the registration state, total the operator string from TelephonyManager,
        // and sampleCount the network type from HttpStatusUtil.
        PluginRecord cellRecord = new PluginRecord();

        cellRecord.isSuccess = cell.isRegistered();

        cellRecord.total = telephonyManager.getNetworkOperator();

        cellRecord.sampleCount = HttpStatusUtil.getNetworkType(context);

        if (cell instanceof CellInfoLte) {
            addLteFields(cellRecord, (CellInfoLte) cell);
        }
        if (cell instanceof CellInfoGsm) {
            addGsmFields(cellRecord, (CellInfoGsm) cell);
        }

        // CDMA cells get no type-specific fields.
        if (cell instanceof CellInfoCdma) {
            addCdmaFields(cellRecord, (CellInfoCdma) cell);
        }
        // CellInfoWcdma exists from API level 18, hence the separate version check.
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2) && cell instanceof CellInfoWcdma) {
            addWcdmaFields(cellRecord, (CellInfoWcdma) cell);
        }

        // Runs after all type-specific fills so that every unreported value ends up as 0.
        normalizeRecord(cellRecord);

        return cellRecord;
    }

    private void normalizeRecord(PluginRecord cellRecord) {
        // Only registered cells keep the operator string.
        if (!cellRecord.isSuccess) {
            cellRecord.total = "";
        }

        cellRecord.successCount = normalizeValue(cellRecord.successCount);
        cellRecord.failCount = normalizeValue(cellRecord.failCount);
        cellRecord.timeoutCount = normalizeValue(cellRecord.timeoutCount);
        cellRecord.errorCount = normalizeValue(cellRecord.errorCount);
        cellRecord.slowCount = normalizeValue(cellRecord.slowCount);
        cellRecord.retryCount = normalizeValue(cellRecord.retryCount);
        cellRecord.skippedCount = normalizeValue(cellRecord.skippedCount);
    }

    private boolean isRegisteredOfType(CellInfo cell, String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        if (!cell.isRegistered()) {
            return false;
        }
        return matchesType(cell, type);
    }

    private boolean matchesAnyType(CellInfo cell, JSONArray attributes) {

        // An empty array matches nothing, so collectMatching then returns an empty list.
        if (attributes.length() > 0) {
            if (cell != null) {
                for (int i = 0; i < attributes.length(); i++) {
                    String type = String.valueOf(attributes.opt(i));
                    if (cell.getClass().getSimpleName().equals(type)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void addLteFields(PluginRecord cellRecord, CellInfoLte cell) {
        cellRecord.successCount = cell.getCellIdentity().getMcc();
        cellRecord.failCount = cell.getCellIdentity().getMnc();

        cellRecord.timeoutCount = cell.getCellIdentity().getCi();

        cellRecord.errorCount = cell.getCellIdentity().getPci();

        // getEarfcn requires API level 24, so on older devices slowCount keeps its earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cellRecord.slowCount = cell.getCellIdentity().getEarfcn();
        }

        // Signal values are read by key from the strength's text form; a key that is absent gives
        // 0 through getMapValue.
        Map<String, Integer> map = parseSignalStrength(cell.getCellSignalStrength().toString());

        cellRecord.retryCount = getMapValue(map, JetSelf.ventrodorsal("", ""));
        cellRecord.skippedCount = getMapValue(map, JetSelf.ventrodorsal("", ""));
    }

    private void addGsmFields(PluginRecord cellRecord, CellInfoGsm cell) {
        cellRecord.successCount = cell.getCellIdentity().getMcc();
        cellRecord.failCount = cell.getCellIdentity().getMnc();

        cellRecord.timeoutCount = cell.getCellIdentity().getCid();
    }

    private void addCdmaFields(PluginRecord cellRecord, CellInfoCdma cell) {
    }

    private void addWcdmaFields(PluginRecord cellRecord, CellInfoWcdma cell) {
        cellRecord.successCount = cell.getCellIdentity().getMcc();
        cellRecord.failCount = cell.getCellIdentity().getMnc();

        cellRecord.timeoutCount = cell.getCellIdentity().getCid();
    }

    private int getMapValue(Map<String, Integer> map, String key) {
        if (!map.containsKey(key)) {
            return 0;
        }
        return map.get(key);
    }

    private Map<String, Integer> parseSignalStrength(String strength) {
        Map<String, Integer> map = new HashMap<>();
        try {
            // Segments without the separator are ignored and malformed pairs are skipped with a
            // warning. A non-numeric value throws NumberFormatException, which the catch below
            // handles, so parsing stops and the entries found so far are returned.
            String[] segArray = strength.split(" ");
            for (String seg : segArray) {
                if (seg.contains(JetSelf.ventrodorsal("", ""))) {
                    String[] keyValue = seg.split(JetSelf.ventrodorsal("", ""));
                    if (keyValue.length != 2) {
                        logger.warn(JetSelf.ventrodorsal("", "") + seg);
                        continue;
                    }
                    map.put(keyValue[0], Integer.valueOf(keyValue[1]));
                }
            }
        } catch (Throwable e) {
            logger.warn(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
        return map;

    }

    // Integer.MAX_VALUE marks a value the cell does not report
    private int normalizeValue(int i) {
        return Integer.MAX_VALUE == i ? 0 : i;
    }

    private List<CellInfo> getAllCellInfo() {
        // getAllCellInfo can return null, which both callers check for.
        return telephonyManager.getAllCellInfo();
    }
}
