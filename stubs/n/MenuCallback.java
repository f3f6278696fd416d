// Stand-in for a support-library callback, told about the n.MenuBuilder it is set on.
package n;

public interface MenuCallback {
    void onMenuModeChange(MenuBuilder source);
}
