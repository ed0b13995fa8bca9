/*
 * Command request whose path is built through buildUrl from a fixed segment, with a fixed suffix
 * set at construction.
 */
package com.networkbench.agent.impl.harvest.request;

import patient.JetSelf;

public class BasicRequest extends CommandRequest {


    public BasicRequest(String uri, boolean hpcr) {
        super(uri, hpcr);
        this.setSuffix(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String getPath() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }


}
