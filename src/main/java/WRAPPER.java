import javax.microedition.midlet.MIDlet;

public class WRAPPER extends MainMidlet {
    
    private boolean initialized;
    private static boolean destroying;
    
    /*******************************************************
     * Hands a WRAPPER instance to the AppManager to finish
     * the exit; any other MIDlet is destroyed directly.
     *******************************************************/
    public static void destroyWrapper(MIDlet midlet) {
    	// Only a WRAPPER hands the exit to the AppManager; any other MIDlet ends at once.
    	if (midlet instanceof WRAPPER) {
	    	// set to true to avoid multiple calls
            destroying = true;
            // create the AppManager
            AppManager checker = new AppManager(midlet);
            // pass in the app code and the wrapper
            checker.setAppCode("YOUR_APP_ID");
            checker.setWrapper((WRAPPER)midlet);
            // start the check of ending
            checker.startExitCheck();
    	}
    	else
    		midlet.notifyDestroyed();
    } 
    
    /*******************************************************
     * Called when app has finished its clean up
     *******************************************************/
    public final void finishDestroy() {
    	// Cleared before notifyDestroyed so the flag is not left set once this instance is gone.
    	destroying = false;
    	super.notifyDestroyed();
    }
    
    /*******************************************************
     * The first call hands control to the AppManager; later
     * calls start the game unless an exit is in progress.
     *******************************************************/
    public void startApp() {
    	// The first call sets destroying and starts the launch check, so later calls do nothing
    	// until restart clears the flag.
    	if (initialized) {
    		if (!destroying) {
	    		try {
					// Exceptions from starting the game are swallowed, so startApp always returns
					// normally.
					super.startApp();
				} catch (Exception e) {
				}
    		}
    	}
    	else {
    		// set to true to avoid multiple calls
            destroying = true;
            // set as initialised
            initialized = true;    
            // create the AppManager
            AppManager checker = new AppManager(this);
            // pass in the app code and the wrapper
            checker.setAppCode("YOUR_APP_ID");
            checker.setWrapper(this);
            // start the check before launching
            checker.startLaunchCheck();
    	}
    }

     /*******************************************************
     * Restart
     *******************************************************/
    public final void restart() {
    	// Clearing both flags lets the startApp below, now initialized, build a new canvas.
    	destroying = false;    	
    	try {
    		super.resetStarted();
    	}
    	catch (Exception e) {
    		throw new Error(e.toString());
    	}
    	// call the normal start app
    	try {
			startApp();
		} catch (Exception e) {
			throw new Error(e.getMessage());
		}
    }
}
