// Stand-in for the lifecycle library's observer: told of each new owner value.
package androidx.lifecycle;

public interface b0_2 {
    void U(Object owner);
}
