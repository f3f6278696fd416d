// Stand-in for the support library's Toolbar: a platform Toolbar holding its menu callback, action menu view and menu providers.
package androidx.appcompat.widget;

import android.content.Context;
import fragment.MenuProviderEntry;
import java.util.concurrent.CopyOnWriteArrayList;
import menu.MenuCallback;

/**
 * This stub extends the platform Toolbar, while the appcompat Toolbar extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public MenuCallback menuCallback;
    public final ActionMenuView menuView;
    public final MenuHost menuHost = new MenuHost();

    public Toolbar(Context context) {
        super(context);
        menuView = new ActionMenuView(context);
    }

    /** The toolbar's menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
    }
}
