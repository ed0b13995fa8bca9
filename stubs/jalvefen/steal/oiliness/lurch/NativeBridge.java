// Stand-in for the app's native record engine (jalvefen.steal.oiliness.lurch.NativeBridge, a JNI
// library that can't be had), beside the quote engine's (recover.JetSelf): an engine with no
// server and no data behind it. It keeps what it is told (mode, state, flags, the values put into
// it, the records saved, the selection, the server config) and hands back the values put into it;
// it fetches nothing, so every query fills no data and counts 0, and every other lookup is empty.
package jalvefen.steal.oiliness.lurch;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.HashMap;

import weekend.active.rose.viewer.SignificantActor;
import weekend.active.though.explode.GarageShut;

public class NativeBridge {

    public static NativeBridge instance;

    public static synchronized NativeBridge instance() {
        if (instance == null) {
            instance = new NativeBridge();
        }
        return instance;
    }

    public NativeCallback callback;
    public int mode;
    public int state;
    public boolean active;
    public boolean flag;
    public String channel = "";
    public String version = "";
    public int networkType;
    public int[] selection = new int[0];
    public String products = "";
    public String serverHost = "";
    public int serverPort;
    public final ArrayList<String> records = new ArrayList<>();
    public final HashMap<String, String> values = new HashMap<>();
    public final HashMap<Integer, Integer> pairs = new HashMap<>();

    public void init(NativeCallback callback) {
        this.callback = callback;
    }

    public int saveRecord(String json) {
        records.add(json);
        return records.size();
    }

    public String queryString(int mode, int timeId) {
        return "";
    }

    public void clear() {
        records.clear();
    }

    public int query(int mode, int timeId, int pageIndex, int pageSize, int pairId, ArrayList<GarageShut> data) {
        return 0;
    }

    public int query(int stride, int base, ArrayList<SignificantActor> data) {
        return 0;
    }

    public boolean verify(String dir) {
        return false;
    }

    public void configure(int mode, String srcZip, ArrayList<Integer> timeList) {
        this.mode = mode;
    }

    public int parseCount(String countId) {
        return 0;
    }

    public int count() {
        return records.size();
    }

    public void report(int pairId) {
    }

    public String lookup(int pairId) {
        return "";
    }

    public int compute(int pairId, String text) {
        return 0;
    }

    public void applyMode(int mode) {
        this.mode = mode;
    }

    public int parse(String dir) {
        return 0;
    }

    public void prepare() {
    }

    public String getText() {
        return "";
    }

    public int parseOr(String varId, int defVar) {
        return defVar;
    }

    public void updateNetURL(int networkType, boolean retry) {
        this.networkType = networkType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void finish() {
        records.clear();
        values.clear();
    }

    public void setFlag(boolean flag, String channel, String version) {
        this.flag = flag;
        this.channel = channel;
        this.version = version;
    }

    public void update(int mode, int timeId, long now, int windowId, int windowType) {
        this.mode = mode;
    }

    public void put(String name, String key) {
        values.put(name, key);
    }

    public String getValue(String name) {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getInfo() {
        return "";
    }

    public int find(int port, int timeId, int level, GarageShut item) {
        return 0;
    }

    public void load(String timeId, Object page, int timeUnit) {
    }

    public void remove(int type) {
    }

    public String getName(int pairId) {
        return "";
    }

    public void submitSelection(int[] ids) {
        selection = ids;
    }

    public void setRange(int dir, int left, int right, int top, int bottom, int leftR, int rightR, int topR, int bottomR) {
    }

    public int attach(int marketId, SignificantActor item) {
        return 0;
    }

    public void fetch(String id, Object page, int priority) {
    }

    public void notifyEvent(int eventType) {
    }

    public void setPair(int tag, int value) {
        pairs.put(tag, value);
    }

    public void show(Object page, int priority) {
    }

    public void setBed(Object binder) {
    }

    public void copyAssets(String priority, String data, AssetManager manager, String pairId) {
    }

    public void sendConfig(String host, int port, String userId, String token, int platform, String version, String language) {
        this.serverHost = host;
        this.serverPort = port;
    }

    public void apply(String products) {
        this.products = products;
    }

    public boolean isValid(String pairId) {
        return false;
    }

    public void write(int precision, String packagePath, int digits) {
    }
}
