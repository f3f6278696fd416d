/*
 * Checks TaggedWrapper's UI forms under Robolectric: as an overflow presenter callback, a toolbar
 * or action-bar menu callback, a cascading popup hover listener, a dialog fragment observer, a
 * fragment host refresher, a ContentInfo wrapper, a window-layout listener adapter, a font style
 * reader and a profile-installer reporter. A shared recorder builds dynamic proxies that append
 * each on-prefixed call to calls and print its arguments by the names registered in names, so
 * tests assert the exact order of callbacks as plain strings. Real platform objects come from the
 * application context, and delayed handler messages and broadcasts run only when a test idles the
 * main looper.
 */
package android.support.v4.media.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actionbar.ToolbarActionBar;
import adapter.Subscription;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.android.internal.view.menu.MenuPresenter;
import fonts.FontInfo;
import fragment.DialogFragment;
import fragment.HostController;
import fragment.MenuProviderEntry;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import kotlin.jvm.internal.ClassReference;
import menu.CascadingMenuInfo;
import menu.CascadingPopup;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuItemEntry;
import menu.PresenterCallback;
import menu.SubMenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import widgets.OverflowMenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperUiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * Keyed by identity, so each menu or item prints under its own registered name even if two
     * objects compare equal.
     */
    private final Map<Object, String> names = new IdentityHashMap<>();
    /**
     * A LifecycleOwner whose lifecycle is null; the observer tests only need some non-null owner
     * to tell it apart from passing null.
     */
    private final LifecycleOwner owner = () -> null;

    /** Component with the window-layout add/remove methods that the wrapper looks up. */
    public static class Component {
        /**
         * Holds the consumers passed to add, so the test can pull out the proxy that the wrapper
         * registered and check that remove dropped it.
         */
        public final List<Object> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer<?> consumer) {
            // The activity argument is ignored; only the consumer is kept.
            listeners.add(consumer);
        }

        public void removeWindowLayoutInfoListener(Consumer<?> consumer) {
            listeners.remove(consumer);
        }
    }

    private <T> T named(T value, String name) {
        names.put(value, name);
        return value;
    }

    /** Records each on… call with its arguments by name, and answers booleans with answer. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, boolean answer) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().startsWith("on")) {
                StringBuilder call = new StringBuilder(method.getName());
                // Arguments with a registered name print that name, and others print
                // String.valueOf, so null prints as "null" and ints as digits, as in
                // "onPreparePanel 0 null menu".
                for (Object arg : args) call.append(' ').append(names.getOrDefault(arg, String.valueOf(arg)));
                calls.add(call.toString());
            }
            // Methods returning boolean get answer, which lets a test choose whether the proxied
            // callback accepts; all other methods get null.
            return method.getReturnType() == boolean.class ? answer : null;
        });
    }

    private MenuBuilder menu(String name) {
        MenuBuilder menu = named(new MenuBuilder(context), name);
        // Each menu gets a recording presenter that answers true, so calls that reach the menu's
        // presenters also appear in calls.
        menu.addMenuPresenter(recorder(MenuPresenter.class, true));
        return menu;
    }

    @Test
    public void overflowPresenterCallback() {
        MenuBuilder root = menu("root");
        SubMenuBuilder sub = named(new SubMenuBuilder(root, root.add("more")), "sub");
        OverflowMenuPresenter presenter = new OverflowMenuPresenter(root);
        presenter.setCallback(recorder(PresenterCallback.class, true));
        TaggedWrapper wrapper = new TaggedWrapper(presenter, 0);
        // Closing sub records two close calls: root with false, then sub with the original true.
        wrapper.onCloseMenu(sub, true);
        // onOpenSubMenu returns false and records nothing for the root menu, while a real submenu
        // is passed on and the callback's true is returned.
        assertFalse(wrapper.onOpenSubMenu(root));
        assertTrue(wrapper.onOpenSubMenu(sub));
        assertEquals(List.of("onCloseMenu root false", "onCloseMenu sub true", "onOpenSubMenu sub"), calls);
    }

    @Test
    public void toolbarCallback() {
        Toolbar toolbar = new Toolbar(context);
        toolbar.menuCallback = recorder(MenuCallback.class, true);
        toolbar.menuHost.providers.add(new MenuProviderEntry(() -> calls.add("prepareMenu")));
        MenuBuilder menu = menu("menu");
        MenuItem item = named(menu.add("x"), "item");
        TaggedWrapper wrapper = new TaggedWrapper(toolbar, 0);
        // With menuCallback set, item selection is forwarded and its answer returned; once the
        // callback is cleared at the end, false is returned instead.
        assertTrue(wrapper.onMenuItemSelected(menu, item));
        // Each mode change is forwarded to menuCallback, but the menu providers prepare only while
        // the overflow is not showing: with no presenter and with a hidden overflow, but not after
        // setOverflowShowing(true).
        wrapper.onMenuModeChange(menu);
        toolbar.menuView.presenter = new OverflowMenuPresenter(menu);
        wrapper.onMenuModeChange(menu);
        toolbar.menuView.presenter.setOverflowShowing(true);
        wrapper.onMenuModeChange(menu);
        assertEquals(List.of("onMenuItemSelected menu item", "prepareMenu", "onMenuModeChange menu", "prepareMenu",
                "onMenuModeChange menu", "onMenuModeChange menu"), calls);
        toolbar.menuCallback = null;
        assertFalse(wrapper.onMenuItemSelected(menu, item));
    }

    @Test
    public void actionBarCallback() {
        Toolbar toolbar = new Toolbar(context);
        MenuBuilder menu = menu("menu");
        TaggedWrapper wrapper = new TaggedWrapper(new ToolbarActionBar(toolbar, recorder(Window.Callback.class, true)), 2);
        // For the action-bar form, item selection returns false and never reaches the window
        // callback.
        assertFalse(wrapper.onMenuItemSelected(menu, menu.add("x")));
        // With the overflow hidden, the window callback is asked to prepare panel 0 with a null
        // view, and because it answers true the panel is reported opened; with the overflow
        // showing, it is reported closed.
        wrapper.onMenuModeChange(menu);
        toolbar.menuView.presenter = new OverflowMenuPresenter(menu);
        toolbar.menuView.presenter.setOverflowShowing(true);
        wrapper.onMenuModeChange(menu);
        // A window callback that answers false gets only the prepare call, and the panel is not
        // opened.
        new TaggedWrapper(new ToolbarActionBar(new Toolbar(context), recorder(Window.Callback.class, false)), 2).onMenuModeChange(menu);
        assertEquals(List.of("onPreparePanel 0 null menu", "onMenuOpened 108 menu", "onPanelClosed 108 menu",
                "onPreparePanel 0 null menu"), calls);
    }

    @Test
    public void cascadingHover() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder top = menu("top");
        MenuItem item = named(top.addSubMenu("more"), "more").getItem();
        popup.getShowingMenus().add(new CascadingMenuInfo(top));
        popup.getShowingMenus().add(new CascadingMenuInfo(menu("child")));
        // Hovering over an item of a showing menu posts a message tokened with that menu rather
        // than acting at once.
        new TaggedWrapper(popup, 0).onItemHoverEnter(top, new MenuItemEntry(item));
        assertTrue(popup.getHandler().hasMessages(0, top));
        // After 199 ms nothing has run; the next millisecond delivers the message, which closes
        // the child menu above top and selects the submenu, leaving only top showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("onCloseMenu child false", "onSubMenuSelected more"), calls);
        assertEquals(1, popup.getShowingMenus().size());
    }

    @Test
    public void hoverBranches() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder top = menu("top");
        MenuItemEntry entry = new MenuItemEntry(top.addSubMenu("more").getItem());
        popup.getShowingMenus().add(new CascadingMenuInfo(top));
        TaggedWrapper wrapper = new TaggedWrapper(popup, 0);
        wrapper.onItemHoverEnter(top, entry);
        // Hover exit removes the pending message before it fires.
        wrapper.onItemHoverExit(top, entry.getItem());
        assertFalse(popup.getHandler().hasMessages(0));
        // Hovering in a menu that is not among the showing menus posts nothing.
        wrapper.onItemHoverEnter(menu("hidden"), entry);
        assertFalse(popup.getHandler().hasMessages(0));
    }

    @Test
    public void dialogFragmentObserver() {
        View view = new View(context);
        Dialog dialog = new Dialog(context);
        DialogFragment fragment = new DialogFragment(dialog, view);
        // DEBUG logging is enabled for the FragmentManager tag so the message written by onChanged
        // is captured.
        ShadowLog.setLoggable("FragmentManager", Log.DEBUG);
        // With a non-null owner, the fragment's view becomes the dialog's content and the action
        // is logged.
        new TaggedWrapper(fragment, 0).onChanged(owner);
        assertSame(view, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("DialogFragment " + fragment + " setting the content view on " + dialog, ShadowLog.getLogsForTag("FragmentManager").get(0).msg);
    }

    @Test
    public void dialogFragmentObserverBranches() {
        View view = new View(context);
        DialogFragment fragment = new DialogFragment(new Dialog(context), view);
        // A null owner, showsDialog false, or a null dialog each leave the view unattached.
        new TaggedWrapper(fragment, 0).onChanged(null);
        fragment.setShowsDialog(false);
        new TaggedWrapper(fragment, 0).onChanged(owner);
        new TaggedWrapper(new DialogFragment(null, view), 0).onChanged(owner);
        assertNull(view.getParent());
        new FrameLayout(context).addView(view);
        // A view that already has a parent makes onChanged throw IllegalStateException, and so
        // does a fragment with no view.
        assertThrows(IllegalStateException.class, () -> new TaggedWrapper(new DialogFragment(new Dialog(context), view), 0).onChanged(owner));
        assertThrows(IllegalStateException.class, () -> new TaggedWrapper(new DialogFragment(null, null), 0).onChanged(owner));
    }

    @Test
    public void fragmentHostRefresh() {
        HostController host = new HostController();
        host.getFragmentManager().getPendingActions().add(() -> calls.add("action"));
        // refresh runs the fragment manager's pending actions and leaves its queue empty.
        new TaggedWrapper(host, 0).refresh();
        assertEquals(List.of("action"), calls);
        assertTrue(host.getFragmentManager().getPendingActions().isEmpty());
    }

    @Test
    public void contentInfoWrapper() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The single-argument form wraps the ContentInfo and passes its clip, flags and source
        // straight through.
        TaggedWrapper wrapper = new TaggedWrapper(info);
        assertSame(clip, wrapper.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertSame(info, wrapper.getWrapped());
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
        // The tagged form with 0 does not use the ContentInfoCompat string and prints as a plain
        // Object.
        assertTrue(new TaggedWrapper(info, 0).toString().startsWith(TaggedWrapper.class.getName() + "@"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void windowLayoutListener() throws Exception {
        Component component = new Component();
        List<Object> received = new ArrayList<>();
        // The wrapper registers a proxy Consumer through the component's add method; the proxy
        // casts each value to the ClassReference's class (String here) and passes it to the given
        // consumer.
        Subscription subscription = new TaggedWrapper(getClass().getClassLoader()).addWindowLayoutListener(
                component, new ClassReference(String.class), Robolectric.buildActivity(Activity.class).get(), received::add);
        Consumer<Object> proxy = (Consumer<Object>) component.listeners.get(0);
        proxy.accept("layout");
        assertEquals(List.of("layout"), received);
        // A value that is not a String fails the cast inside the proxy, and the consumer never
        // sees it.
        assertThrows(ClassCastException.class, () -> proxy.accept(42));
        assertSame(component, subscription.getObj());
        assertSame(proxy, subscription.getProxy());
        // The Subscription keeps the component, the proxy and the remove method, so a caller can
        // unregister by reflection alone.
        subscription.getMethod().invoke(subscription.getObj(), subscription.getProxy());
        assertTrue(component.listeners.isEmpty());
    }

    @Test
    public void fontStyle() {
        TaggedWrapper wrapper = new TaggedWrapper(0);
        // The weight and italic flag are read straight from FontInfo.
        assertEquals(700, wrapper.getWeight(new FontInfo(700, true)));
        assertTrue(wrapper.isItalic(new FontInfo(700, true)));
    }

    @Test
    public void profileInstaller() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Called inside the ordered broadcast, onResultReceived sets the result code that
                // the final receiver reads, and logs the code with its detail under
                // ProfileInstaller.
                new TaggedWrapper(this, 0).onResultReceived(7, "detail");
            }
        };
        context.registerReceiver(receiver, new IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED);
        context.sendOrderedBroadcast(new Intent("install"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                calls.add("result " + getResultCode());
            }
        }, null, 0, null, null);
        // The ordered broadcast and its final receiver run only when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result 7"), calls);
        // Outside any broadcast, onProfileCompressed only logs a diagnostic line under the same
        // tag.
        new TaggedWrapper(receiver, 0).onProfileCompressed();
        assertEquals(List.of("Result code 7: detail", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
                ShadowLog.getLogsForTag("ProfileInstaller").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void overflowPresenterBranches() {
        MenuBuilder root = menu("root");
        OverflowMenuPresenter presenter = new OverflowMenuPresenter(root);
        TaggedWrapper wrapper = new TaggedWrapper(presenter, 0);
        // With no callback set, closing records nothing, and opening a submenu returns false.
        wrapper.onCloseMenu(root, true);
        assertFalse(wrapper.onOpenSubMenu(new SubMenuBuilder(root, root.add("more"))));
        assertTrue(calls.isEmpty());
        // A submenu built with a null item makes onOpenSubMenu throw NullPointerException.
        assertThrows(NullPointerException.class, () -> wrapper.onOpenSubMenu(new SubMenuBuilder(root, null)));
    }
}
