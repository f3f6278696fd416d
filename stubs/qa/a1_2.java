// Stand-in for the billing library's purchases listener, handed in by the caller.
package qa;

import java.util.List;

import w4.k_2;

public interface a1_2 {
    void z(k_2 result, List<?> purchases);
}
