/*
 * Exercises the work engine directly: unique periodic enqueueing, runs per period under
 * Robolectric's clock, re-enqueueing a name that already has a record, and how WorkProcessor
 * handles an ended run. The first two tests enqueue CountingWorker under one name and read the
 * records back through the engine database's WorkSpecDao. pass() advances the main looper, then
 * waits on the engine's executor.
 */
package workimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.Futures;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tasks.DeferredTask;
import work.FailureResult;
import work.PeriodicRequestSpec;
import work.SuccessResult;
import work.WorkConfiguration;
import workmodel.WorkSpecDao;
import workmodel.WorkSpecRecord;

@RunWith(RobolectricTestRunner.class)
public class WorkEngineTest {

    private static final String NAME = "garlalia-server-status";
    /**
     * Static because the engine builds CountingWorker itself and the test holds no instance to
     * read. periodicWorkRunsOncePerPeriod resets it before counting.
     */
    private static final AtomicInteger runs = new AtomicInteger();

    public static final class CountingWorker extends Worker {

        public CountingWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            runs.incrementAndGet();
            return Result.success();
        }
    }

    /**
     * The test application's engine. enqueue(), pass() and dao all act on its database and
     * executor.
     */
    private final WorkManagerImpl engine = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
    private final WorkSpecDao dao = engine.workDatabase.workSpecDao();

    private Object enqueue() throws Exception {
        // Waits up to five seconds for the enqueue outcome, which the tests check as SuccessResult
        // or FailureResult.
        return engine.enqueueUniquePeriodicWork(NAME, new PeriodicRequestSpec(CountingWorker.class, 15, TimeUnit.MINUTES)).result.get(5, TimeUnit.SECONDS);
    }

    // Lets the minutes pass on the main looper, then waits for the work it started.
    private void pass(long minutes) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        FutureTask<Object> drained = new FutureTask<>(() -> null);
        engine.configuration.executor.execute(drained);
        drained.get(5, TimeUnit.SECONDS);
    }

    private String onlyId() {
        // Fails unless exactly one record carries the name, then returns that record's id.
        assertEquals(1, dao.getIdsAndStatesForName(NAME).size());
        return dao.getIdsAndStatesForName(NAME).get(0).id;
    }

    @Test
    public void periodicWorkRunsOncePerPeriod() throws Exception {
        runs.set(0);
        assertSame(SuccessResult.SUCCESS, enqueue());
        // Trace: pass(0) gives the first run at once (1). Fourteen more minutes stay inside the
        // 15-minute period (still 1). The 15th minute starts the second run (2).
        pass(0);
        assertEquals(1, runs.get());
        pass(14);
        assertEquals(1, runs.get());
        pass(1);
        assertEquals(2, runs.get());
    }

    @Test
    public void updateKeepsTheIdReplacesCancelledWorkOrFails() throws Exception {
        enqueue();
        String id = onlyId();
        // Enqueueing the same name again updates in place: the single record keeps its id and its
        // generation becomes 1.
        assertSame(SuccessResult.SUCCESS, enqueue());
        assertEquals(id, onlyId());
        assertEquals(1, dao.getWorkSpec(id).generation);

        // Writing state 6 into the stored record makes the next enqueue replace it with a record
        // under a new id instead of updating it.
        dao.getWorkSpec(id).state = 6;
        assertSame(SuccessResult.SUCCESS, enqueue());
        String replaced = onlyId();
        assertNotEquals(id, replaced);

        // A one-time record under the name, then a chain of two.
        dao.delete(replaced);
        // Nothing is deleted between passes, so the second pass leaves two records under the name.
        // Each record's id string is the word the failure message must contain.
        for (String failure : new String[] {"OneTimeWorker", "chains"}) {
            dao.insert(new WorkSpecRecord(failure, 1, CountingWorker.class.getName(), null, 0, 0L, 0, 0, 0L, 0), NAME, null);
            assertTrue(((FailureResult) enqueue()).throwable.getMessage().contains(failure));
        }
    }

    @Test
    public void endedRunLeavesANewerRunnableInPlace() {
        List<Runnable> held = new ArrayList<>();
        // held::add serves as the executor, so submitted work is only collected and never run. The
        // test drives the run's end itself through DeferredTask.
        WorkProcessor processor = new WorkProcessor(RuntimeEnvironment.getApplication(), new WorkConfiguration(held::add), new WorkDatabase());
        List<Boolean> told = new ArrayList<>();
        // Collects each reschedule flag the processor reports, in order.
        processor.listeners.add((id, reschedule) -> told.add(reschedule));
        WorkSpecRecord spec = new PeriodicRequestSpec(CountingWorker.class, 15, TimeUnit.MINUTES).workSpec;
        processor.startWork(spec);
        WorkRunnable newer = processor.findRunnable(spec.id);

        // Ending a run object other than the registered one reports false, and the newer runnable
        // stays findable under the id.
        new DeferredTask(processor, Futures.immediateFuture(false), new WorkRunnable(null, null, spec), 1).run();
        assertSame(newer, processor.findRunnable(spec.id));
        // The registered runnable ending with a failed future is removed and reports reschedule
        // true, which gives the false, true order checked below.
        new DeferredTask(processor, Futures.immediateFailedFuture(new Exception()), newer, 1).run();
        assertNull(processor.findRunnable(spec.id));
        assertEquals(Arrays.asList(false, true), told);
    }
}
