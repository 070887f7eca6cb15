import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the distributor's launch and exit wrapper library, which can't be had here. It
 * checks nothing: the launch check hands straight back to WRAPPER.restart() and the exit check
 * to WRAPPER.finishDestroy().
 */
public class AppManager {

    private WRAPPER wrapper;

    public AppManager(MIDlet midlet) {
    }

    public void setAppCode(String appCode) {
    }

    public void setWrapper(WRAPPER wrapper) {
        this.wrapper = wrapper;
    }

    public void startLaunchCheck() {
        wrapper.restart();
    }

    public void startExitCheck() {
        wrapper.finishDestroy();
    }
}
