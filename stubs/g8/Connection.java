// Stand-in for the measurement library's service connection holder.
package g8;

public final class Connection {
    public final ServiceClient client;

    public Connection(ServiceClient client) {
        this.client = client;
    }
}
