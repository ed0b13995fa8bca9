/*
 * Maps each RequestType to the concrete HarvestRequest subclass that builds its path and parses
 * its reply, passing the same base URL and secureMode to every constructor. Callers get a fresh
 * instance per call, so per-instance locks in subclasses such as ConfigRequest only serialise work
 * on that one object. A null type is rejected, and two types share one class.
 */
package com.networkbench.agent.impl.harvest.request;

import patient.JetSelf;

public class HarvestRequestFactory {
    public static boolean enabled = true;
    public static HarvestRequest create(RequestType requestType, String baseUrl, boolean secureMode) {
        // A null type throws IllegalArgumentException before the switch, which would otherwise
        // throw NullPointerException on a null enum.
        if (requestType == null) {
            throw new IllegalArgumentException(JetSelf.ventrodorsal("", ""));
        }
        HarvestRequest request = null;
        // There is no default branch, so any RequestType constant without a case leaves request
        // null.
        switch (requestType) {
            case CONNECT :
                request = new ConnectRequest(baseUrl, secureMode);
                break;
            case CONFIG :
                request = new ConfigRequest(baseUrl, secureMode);
                break;
            case CLIENT_INFO:
                request = new ClientInfoRequest(baseUrl, secureMode);
                break;
            case COMMAND:
                request = new CommandRequest(baseUrl, secureMode);
                break;
            case VERSION_CHECK:
                request = new VersionCheckRequest(baseUrl, secureMode);
                break;
            case HTTP_DATA:
                request = new HttpDataRequest(baseUrl, secureMode);
                break;
            case HTTP_DATA_SIMPLE:
                request = new HttpDataSimpleRequest(baseUrl, secureMode);
                break;
            case DEVICE_INFO:
                request = new DeviceInfoRequest(baseUrl, secureMode);
                break;
            case FORMATTED:
                request = new FormattedRequest(baseUrl, secureMode);
                break;
            case VERSIONED:
                request = new VersionedRequest(baseUrl, secureMode);
                break;
            case BASIC:
                request = new BasicRequest(baseUrl, secureMode);
                break;
            case EXTENSION_CONFIG:
                request = new ExtensionConfigRequest(baseUrl, secureMode);
                break;
            case TASK_DATA:
                request = new TaskDataRequest(baseUrl, secureMode);
                break;
            case TASK_DATA2:
                request = new TaskDataRequest2(baseUrl, secureMode);
                break;
            case HTTP_DATA_BODY:
                request = new HttpDataBodyRequest(baseUrl, secureMode);
                break;
            case FORMATTED_BODY:
                request = new FormattedBodyRequest(baseUrl, secureMode);
                break;
            // DEFAULT and ALTERNATE both produce a BodyRequest, whose path is the raw base URL.
            case DEFAULT:
            case ALTERNATE:
                request = new BodyRequest(baseUrl, secureMode);
                break;
        }


        // Returns null for a type not matched above, so callers receive null rather than an
        // exception.
        return request;
    }

}
