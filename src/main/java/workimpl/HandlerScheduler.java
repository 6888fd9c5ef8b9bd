package workimpl;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import workmodel.WorkSpecRecord;

/**
 * Starts due work on the processor from the main looper. Periodic work that has run waits until
 * its period since the last run has passed.
 */
public final class HandlerScheduler implements Scheduler {

    public final WorkProcessor processor;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerScheduler(WorkProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void schedule(List<WorkSpecRecord> specs) {
        for (WorkSpecRecord spec : specs) {
            cancel(spec.id);
            long delay = spec.lastRunTime == 0 ? 0 : Math.max(0, spec.lastRunTime + spec.intervalDuration - System.currentTimeMillis());
            // The interned id is the token, so cancel finds it from any equal string.
            handler.postAtTime(() -> processor.startWork(spec), spec.id.intern(), SystemClock.uptimeMillis() + delay);
        }
    }

    @Override
    public void cancel(String workSpecId) {
        handler.removeCallbacksAndMessages(workSpecId.intern());
    }
}
