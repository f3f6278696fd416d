// Stand-in for the measurement library's event interceptor.
package u5;

import g8.EventInterceptor;

public class ServiceInterceptor implements EventInterceptor {
}
