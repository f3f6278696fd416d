// Stand-in for the measurement library's DMA consent task that carries its app params.
package g8;

public final class m3_2 extends g3_2 {
    public m3_2(f3_2 client, o4_2 appParams, int job) {
        super(client, job);
        this.appParams = appParams;
    }
}
