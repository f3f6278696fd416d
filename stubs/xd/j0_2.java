// Stand-in for a billing library listener, handed in by the caller.
package xd;

import java.util.List;

import w4.k_2;

public interface j0_2 {
    void f(k_2 result, List<?> items);

    void e(k_2 result, List<?> items);

    void a(k_2 result);

    void c(k_2 result);
}
