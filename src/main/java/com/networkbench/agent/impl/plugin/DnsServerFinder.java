/*
 * Works out the device's DNS server addresses by trying several sources in a fixed order and
 * returning the first non-empty result. getDnsServers first tries system properties read through
 * reflection, only below API 26. Next it tries the link properties of connected networks, and last
 * a built-in two-entry array, so it never returns null. Among connected networks, servers on links
 * with a default route come first; servers on other links are used only when none were found.
 * readAddresses parses property-style text lines into a set of host addresses.
 */
package com.networkbench.agent.impl.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.os.Build;

import com.networkbench.agent.impl.log.NBSLog;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import patient.JetSelf;

public class DnsServerFinder {


    /**
     * Marks where a property name ends and its value begins in the lines read by readAddresses.
     */
    private static final String propertySeparator = JetSelf.ventrodorsal("", "");
    /**
     * Last resort. The same static array is returned each time, so a caller that changes its
     * contents changes later results.
     */
    private static final String[] fallbackDnsServers = new String[]{JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "")};
    private Context context;

    public DnsServerFinder(Context context) {
        this.context = context;
    }

    public String[] getDnsServers() {
        String[] servers = null;
        // A source counts only when it gives a non-null, non-empty array; otherwise the next
        // source is tried.
        if ((servers = getPropertyDnsServers()) != null && servers.length > 0) {
            return servers;
        }
        if ((servers = getActiveNetworkDns()) != null && servers.length > 0) {
            return servers;
        }

        if ((servers = getDefaultDnsServers()) != null && servers.length > 0) {
            return servers;
        }

        return fallbackDnsServers;
    }


    private String[] getActiveNetworkDns() {
        try {
            // Servers from connected networks that declare a default route.
            List<String> dnsName = new ArrayList<String>();//第一优先
            // Servers from connected networks without a default route, used only if the first list
            // stays empty.
            List<String> dnsNameSec = new ArrayList<>();//第二优先

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(JetSelf.ventrodorsal("", ""));
            // Returning null moves getDnsServers on to the next source.
            if (cm == null) return null;

            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                // Only connected networks contribute. If any call here throws, the catch below
                // returns null for this whole step.
                if (cm.getNetworkInfo(network).isConnected()) {
                    LinkProperties lp = cm.getLinkProperties(network);
                    List<InetAddress> dns = lp.getDnsServers();
                    // Order is kept and nothing is deduplicated, so a server shared by two
                    // networks appears twice.
                    if (hasDefaultRoute(lp)) { //declared default route
                        for (InetAddress dnsObj : dns) {
                            dnsName.add(dnsObj.getHostAddress());
                        }
                    } else {              //lack default route
                        for (InetAddress dnsObj : dns) {
                            dnsNameSec.add(dnsObj.getHostAddress());
                        }
                    }
                }
            }
            // Wi-Fi with a default route giving [a] plus a link without one giving [b] yields [a];
            // with only the second link, the result is [b].
            if (dnsName.isEmpty()) {
                dnsName.addAll(dnsNameSec);
            }
            if (dnsName.size() > 0) {
                return dnsName.toArray(new String[0]);
            }
        } catch (Exception e) {
            NBSLog.logSession(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
        return null;
    }

    private String[] getDefaultDnsServers() {
        return null;
    }

    /**
     * Reads to the end of the stream. The name runs from index 1 up to the separator, and the
     * value from just after the separator up to but not including the last character, so one
     * enclosing character is dropped at each end. For example, a 20-character line with a
     * 4-character separator at index 8 gives name characters 1–7 and value characters 12–18.
     */
    private Set<String> readAddresses(BufferedReader in) throws Exception {
        Set<String> dnsSet = new HashSet<String>(10);
        String sLine;
        String prop;
        while ((sLine = in.readLine()) != null) {
            int idx = sLine.indexOf(propertySeparator);
            if (idx == -1) continue;

            prop = sLine.substring(1, idx);
            int start = idx + propertySeparator.length();
            int lengthOfValue = sLine.length() - 1;
            // A line that ends right at the separator has no room for a value, so it is logged and
            // skipped.
            if (lengthOfValue < start) {
                NBSLog.logSession(JetSelf.ventrodorsal("", "") + sLine + "\"");
            } else {
                String value = sLine.substring(start, lengthOfValue);
                if (value.isEmpty()) continue;
                // Only names ending in one of five suffixes are taken; the set removes repeated
                // addresses.
                if (prop.endsWith(JetSelf.ventrodorsal("", "")) || prop.endsWith(JetSelf.ventrodorsal("", ""))
                        || prop.endsWith(JetSelf.ventrodorsal("", "")) || prop.endsWith(JetSelf.ventrodorsal("", ""))
                        || prop.endsWith(JetSelf.ventrodorsal("", ""))) {
                    // A literal address is just parsed. An exception here leaves the method, since
                    // it declares throws Exception.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip != null) {

                        String ipStr = ip.getHostAddress();
                        if (ipStr == null || ipStr.length() == 0) {
                            continue;
                        }
                        dnsSet.add(ipStr);
                    }
                }
            }
        }
        return dnsSet;
    }


    /**
     * The routes API used here needs API 21; it is reached only through getActiveNetworkDns.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean hasDefaultRoute(LinkProperties linkProperties) {
        // Any default route makes the link primary; a link with no routes is secondary.
        for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute()) {
                return true;
            }
        }
        return false;
    }


    private String[] getPropertyDnsServers() {

        // From API 26 on, this step is skipped and the lookup falls through to network link
        // properties.
        if (Build.VERSION.SDK_INT >= 26) {
            return null;
        }
        JetSelf.ventrodorsal("", "");
        JetSelf.ventrodorsal("", "");
        String[] servers = null;
        List<String> dnsName = new ArrayList<String>();
        try {
            // A static getter that takes one String is looked up and called reflectively, with a
            // null receiver, once for each of four names.
            Class<?> propertiesClass = Class.forName(JetSelf.ventrodorsal("", ""));
            Method method = propertiesClass.getMethod(JetSelf.ventrodorsal("", ""), new Class[]{String.class});
            String[] names = new String[]{JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "")};
            String value = null;
            for (String item : names) {
                value = (String) method.invoke(null, item);
                // A value is kept only if it matches one of two patterns; repeats across names are
                // dropped and first-seen order is kept.
                if (value != null && (value.matches(JetSelf.ventrodorsal("", "")) || value.matches(JetSelf.ventrodorsal("", "")))) {
                    if (!dnsName.contains(value)) {
                        dnsName.add(value);
                    }
                }
            }
            // If nothing matched, null is returned so the next source is tried.
            if (dnsName.size() > 0) {
                servers = dnsName.toArray(new String[0]);
                return servers;
            }
        } catch (Exception e) {
            NBSLog.logSession(JetSelf.ventrodorsal("", "") + e.getMessage());
        }
        return null;
    }

}
