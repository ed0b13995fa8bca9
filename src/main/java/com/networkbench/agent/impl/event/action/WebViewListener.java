/*
 * Handles WEB_VIEW records, which carry a transaction report and an optional error report. Each
 * record goes either to a plugin host or to the shared transaction and error consumers.
 */
package com.networkbench.agent.impl.event.action;

import com.networkbench.agent.impl.data.HttpError;
import com.networkbench.agent.impl.event.Recordable;
import com.networkbench.agent.impl.event.Scene;
import com.networkbench.agent.impl.event.report.TransactionReportBuilder;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.log.LoggerFactory;
import com.networkbench.agent.impl.plugin.host.HttpErrorPlugin;
import com.networkbench.agent.impl.plugin.host.PluginHost;
import com.networkbench.agent.impl.plugin.host.PluginManager;

import patient.JetSelf;

public class WebViewListener extends HarvestListener {
	private static final Logger LOG = LoggerFactory.getLogger();
	private ActionListener actionListener;
	private HttpErrorListener httpErrorListener;

	public WebViewListener(ActionListener actionListener,
			HttpErrorListener httpErrorListener) {
		super(Scene.WEB_VIEW);
		this.actionListener = actionListener;
		this.httpErrorListener = httpErrorListener;
	}

	@Override
	public void onRecord(Recordable recordable) {
		super.onRecord(recordable);
		if (recordable instanceof TransactionReportBuilder) {
			if (recordable != null) {
				TransactionReportBuilder reportBuilder = (TransactionReportBuilder) recordable;
				// When PluginManager.sawType1 is set and an error report exists, an error whose
				// URL starts with a set prefix is converted and handed to an HttpErrorPlugin run
				// through the plugin manager, and it is not recorded directly. Every other case
				// goes to handleWebRecord.
				if (PluginManager.sawType1
						&& reportBuilder.getHttpReport() != null) {
					LOG.info(JetSelf.ventrodorsal("", ""));
					ActionData actionData = actionListener
							.toActionData(reportBuilder.getReport());
					HttpError httpError = new HttpError(
							reportBuilder.getHttpReport());
					if (httpError.getUrl().startsWith(
							JetSelf.ventrodorsal("", ""))) {
						PluginHost pluginHost = new HttpErrorPlugin(
								actionData, httpError);
						PluginManager.dispatchPlugins(pluginHost);
						pluginHost.startAll();
					} else {
						handleWebRecord(reportBuilder);
					}

				} else {
					handleWebRecord(reportBuilder);
				}
			}

		}
	}

	/**
	 * Feeds the transaction report to the shared ActionListener and, when one exists, the error
	 * report to the shared HttpErrorListener, so web view data reaches Harvest through the same
	 * paths as ordinary HTTP records.
	 */
	public void handleWebRecord(TransactionReportBuilder reportBuilder) {
		LOG.info(JetSelf.ventrodorsal("", ""));
		actionListener.onRecord((Recordable) reportBuilder.getReport());
		if (reportBuilder.getHttpReport() != null) {
			httpErrorListener.onRecord(reportBuilder.getHttpReport());
		}
	}

}
