/*
 * Receives HTTP_ERROR records, wraps each report in an HttpError and adds it to Harvest; at
 * harvest time onHarvestFilter removes errors that should not be reported.
 */
package com.networkbench.agent.impl.event.action;

import com.networkbench.agent.impl.data.HttpError;
import com.networkbench.agent.impl.data.HttpErrors;
import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;
import com.networkbench.agent.impl.event.report.HttpTransactionReport;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.util.HttpStatusUtil;

import java.util.ArrayList;
import java.util.Collection;

import patient.JetSelf;

public class HttpErrorListener extends HarvestListener {
    @Override
    public void onRecord(Recordable recordable) {
        // The cast expects every record routed to the HTTP_ERROR scene to be an
        // HttpTransactionReport; any other type throws here, and dispatch logs the exception.
        HttpTransactionReport report = (HttpTransactionReport) recordable;
        Harvest.addHttpErrorForScene(new HttpError(report));

    }


    @Override
    public void onHarvestFilter() {
        HttpErrors httpErrors = Harvest.getInstance().getHarvestData().getHttpErrors();
        if (httpErrors != null) {
            Collection<HttpError> removeData = new ArrayList<HttpError>();
            for (HttpError httpError : httpErrors.getErrors()) {
                // An error is dropped when its URL is ignored, when its status counts as success
                // for that URL, or when its status is not an error status. The same error may be
                // queued twice. Removal runs after the loop so the list is not changed during
                // iteration.
                if (HttpStatusUtil.isIgnoredUrl(httpError.getUrl())||HttpStatusUtil.isTreatedAsSuccess(httpError.getStatusCode(), httpError.getUrl())) {
                    removeData.add(httpError);
                }
                if (!HttpStatusUtil.isErrorStatus(httpError.getStatusCode())) {
                    AgentLog.logRequest(JetSelf.ventrodorsal("", "") + httpError.toString());
                    removeData.add(httpError);
                }
            }
            for (HttpError httpError : removeData) {
                httpErrors.remove(httpError);
            }

        }
    }

    public HttpErrorListener() {
        super(Scene.HTTP_ERROR);
    }

}
