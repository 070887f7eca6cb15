/*
 * Runs a side-scrolling game whose update and paint both dispatch on g_icurrentState, so every
 * transition needs the images the next paint draws to be loaded first. The constructor loads the
 * story images and picks a background from the time of day. STATE_LOADING then loads the rest one
 * step per tick. The play loop moves two background copies, a ground strip and two Vectors of
 * spawned objects. A crash or 20000 distance leads through the game-over, completion and distance
 * screens back to a reset run. Image fields are nulled by the states that no longer need them and
 * reloaded on the way back. The public static fields are open to other classes for reading and
 * writing.
 */
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One scene object runs the whole game as a state machine. update() advances the state held in
 * g_icurrentState by one tick and paint() draws that same state, so both switches must handle the
 * same states. Most fields are static, so their values outlive any single instance. The play loop
 * runs under STATE_PLAY, the three-entry menu under STATE_GAME_MENU, and state 22 shows the
 * demo-over screen. Every clip reset assumes a 240x320 screen.
 */
final class GameScene implements Entity {

    /**
     * Each constant is the value stored in g_icurrentState. setState accepts these eleven and 22
     * and ignores any other value, which leaves the state unchanged.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_SHIP_INTRO = 1;
    private static final int STATE_HELP = 2;
    private static final int STATE_PLAY = 3;
    private static final int STATE_GAME_MENU = 4;
    private static final int STATE_LEVEL_UP = 5;
    private static final int STATE_GAME_OVER = 6;
    private static final int STATE_OUTRO = 7;
    private static final int STATE_COMPLETE = 8;
    private static final int STATE_DISTANCE = 9;
    private static final int STATE_BACK_TO_MENU = 10;

    /**
     * Never assigned in this class. It is only copied into MenuScreen.g_iLevel when it is at least
     * as large.
     */
    protected int g_iscore;
    protected int g_icurrentState;
    /**
     * Counts ticks spent in STATE_LOADING. The loading switch uses it as a step number, and after
     * loading it gates both the 200-tick wait and the 20-tick skip lock.
     */
    private int g_iloadingCounter;
    /**
     * Index of the highlighted in-game menu entry. It stays in 0..2 by wrapping at both ends, and
     * it also indexes menuImages and menuSelectedImages.
     */
    private int g_imenuCursor;
    /**
     * Grows by one per play tick, plus one for each speed step and ten per slow tick while
     * GameSprite.jetPackOn is set. Anger, hazard spawns, the end of the run at 20000 and the
     * game-over caption all read it.
     */
    public static int g_idistance;
    /**
     * Set when a run should restart through the loading screen. STATE_LOADING and
     * STATE_BACK_TO_MENU each clear it after acting on it.
     */
    protected static boolean g_breloadFlag;

    /**
     * Player strip: paint shows one 55x50 window of it at the offsets in g_maPlayerFrameX, so it
     * must be at least 165 px wide.
     */
    public static Image g_splayer;
    /**
     * Chosen once per constructor call from the time of day. It is drawn full-screen on the text
     * screens and twice, 240 px apart, as the scrolling backdrop in STATE_PLAY.
     */
    private static Image g_simageBackground;
    private static Image g_simageshadow;
    private static Image g_simagePanelRight;
    private static Image g_simagePanelLeft;
    private static Image g_simageFuelbar;
    private static Image g_simagePower;
    private static Image g_simageground;
    private static Image g_simageanger;
    private static Image g_simageexplosion;
    private static Image g_simagehealth;
    private static Image g_simageJet;
    private static Image g_simageZackBase;
    private static Image g_simageZackAnim;
    private static Image g_simagezackScene1;
    private static Image g_simagezackScene2;
    private static Image g_simagezackScene3;
    private static Image g_simagezackScene4;
    private static Image g_simagezackScene5;
    /**
     * Scenes 8 to 11 are loaded only when STATE_COMPLETE moves on to STATE_OUTRO, and only the
     * outro paint draws them.
     */
    private static Image g_simagezackScene8;
    private static Image g_simagezackScene9;
    private static Image g_simagezackScene10;
    private static Image g_simagezackScene11;

    // position and timing of the ship animation
    private int m_zackX;
    /**
     * Ship y during the intro and outro. It starts at 31 and is raised and lowered by the per-tick
     * animation.
     */
    private int m_zackAnim;
    /**
     * Tick counter within one animation cycle. The intro resets it after 8, the outro after 12,
     * and paint draws the ship overlay only on its even values.
     */
    private int m_zackAnimDelay;
    /**
     * Scene number of the intro and outro. It stays 0 for the whole first cycle, then grows by one
     * on each even value of m_zackAnimDelay.
     */
    private int m_zackScene;

    /**
     * The value randomNonRepeating returned last, so the next call can avoid it.
     */
    private static int m_lastRandDigit;
    // shared by every randomInRange call, so the objects spawned in one tick differ
    private static final Random g_random = new Random();
    /**
     * x of the first of two background copies. The pair stays 240 px apart as it scrolls left.
     */
    private static int g_ixscreen0;
    private static int g_ixscreen1;
    public static int g_iplayerx;
    public static int g_iplayery;
    /**
     * Vertical speed in px per tick, added to g_iplayery and also to the drawn y. Holding lowers
     * it to -8 at most, falling raises it to 15 at most.
     */
    private static int g_iplayerGravity;
    /**
     * Left edge of the anger icons, kept at g_iplayerx + 2 on every play tick.
     */
    private static int g_iangerMeterX;
    /**
     * Rises in steps of 5 from 0 to 50. paint draws one icon per step, so 50 shows ten icons.
     */
    public static int g_iangerlevel;
    public static int g_ifuel;
    /**
     * Ticks since the lift keys were last held. Falling resumes once it exceeds 2.
     */
    private static int g_itapcounter;
    /**
     * Counts background wraps. After 16 wraps a ground-strip pass starts and the count goes back
     * to 0.
     */
    private static int g_iscreenCounter;
    /**
     * Top-left of the health bar image. The green fill is drawn 2 px right and 3 px down from it.
     */
    private static int g_ihealthbar_x, g_ihealthbar_y;
    /**
     * Starts at 10, and the bar is 3 px tall per point, so full health fills 30 px. It is clamped
     * to 0 in paint.
     */
    public static int g_ihealth;
    /**
     * g_maPlayerFrameX/W/H hold the x offset, width and height of three 55x50 player frames,
     * indexed by g_iplayerFrame, which must stay 0..2. g_maShadowFrameW/H hold the width and
     * height of six shadow frames, indexed by m_shadowIndex, which must stay 0..5.
     */
    static int g_maPlayerFrameX[] = {0, 55, 110}, g_maPlayerFrameW[] = {55, 55, 55}, g_maPlayerFrameH[] = {50, 50, 50};
    private static int g_maShadowFrameW[] = {40, 35, 40, 35, 40, 42}, g_maShadowFrameH[] = {23, 23, 23, 23, 23, 23};
    /**
     * Static, and resetRun leaves it alone, so a new run starts from whatever frame the previous
     * one ended on.
     */
    private static int m_shadowIndex = 0;
    /**
     * Four 90x76 explosion frames side by side. Loading step 0 creates them, so the crash paint
     * depends on loading having run.
     */
    private int m_explosionFrameX[], m_explosionFrameW[], m_explosionFrameH[];
    /**
     * x of the three ground images, 210 px apart. They only move while spawnPause is set.
     */
    private static int g_img0_x, g_img1_x, g_img2_x;
    /**
     * Counts the spawns at timer value 35. Every third one uses the second object range and resets
     * the count.
     */
    private int g_spawn_jetCounter;
    /**
     * Slow ticks that GameSprite.jetPackOn has been set.
     */
    private int m_jetPackTimer;
    /**
     * While set, the player accelerates downward each tick.
     */
    private static boolean g_bfalling;
    /**
     * Public so other classes can set it. paint lays g_simagePower over the player frame while it
     * is set.
     */
    public static boolean g_bpower;
    /**
     * True while a ground-strip pass runs. The normal timed spawns are suppressed during it and a
     * different spawn rule is used.
     */
    private static boolean spawnPause;
    /**
     * Set once g_ifuel passes 80 and only cleared by resetRun. While set, the explosion sequence
     * runs and ends the run.
     */
    private static boolean crash;
    /**
     * Set when the anger level is already full at a multiple of 200 distance. From then on holding
     * the keys no longer lifts the player.
     */
    private static boolean maxfuel;
    /**
     * Explosion timing: g_iexplosionLoop1 counts ticks 0..2, g_iexplosionLoop2 counts completed
     * three-tick steps, and g_iexplosionLoop3 is the frame 0..3 that paint draws.
     */
    private int g_iexplosionLoop3;
    private int g_iexplosionLoop1;
    private int g_iexplosionLoop2;
    /**
     * Counts play ticks 1..3 and is reset on the third, making the slow tick.
     */
    private static int g_islowTickCounter;
    private static int g_iTotaltimer;
    /**
     * Counts slow ticks. Reaching 20, 35 and more than 50 triggers ground-object spawns.
     */
    private static int g_iSpawnTimer;
    /**
     * Counts slow ticks for hazard spawns. Both its targets shrink as the scroll speed grows.
     */
    private static int g_iRandomTimer;
    /**
     * Player frame 0..2, advanced once per slow tick in play and once per tick on the distance
     * screen.
     */
    public static int g_iplayerFrame;
    /**
     * Pixels scrolled per play tick. It starts at 3 and the speed rules take it up to 6.
     */
    public static int g_iscrollspeed;
    /**
     * g_vGroundObjects holds GroundObjects and g_vSprites holds GameSprites.
     */
    private Vector g_vGroundObjects = new Vector(1, 1);
    private Vector g_vSprites = new Vector(1, 1);
    /**
     * Scratch references reused by the update and paint loops over the two Vectors.
     */
    private GroundObject obj1;
    private GameSprite gamesprite;
    /**
     * The six game-over frames. They are loaded when a run ends and dropped again in
     * STATE_BACK_TO_MENU.
     */
    private static Image g_maGameOverFrames[] = new Image[6];
    /**
     * Progress of the game-over animation, driven by paint rather than update.
     */
    private int g_ideathLoop;
    /**
     * Created once when the class loads and shared by every instance.
     */
    private static Font g_fSmallBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private static Font g_fMediumBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Typewriter state for drawScrollingText: g_bLineIndex is the current line, g_i_text_index the
     * next character in it, g_i_text_delay the calls left before that character, and g_sbinputText
     * the partly typed line.
     */
    private int g_i_text_index;
    private int g_i_text_delay;
    /**
     * The text for the current text screen. paint rewraps it into g_vTextBuffer on every call.
     */
    private String g_sgametext;
    private StringBuffer g_sbinputText = new StringBuffer();
    /**
     * Lines of wrapped text. Each text-screen paint replaces it with a new wrapText result, while
     * g_bLineIndex keeps its place across calls.
     */
    private Vector g_vTextBuffer;
    private byte g_bLineIndex;
    /**
     * Time-of-day slot 1..4 picked in the constructor, which selects the background image.
     */
    private static int m_lastLevel;
    private static int g_ibackGroundFlag;

