// Stand-in for the lifecycle library's observer (its AAR is not on a class path here): told of each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
