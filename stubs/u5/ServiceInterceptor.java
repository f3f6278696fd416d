// Stand-in for the measurement library's event interceptor.
package u5;

import g8.e2_2;

public class ServiceInterceptor implements e2_2 {
}
