package testing;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * Runs a job that the app scheduled the way JobScheduler would: finds it among the pending jobs and
 * hands parameters with its id to the service's onStartJob.
 */
public final class Jobs {

    private Jobs() {
    }

    /**
     * The pending job with this id, or null. Robolectric keeps one job list per context: pass the
     * context that scheduled the job.
     */
    public static JobInfo pending(Context context, int id) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == id) {
                return job;
            }
        }
        return null;
    }

    /** Parameters as JobScheduler passes them to onStartJob (only the job id is set). */
    public static JobParameters params(int id) {
        try {
            for (Constructor<?> constructor : JobParameters.class.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                boolean idSet = false;
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == int.class) {
                        args[i] = idSet ? 0 : id;
                        idSet = true;
                    } else if (types[i] == boolean.class) {
                        args[i] = false;
                    }
                }
                return (JobParameters) constructor.newInstance(args);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no JobParameters constructor");
    }
}
