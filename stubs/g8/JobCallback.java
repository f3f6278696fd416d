// Stand-in for the job service side of the measurement library; the app's job service implements it.
package g8;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params);
}
