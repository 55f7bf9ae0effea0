/*
 * The error path of the status job: whatever the failure, it reports the job to StatusService as
 * finished.
 */
package app.core.client.content.status;

import android.app.job.JobParameters;

import com.cydario.app.base.status.StatusService;

import io.reactivex.functions.Consumer;

public final class StatusErrorConsumer implements Consumer<Throwable> {

    public final StatusService statusService;

    public final JobParameters params;

    public StatusErrorConsumer(StatusService statusService, JobParameters params) {
        this.statusService = statusService;
        this.params = params;
    }

    @Override public final void accept(Throwable data) {
        // false asks for no reschedule, so this call does not retry the failed request.
        statusService.jobFinished(params, false);
    }
}
