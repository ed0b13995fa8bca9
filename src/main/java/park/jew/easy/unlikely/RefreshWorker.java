package park.jew.easy.unlikely;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import data.DataManager;

import java.util.List;

import miss.ChairHand;
import miss.SpinWell;

import patient.StringDecoder;

public class RefreshWorker extends RxWorker {

	public RefreshWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
	}

	@Override
	public ChairHand<Result> createWork() {
		return SpinWell.backstairs(StringDecoder.decode("", "")).elaboration()
				.hula(args -> doWork(args));
	}

	public static Result doWork(List args) throws Exception {
		DataManager.getInstance().refresh();
		return Result.success();
	}
}
