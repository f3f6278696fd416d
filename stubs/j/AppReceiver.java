// Stand-in for the measurement library's app receiver for trigger and batch broadcasts: logs what it gets.
package j;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import g8.App;

public final class AppReceiver extends BroadcastReceiver {
    private final App owner;

    public AppReceiver(App owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.log.verbose.logValue("App receiver called", intent.getAction());
    }
}
