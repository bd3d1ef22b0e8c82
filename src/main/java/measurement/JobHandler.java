/*
 * Handles intents and job completion, and decides for each job id whether that job may run.
 */
package measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {

  void handleIntent(Intent intent);

  void onJobFinished(JobParameters jobParameters, boolean needsReschedule);

  boolean isJobAllowed(int jobId);
}
