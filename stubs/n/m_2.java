// Stand-in for a support-library callback, told about the n.o_2 it is set on.
package n;

public interface m_2 {
    void n(o_2 source);
}
