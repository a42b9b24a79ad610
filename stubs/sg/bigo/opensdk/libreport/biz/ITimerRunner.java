// Stand-in for the bigo open SDK's timer tick interface (vendor SDK, not served).
package sg.bigo.opensdk.libreport.biz;

public interface ITimerRunner {
    void onTick();
}
