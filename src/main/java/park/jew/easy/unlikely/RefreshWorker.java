/*
 * Background job that refreshes the shared DataManager data: createWork wraps one decoded value in
 * a list and hands it through hula to doWork, which does the refresh.
 */
package park.jew.easy.unlikely;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import data.DataManager;

import java.util.List;

import miss.ChairHand;
import miss.EventSource;

import patient.StringDecoder;

public class RefreshWorker extends RxWorker {

	public RefreshWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
	}

	@Override
	public ChairHand<Result> createWork() {
		return EventSource.just(StringDecoder.decode("", "")).toList()
				.hula(args -> doWork(args));
	}

	/**
	 * The list argument is never read; an exception thrown by refresh escapes before success is
	 * returned.
	 */
	public static Result doWork(List args) throws Exception {
		DataManager.getInstance().refresh();
		return Result.success();
	}
}
