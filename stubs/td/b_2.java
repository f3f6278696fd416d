// Stand-in for a billing library listener of a result and a list, handed in by the caller.
package td;

import java.util.List;

import w4.k_2;

public interface b_2 {
    void a(k_2 result, List<?> items);
}
