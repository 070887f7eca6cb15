/*
 * Each test starts WRAPPER through Emulator, presses keys and checks the game's fields and the
 * painted pixels. The server tests start a ScoreServer on a free port and set http.proxyHost and
 * http.proxyPort, so HTTP requests made through java.net in this JVM go to that port whatever host
 * they name. serverTable uses the same route to record scores or read the table, and stopServer
 * shuts the server down after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test for each job of the game, played through the canvas as MicroEmulator runs it.
 */
public class JobsTest {
    /**
     * These equal MIDP's KEY_NUM2 and the other digit codes, so al.keyBit maps KEY_2 to bit 1 <<
     * 2.
     */
    private static final int KEY_2 = '2', KEY_3 = '3', KEY_5 = '5', KEY_8 = '8';
    private ScoreServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the score server stand-in on a free port and points the game at it. */
    private void startServer() throws Exception {
        // Binding port 0 lets the system pick a free port. The try block closes that socket before
        // the server takes the port.
        int port = freePort();
        server = new ScoreServer();
        server.start(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * A query of the form gameid=..&name=..&score=.. records a score, as ScoreClient.submit sends
     * it, and appid=.. returns the "name~~score~~" table.
     */
    private static String serverTable(String query) throws Exception {
        try (InputStream in = new URL("http://scores.example/site/Scores/?" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The colour of a placeholder image of /PACK. */
    private static int colour(Emulator game, int image) throws Exception {
        // Reads the top-left pixel of the image and masks the alpha off, so it matches
        // Emulator.pixel.
        int[] rgb = new int[1];
        ((Image) game.call("MenuScreen", "loadImage", image)).getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    private static void assertPage(Emulator game, int page) throws Exception {
        // 150 ms is about two 70 ms ticks of al, enough for the key press to have changed the
        // page.
        Emulator.sleep(150);
        assertEquals(page, game.getInt("MenuScreen", "g_iPage"));
    }

    @Test
    public void startRunsTheIntroThenShowsTheTitleWithTheStoredSound() throws Exception {
        Emulator game = Emulator.start();
        // Right after the start, page 0 is the intro that comes before the title.
        assertEquals(0, game.getInt("MenuScreen", "g_iPage"));
        game.awaitTitle();
        Emulator.sleep(200);
        assertEquals(colour(game, 43), Emulator.pixel(5, 5));
        Object save = game.get("MenuScreen", "g_SaveData");
        // On a new store, loadData sets bSound to true, and the sound player must start with that
        // flag.
        assertEquals(Emulator.get(save, "bSound"), Emulator.get(game.get("MenuScreen", "g_Sound"), "bSoundOn"));
    }

    @Test
    public void menuMovesThroughEightItemsWrappingAndOpensTheSelectedOne() throws Exception {
        Emulator game = Emulator.menu();
        Emulator.sleep(150);
        assertEquals(colour(game, 53), Emulator.pixel(239, 319));
        // The eight items are 0 to 7, so UP from 0 wraps to 7 and DOWN from 7 wraps back to 0.
        game.press(Emulator.UP);
        assertEquals(7, game.getInt("MenuScreen", "g_iMenuItem"));
        game.press(Emulator.DOWN);
        assertEquals(0, game.getInt("MenuScreen", "g_iMenuItem"));
        // 8 moves down and 2 moves up, so the item goes 0, 1, 2, 1. Then 5 acts as fire.
        game.press(KEY_8, KEY_8, KEY_2);
        assertEquals(1, game.getInt("MenuScreen", "g_iMenuItem"));
        game.press(KEY_5);
        assertPage(game, 3);
    }

    @Test
    public void backgroundScrollsItsStoryWhileHeldAndGoesBack() throws Exception {
        Emulator game = Emulator.menu();
        game.open(1);
        assertPage(game, 3);
        Object save = game.get("MenuScreen", "g_SaveData");
        // The fresh store gives the defaults: sound on and level 0.
        assertEquals("true 0", Emulator.get(save, "bSound") + " " + Emulator.get(save, "iLevel"));
        assertTrue(((Vector<?>) game.get("MenuScreen", "a_vTextLines")).size() > 1);
        game.hold(Emulator.DOWN);
        Emulator.sleep(1500);
        game.release(Emulator.DOWN);
        // After the hold the story is scrolled to its end, where the position is the negative of
        // g_iTextScrollMax.
        assertEquals(-game.getInt("MenuScreen", "g_iTextScrollMax"), game.getInt("MenuScreen", "g_iTextScrollPos"));
        assertEquals(colour(game, 20), Emulator.pixel(0, 0));
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
    }

    @Test
    public void briefingShowsTheInstructionsAndGoesBack() throws Exception {
        Emulator game = Emulator.menu();
        game.open(2);
        assertPage(game, 4);
        assertTrue(((Vector<?>) game.get("MenuScreen", "a_vInstructionLines")).size() > 3);
        assertEquals(0xFFFFFF, Emulator.pixel(122, 18));
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
    }

    @Test
    public void soundSettingsChangeTheVolumeWithinItsRangeAndToggleMute() throws Exception {
        Emulator game = Emulator.menu();
        game.open(3);
        assertPage(game, 5);
        Object sound = game.get("MenuScreen", "g_Sound");
        // Volume moves in steps of 10. Twelve LEFT presses stop at 0 and turn sound off, and one
        // RIGHT press from there gives 10 and turns sound back on.
        int volume = (Integer) Emulator.get(sound, "iVolume");
        game.press(Emulator.RIGHT);
        assertEquals(volume + 10, Emulator.get(sound, "iVolume"));
        for (int i = 0; i < 12; i++) {
            game.press(Emulator.LEFT);
        }
        assertEquals(0, Emulator.get(sound, "iVolume"));
        assertEquals(false, Emulator.get(sound, "bSoundOn"));
        game.press(Emulator.RIGHT);
        assertEquals(10, Emulator.get(sound, "iVolume"));
        assertEquals(true, Emulator.get(sound, "bSoundOn"));
        // Eleven RIGHT presses from 10 would pass 100, so this checks the upper clamp.
        for (int i = 0; i < 11; i++) {
            game.press(Emulator.RIGHT);
        }
        assertEquals(100, Emulator.get(sound, "iVolume"));
        // DOWN moves to the on/off row. There LEFT picks selection 1 and leaves the volume alone,
        // and FIRE on selection 1 turns sound off.
        game.press(Emulator.DOWN, Emulator.LEFT);
        assertEquals(1, game.getInt("al", "g_iOnOffSelection"));
        assertEquals(100, Emulator.get(sound, "iVolume"));
        game.press(Emulator.FIRE);
        assertEquals(false, Emulator.get(sound, "bSoundOn"));
        game.press(Emulator.UP, Emulator.FIRE);
        // After UP and FIRE the selection reads 0 and sound stays off, so fire there does not
        // switch sound back on.
        assertEquals(0, game.getInt("al", "g_iOnOffSelection"));
        assertEquals(false, Emulator.get(sound, "bSoundOn"));
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
    }

    @Test
    public void topScoreShowsTheLocalTableAndOpensTheSubmitPage() throws Exception {
        Emulator game = Emulator.menu();
        game.open(4);
        assertPage(game, Emulator.SCORES);
        // the first row's name, "empty", centred at 80, 120
        assertEquals(0xFFFFFF, Emulator.pixel(67, 125));
        game.press(Emulator.SOFT_LEFT);
        assertPage(game, Emulator.SUBMIT);
    }

    @Test
    public void submitScoreSendsTheLastRunsScoreWithItsName() throws Exception {
        startServer();
        Emulator game = Emulator.menu();
        // checkHighScore is called directly. 420 beats the empty local table, so the name page
        // opens.
        game.call(game.get("al", "menuScreen"), "checkHighScore", 420);
        assertPage(game, Emulator.NAME);
        // Digit keys type letters by multi-tap: 2 gives "a" and 3 gives "d", so the name is "ad".
        // SOFT_LEFT confirms it.
        game.press(KEY_2, KEY_3, Emulator.SOFT_LEFT);
        assertPage(game, Emulator.SCORES);
        game.press(Emulator.SOFT_LEFT);
        assertPage(game, Emulator.SUBMIT);
        // SOFT_LEFT on the submit page sends the last score, "ad" with 420, and returns to the
        // menu. The wait lets the request finish before the server's table is read.
        game.press(Emulator.SOFT_LEFT);
        assertPage(game, Emulator.MENU);
        game.await("MenuScreen", "g_bScoresLoaded", true);
        assertEquals("ad~~420~~", serverTable("appid=test"));
    }

    @Test
    public void hallOfFameFetchesTheTopTenAndBackClosesTheConnection() throws Exception {
        startServer();
        // Two scores are recorded before the game starts, lowest first, to show that the table
        // comes back highest first.
        serverTable("gameid=test&name=ann&score=300");
        serverTable("gameid=test&name=bob&score=900");
        Emulator game = Emulator.menu();
        game.open(5);
        assertPage(game, Emulator.HALL_OF_FAME);
        // On the Hall of Fame page, SOFT_LEFT starts the fetch. Rows past the server's list keep
        // "empty" with "--".
        game.press(Emulator.SOFT_LEFT);
        game.await("MenuScreen", "g_bScoresLoaded", true);
        Emulator.sleep(600);
        String[] names = (String[]) game.get("MenuScreen", "a_sScoreName");
        String[] values = (String[]) game.get("MenuScreen", "a_sScoreValue");
        assertEquals("bob 900 ann 300 empty --", names[0] + " " + values[0] + " " + names[1] + " " + values[1] + " " + names[2] + " " + values[2]);
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
        // Back must close and clear the connection and reset the loaded flag.
        assertNull(game.get("ScoreConnection", "g_Connection"));
        assertEquals(false, game.get("MenuScreen", "g_bScoresLoaded"));
    }

    @Test
    public void hallOfFameEndsOnTheTableWhenTheServerIsDown() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Nothing listens on a freshly freed port, so the fetch fails. The page must still finish
        // loading and keep the local placeholder rows.
        System.setProperty("http.proxyPort", String.valueOf(freePort()));
        Emulator game = Emulator.menu();
        game.open(5);
        game.press(Emulator.SOFT_LEFT);
        game.await("MenuScreen", "g_bScoresLoaded", true);
        assertEquals("empty", ((String[]) game.get("MenuScreen", "a_sScoreName"))[0]);
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
    }

    @Test
    public void aboutOpensAndGoesBack() throws Exception {
        Emulator game = Emulator.menu();
        game.open(6);
        assertPage(game, 8);
        assertEquals(colour(game, 20), Emulator.pixel(0, 0));
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
    }

    @Test
    public void exitAsksThenSavesTheSoundFlagAndEndsTheMidlet() throws Exception {
        Emulator game = Emulator.menu();
        game.open(3);
        // DOWN and FIRE on the sound page turn sound off, so the exit below has a changed flag to
        // save.
        game.press(Emulator.DOWN, Emulator.FIRE, Emulator.SOFT_RIGHT);
        game.open(7);
        assertPage(game, Emulator.EXIT);
        // SOFT_RIGHT declines the exit and returns to the menu. SOFT_LEFT then confirms it.
        game.press(Emulator.SOFT_RIGHT);
        assertPage(game, Emulator.MENU);
        Object midlet = MIDletBridge.getCurrentMIDlet();
        game.open(7);
        game.press(Emulator.SOFT_LEFT);
        assertEquals(false, Emulator.get(game.get("MenuScreen", "g_SaveData"), "bSound"));
        assertEquals(false, game.get("al", "g_bRunning"));
        // Confirming must save, stop al's loop and end the MIDlet, after which the emulator runs a
        // different MIDlet object.
        assertEquals(false, game.get("WRAPPER", "destroying"));
        assertNotEquals(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void newGameTypesTheLoadingTextThenShowsTheShipAndTheHelp() throws Exception {
        Emulator game = Emulator.menu();
        game.open(0);
        game.await("al", "g_iGameState", 1);
        assertEquals(Emulator.LOADING, game.state());
        // A FIRE press this early must not skip loading. Fire skips it only once g_iloadingCounter
        // is past 21.
        game.press(Emulator.FIRE);
        assertEquals(Emulator.LOADING, game.state());
        game.skipLoading();
        // Loading types its text, so either a line is done or the current one has characters.
        assertTrue(((Number) game.scene("g_bLineIndex")).intValue() > 0 || ((StringBuffer) game.scene("g_sbinputText")).length() > 0);
        assertEquals(Emulator.SHIP, game.state());
        game.awaitState(Emulator.HELP);
        game.press(Emulator.FIRE);
        assertEquals(Emulator.PLAY, game.state());
    }

    @Test
    public void playFiresTheBoostersScrollsAndSpawns() throws Exception {
        Emulator game = Emulator.play();
        Emulator.sleep(1500);
        // Screen y grows downward. Holding fire must lift the ship more than 50 pixels, and
        // releasing it must let the ship fall more than 50.
        int low = game.getInt("GameScene", "g_iplayery");
        game.hold(Emulator.FIRE);
        Emulator.sleep(2500);
        int high = game.getInt("GameScene", "g_iplayery");
        game.release(Emulator.FIRE);
        Emulator.sleep(2500);
        assertTrue(low + " > " + high, high < low - 50);
        assertTrue(game.getInt("GameScene", "g_iplayery") > high + 50);
        assertTrue(game.getInt("GameScene", "g_idistance") > 40);
        assertNotEquals(0, game.getInt("GameScene", "g_ixscreen0"));
        Object scene = game.get("al", "g_Game");
        long end = System.currentTimeMillis() + 10000;
        // The loop waits up to 10 s for at least two ground objects and two sprites to spawn.
        while (((Vector<?>) Emulator.get(scene, "g_vGroundObjects")).size() < 2
                || ((Vector<?>) Emulator.get(scene, "g_vSprites")).size() < 2) {
            assertTrue(System.currentTimeMillis() < end);
            Emulator.sleep(100);
        }
    }

    @Test
    public void inGameMenuResumesRestartsOrReturnsToTheMainMenu() throws Exception {
        Emulator game = Emulator.play();
        game.press(Emulator.SOFT_RIGHT);
        assertEquals(Emulator.GAME_MENU, game.state());
        // The game menu's first item resumes play, the second restarts and the third goes to the
        // main menu.
        game.press(Emulator.FIRE);
        assertEquals(Emulator.PLAY, game.state());
        game.press(Emulator.SOFT_RIGHT, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
        game.await("al", "g_iGameState", 0);
        assertPage(game, Emulator.MENU);
        int distance = game.getInt("GameScene", "g_idistance");
        // Fire on the main menu, still on item 0, goes back to the paused run, and the distance
        // must not drop.
        game.press(Emulator.FIRE);
        assertEquals(Emulator.PLAY, game.state());
        assertTrue(game.getInt("GameScene", "g_idistance") >= distance);
        game.press(Emulator.SOFT_RIGHT, Emulator.DOWN, Emulator.FIRE);
        // Restart returns to loading with the distance reset to 0.
        assertEquals(Emulator.LOADING, game.state());
        assertEquals(0, game.getInt("GameScene", "g_idistance"));
    }

    @Test
    public void aCrashEndsTheRunAndABeatenScoreTakesAName() throws Exception {
        Emulator game = Emulator.play();
        Emulator.sleep(500);
        // Setting g_ifuel to 81 must lead the run to GAME_OVER.
        game.set("GameScene", "g_ifuel", 81);
        game.awaitState(Emulator.GAME_OVER);
        Emulator.sleep(300);
        game.press(Emulator.FIRE);
        assertEquals(Emulator.DISTANCE, game.state());
        int distance = game.getInt("GameScene", "g_idistance");
        // From DISTANCE, fire hands the run's distance to the menu as a score. It beats the empty
        // table, so the name page opens in the menu state.
        game.press(Emulator.FIRE);
        assertPage(game, Emulator.NAME);
        assertEquals(0, game.getInt("al", "g_iGameState"));
        // 2, 2 gives "b" and 3 adds "d". DELETE removes the "d" and 8 adds "t", so the name is
        // "bt".
        game.press(KEY_2, KEY_2, KEY_3, Emulator.DELETE, KEY_8, Emulator.SOFT_LEFT);
        assertPage(game, Emulator.SCORES);
        Object save = game.get("MenuScreen", "g_SaveData");
        assertEquals("bt", ((String[]) Emulator.get(save, "asName"))[0]);
        assertEquals(distance, ((int[]) Emulator.get(save, "aiScore"))[0]);
        // SOFT_RIGHT leaves the table and FIRE opens the first menu item, which starts a new game
        // at LOADING.
        game.press(Emulator.SOFT_RIGHT, Emulator.FIRE);
        assertEquals(1, game.getInt("al", "g_iGameState"));
        assertEquals(Emulator.LOADING, game.state());
    }

    @Test
    public void reaching20000KmShowsTheCompletionAndTheOutro() throws Exception {
        Emulator game = Emulator.play();
        // Ten km short of 20000, the run soon ends at GAME_OVER. It then goes through COMPLETE and
        // OUTRO before DISTANCE.
        game.set("GameScene", "g_idistance", 19990);
        game.awaitState(Emulator.GAME_OVER);
        game.press(Emulator.FIRE);
        assertEquals(Emulator.COMPLETE, game.state());
        game.press(Emulator.FIRE);
        assertEquals(Emulator.OUTRO, game.state());
        game.awaitState(Emulator.DISTANCE);
        game.press(Emulator.FIRE);
        assertPage(game, Emulator.NAME);
    }

    @Test
    public void theTableAndTheSoundFlagSurviveAnExitAndANewStart() throws Exception {
        Emulator game = Emulator.menu();
        game.open(3);
        // The test turns sound off, enters 500 under "j" by one press of 5, confirms, goes back
        // and exits. restart then keeps the record store, so the new start must read both back.
        game.press(Emulator.DOWN, Emulator.FIRE, Emulator.SOFT_RIGHT);
        game.call(game.get("al", "menuScreen"), "checkHighScore", 500);
        game.press(KEY_5, Emulator.SOFT_LEFT, Emulator.SOFT_RIGHT);
        game.open(7);
        game.press(Emulator.SOFT_LEFT);
        game = Emulator.restart();
        game.awaitTitle();
        Object save = game.get("MenuScreen", "g_SaveData");
        assertEquals("j 500", ((String[]) Emulator.get(save, "asName"))[0] + " " + ((int[]) Emulator.get(save, "aiScore"))[0]);
        assertEquals(false, Emulator.get(game.get("MenuScreen", "g_Sound"), "bSoundOn"));
        assertFalse((Boolean) Emulator.get(save, "bSound"));
    }
}
