/*
 * Decides whether an HTTP error is exempt by scanning a JSON array of rules for an equal status
 * and a URL regex hit.
 */
package com.networkbench.agent.impl.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 配置中的忽略规则：[{"status":状态码,"url":正则}]，状态码相同且 URL 匹配的错误不算错误。
 */
public final class IgnoreRuleUtils {
    private IgnoreRuleUtils() {
    }

    public static boolean matchesIgnoreRule(String url, int status, JSONArray rules) {
        if (rules == null || url == null) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            // Non-object entries are skipped, and a missing status defaults to -1. find() accepts
            // a match anywhere in the URL, not only the whole string. The pattern is recompiled on
            // each call, so an invalid regex throws PatternSyntaxException here.
            if (rule != null && rule.optInt("status", -1) == status
                    && Pattern.compile(rule.optString("url", "")).matcher(url).find()) {
                return true;
            }
        }
        return false;
    }
}
