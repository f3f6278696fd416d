// Stand-in for the measurement library's component host: its check and its scheduler.
package g8;

public interface Owner {
    void zzd();

    Scheduler zzl();
}
