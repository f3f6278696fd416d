// Stand-in for the measurement library's app receiver for trigger and batch broadcasts: logs what it gets.
package j;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import g8.s1_2;

public final class AppReceiver extends BroadcastReceiver {
    private final s1_2 owner;

    public AppReceiver(s1_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.i.n.b("App receiver called", intent.getAction());
    }
}
