// Stand-in for a support-library anchored popup owner: menu, menu view, overflow popup and its pending open task.
package o;

public class MenuPresenter {
    public n.MenuBuilder menu;
    public Object menuView;
    public OverflowPopup overflowPopup;
    public Object openRunnable;
}
