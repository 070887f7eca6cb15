import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on, in one running game on its main menu.
 */
public class RulesTest {
    private static Emulator game;
    private static Object menu;

    @BeforeClass
    public static void startGame() throws Exception {
        game = Emulator.menu();
        menu = game.get("al", "menuScreen");
    }

    private static Vector<?> wrap(String text, int width) throws Exception {
        return (Vector<?>) game.call("MenuScreen", "wrapText", text, width);
    }

    @Test
    public void wrapTextKeepsLinesUnderTheWidthBreaksAtCaretsAndPlacesTheLastWord() throws Exception {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Vector<?> lines = wrap("the quick brown fox jumps over the lazy dog again and again", 80);
        assertTrue(lines.size() > 3);
        for (Object line : lines) {
            assertTrue(line + " is too wide", font.stringWidth((String) line) < 70);
        }
        assertEquals(Arrays.asList("one two ", "three four"), wrap("one two ^three four", 200));
        assertEquals(Arrays.asList("a ", "", "b"), wrap("a ^^b", 200));
        assertEquals(Arrays.asList("aaaa ", "bbbbbbbbbbbbbbbbbbbb"), wrap("aaaa bbbbbbbbbbbbbbbbbbbb", font.stringWidth("aaaa bbbb") + 10));
    }

    @Test
    public void parseScoresFillsPairsAndLeavesPlaceholders() throws Exception {
        game.call("MenuScreen", "parseScores", "aa~~120~~bb~~90~~");
        String[] names = (String[]) game.get("MenuScreen", "a_sScoreName");
        String[] values = (String[]) game.get("MenuScreen", "a_sScoreValue");
        assertEquals("aa 120 bb 90 empty --", names[0] + " " + values[0] + " " + names[1] + " " + values[1] + " " + names[2] + " " + values[2]);
        assertEquals("empty", names[9]);
        assertEquals(true, game.get("MenuScreen", "g_bScoresLoaded"));
        game.call("MenuScreen", "parseScores", "null~~null");
        assertEquals("empty --", names[0] + " " + values[0]);
    }

    private static int[] table(int... scores) throws Exception {
        Object save = game.get("MenuScreen", "g_SaveData");
        int[] table = (int[]) Emulator.get(save, "aiScore");
        String[] names = (String[]) Emulator.get(save, "asName");
        for (int i = 0; i < 10; i++) {
            table[i] = scores[i];
            names[i] = "p" + i;
        }
        return table;
    }

    @Test
    public void aScoreMustBeatASlotToTakeItAndTheLastEntryDropsOff() throws Exception {
        int[] table = table(100, 90, 80, 70, 60, 50, 40, 30, 20, 10);
        game.call(menu, "checkHighScore", 10);
        Emulator.sleep(150);
        assertEquals(Emulator.MENU, game.getInt("MenuScreen", "g_iPage"));
        assertEquals(0, game.getInt("MenuScreen", "g_iMenuItem"));
        game.call(menu, "checkHighScore", 85);
        Emulator.sleep(150);
        assertEquals(Emulator.NAME, game.getInt("MenuScreen", "g_iPage"));
        assertEquals(2, game.getInt("MenuScreen", "g_iPlayerPosition"));
        ((StringBuffer) game.get("MenuScreen", "a_sbUserName")).setLength(0);
        game.press(Emulator.SOFT_LEFT);
        assertEquals("[100, 90, 85, 80, 70, 60, 50, 40, 30, 20]", Arrays.toString(table));
        assertEquals("", ((String[]) Emulator.get(game.get("MenuScreen", "g_SaveData"), "asName"))[2]);
        assertEquals("p8", ((String[]) Emulator.get(game.get("MenuScreen", "g_SaveData"), "asName"))[9]);
        game.press(Emulator.SOFT_RIGHT);
    }

