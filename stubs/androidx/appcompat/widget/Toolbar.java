// Stand-in for the support library's Toolbar: a platform Toolbar holding its menu callback, action menu view and menu providers.
package androidx.appcompat.widget;

import android.content.Context;
import fragment.MenuProviderEntry;
import java.util.concurrent.CopyOnWriteArrayList;
import menu.MenuCallback;

public class Toolbar extends android.widget.Toolbar {
    public MenuCallback i0;
    public final ActionMenuView a;
    public final MenuHost a0 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
        a = new ActionMenuView(context);
    }

    /** The toolbar's menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
    }
}
