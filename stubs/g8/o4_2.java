// Stand-in for the measurement library's app params: the app id.
package g8;

public final class o4_2 {
    public final String a;

    public o4_2(String appId) {
        a = appId;
    }
}
