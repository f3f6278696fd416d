// Stand-in for the measurement library's utilities: permission and manifest checks, id comparison.
package g8;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.zzdq;

public final class Utils extends Component {
    Utils(App owner) {
        super(owner);
    }

    /** Initialise step: nothing to set up. */
    public void init() {
    }

    public boolean isDebug(String packageName, String debugPackage) {
        return packageName.equals(debugPackage);
    }

    /** Trigger URIs are wanted when the app may read attribution data. */
    public boolean wantsTriggers() {
        return hasPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
    }

    public boolean hasPermission(String permission) {
        return zza().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReceiver(Context context) {
        return declared(context, "AppMeasurementReceiver", false);
    }

    public static boolean hasService(Context context) {
        return declared(context, "AppMeasurementService", true);
    }

    private static boolean declared(Context context, String name, boolean service) {
        ComponentName component = new ComponentName(context, "com.google.android.gms.measurement." + name);
        try {
            PackageManager pm = context.getPackageManager();
            return (service ? pm.getServiceInfo(component, 0) : pm.getReceiverInfo(component, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when a stored GMP or ad app id differs from the current one. */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return storedGmpAppId != null && !storedGmpAppId.equals(gmpAppId)
                || storedAdmobAppId != null && !storedAdmobAppId.equals(admobAppId);
    }

    public void sendSessionId(zzdq callback, Long sessionId) {
        try {
            callback.zza(sessionId);
        } catch (RemoteException e) {
            zzj().error.logValue("Failed to return the session id", e);
        }
    }
}
