// Stand-in for the measurement library's local data store: the stand-in keeps no events, so a reset only logs.
package g8;

public final class o0_2 extends Component {
    public o0_2(s1_2 owner) {
        super(owner);
    }

    public void y() {
        app().F++;
    }

    public void B() {
        zzj().n.a("Local data reset");
    }
}
