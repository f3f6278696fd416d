// Stand-in for a support-library popup source holding an optional callback.
package n;

public class MenuBuilder {
    public MenuCallback callback;
}
