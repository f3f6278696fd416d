// Stand-in for the support library's ActionMenuView: a platform ActionMenuView holding its overflow presenter.
package androidx.appcompat.widget;

import android.content.Context;
import widgets.OverflowMenuPresenter;

/**
 * This stub extends the platform ActionMenuView, while the appcompat ActionMenuView extends
 * LinearLayoutCompat.
 */
public class ActionMenuView extends android.widget.ActionMenuView {
    public OverflowMenuPresenter presenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
