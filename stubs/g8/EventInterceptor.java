// Stand-in for the measurement library's event interceptor type.
package g8;

public interface EventInterceptor {
}
