import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet implements Entity {
    
    // Reference to the game canvas
    private al canvas;
    static String statusText = null;
    // Whether the MIDlet has been started
    private boolean started;
    
    // to reset started it is called by wrapper
    public final void resetStarted() {
    	started = false;
    }
    
    // Create and show the game canvas
    public void startApp() {
        // The started flag keeps startApp from building a second canvas when it runs again
        // after a pause; only resetStarted clears it.
        if (!started) {
            canvas = new al(this);
            Display.getDisplay(this).setCurrent(canvas);        			
            started = true;
        }
    }
    
    // Called when MIDlet is paused.
    public void pauseApp() {
    }
    
    /*******************************************************
     * Destroy must cleanup everything not handled
     * by the garbage collector.
     *******************************************************/
    public void destroyApp(boolean unconditional) {
        // try to save the stats
    	try {
    		// A failed save is only logged, so exit still goes on to end the MIDlet.
    		MenuScreen.g_SaveData.save();
		} catch (Exception e) {
			System.out.println("RMS not stored properly");
		}
    }
    
    public final void exit() {
        // destroyApp runs first so the stats are saved before the MIDlet is ended.
        destroyApp(true);
        // clean up
    	WRAPPER.destroyWrapper(this);
    } 
}
