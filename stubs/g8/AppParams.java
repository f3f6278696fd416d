// Stand-in for the measurement library's app params: the app id.
package g8;

public final class AppParams {
    public final String appId;

    public AppParams(String appId) {
        this.appId = appId;
    }
}
