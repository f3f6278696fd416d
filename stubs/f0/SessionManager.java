// Stand-in for the measurement library's session manager: reads the session id from the preference store.
package f0;

import g8.Component;
import g8.App;

public final class SessionManager extends Component {
    public SessionManager(App owner) {
        super(owner);
    }
}
