import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts WRAPPER in MicroEmulator's headless emulator, as the host starts it, with its record
 * stores in files, and plays it by pressing keys on its canvas. The MIDlet class loader gives each
 * start its own copies of the game's classes, so their fields are read through that loader.
 */
final class Emulator {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7,
            BACKSPACE = -8, DELETE = 127;
    // MenuScreen's pages and GameScene's states
    static final int TITLE = 1, MENU = 2, SCORES = 6, HALL_OF_FAME = 7, EXIT = 9, NAME = 11, SUBMIT = 12;
    static final int LOADING = 0, SHIP = 1, HELP = 2, PLAY = 3, GAME_MENU = 4, GAME_OVER = 6, OUTRO = 7,
            COMPLETE = 8, DISTANCE = 9;

    private static Emulator running;
    private final ClassLoader loader;

    private Emulator(ClassLoader loader) {
        this.loader = loader;
    }

    /** A first start: the record store is new. */
    static Emulator start() throws Exception {
        File[] records = new File(System.getProperty("user.home"), ".microemulator/suite-null").listFiles();
        for (int i = 0; records != null && i < records.length; i++) {
            records[i].delete();
        }
        return restart();
    }

    /** A new start that keeps the record store. */
    static Emulator restart() throws Exception {
        Object previous = MIDletBridge.getCurrentMIDlet();
        if (running != null) {
            running.set("al", "g_bRunning", false);
        }
        Headless.main(new String[] {"--rms", "file", "--resizableDevice", "240", "320", "WRAPPER"});
        long end = System.currentTimeMillis() + 10000;
        while (MIDletBridge.getCurrentMIDlet() == previous || running(MIDletBridge.getCurrentMIDlet()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("WRAPPER did not start");
            }
            Thread.sleep(20);
        }
        return running;
    }

    private static Emulator running(Object midlet) throws Exception {
        running = midlet == null ? null : new Emulator(midlet.getClass().getClassLoader());
        return running != null && running.get("al", "menuScreen") != null ? running : null;
    }

    /** Waits for the title page, once its setup is done and it has ticked. */
    void awaitTitle() throws Exception {
        await("MenuScreen", "g_iPage", TITLE);
        while (getInt("MenuScreen", "g_iTickerCount") == 0) {
            Thread.sleep(20);
        }
    }

    /** Starts and goes from the title to the main menu. */
    static Emulator menu() throws Exception {
        Emulator game = start();
        game.awaitTitle();
        game.press(FIRE);
        game.await("MenuScreen", "g_iPage", MENU);
        return game;
    }

    /** Opens menu item n from the main menu. */
    void open(int n) throws Exception {
        while (getInt("MenuScreen", "g_iMenuItem") != n) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** Starts a new game from the main menu and plays until the ship is in the air. */
    static Emulator play() throws Exception {
        Emulator game = menu();
        game.open(0);
        game.await("al", "g_iGameState", 1);
        game.skipLoading();
        game.awaitState(HELP);
        game.press(FIRE);
        game.awaitState(PLAY);
        return game;
    }

    /** Skips the loading screen as soon as it lets fire skip it. */
    void skipLoading() throws Exception {
        while (((Number) scene("g_iloadingCounter")).intValue() <= 21) {
            Thread.sleep(20);
        }
        press(FIRE);
    }

    /** A field of the running GameScene. */
    Object scene(String field) throws Exception {
        return get(get("al", "g_Game"), field);
    }

    int state() throws Exception {
        return ((Number) scene("g_icurrentState")).intValue();
    }

    void awaitState(int state) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (state() != state) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("GameScene state is " + state() + ", not " + state);
            }
            Thread.sleep(20);
        }
    }

    Object get(String cls, String field) throws Exception {
        return field(cls, field).get(null);
    }

    int getInt(String cls, String field) throws Exception {
        return ((Number) get(cls, field)).intValue();
    }

    void set(String cls, String field, Object value) throws Exception {
        field(cls, field).set(null, value);
    }

    /** A field of an object of the game's, such as the save data's table. */
    static Object get(Object target, String field) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    private Field field(String cls, String name) throws Exception {
        Field f = type(cls).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    Class<?> type(String cls) throws Exception {
        return Class.forName(cls, true, loader);
    }

    /** Calls a method of the game's on target, a class name for a static method. */
    Object call(Object target, String name, Object... args) throws Exception {
        Class<?> cls = target instanceof String ? type((String) target) : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(target instanceof String ? null : target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Waits up to 10 s for a static field to hold value. */
    void await(String cls, String field, Object value) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!String.valueOf(get(cls, field)).equals(String.valueOf(value))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(cls + "." + field + " is " + get(cls, field) + ", not " + value);
            }
            Thread.sleep(20);
        }
    }

    /** Presses and releases each key, about two ticks apart. */
    void press(int... keys) throws Exception {
        for (int key : keys) {
            hold(key);
            release(key);
        }
    }

    void hold(int key) throws Exception {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
        Thread.sleep(150);
    }

    void release(int key) throws Exception {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        Thread.sleep(30);
    }

    static void sleep(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    /** The RGB of a pixel of the last frame painted. */
    static int pixel(int x, int y) {
        J2SEMutableImage frame = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        return ((BufferedImage) frame.getImage()).getRGB(x, y) & 0xFFFFFF;
    }
}
