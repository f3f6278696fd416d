// Stand-in for the lifecycle library's owner: a non-null owner means the fragment's view is visible.
package androidx.lifecycle;

public interface t_2 {}
