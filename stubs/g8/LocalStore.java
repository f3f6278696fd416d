// Stand-in for the measurement library's local data store: the stand-in keeps no events, so a reset only logs.
package g8;

public final class LocalStore extends Component {
    public LocalStore(App owner) {
        super(owner);
    }

    public void register() {
        app().registered++;
    }

    public void reset() {
        zzj().verbose.log("Local data reset");
    }
}
