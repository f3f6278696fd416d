// Stand-in for the measurement library's conditional user property for an app id.
package g8;

public final class g_2 {
    public final String a;
    public final UserProperty c;

    public g_2(String appId, UserProperty property) {
        a = appId;
        c = property;
    }
}
