// Stand-in for a support-library popup source holding an optional callback e.
package n;

public class o_2 {
    public m_2 e;
}
