// Stand-in for the measurement library's DMA consent task that carries its app params.
package g8;

public final class DmaParamsSender extends DmaSender {
    public DmaParamsSender(ServiceClient client, AppParams appParams, int job) {
        super(client, job);
        this.appParams = appParams;
    }
}
