// Stand-in for the measurement library's component host: its check and its scheduler.
package g8;

public interface y1_2 {
    void zzd();

    m1_2 zzl();
}
