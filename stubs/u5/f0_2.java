// Stand-in for the measurement library's event interceptor.
package u5;

import g8.e2_2;

public class f0_2 implements e2_2 {
}
