/*
 * Wraps one configuration array via JsonArrays.wrap; a missing array gives an empty list.
 */
package corporate;

/**
 * 页签配置：交易页的页签列表取自应用配置，每个页签一条记录
 */
public class PageConfigs {

    public static comprehensive.JsonList createMainConfig() {
        return JsonArrays.wrap(data.Config.getInstance().getJson().optJSONArray(patient.JetSelf.ventrodorsal("", "")));
    }
}