    // story screen images
    private static Image g_simageStoryBlink;
    private static Image g_simageLower;
    private static Image g_simageUpper;
    private static Image g_simageTree;
    private static Image g_simageStoryPanel;

    // help screen images
    private static Image g_simageHelpBg;
    private static Image g_simageHelp1;
    private static Image g_simageHelp2;
    private static Image g_simageHelp3;

    /**
     * Paint counter for the eye blink on the text screens. It cycles 1..51.
     */
    private static int g_iblinkCounter;
    /**
     * Indexed by the menu cursor: the selected image for the highlighted entry, the plain image
     * for the other two.
     */
    private static Image menuSelectedImages[] = new Image[3];
    private static Image menuImages[] = new Image[3];
    /**
     * Completed lines scrolled off the top of the text area. It grows once ten lines are done, so
     * at most ten rows show.
     */
    private static byte m_linesScrolled;

    /**
     * Loads the player, shadow and story images, picks the background from the time of day and
     * starts in STATE_LOADING. A failing load is caught and leaves that field at its previous
     * value.
     */
    public GameScene(al g_canvasRef) {
        g_i_text_delay = 3;
        g_vTextBuffer = new Vector();
        g_bLineIndex = 0;
        try {
            g_splayer = MenuScreen.loadImage(87);
            g_simageshadow = MenuScreen.loadImage(91);

            g_simageStoryBlink = MenuScreen.loadImage(26);
            g_simageLower = MenuScreen.loadImage(27);
            g_simageUpper = MenuScreen.loadImage(102);
            g_simageTree = MenuScreen.loadImage(31);
            g_simageStoryPanel = MenuScreen.loadImage(32);
        } catch (Exception e) {
        }
        // Calendar.HOUR runs 0..11 in both halves of the day. Examples: 9 AM gives slot 1, 3 AM
        // slot 4, 9 PM slot 4, 6 PM slot 3, and 2 PM slot 2. Every combination of AM_PM and HOUR
        // 0..11 matches one of the four branches.
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR);
        c.get(Calendar.MINUTE);
        c.get(Calendar.SECOND);
        // background depends on the time of day
        if ((c.get(Calendar.AM_PM) == Calendar.AM && (hours >= 7 && hours < 12))) {
            m_lastLevel = 1;
        } else if ((c.get(Calendar.AM_PM) == Calendar.AM && (hours == 12 || hours <= 6))
                || (c.get(Calendar.AM_PM) != Calendar.AM && (hours >= 8 && hours < 12))) {
            m_lastLevel = 4;
        } else if ((c.get(Calendar.AM_PM) != Calendar.AM && (hours >= 5 && hours <= 7))) {
            m_lastLevel = 3;
        } else if ((c.get(Calendar.AM_PM) != Calendar.AM && (hours == 12 || hours >= 0 && hours < 5))) {
            m_lastLevel = 2;
        }
        // The flag is static, so a later constructor call replaces the background for every user
        // of it.
        g_ibackGroundFlag = m_lastLevel;

        // Exactly one of the four branches loads. If that load throws, g_simageBackground keeps
        // whatever it held before.
        if (g_ibackGroundFlag == 1) {
            try {
                g_simageBackground = MenuScreen.loadImage(20);
            } catch (Exception e) {
            }
        }
        if (g_ibackGroundFlag == 2) {
            try {
                g_simageBackground = MenuScreen.loadImage(9);
            } catch (Exception e) {
            }
        }
        if (g_ibackGroundFlag == 3) {
            try {
                g_simageBackground = MenuScreen.loadImage(11);
            } catch (Exception e) {
            }
        }
        if (g_ibackGroundFlag == 4) {
            try {
                g_simageBackground = MenuScreen.loadImage(13);
            } catch (Exception e) {
            }
        }