    @Test
    public void nameEntryCyclesAKeyAppendsAnotherKeepsEightAndDeletes() throws Exception {
        table(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        StringBuffer name = (StringBuffer) game.get("MenuScreen", "a_sbUserName");
        name.setLength(0);
        game.call(menu, "checkHighScore", 5);
        Emulator.sleep(150);
        game.press('2', '2', '2', '2', '2');
        assertEquals("a", name.toString());
        game.press('7', '3');
        assertEquals("apd", name.toString());
        game.await("MenuScreen", "currentChar", 0);
        game.press('3');
        assertEquals("apdd", name.toString());
        game.press('4', '6', '4', '6', '6');
        assertEquals("apddgmgn", name.toString());
        game.press(Emulator.BACKSPACE, Emulator.DELETE);
        assertEquals("apddgm", name.toString());
        for (int i = 0; i < 7; i++) {
            game.press(i % 2 == 0 ? Emulator.BACKSPACE : Emulator.DELETE);
        }
        assertEquals("", name.toString());
        assertEquals(Emulator.NAME, game.getInt("MenuScreen", "g_iPage"));
        game.press(Emulator.SOFT_RIGHT);
    }

    /** Puts the player at 30, 100 with the given heat and health, at speed 3, jet pack off. */
    private static void player(int heat, int health) throws Exception {
        game.set("GameScene", "g_iplayerx", 30);
        game.set("GameScene", "g_iplayery", 100);
        game.set("GameScene", "g_ifuel", heat);
        game.set("GameScene", "g_ihealth", health);
        game.set("GameScene", "g_iscrollspeed", 3);
        game.set("GameSprite", "jetPackOn", false);
    }

    /** A new object of the game's type cls, of the given kind, at x and (where it sets one) baseY. */
    private static Object place(String cls, int kind, String xField, int x) throws Exception {
        Object thing = game.type(cls).getConstructor(int.class).newInstance(kind);
        set(thing, xField, x);
        if (cls.equals("GameSprite")) {
            set(thing, "baseY", 100);
        }
        return thing;
    }

    private static String meters() throws Exception {
        return "heat " + game.get("GameScene", "g_ifuel") + " health " + game.get("GameScene", "g_ihealth") + " anger " + game.get("GameScene", "g_iangerlevel");
    }

    @Test
    public void spritesAndGroundObjectsHitChangeHealthAndHeat() throws Exception {
        player(0, 10);
        game.set("GameScene", "g_iangerlevel", 0);
        Object jet = place("GameSprite", 1, "posX", 33);
        game.call(jet, "update");
        game.call(jet, "update");
        assertEquals("heat 10 health 9 anger 0", meters());
        game.set("GameScene", "g_ifuel", 80);
        game.call(place("GameSprite", 2, "posX", 34), "update");
        assertEquals("heat 85 health 7 anger 0", meters());
        Object human = place("GroundObject", 5, "x", 44);
        game.set("GameScene", "g_iplayery", 230);
        game.set("GameScene", "g_ifuel", 84);
        game.call(human, "update");
        assertEquals("heat 89 health 5 anger 0", meters());
        player(0, 10);
        Object boss = place("GameSprite", 10, "posX", 30);
        set(boss, "posY", 100);
        game.call(boss, "update");
        game.call(boss, "update");
        assertEquals("heat 20 health 8 anger 0", meters());
    }

    @Test
    public void pickupsCoolHealAndSpeedUp() throws Exception {
        player(85, 9);
        game.set("GameScene", "g_iangerlevel", 10);
        game.call(place("GameSprite", 9, "posX", 30), "update");
        assertEquals("heat 65 health 10 anger 0", meters());
        game.call(place("GameSprite", 8, "posX", 30), "update");
        assertEquals(true, game.get("GameSprite", "jetPackOn"));
        assertEquals(6, game.getInt("GameScene", "g_iscrollspeed"));
        game.call(place("GameSprite", 1, "posX", 33), "update");
        assertEquals(65, game.getInt("GameScene", "g_ifuel"));
        game.set("GameSprite", "jetPackOn", false);
    }

    private static void set(Object target, String field, int value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(target, value);
    }

    @Test
    public void everyPackedImageDecodesAndAnIndexPast102GivesNull() throws Exception {
        for (int i = 0; i <= 102; i++) {
            assertNotNull("image " + i, game.call("MenuScreen", "loadImage", i));
        }
        assertNull(game.call("MenuScreen", "loadImage", 103));
    }
}
