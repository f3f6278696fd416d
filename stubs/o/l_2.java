// Stand-in for a support-library anchored popup owner: menu c, anchor view y, popup J, pending task L.
package o;

public class l_2 {
    public n.o_2 c;
    public Object y;
    public h_2 J;
    public Object L;
}