        setState(STATE_LOADING);
    }//end of gamescene constructor

    //---------------------------------------------------------------------------------------------------

    private void resetRun() {
        // Puts every per-run value back to its starting point, clears both object Vectors and
        // turns off the jet pack. It leaves m_shadowIndex, the text state, g_iscore and all images
        // as they are. It is called from loading step 16, from the two reload paths out of
        // STATE_LOADING, from menu entry 1 and from STATE_DISTANCE.
        System.out.println(" initialize all variables");
        g_iloadingCounter = 0;
        g_imenuCursor = 0;

        // The run starts near the top left at (30, 10), moving down at 2 px per tick with
        // g_bfalling set.
        g_iplayerx = 30;
        g_iplayery = 10;
        g_iangerMeterX = g_iplayerx + 2;
        g_iangerlevel = 0;
        g_iplayerGravity = 2;
        g_iRandomTimer = 0;
        g_iSpawnTimer = 0;
        g_iTotaltimer = 0;
        g_iplayerFrame = 0;
        g_islowTickCounter = 0;
        g_itapcounter = 0;                       //for health ..
        g_ihealthbar_x = 210;
        g_ihealthbar_y = 241;
        g_ihealth = 10;

        // The two background copies start side by side, covering x 0..479.
        g_ixscreen0 = 0;                    //for Screen Scroling.....
        g_ixscreen1 = 240;
        g_idistance = 0;
        g_iscrollspeed = 3;
        g_iscreenCounter = 0;

        m_jetPackTimer = 0;
        g_spawn_jetCounter = 0;
        maxfuel = false;
        crash = false;
        spawnPause = false;
        g_bpower = false;
        g_iexplosionLoop2 = 0;
        g_iexplosionLoop1 = 0;
        g_iexplosionLoop3 = 0;
        g_bfalling = true;
        // Parks the ground strip off screen to the right at 320, 530 and 740 until a pass starts.
        reInit_img_x();
        g_ifuel = 0;

        g_vGroundObjects.removeAllElements();
        g_vSprites.removeAllElements();

        // Starting position of the ship for the intro animation.
        m_zackX = 76;
        m_zackAnim = 31;
        g_iblinkCounter = 0;
        m_zackScene = 0;
        m_zackAnimDelay = 0;
        GameSprite.jetPackOn = false;
        g_ideathLoop = 0;
    }//end of resetRun()


    //---------------------------------------------------------------------

    public final void update() {
        // Keys come from al.g_iKeys for this tick and al.g_iKeysHeld for keys kept down. Cases
        // that return right after setState skip the rest of the tick, so nothing else in it runs
        // for the new state.
        switch (g_icurrentState) {
            case STATE_LOADING:
                MenuScreen.playMusic("/intro.mid", "audio/midi");
                MenuScreen.stopMusic();

                if (g_vTextBuffer.size() != 0) {
                    g_vTextBuffer.removeAllElements();
                }

                // al.g_bImagesLoaded is static, so the step loader runs only on the first visit.
                // Later visits only count toward the 200-tick wait or the skip.
                if (!al.g_bImagesLoaded) {
                    // images are loaded one step per frame
                    try {
                        // Only steps 0, 1, 3, 4, 12 and 16 do work. The other ticks just count, so
                        // the first pass takes 17 ticks (counter 0..16) before the flag is set.
                        switch (g_iloadingCounter) {
                            case 0:
                                try {
                                    g_simageHelp1 = MenuScreen.loadImage(18);
                                    g_simageHelp2 = MenuScreen.loadImage(73);
                                    g_simageHelp3 = MenuScreen.loadImage(75);
                                    g_simageanger = MenuScreen.loadImage(90);
                                    g_simagePanelRight = MenuScreen.loadImage(63);
                                    g_simagePanelLeft = MenuScreen.loadImage(64);
                                    g_simageFuelbar = MenuScreen.loadImage(65);

                                    g_simagehealth = MenuScreen.loadImage(54);
                                    g_simageexplosion = MenuScreen.loadImage(88);

                                    g_simageJet = MenuScreen.loadImage(89);

                                    // Four 90-px-wide explosion frames at x 0, 90, 180 and 270 of
                                    // g_simageexplosion, each 76 px tall.
                                    m_explosionFrameX = new int[] {0, 90, 180, 270};
                                    m_explosionFrameW = new int[] {90, 90, 90, 90};
                                    m_explosionFrameH = new int[] {76, 76, 76, 76};
                                } catch (Exception dExp) {
                                    System.out.println("user Image not created....");
                                }

                                break;


                            case 1:
                                try {
                                    g_simagePower = MenuScreen.loadImage(72);
                                    g_simageground = MenuScreen.loadImage(96);
                                } catch (Exception dExp) {
                                    System.out.println("power Collected & water related images r not created....");
                                }

                                break;

                            case 3:
                                try {
                                    menuSelectedImages[0] = MenuScreen.loadImage(1);
                                    menuSelectedImages[1] = MenuScreen.loadImage(5);
                                    menuSelectedImages[2] = MenuScreen.loadImage(6);
                                } catch (Exception dExp) {
                                    System.out.println(dExp);
                                }
                                break;

                            case 4:
                                try {
                                    menuImages[0] = MenuScreen.loadImage(2);
                                    menuImages[1] = MenuScreen.loadImage(3);
                                    menuImages[2] = MenuScreen.loadImage(4);
                                } catch (Exception dExp) {
                                    System.out.println(dExp);
                                }
                                break;

                            case 12:

                                // Loaded only if absent, because the ship images are also loaded
                                // by the per-tick block after this switch.
                                if (g_simageZackBase == null) {
                                    try {
                                        g_simageZackBase = MenuScreen.loadImage(55);
                                        g_simageZackAnim = MenuScreen.loadImage(56);
                                        g_simagezackScene1 = MenuScreen.loadImage(97);
                                        g_simagezackScene2 = MenuScreen.loadImage(98);
                                        g_simagezackScene3 = MenuScreen.loadImage(99);
                                        g_simagezackScene4 = MenuScreen.loadImage(100);
                                        g_simagezackScene5 = MenuScreen.loadImage(101);

                                    } catch (Exception e) {
                                        System.out.println("Zack Animation with mship has problem...");
                                    }

                                }

                                break;
                            // This step must stay the highest. Once g_bImagesLoaded is set, the
                            // switch never runs again. resetRun() zeroes the counter and the ++
                            // below makes it 1, so the 200-tick wait and the 20-tick skip lock
                            // both count from here.
                            case 16:
                                resetRun();
                                g_breloadFlag = false;
                                al.g_bImagesLoaded = true;
                                System.out.println("  Loading all images ");
                                break;

                            default:
                                break;
                        }//end of switch
                    } catch (Exception e) {
                        System.out.println("exception in  g_iloadingCounter " + g_iloadingCounter + " error is " + e);
                    }
                } else if (g_iloadingCounter > 200) {
                    // With the reload flag set, the run is reset again before the intro. Either
                    // way the next state is STATE_SHIP_INTRO.
                    if (g_breloadFlag) {
                        resetRun();
                        setState(STATE_SHIP_INTRO);

                        g_breloadFlag = false;
                    } else {
                        setState(STATE_SHIP_INTRO);
                    }
                    System.out.println("  don't Load all images ");
                }
                g_iloadingCounter++;

                // On the first visit the counter never exceeds 16 before step 16 resets it, so the
                // skip can only act once loading is complete.
                if (g_iloadingCounter > 20) // means skipping text
                {
                    if ((al.g_iKeys & 0x4020) != 0) {
                        if (g_breloadFlag) {
                            resetRun();
                            setState(STATE_SHIP_INTRO);

                            g_breloadFlag = false;
                        }
                        setState(STATE_SHIP_INTRO);
                    }
                }//text skipping code ends

                //for zaks scene images..........

                if (g_simageZackBase == null) {
                    try {
                        g_simageZackBase = MenuScreen.loadImage(55);
                        g_simageZackAnim = MenuScreen.loadImage(56);
                        g_simagezackScene1 = MenuScreen.loadImage(97);
                        g_simagezackScene2 = MenuScreen.loadImage(98);
                        g_simagezackScene3 = MenuScreen.loadImage(99);
                        g_simagezackScene4 = MenuScreen.loadImage(100);
                        g_simagezackScene5 = MenuScreen.loadImage(101);

                    } catch (Exception e) {
                        System.out.println("Zack Animation with mship has problem...");
                    }

                } //ends of loading zack images
                break;

            case STATE_SHIP_INTRO:

                // The story images are needed only on the text screens. They are reloaded before
                // each path into STATE_LOADING, STATE_BACK_TO_MENU, STATE_DISTANCE and
                // STATE_COMPLETE.
                if (g_simageStoryBlink != null) {
                    // release story screen images
                    g_simageStoryBlink = null;
                    g_simageStoryPanel = null;
                    g_simageTree = null;
                    g_simageUpper = null;
                    g_simageLower = null;
                }

                MenuScreen.playMusic("/sound/Starting.amr", "audio/amr");
                MenuScreen.stopMusic();

                // Trace: delays 1..3 raise the ship y by one, delays 4..8 lower it, so each 8-tick
                // cycle nets -2. The scene stays 0 through the first cycle and becomes 1 when it
                // resets. After that, delays 2, 4, 6 and 8 add one each: 5 after the second cycle,
                // 9 after the third, and 10 at delay 2 of the fourth. That is 26 ticks in all
                // before the help screen.
                m_zackAnimDelay++;

                if (m_zackAnimDelay < 4) {
                    m_zackAnim++;
                } else if (m_zackAnimDelay >= 4) {
                    m_zackAnim--;
                }
                if ((m_zackAnimDelay % 2) == 0) {
                    if (m_zackScene >= 1) {
                        m_zackScene++;
                    }
                }

                if (m_zackAnimDelay > 7) {
                    m_zackAnimDelay = 0;
                    if (m_zackScene == 0) {
                        m_zackScene++;
                    }

                }
                // The help background is loaded on this transition because the STATE_PLAY paint
                // releases it.
                if (m_zackScene > 9) {
                    try {
                        g_simageHelpBg = MenuScreen.loadImage(82);
                    } catch (Exception e) {
                    }

                    setState(STATE_HELP);
                    return;
                }

                break;
            case STATE_HELP:
                // These assignments only replace obj1 and gamesprite; nothing here is added to
                // g_vGroundObjects or g_vSprites.
                obj1 = new GroundObject(1);

                gamesprite = new GameSprite(1);

                // Only a key in mask 0x4020 leaves the help screen.
                if ((al.g_iKeys & 0x4020) != 0) {
                    setState(STATE_PLAY);
                    return;
                }
                break;

            case STATE_PLAY:
                // Clearing the text state here means the next text screen starts typing from its
                // first character.
                if (g_vTextBuffer.size() != 0) {
                    g_vTextBuffer.removeAllElements();
                }
                g_bLineIndex = 0;
                g_i_text_delay = 2;
                m_linesScrolled = 0;
                g_i_text_index = 0;
                g_sbinputText.setLength(0);


                // The 0x10000 key opens STATE_GAME_MENU. Its first entry comes back here with the
                // run state intact.
                if ((al.g_iKeys & 0x10000) != 0) {
                    System.out.println("Fo");
                    setState(STATE_GAME_MENU);
                }
                // Each tick the keys are held, the speed drops by one. From the starting 2 it
                // takes 10 ticks to reach -8. Holding also zeroes the tap counter, so falling is
                // held off.
                if (((al.g_iKeysHeld & 0x4020) != 0) && !maxfuel) {
                    g_bfalling = false;
                    if (g_iplayerGravity > -8) {
                        g_iplayerGravity--; //reducing gravity to move up
                    }
                    g_itapcounter = 0;
                } else if (g_itapcounter > 2) {
                    g_bfalling = true;
                }
                // Nothing in this class raises g_ifuel past 80, and crash stays set once set.
                if (g_ifuel > 80) {
                    crash = true;
                }
                g_itapcounter++;
                g_islowTickCounter++;
                g_iTotaltimer++;
                g_idistance++;
                // One anger step per multiple of 200. Without the extra distance steps, the level
                // reaches 50 at 2000 and maxfuel is set at the next multiple reached. Distance
                // jumps can step over a multiple and skip that check.
                if (g_idistance % 200 == 0) {
                    if (g_iangerlevel < 50) {
                        g_iangerlevel += 5; // anger level increase loop
                    } else if (g_iangerlevel > 45) {
                        maxfuel = true;
                    }
                }
                //for speed
                if (g_iscrollspeed < 4 && g_idistance == 450) {
                    g_iscrollspeed += 1;
                    g_idistance += 1;
                }
                if (g_iscrollspeed < 5 && g_idistance >= 1350) {
                    g_iscrollspeed += 1;
                    g_idistance += 1;
                }
                if (g_iscrollspeed < 6 && g_idistance >= 2050) {
                    g_iscrollspeed += 1;
                    g_idistance += 1;
                }
                if (g_iscrollspeed < 6 && g_idistance >= 3850) {
                    g_iscrollspeed += 1;
                    g_idistance += 1;
                }
                // This block runs on every third tick: the counter reads 1, 2, 3, then resets to
                // 0. The spawn and hazard timers, the jet-pack timer, the player frame and the
                // slow shadow cycle all advance at this rate. paint() also blinks on
                // g_islowTickCounter <= 1, which is true on two ticks out of three.
                if (g_islowTickCounter > 2) {
                    g_iSpawnTimer++;
                    g_iRandomTimer++;
                    // GameSprite.jetPackOn is never set true in this class. While it is set, each
                    // slow tick adds 10 to the distance, and the effect ends after 51 slow ticks
                    // (153 ticks). If the speed is 6 or more at that point it drops by 3, and the
                    // speed rules above raise it again.
                    if (GameSprite.jetPackOn) {
                        m_jetPackTimer++;
                        g_idistance += 10; // jet pack gives extra distance
                        if (m_jetPackTimer > 50) {
                            GameSprite.jetPackOn = false;
                            m_jetPackTimer = 0;
                            if (g_iscrollspeed >= 6) {
                                g_iscrollspeed -= 3;
                            }
                        }
                    }

                    g_islowTickCounter = 0;
                    g_iplayerFrame++; //for zack animation

                    // g_iplayerFrame cycles 0, 1, 2. The power overlay is cleared on each wrap,
                    // so it lasts at most until the next wrap.
                    if (g_iplayerFrame > 2) {
                        g_iplayerFrame = 0;
                        if (g_bpower) {
                            g_bpower = false; //for power
                        }
                    }
                    // On slow ticks, while the speed is below 4, the shadow cycles 0..4.
                    if (g_iplayerGravity < 4) {
                        if (m_shadowIndex < 4) {
                            m_shadowIndex++; //for shadow
                        } else {
                            m_shadowIndex = 0;
                        }
                    }

                }//end of if of speed
                //smooth scroll for single image
                g_ixscreen0 -= g_iscrollspeed;
                g_ixscreen1 -= g_iscrollspeed;
                if (g_ixscreen0 <= -237) {
                    g_ixscreen0 = g_ixscreen1 + 240;
                    g_iscreenCounter++;
                    System.out.println("Screen No.:= " + g_iscreenCounter);
                }
                if (g_ixscreen1 <= -237) {
                    g_ixscreen1 = g_ixscreen0 + 240;
                    g_iscreenCounter++;
                    System.out.println("Screen No.:= " + g_iscreenCounter);
                }
                // spawning the ground objects
                if (g_iscreenCounter > 15) {
                    spawnPause = true;
                    reInit_img_x();
                    g_iscreenCounter = 0;
                }
                if (spawnPause) {
                    g_img0_x -= g_iscrollspeed;
                    g_img1_x -= g_iscrollspeed;
                    g_img2_x -= g_iscrollspeed;
                }
                // g_simageground must already be loaded (loading step 1). The pass ends once the
                // third ground image, plus 20 px, has left the screen, and the strip is parked at
                // 320 again.
                if (g_img2_x + 20 + g_simageground.getWidth() < 0) {
                    spawnPause = false;
                    reInit_img_x();
                }
                //end of spawning

                if (g_bfalling) {
                    if (g_iplayerGravity < 15) {
                        g_iplayerGravity++;
                    }
                    if (g_iplayerGravity > 5) {
                        m_shadowIndex++; // for shadow while falling fast
                        if (m_shadowIndex > 5) {
                            m_shadowIndex = 3;
                        }
                    }
                }
                // The move is skipped whenever the new y would leave 6..214, and the speed keeps
                // its value. Example: y 210 with speed 6 would give 216, so the player stays at
                // 210.
                if (g_iplayery + g_iplayerGravity > 5 && g_iplayery + g_iplayerGravity < 215) {
                    g_iplayery += g_iplayerGravity;
                }

                g_iangerMeterX = g_iplayerx + 2;

                // The timer advances once per slow tick, so this fires every 51 slow ticks, about
                // 153 ticks. randomInRange(4, 1) gives 1..4 and randomInRange(5, 5) gives 5..9.
                if (g_iSpawnTimer > 50) {
                    g_iSpawnTimer = 0;
                    if (!spawnPause) {
                        g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                        g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                        g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                        g_vGroundObjects.addElement(new GroundObject(randomInRange(5, 5)));
                    }
                }


                // The timer holds its value for three ticks between slow ticks. Bumping it to 21
                // makes this spawn happen once instead of three times.
                if (g_iSpawnTimer == 20) {
                    g_iSpawnTimer++;
                    if (!spawnPause) {

                        g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                        g_vGroundObjects.addElement(new GroundObject(randomInRange(5, 5)));

                    }
                }

                // g_img0_x stays at 320 outside a pass, so the x test holds then. The first two
                // rounds add an object from 9..11, the third one from 11..12.
                if (g_iSpawnTimer == 35 && g_img0_x > 290) {
                    g_iSpawnTimer++;
                    if (!spawnPause) {
                        g_spawn_jetCounter++;
                        if (g_spawn_jetCounter < 3) {
                            g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                            g_vGroundObjects.addElement(new GroundObject(randomInRange(3, 9)));
                        } else if (g_spawn_jetCounter >= 3) {
                            g_spawn_jetCounter = 0;
                            g_vGroundObjects.addElement(new GroundObject(randomInRange(4, 1)));
                            g_vGroundObjects.addElement(new GroundObject(randomInRange(2, 11)));
                        }
                    }
                }
                //spawning
                if (spawnPause && g_iSpawnTimer > 18 && g_img2_x > 110) {
                    g_iSpawnTimer = 0;
                    g_vGroundObjects.addElement(new GroundObject(randomInRange(2, 13)));

                }

                // An exception from one object's update is printed so the rest still update. After
                // a removal, i-- revisits the index that the next element shifted into.
                for (int i = 0; i < g_vGroundObjects.size(); i++) {
                    obj1 = (GroundObject) g_vGroundObjects.elementAt(i);
                    try {
                        obj1.update();
                    } catch (Exception ex) {
                        System.out.println("_____Here____________________");
                    }
                    if (obj1.x < -39) {
                        g_vGroundObjects.removeElementAt(i);
                        i--;
                    }
                } // end of scene update

                //for new hazards spawning
                if (g_idistance % 700 == 0) {
                    g_vSprites.addElement(new GameSprite(7));
                }

                if (g_idistance % 1600 == 0) {
                    g_vSprites.addElement(new GameSprite(9));
                }
                if (g_idistance % 1300 == 0) {
                    g_vSprites.addElement(new GameSprite(10));
                }
                if (g_idistance % 2500 == 0) {
                    g_vSprites.addElement(new GameSprite(8));
                }

                //hazards spawn
                if (g_iRandomTimer == (17 - (g_iscrollspeed << 1))) {
                    g_iRandomTimer++;
                    if (g_ihealth <= 0) {
                        g_vSprites.addElement(new GameSprite(10));
                    } else {
                        g_vSprites.addElement(new GameSprite(randomNonRepeating(5, 1)));
                    }
                }
                if ((g_iRandomTimer > (32 - (g_iscrollspeed << 1)))) {
                    g_iRandomTimer = 0;
                    if (g_ihealth <= 0) {
                        g_vSprites.addElement(new GameSprite(10));
                        g_ihealth = 1;
                    } else {
                        g_vSprites.addElement(new GameSprite(randomNonRepeating(6, 1)));
                    }
                }


                // Sprite updates are not wrapped in a try, so an exception here ends the tick.
                // Sprites are dropped once posX is below -109.
                for (int j = 0; j < g_vSprites.size(); j++) {
                    gamesprite = (GameSprite) g_vSprites.elementAt(j);
                    gamesprite.update();
                    if (gamesprite.posX < -109) {
                        g_vSprites.removeElementAt(j);
                        j--;
                    }
                }

                // Each three ticks is one step. Steps 1..3 show frames 1..3 after frame 0. Step 4
                // wraps to frame 0 and moves the player to x -111, off screen. Step 10 ends the
                // run, so the explosion lasts 30 ticks.
                if (crash) {
                    g_iexplosionLoop1++;
                    if (g_iexplosionLoop1 > 2) {
                        g_iexplosionLoop1 = 0;
                        g_iexplosionLoop2++;
                        g_iexplosionLoop3++;
                        if (g_iexplosionLoop3 > 3) {
                            g_iexplosionLoop3 = 0;
                            g_iplayerx = -111;

                        }
                    }

                    if (g_iexplosionLoop2 > 9) {
                        g_ifuel = 77;
                        try {
                            // The game-over paint needs these frames. STATE_BACK_TO_MENU drops
                            // them again.
                            g_maGameOverFrames[0] = MenuScreen.loadImage(57);
                            g_maGameOverFrames[1] = MenuScreen.loadImage(58);
                            g_maGameOverFrames[2] = MenuScreen.loadImage(59);

                            g_maGameOverFrames[3] = MenuScreen.loadImage(60);
                            g_maGameOverFrames[4] = MenuScreen.loadImage(61);
                            g_maGameOverFrames[5] = MenuScreen.loadImage(62);


                        } catch (Exception e) {
                            System.out.println(e);
                        }

                        setState(STATE_GAME_OVER);
                        MenuScreen.playMusic("/sound/gameOver.amr", "audio/amr");
                        MenuScreen.stopMusic();

                        return;
                    }
                } else if (g_idistance >= 20000) {

                    try {
                        g_maGameOverFrames[0] = MenuScreen.loadImage(57);
                        g_maGameOverFrames[1] = MenuScreen.loadImage(58);
                        g_maGameOverFrames[2] = MenuScreen.loadImage(59);

                        g_maGameOverFrames[3] = MenuScreen.loadImage(60);
                        g_maGameOverFrames[4] = MenuScreen.loadImage(61);
                        g_maGameOverFrames[5] = MenuScreen.loadImage(62);


                    } catch (Exception e) {
                        System.out.println(e);
                    }
                    setState(STATE_GAME_OVER);
                    return;
                }

                break;

            case STATE_GAME_MENU:

                // Mask 0x404 moves the cursor up and mask 0x900 moves it down, wrapping: up from 0
                // gives 2, down from 2 gives 0. When both are pressed, only up is taken.
                if ((al.g_iKeys & 0x404) != 0) {
                    g_imenuCursor--;
                    if (g_imenuCursor < 0) {
                        g_imenuCursor = 2;
                    }
                } else if ((al.g_iKeys & 0x900) != 0) {
                    g_imenuCursor++;
                    if (g_imenuCursor > 2) {
                        g_imenuCursor = 0;
                    }
                }
                if ((al.g_iKeys & 0x4020) != 0) {
                    // Entry 0 resumes the play loop unchanged. Entry 1 resets the run and returns
                    // through the loading screen, whose paint needs the story images. Entry 2 goes
                    // through STATE_BACK_TO_MENU, which chooses loading or play from g_breloadFlag.
                    switch (g_imenuCursor) {
                        case 0:
                            setState(STATE_PLAY);
                            break;

                        case 1:
                            g_imenuCursor = 0;
                            g_iloadingCounter = 0;
                            g_breloadFlag = true;
                            resetRun();
                            // Keeps MenuScreen.g_iLevel at the higher of itself and g_iscore.
                            if (g_iscore >= MenuScreen.g_iLevel) {
                                MenuScreen.g_iLevel = g_iscore;
                            }
                            // The loading-screen paint draws the story images, which the intro
                            // released, so they are loaded before the switch.
                            try {
                                g_simageStoryBlink = MenuScreen.loadImage(26);
                                g_simageLower = MenuScreen.loadImage(27);
                                g_simageUpper = MenuScreen.loadImage(102);
                                g_simageTree = MenuScreen.loadImage(31);
                                g_simageStoryPanel = MenuScreen.loadImage(32);

                            } catch (Exception e) {
                            }
                            setState(STATE_LOADING);
                            break;

                        case 2:
                            g_imenuCursor = 0;
                            setState(STATE_BACK_TO_MENU);
                            try {
                                g_simageStoryBlink = MenuScreen.loadImage(26);
                                g_simageLower = MenuScreen.loadImage(27);
                                g_simageUpper = MenuScreen.loadImage(102);
                                g_simageTree = MenuScreen.loadImage(31);
                                g_simageStoryPanel = MenuScreen.loadImage(32);
                            } catch (Exception e) {
                            }
                            break;
                    }
                }

                break;

            case STATE_LEVEL_UP:
                if ((al.g_iKeys & 0x4020) != 0) {
                    setState(STATE_HELP);
                    return;
                }
                break;

            case STATE_GAME_OVER:
                if ((al.g_iKeys & 0x4020) != 0) {
                    // Places the player at y 175 for the walk across the distance screen. It also
                    // resets the blink counter used by the STATE_COMPLETE text screen.
                    // STATE_DISTANCE is set first and then replaced when the distance is 20000
                    // or more.
                    g_iplayery = 175;
                    g_iblinkCounter = 0;
                    setState(STATE_DISTANCE);

                    // The story images are reloaded because STATE_COMPLETE draws them, and the
                    // intro released them earlier.
                    try {
                        g_simageStoryBlink = MenuScreen.loadImage(26);
                        g_simageLower = MenuScreen.loadImage(27);
                        g_simageUpper = MenuScreen.loadImage(102);
                        g_simageTree = MenuScreen.loadImage(31);
                        g_simageStoryPanel = MenuScreen.loadImage(32);

                    } catch (Exception e) {
                    }
                    if (g_idistance >= 20000) {
                        setState(STATE_COMPLETE);
                        return;
                    }
                }

                break;

            case STATE_OUTRO:
                // Like the intro but with a 12-tick cycle, and from scene 7 the ship falls 3 px
                // per tick. The scene reaches 1 after 12 ticks, gains 6 per cycle to 31 after six
                // cycles, and reaches 36 at delay 10 of the seventh. That ends the outro after 82
                // ticks.
                m_zackAnimDelay++;
                if (m_zackAnimDelay < 4) {
                    m_zackAnim++;
                } else if (m_zackAnimDelay >= 4) {
                    if (m_zackScene < 7) {
                        m_zackAnim--;
                    } else if (m_zackScene >= 7) {
                        m_zackAnim -= 3;
                    }
                }
                if ((m_zackAnimDelay % 2) == 0) {
                    if (m_zackScene >= 1) {
                        m_zackScene++;
                    }
                }
                if (m_zackAnimDelay > 11) {
                    m_zackAnimDelay = 0;
                    if (m_zackScene == 0) {
                        m_zackScene++;
                    }
                }

                if (m_zackScene > 35) {
                    setState(STATE_DISTANCE);
                    return;
                }
                break;

            case STATE_COMPLETE:
                // Held at zero every tick so the outro always starts from its first cycle.
                m_zackScene = 0;

                m_zackAnimDelay = 0;

                if ((al.g_iKeys & 0x4020) != 0) {
                    setState(STATE_OUTRO);

                    // The return sits inside the try, so the outro images are loaded and this tick
                    // ends only when every load succeeds.
                    if (g_simageZackBase == null) {
                        try {
                            g_simageZackBase = MenuScreen.loadImage(55);
                            g_simageZackAnim = MenuScreen.loadImage(56);
                            g_simagezackScene1 = MenuScreen.loadImage(97);
                            g_simagezackScene2 = MenuScreen.loadImage(98);
                            g_simagezackScene3 = MenuScreen.loadImage(99);
                            g_simagezackScene4 = MenuScreen.loadImage(100);
                            g_simagezackScene5 = MenuScreen.loadImage(101);

                            g_simagezackScene8 = MenuScreen.loadImage(92);
                            g_simagezackScene9 = MenuScreen.loadImage(93);
                            g_simagezackScene10 = MenuScreen.loadImage(94);
                            g_simagezackScene11 = MenuScreen.loadImage(95);

                            return;

                        } catch (Exception e) {
                            System.out.println("Zack Animation with mship has problem...");
                        }

                    } //ends of loading zack

                }
                break;

            case STATE_DISTANCE:
                // Clears the text state so the next text screen starts from its first line.
                if (g_vTextBuffer.size() != 0) {
                    g_vTextBuffer.removeAllElements();
                }
                g_bLineIndex = 0;
                g_i_text_delay = 2;
                m_linesScrolled = 0;
                g_i_text_index = 0;
                g_sbinputText.setLength(0);

                // The distance, not g_iscore, is passed to the high-score check.
                if ((al.g_iKeys & 0x4020) != 0) {
                    al.menuScreen.checkHighScore(g_idistance);
                    if (g_iscore >= MenuScreen.g_iLevel) {
                        MenuScreen.g_iLevel = g_iscore;
                    }

                    // The run is reset here. The flag sends STATE_BACK_TO_MENU on to the loading
                    // screen.
                    g_breloadFlag = true;
                    resetRun();
                    setState(STATE_BACK_TO_MENU);
                }


                // The player walks right 7 px per tick with a frame step each tick until x reaches
                // 330 or more. From x -111 after a crash that takes 63 ticks, from 30 it takes 43.
                g_iplayerFrame++;
                if (g_iplayerFrame > 2) {
                    g_iplayerFrame = 0;

                }
                if (g_iplayerx < 330) {
                    g_iplayerx += 7;
                }
                if (m_shadowIndex < 4) {
                    m_shadowIndex++; //for shadow
                } else {
                    m_shadowIndex = 0;
                }
                break;

            case STATE_BACK_TO_MENU:
                // Drops the six game-over frames. The play loop loads them again when the next run
                // ends.
                for (int d = 0; d < 6; d++) {
                    g_maGameOverFrames[d] = null;
                }

                al.g_iGameState = 0;
                g_iloadingCounter = 0;

                // With the flag set, the path goes through the loading screen, which then waits
                // 200 ticks or a skip. Without it, play resumes directly.
                if (g_breloadFlag) {

                    setState(STATE_LOADING);
                    g_breloadFlag = false;
                } else {
                    setState(STATE_PLAY);
                }
                break;


            // Demo-over screen. The 0x10000 key calls al.quitApp().
            case 22:
                if ((al.g_iKeys & 0x10000) != 0) {
                    al.quitApp();
                }
                break;

            default:
                break;
        } //end switch

    }//end update

    /**
     * Draws the current state. Its only side effects are on g_iblinkCounter, g_ideathLoop,
     * g_ihealth below zero and the released image fields. The clip goes back to the full screen
     * after each clipped draw.
     */
    public final void paint(Graphics g) {
        switch (g_icurrentState) {
            // Draw order matters: the background, tree, panel and lower face come first, then the
            // blink, the upper layer and the text on top.
            case STATE_LOADING:
                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simageTree, 12, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(g_simageStoryPanel, 135, 195, Graphics.TOP | Graphics.LEFT);

                // The blink image shows on counts 4, 8, ..., 24, six flashes. Counts 25..50 show
                // only the lower face, and 51 resets to 0, so the cycle repeats every 51 paints.
                g_iblinkCounter++;
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);

                if(g_iblinkCounter%4==0&&g_iblinkCounter<25)
                {
                g.drawImage(g_simageStoryBlink, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
                else if(g_iblinkCounter%4!=0&&g_iblinkCounter<25)
                {
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
                else if(g_iblinkCounter%10==0&&g_iblinkCounter<=50)
                {
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
                if(g_iblinkCounter>50)
                g_iblinkCounter=0;

                g.drawImage(g_simageUpper, 160, 195, Graphics.TOP | Graphics.LEFT);
                // Rewrapped to 200 px on every paint. drawScrollingText reads the new Vector at
                // the line index it has kept, so the text must not change mid-screen.
                g_sgametext = "By Mars...Zack, don't mess this one up. Try not to cause too much damage this time!!";
                g_vTextBuffer = MenuScreen.wrapText(g_sgametext, 200);
                g.setClip(0, 0, 240, 320);
                drawScrollingText(g, 25, 100);
                // Shown under the same counter test that enables the skip in update.
                if (g_iloadingCounter > 20) {
                    MenuScreen.g_Font[0].drawText(g, "Press Fire to Skip", 70, 300, Graphics.TOP | Graphics.LEFT, true);
                }
                break;

            case STATE_SHIP_INTRO:
                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                // The base is drawn every paint. The overlay only shows when m_zackAnimDelay is
                // even, so it flickers.
                g.drawImage(g_simageZackBase, m_zackX, m_zackAnim, Graphics.TOP | Graphics.LEFT);
                if (m_zackAnimDelay % 2 == 0) {
                    g.drawImage(g_simageZackAnim, m_zackX, m_zackAnim, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 1) {
                    g.drawImage(g_simagezackScene1, 121, 90, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 2) {
                    g.drawImage(g_simagezackScene2, 84, 92, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 3) {
                    g.drawImage(g_simagezackScene3, 25, 100, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 4) {
                    g.drawImage(g_simagezackScene4, -26, 123, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 5) {
                    g.drawImage(g_simagezackScene5, 25, 137, Graphics.TOP | Graphics.LEFT);
                }
                // From scene 6 on, the whole 240x320 screen is filled over the ship.
                if (m_zackScene == 6) {
                    g.setColor(192, 0, 172);
                    g.fillRect(0, 0, 240, 320);

                }
                if (m_zackScene >= 7) {
                    g.setColor(192, 0, 172);
                    g.fillRect(0, 0, 240, 320);
                }
                break;

            case STATE_HELP:

                // The intro is over, so the help paint releases the ship images. STATE_LOADING
                // reloads them when needed again.
                if (g_simageZackBase != null) {
                    g_simagezackScene5 = null;
                    g_simagezackScene4 = null;
                    g_simagezackScene3 = null;
                    g_simagezackScene2 = null;
                    g_simagezackScene1 = null;
                    g_simageZackAnim = null;
                    g_simageZackBase = null;
                }   //end of if

                // help screen with labelled parts of the game screen
                g.drawImage(g_simageHelpBg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.setColor(228, 255, 177);
                g.fillRect(114, 302, 67, 8);
                g.setFont(g_fSmallBold);
                g.setColor(255, 255, 255);
                g.drawLine(45, 48, 35, 70);
                g.drawString("Fuel Bar", 10, 75, Graphics.TOP | Graphics.LEFT);
                g.drawLine(130, 36, 130, 60);
                g.drawString("Avoid!!", 110, 60, Graphics.TOP | Graphics.LEFT);
                g.drawLine(50, 220, 50, 300);
                g.drawString("Distance", 30, 185, Graphics.TOP | Graphics.LEFT);
                g.drawString("Covered", 30, 200, Graphics.TOP | Graphics.LEFT);
                g.drawLine(120, 250, 120, 303);
                g.drawString("Health", 90, 235, Graphics.TOP | Graphics.LEFT);
                g.drawLine(215, 200, 215, 260);
                g.drawString("Anger", 175, 160, Graphics.TOP | Graphics.LEFT);
                g.drawString("Meter", 180, 175, Graphics.TOP | Graphics.LEFT);
                g.drawLine(150, 200, 200, 280);
                g.drawString("Radar", 120, 185, Graphics.TOP | Graphics.LEFT);
                g.drawLine(91, 130, 130, 130);
                g.drawString("Power Ups", 137, 120, Graphics.TOP | Graphics.LEFT);
                // Each help image is clipped to a small box, so only part of it shows. The clip is
                // set back to the full screen before the outline rectangle.
                g.drawImage(g_simageHelp1, -121, 135, Graphics.TOP | Graphics.LEFT);
                g.setClip(50, 138, 35, 40);
                g.drawImage(g_simageHelp2, -17, 138, Graphics.TOP | Graphics.LEFT);
                g.setClip(35, 105, 25, 30);
                g.drawImage(g_simageHelp3, 15, 105, Graphics.TOP | Graphics.LEFT);
                g.setClip(0, 0, 240, 320);
                g.drawRect(1, 98, 90, 80);

                break;

            case STATE_PLAY:
                // Releases the help background. STATE_SHIP_INTRO loads it again before the next
                // help screen.
                if (g_simageHelpBg != null) {
                    g_simageHelpBg = null;
                }
                // Later draws cover earlier ones: background, ground objects, ground strip,
                // panels, fuel, health, sprites, shadow, player and overlays, distance, explosion.
                g.drawImage(g_simageBackground, g_ixscreen0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simageBackground, g_ixscreen1, 0, Graphics.TOP | Graphics.LEFT);
                for (int i = 0; i < g_vGroundObjects.size(); i++) {
                    obj1 = (GroundObject) g_vGroundObjects.elementAt(i);
                    obj1.paint(g);
                }

                g.drawImage(g_simageground, g_img0_x, 275, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simageground, g_img1_x, 275, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simageground, g_img2_x, 275, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simagePanelLeft, 0, 320, Graphics.LEFT | Graphics.BOTTOM);
                g.drawImage(g_simagePanelRight, 240, 320, Graphics.RIGHT | Graphics.BOTTOM);
                //for red-fuel bar
                if (g_ifuel <= 79) {
                    // The bar is revealed from x 112 to a width of g_ifuel px. At 40 fuel, 40 px
                    // show. Above 55 the bar shows on two ticks of every three.
                    g.setClip(112, 301, g_ifuel, 11); //for fuel area of red fuel bar
                    // blink when the fuel is nearly full
                    if (g_ifuel > 55) {
                        if (g_islowTickCounter <= 1) {
                            g.drawImage(g_simageFuelbar, 0, 320, Graphics.LEFT | Graphics.BOTTOM);
                        }
                    } else {
                        g.drawImage(g_simageFuelbar, 0, 320, Graphics.LEFT | Graphics.BOTTOM);
                    }
                } else if (g_ifuel > 79) {
                    g.drawImage(g_simageFuelbar, 0, 320, Graphics.LEFT | Graphics.BOTTOM);
                }

                g.setClip(0, 0, 240, 320);
                // Health is clamped to 0 here so the fill height never goes negative.
                if (g_ihealth < 0) {
                    g_ihealth = 0;
                }
                g.drawImage(g_simagehealth, g_ihealthbar_x, g_ihealthbar_y, Graphics.TOP | Graphics.LEFT);
                g.setColor(165, 218, 47);

                // At 3 or less, the full 30-px bar is drawn on two ticks of every three over the
                // real height. Example: at health 2 the bar alternates between 30 px and 6 px.
                if (g_ihealth <= 3) {
                    if (g_islowTickCounter <= 1) {
                        g.fillRect(g_ihealthbar_x + 2, g_ihealthbar_y + 3, 10, 30);
                    }
                }
                g.fillRect(g_ihealthbar_x + 2, g_ihealthbar_y + 3, 10, (g_ihealth * 3));
                for (int i = 0; i < g_vSprites.size(); i++) {
                    gamesprite = (GameSprite) g_vSprites.elementAt(i);
                    gamesprite.draw(g);
                }

                //for shadow
                g.setClip(g_iplayerx - g_maShadowFrameW[m_shadowIndex] + 7, g_iplayery + g_iplayerGravity + 25, g_maShadowFrameW[m_shadowIndex], g_maShadowFrameH[m_shadowIndex]);
                g.drawImage(g_simageshadow, g_iplayerx - g_maShadowFrameW[m_shadowIndex] + 7, g_iplayery + g_iplayerGravity + 25, Graphics.TOP | Graphics.LEFT);
                //player movement
                g.setClip(g_iplayerx, g_iplayery + g_iplayerGravity, g_maPlayerFrameW[g_iplayerFrame], g_maPlayerFrameH[g_iplayerFrame]);
                g.drawImage(g_splayer, g_iplayerx - g_maPlayerFrameX[g_iplayerFrame], g_iplayery + g_iplayerGravity, Graphics.TOP | Graphics.LEFT);
                if (GameSprite.jetPackOn && g_iplayerFrame == 1) //if jetPack on
                {
                    // Only on frame 1 while GameSprite.jetPackOn is set, the 55x35 slice at image x
                    // 55 is drawn.
                    g.setClip(g_iplayerx, g_iplayery + g_iplayerGravity + 15, 55, 35);
                    g.drawImage(g_simageJet, g_iplayerx - 55, g_iplayery + g_iplayerGravity + 15, Graphics.TOP | Graphics.LEFT);
                }
                // for anger meter
                for (int ang = 0; ang < g_iangerlevel; ang += 5) {
                    g.drawImage(g_simageanger, g_iangerMeterX + ang, g_iplayery + g_iplayerGravity + 45, Graphics.TOP | Graphics.LEFT);
                }
                g.setClip(0, 0, 240, 320);

                // Uses the same frame window and offsets as the player, so g_simagePower must
                // share the player strip's layout.
                if (g_bpower) {
                    g.setClip(g_iplayerx, g_iplayery + g_iplayerGravity, g_maPlayerFrameW[g_iplayerFrame], g_maPlayerFrameH[g_iplayerFrame]);
                    g.drawImage(g_simagePower, g_iplayerx - g_maPlayerFrameX[g_iplayerFrame], g_iplayery + g_iplayerGravity, Graphics.TOP | Graphics.LEFT);
                    g.setClip(0, 0, 240, 320);
                }

                g.setColor(255, 0, 0);
                // The distance is padded with six spaces, which shifts it right of x 18.
                MenuScreen.g_Font[2].drawText(g, "      " + g_idistance, 18, 300, Graphics.TOP | Graphics.LEFT, true);
                if (crash) {
                    // Shows a 90x76 frame selected by g_iexplosionLoop3, 10 px left of the player.
                    g.setClip(g_iplayerx - 10, g_iplayery, m_explosionFrameW[g_iexplosionLoop3], m_explosionFrameH[g_iexplosionLoop3]);
                    g.drawImage(g_simageexplosion, g_iplayerx - 10 - m_explosionFrameX[g_iexplosionLoop3], g_iplayery, Graphics.TOP | Graphics.LEFT);
                }

                break;

            case STATE_GAME_MENU:    //drawing the in-game menu

                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

                // The three entries are centred on x 125 at y 50, 90 and 130.
                for (int i = 0; i < 3; i++) {
                    if (i == g_imenuCursor) {
                        g.drawImage(menuSelectedImages[i], 125, 50 + i * 40, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        g.drawImage(menuImages[i], 125, 50 + i * 40, Graphics.HCENTER | Graphics.TOP);

                    }
                }

                break;

            case STATE_LEVEL_UP:

                g.setColor(-5242704);
                g.drawString("LVELUP_PAGE", 160, 120, Graphics.HCENTER | Graphics.TOP);

                break;
            case STATE_GAME_OVER:  //paint for end of game
                // g_ideathLoop steps by 2 on each paint through frames 0..4, then stays at 10,
                // which shows frame 5 and a caption. Only resetRun() resets it.
                if (g_ideathLoop < 2) {
                    g.drawImage(g_maGameOverFrames[0], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g_ideathLoop += 2;
                } else if (g_ideathLoop >= 2 && g_ideathLoop < 4) {
                    g.drawImage(g_maGameOverFrames[1], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g_ideathLoop += 2;
                } else if (g_ideathLoop >= 4 && g_ideathLoop < 6) {
                    g.drawImage(g_maGameOverFrames[2], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g_ideathLoop += 2;
                } else if (g_ideathLoop >= 6 && g_ideathLoop < 8) {
                    g.drawImage(g_maGameOverFrames[3], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g_ideathLoop += 2;
                } else if (g_ideathLoop >= 8 && g_ideathLoop < 10) {
                    g.drawImage(g_maGameOverFrames[4], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g_ideathLoop += 2;
                }
                if (g_ideathLoop == 10) {
                    g_ideathLoop = 10;
                    g.drawImage(g_maGameOverFrames[5], 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                    g.setFont(g_fMediumBold);
                    g.setColor(0, 0, 0);
                    // The caption follows the distance bracket. Example: 1500 falls in 1001..2000
                    // and gives "He's Green!".
                    if (g_idistance <= 500) {
                        g.drawString("Drunk alien crash-lands!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 500 && g_idistance <= 1000) {
                        g.drawString("Fireball from the sky!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 1000 && g_idistance <= 2000) {
                        g.drawString("He's Green!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 2000 && g_idistance <= 4000) {
                        g.drawString("Long Range Traveller!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 4000 && g_idistance <= 7000) {
                        g.drawString("From worlds far away", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 7000 && g_idistance <= 12000) {
                        g.drawString("New popular icon!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 12000 && g_idistance <= 15000) {
                        g.drawString("Global phenomenon!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    } else if (g_idistance > 15000 && g_idistance < 20000) {
                        g.drawString("They're everywhere!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    }
                    if (g_idistance >= 20000) {
                        g.drawString("UFO circles globe!", 120, 45, Graphics.HCENTER | Graphics.TOP);
                    }
                }

                MenuScreen.g_Font[0].drawText(g, "Press Fire", 90, 300, Graphics.TOP | Graphics.LEFT, true);

                break;
//---------------------------------------------------------------------------------------------------------------------------------------------

            case STATE_OUTRO:
                // The background and ship only appear from scene 3. Scenes 0..2 are a solid fill.
                if (m_zackScene > 2) {
                    g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(g_simageZackBase, m_zackX, m_zackAnim, Graphics.TOP | Graphics.LEFT);

                    if (m_zackAnimDelay % 2 == 0) {
                        g.drawImage(g_simageZackAnim, m_zackX, m_zackAnim, Graphics.TOP | Graphics.LEFT);
                    }
                }//if
                if (m_zackScene <= 1) {
                    g.setColor(192, 0, 172);
                    g.fillRect(0, 0, 240, 320);
                }
                if (m_zackScene == 2) {
                    g.setColor(192, 0, 172);
                    g.fillRect(0, 0, 240, 320);
                }
                // Scenes 3..7 replay the intro images in reverse order, then 8..10 show the outro
                // images. Every scene from 11 to 35 shows scene 11.
                if (m_zackScene == 3) {
                    g.drawImage(g_simagezackScene5, 25, 137, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 4) {
                    g.drawImage(g_simagezackScene4, -26, 123, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 5) {
                    g.drawImage(g_simagezackScene3, 25, 100, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 6) {
                    g.drawImage(g_simagezackScene2, 84, 92, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 7) {
                    g.drawImage(g_simagezackScene1, 121, 90, Graphics.TOP | Graphics.LEFT);
                }
                 if (m_zackScene == 8) {
                    g.drawImage(g_simagezackScene8, 110, 80, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 9) {
                    g.drawImage(g_simagezackScene9, 51, 114, Graphics.TOP | Graphics.LEFT);
                }
                if (m_zackScene == 10) {
                    g.drawImage(g_simagezackScene10, 8, 148, Graphics.TOP | Graphics.LEFT);
                }

                if (m_zackScene >= 11) {
                    g.drawImage(g_simagezackScene11, 4, 140, Graphics.TOP | Graphics.LEFT);
                }
                break;

//---------------------------------------------------------------------------------------------------------------------------------------------

            //for game completion

            case STATE_COMPLETE:
                // Same layout and blink as the loading screen, with the completion text.
                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.drawImage(g_simageTree, 12, 0, Graphics.TOP | Graphics.LEFT);

                g.drawImage(g_simageStoryPanel, 135, 195, Graphics.TOP | Graphics.LEFT);

                g_iblinkCounter++;
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);
                if(g_iblinkCounter%4==0&&g_iblinkCounter<25)
                {
                g.drawImage(g_simageStoryBlink, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
                else if(g_iblinkCounter%4!=0&&g_iblinkCounter<25)
                {
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
                else if(g_iblinkCounter%10==0&&g_iblinkCounter<=50)
                {
                g.drawImage(g_simageLower, 29, 19, Graphics.TOP | Graphics.LEFT);
                }
               if(g_iblinkCounter>50)
                g_iblinkCounter=0;

                g.drawImage(g_simageUpper, 160, 195, Graphics.TOP | Graphics.LEFT);

                g_sgametext = "By all the rings of Argon... you did it Zack!!! I can't believe it... well done! Oh... and your wife just called...";
                g_vTextBuffer = MenuScreen.wrapText(g_sgametext, 200);
                g.setClip(0, 0, 240, 320);
                drawScrollingText(g, 25, 100);

                MenuScreen.g_Font[0].drawText(g, "Press Fire", 90, 300, Graphics.TOP | Graphics.LEFT, true);

                break;
//---------------------------------------------------------------------------------------------------------------------------------------------

            case STATE_DISTANCE: /// for distence
                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                MenuScreen.g_Font[0].drawText(g, "Total Distance Travelled", 60, 120, Graphics.TOP | Graphics.LEFT, true);

                // The distance is padded with one space, and the unit label starts at x 145.
                MenuScreen.g_Font[2].drawText(g, " " + g_idistance, 90, 140, Graphics.TOP | Graphics.LEFT, true);
                MenuScreen.g_Font[0].drawText(g, "Kms", 145, 140, Graphics.TOP | Graphics.LEFT, true);

                // Same shadow and frame offsets as in play, but without the speed term in y.
                g.setClip(g_iplayerx - g_maShadowFrameW[m_shadowIndex] + 7, g_iplayery + 25, g_maShadowFrameW[m_shadowIndex], g_maShadowFrameH[m_shadowIndex]);
                g.drawImage(g_simageshadow, g_iplayerx - g_maShadowFrameW[m_shadowIndex] + 7, g_iplayery + 25, Graphics.TOP | Graphics.LEFT);
                g.setClip(g_iplayerx, g_iplayery, g_maPlayerFrameW[g_iplayerFrame], g_maPlayerFrameH[g_iplayerFrame]);
                g.drawImage(g_splayer, g_iplayerx - g_maPlayerFrameX[g_iplayerFrame], g_iplayery, Graphics.TOP | Graphics.LEFT);

                MenuScreen.g_Font[0].drawText(g, "Press Fire", 90, 300, Graphics.TOP | Graphics.LEFT, true);

                break;

          case 22:
                g.drawImage(g_simageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                // Draws an "OK" soft-key label on the right. Only mask 0x10000 is handled on this
                // screen.
                MenuScreen.drawSoftKeyRight(g, "OK");

                MenuScreen.g_Font[0].drawText(g, "DEMO OVER", 120, 80, Graphics.VCENTER | Graphics.HCENTER, true);
                MenuScreen.g_Font[0].drawText(g, "Purchase Full version.", 120, 160, Graphics.VCENTER | Graphics.HCENTER, true);
                break;

            default:
                break;
        }

    }//end of paint

    /**
     * Each accepted value is stored as is. Any other value leaves g_icurrentState unchanged.
     */
    private void setState(int i) {
        switch (i) {
            case STATE_LOADING:
                g_icurrentState = STATE_LOADING;
                break;

            case STATE_SHIP_INTRO:
                g_icurrentState = STATE_SHIP_INTRO;
                break;

            case STATE_HELP:
                g_icurrentState = STATE_HELP;
                break;

            case STATE_PLAY:
                g_icurrentState = STATE_PLAY;
                break;

            case STATE_GAME_MENU:
                g_icurrentState = STATE_GAME_MENU;
                break;

            case STATE_LEVEL_UP:
                g_icurrentState = STATE_LEVEL_UP;
                break;

            case STATE_GAME_OVER:
                g_icurrentState = STATE_GAME_OVER;
                break;

            case STATE_OUTRO:
                g_icurrentState = STATE_OUTRO;
                break;
            case STATE_COMPLETE:
                g_icurrentState = STATE_COMPLETE;
                break;
            case STATE_DISTANCE:
                g_icurrentState = STATE_DISTANCE;
                break;
            case STATE_BACK_TO_MENU:
                g_icurrentState = STATE_BACK_TO_MENU;
                break;

            case 22:
                g_icurrentState = 22;
                break;
            default:
                break;
        }

    }

    //-----------------------------------------------------------
    //to reset the spawn position
    private static void reInit_img_x() {
        // Result: 320, 530 and 740, all to the right of the 240-px screen.
        g_img0_x = 320;
        g_img1_x = g_img0_x + 210;
        g_img2_x = g_img1_x + 210;

    }//end reInit_img_x

    private static int randomInRange(int range, int min) {
        // For a positive range, the remainder's absolute value is below range, so the result is
        // min..min + range - 1. Example: range 4, min 1 gives 1..4.
        return Math.abs(g_random.nextInt() % range) + min;
    }

    // random value in 1..range, rerolled up to twice to avoid repeating the last one
    private static int randomNonRepeating(int range, int min) {
        // A new Random is made on each call. Example: if the last value was 3 and 3 is rolled, it
        // is rolled up to twice more, and the value kept may still be 3.
        Random r = new Random();
        int k = Math.abs(r.nextInt() % range) + 1;
        if (k == m_lastRandDigit) {
            k = Math.abs(r.nextInt() % range) + 1;
        }
        if (k == m_lastRandDigit) {
            k = Math.abs(r.nextInt() % range) + 1;
        }
        m_lastRandDigit = k;
        return k;
    }

    // types out the wrapped text one character at a time
    private void drawScrollingText(Graphics g, int textX, int textY) {
        // The textX argument is replaced by 25. Completed lines are drawn at x 25 too.
        g.setClip(0, 0, 240, 320);
        textX = 25;
        // The delay is decremented on every call, and a character is added only when it reaches
        // exactly 0. It is then reset to 2, so one character is typed every two paints.
        g_i_text_delay--;

        if (g_bLineIndex < g_vTextBuffer.size()) {
            String text = (String) g_vTextBuffer.elementAt(g_bLineIndex);
            if (g_i_text_index < text.length() && g_i_text_delay == 0) {
                g_sbinputText.append(text.charAt(g_i_text_index));
                g_i_text_index++;
                g_i_text_delay = 2; // scroll delay
            } else if (g_i_text_index == text.length()) {
                g_bLineIndex++;
                if (g_bLineIndex >= 10) {
                    m_linesScrolled++;
                }
                g_i_text_index = 0;
                textX = 25;
                g_sbinputText.setLength(0);
            }
            // An empty line is passed over in a single call without any typing delay.
            if (text.length() == 0) {
                g_sbinputText.append(text);
                g_bLineIndex++;
                g_i_text_index = 0;
                textX = 25;
                g_i_text_delay = 2; // scroll delay
                g_sbinputText.setLength(0);
            }
        }

        try {
            // Completed lines are drawn from the first visible one down, 15 px apart, starting at
            // y 100.
            for (int k = m_linesScrolled; k < g_bLineIndex; k++) {
                g.setColor(255, 255, 255);
                g.setFont(g_fSmallBold);
                String t = (String) g_vTextBuffer.elementAt(k);
                int bottomupOrderingPos = k - m_linesScrolled;

                MenuScreen.g_Font[0].drawText(g, t, 25, 100 + bottomupOrderingPos * 15, Graphics.TOP | Graphics.LEFT, true);
            }
            // The partial line is drawn one character at a time so that x can advance per glyph. A
            // space adds 4 px. Any other character adds MenuScreen.a_bFont1CharWidth at its index in
            // MenuScreen.a_bFont1CharCode, plus 1. The lookup compares the character cast to a byte, and
            // a character not in the table uses entry 0.
            if (g_sbinputText.length() != 0) {
                // The partial line sits one row below the last completed one, at y 100 + 15 ×
                // (lines completed minus lines scrolled).
                int visibleLine = g_bLineIndex - m_linesScrolled;
                int textY1 = 100 + visibleLine * 15;  //last line
                for (int i = 0; i < g_sbinputText.length(); i++) {
                    MenuScreen.g_Font[0].drawText(g, g_sbinputText.charAt(i) + "", textX, textY1, Graphics.TOP | Graphics.LEFT, true);
                    byte c = (byte) g_sbinputText.charAt(i);
                    int n = 0;
                    for (int j = 0; j < MenuScreen.a_bFont1CharCode.length; j++) {
                        if (c == MenuScreen.a_bFont1CharCode[j]) {
                            n = j;
                            break;
                        }
                    }
                    if (g_sbinputText.charAt(i) == ' ') {
                        textX += 4;
                    } else {
                        textX += MenuScreen.a_bFont1CharWidth[n] + 1;
                    }
                }
                g.setColor(0xFFFFFF);
            }
        } catch (Exception e) {
            System.out.println("Exception in level text " + e);
        }
    }//end draw Scrolling text

}//end of class game
