/*
 * Runs the screens around the game: an animated intro, a loading screen, an eight-item menu, text
 * pages, sound settings, local and online score tables, name entry and exit and demo-over pages.
 * One static page number, g_iPage, selects what paint draws and how update reacts to the bits in
 * al.g_iKeys; setPage switches the number and loads what the new page needs. Order matters: the
 * constructor starts INTRO_PAGE, the LOADING_PAGE setup creates g_Sound and g_SaveData, and the
 * first MENU_PAGE setup fills g_Font, and later pages use all three without checks. Images come
 * from one packed resource through loadImage, and online scores arrive as a "~~"-separated string
 * that parseScores turns into a_sScoreName and a_sScoreValue.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen implements Entity
{
  /**
   * Set by the 0x8000 bit on the Hall of Fame page. Together with g_bScoresLoaded it picks one of
   * that page's three drawing states: the notice text, the waiting message, or the score list.
   */
  protected static boolean g_bScoreDisplayRequested = false;
  /**
   * Stays true from the first ScoreConnection(0) the Hall of Fame paint creates until the page is
   * left with 0x10000, so each visit opens at most one connection from paint.
   */
  protected static boolean g_bScoreServerActive = false;
  /**
   * Set only at the end of parseScores, so it stays false if parsing throws part way.
   */
  protected static boolean g_bScoresLoaded = false;

  /**
   * Both fonts are small system fonts. g_smallPlainFont also measures line widths in wrapText.
   */
  private static Font g_smallPlainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  private static Font g_smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

  /**
   * Index of the icon that lost the selection, drawn with the shrinking g_iPrevMenuItemScrollPos
   * so it sinks while the new one rises.
   */
  private static int g_iPrevMenuItem = 0;
  /**
   * Number of stacked copies of the selected icon. Paint adds 8 and clamps at 17 (0, 8, 16, 17),
   * and a selection change resets it to 0. The previous item gets the old count, which paint
   * lowers by 8 with no clamp; a negative count just draws nothing.
   */
  private static int g_iMenuItemScrollPos = 0;
  private static int g_iPrevMenuItemScrollPos = 0;


  /**
   * The page numbers are only compared with each other in setPage, paint and update, so each must
   * stay distinct.
   */
  private static final int INTRO_PAGE = 0;
  private static final int LOADING_PAGE = 1;
  private static final int MENU_PAGE = 2;
  private static final int BACKGROUND_PAGE = 3;
  private static final int INSTRUCTION_PAGE = 4;
  private static final int SOUNDSETTING_PAGE = 5;
  private static final int SCORE_PAGE = 6;
  private static final int HALLOFFAME_PAGE = 7;
  private static final int ABOUT_PAGE = 8;
  private static final int EXIT_PAGE = 9;
  private static final int START_PAGE = 10;
  private static final int GETPLAYERNAME_PAGE = 11;
  private static final int SUBMITSCORE_PAGE = 12;

  /**
   * Reached only from SCORECONN_PAGE when g_iLoadScreenFrame is zero or more. It offers just
   * 0x10000, which quits.
   */
  private static final int DEMOFINISHED_PAGE = 22;

  /**
   * Entering it creates ScoreConnection(2). Paint shows a loading line until g_bDataLoaded turns
   * true, and 0x4020 then leaves.
   */
  private static final int SCORECONN_PAGE = 23;


  /**
   * Starts at INTRO_PAGE, which paint needs because the constructor loads the intro images.
   */
  private static int g_iPage = INTRO_PAGE;

  /**
   * Read from g_SaveData.iLevel on the loading page and copied into a new game's g_iscore. On exit
   * it is raised to al.g_Game.g_iscore if that is higher.
   */
  protected static int g_iLevel = 0;
  protected static int g_iPlayerScore = 0;
  /**
   * Slot in g_SaveData's score table found by checkHighScore, -1 when the score beats none.
   * insertScore uses it once the name is confirmed.
   */
  private static int g_iPlayerPosition;


  /**
   * Selected menu entry, kept in 0..a_sMenuItemName.length-1 by wrapping in update. It indexes
   * both i_MenuItem and the page switch.
   */
  private static int g_iMenuItem = 0;


  /**
   * Counts Hall of Fame paints in the waiting state. The connection starts on the sixth, and the
   * count is cleared only when the page is left with 0x10000.
   */
  private static int g_iWaitCount = 0;

  /**
   * Intro frame index 0..2, shared by logoImg, blockImg, introLogoPos and blockPosition.
   */
  private byte logoImgIndex = 0;
  private byte currentBlockImage = 0;

  /**
   * On the intro page it counts updates up to 51. On the loading page it wraps 0..10 to blink the
   * prompt, and intro paint lets introRate chase it.
   */
  private static int g_iTickerCount = 0;

  /**
   * Multi-tap countdown. Each letter key press sets it to 20, and paint lowers it by one while the
   * name is under 8 characters. At 0, pressing the same key again appends a new letter instead of
   * changing the last one.
   */
  private static int currentChar = 20;
  /**
   * Key (0..9) pressed last on the name page, compared with the next press to decide between
   * append and cycle.
   */
  private static int currentKey = 0;
  /**
   * Position inside the last key's letter table, wrapped back to 0 past the table's end.
   */
  private static int currentLetter = 0;

  /**
   * Fixed at 160 by setTextLines: the height of the scrolling text window and the offset of the
   * down arrow.
   */
  private static int g_iTextContentHeight = 0;
  /**
   * Vertical offset of the scrolling text. It is 0 at the top and goes negative as the text
   * scrolls up; scrollList clamps it.
   */
  private static int g_iTextScrollPos = 0;
  /**
   * Lines times 15 pixels minus the 160-pixel window. For example, 14 lines give 210 - 160 = 50,
   * so the offset runs from -50 to 0.
   */
  private static int g_iTextScrollMax = 0;


  /**
   * One table per digit key, cycled in order by repeated presses. Keys 7 and 9 have five entries,
   * key 1 three and key 0 one.
   */
  private static char[] a_cAlphabetKey0 = {'0'};
  private static char[] a_cAlphabetKey1 = {'1','.','-'};
  private static char[] a_cAlphabetKey2 = {'a','b','c','2'};
  private static char[] a_cAlphabetKey3 = {'d','e','f','3'};
  private static char[] a_cAlphabetKey4 = {'g','h','i','4'};
  private static char[] a_cAlphabetKey5 = {'j','k','l','5'};
  private static char[] a_cAlphabetKey6 = {'m','n','o','6'};
  private static char[] a_cAlphabetKey7 = {'p','q','r','s','7'};
  private static char[] a_cAlphabetKey8 = {'t','u','v','8'};
  private static char[] a_cAlphabetKey9 = {'w','x','y','z','9'};

  /**
   * Character codes for font 0, paired by index with the rows read from /zackmenu.cpl in the
   * MENU_PAGE setup. It holds 82 entries, and the cast stores 169 as -87 because a byte cannot
   * hold it.
   */
  public static byte a_bFont1CharCode[] = {
    65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90,
    97,98,99,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,
    48,49,50,51,52,53,54,55,56,57,
    63,38,33,92,40,41,42,45,35,37,36,58,59,44,95,(byte)169,64,39,124,46
  };

  /**
   * Filled from column 2 of /zackmenu.cpl on the first MENU_PAGE setup and null before that.
   */
  public static byte a_bFont1CharWidth[];

  /**
   * Eight entries, whose length bounds the menu wrap. Paint rewrites entry 0 while
   * al.g_bGameActive is set.
   */
  private static String a_sMenuItemName[] = {"Start","Instructions","Controls","Sound Settings","Top Score","Hall Of Fame","About","Exit"};
  /**
   * Ten online score slots. parseScores resets them to these placeholder values before filling
   * them, and drawTopScores draws them.
   */
  public static String a_sScoreName[] = {"empty","empty","empty","empty","empty","empty","empty","empty","empty","empty"};
  public static String a_sScoreValue[] = {"--","--","--","--","--","--","--","--","--","--"};



  /**
   * Handed to the SoundPlayer constructor in the loading setup. playMusic later loads other paths
   * into slot 0.
   */
  private static String a_sMusic[] = {"/intro.mid"};
  private static String a_sType[] = {"audio/midi"};

  /**
   * Set to an empty string by checkHighScore and replaced by the typed name only when one was
   * entered.
   */
  protected static String g_sPlayerName;
  /**
   * Lines drawn by the scrolling Background paint. setTextLines sets it, and it can share its
   * vector with a_vInstructionLines.
   */
  private static Vector a_vTextLines = new Vector();



  /**
   * Each text page replaces this with a fresh vector from wrapText. removeAllElements first
   * empties the old vector, which a_vTextLines may still reference from an earlier setTextLines
   * call.
   */
  private static Vector a_vInstructionLines = new Vector();
  /**
   * Name being typed, held to at most 8 characters by the checks in the name-entry branches. It is
   * cleared only after a non-empty name is confirmed.
   */
  private static StringBuffer a_sbUserName = new StringBuffer();

  /**
   * The instance given to the constructor, passed on when START_PAGE creates a GameScene.
   */
  private static al g_Canvas;

  private static Image i_BckImg, i_IntroImg, i_PressKey, i_Up, i_Down;
  private static Image i_CurrentMenu;
  /**
   * One icon per menu entry, indexed like g_iMenuItem. loadImage returns null on failure, so a
   * slot can be null.
   */
  private static Image[] i_MenuItem = new Image[8];

  protected static SaveData g_SaveData;
  /**
   * Created with three slots on the loading page. This code fills slot 0 (text) and slot 2
   * (digits) in the MENU_PAGE setup.
   */
  protected static BitmapFont[] g_Font;
  private static SoundPlayer g_Sound;
  /**
   * Intro animation frames, loaded in the constructor and set to null by the LOADING_PAGE setup.
   */
  private Image[] logoImg;
  private Image[] blockImg;
  private Image introImage;

  /**
   * Intro paint raises it by one whenever it is below g_iTickerCount. The frames step on every
   * paint where it is even, so their speed depends on how paint and update calls interleave.
   */
  private byte introRate;

  private int introLogoX = 16;
  private int introLogoY = 219;

  /**
   * Per-frame top-left positions, indexed by logoImgIndex like the images they place.
   */
  private int[][] introLogoPos = {{79, 94}, {80, 105}, {79, 98}};
  private int[][] blockPosition = {{0, 118}, {39, 0}, {95, 0}};


  static boolean g_bDataLoaded = false;
  /**
   * Read by SCORECONN_PAGE: a negative value sends the 0x4020 bit back to the intro, otherwise to
   * the demo-over page.
   */
  static int g_iLoadScreenFrame = 0;
  /**
   * Path last passed to g_Sound.load. playMusic compares against it so that calling it on every
   * paint reloads only when the path changes.
   */
  private static String g_sCurrentMusic = "";

  /**
   * Loads the intro frames first, because setPage(INTRO_PAGE) and the first paint rely on them.
   * Any failure here is swallowed, leaving null images.
   */
  public MenuScreen(al instance)
  {
    try
    {
        logoImg = new Image[3];
        blockImg = new Image[3];
        for (byte b = 0; b < 3; b++)
        {
            // Builds names logo1..logo3 and block1..block3 from b + 1.
            logoImg[b] = Image.createImage("/synqualogo/logo" + (b + 1) + ".png");
            blockImg[b] = Image.createImage("/synqualogo/block" + (b + 1) + ".png");
        }
        introImage = Image.createImage("/synqualogo/synqua.png");
    }
    catch(Exception e)
    {
    }

    g_Canvas = instance;

    // Also loads packed image 87 into GameScene.g_splayer.
    setPage(INTRO_PAGE);

    try{
        loadImage(91);
    }
    catch(Exception e)
    {
    }


  }

  private static final int[][] menuIntro_item = {{0, 45, 80, 124, 159, 198}, {0, 0, 0, 0, 0, 0}};
  private static final int[][] Item_imgPos = {{40, 35, 40, 35, 40, 42}, {23, 23, 23, 23, 23, 23}};


  /**
   * Sets g_iPage and prepares what the page needs. START_PAGE does not stay on a page of its own:
   * it goes through MENU_PAGE and then changes al.g_iGameState. A value with no case leaves
   * g_iPage unchanged.
   */
  private void setPage(int page)
   {
    switch(page)
    {
        case INTRO_PAGE:
        {
            g_iPage = INTRO_PAGE;
            try
            {
                // Stored in a GameScene field for use outside this class; it is null when loading
                // fails.
                GameScene.g_splayer = loadImage(87);
            }
            catch(Exception e)
             {
                System.out.println("Exception during creating loading img " + e);

             }
             break;
        }

        case LOADING_PAGE:
        {
            g_iPage = LOADING_PAGE;
            // Restarts the counter so the loading page's 0..10 blink cycle begins at 0.
            g_iTickerCount = 0;
            // Drops the intro images so they can be collected once the animation is over.
            logoImg = null;
            blockImg = null;
            introImage = null;

            try
            {
                i_IntroImg = loadImage(43);
                i_PressKey = loadImage(74);
                try
                {
                    // loadImage catches its own errors and returns null, so a failed icon normally
                    // leaves a null slot rather than reaching this catch.
                    i_MenuItem[0]=loadImage(0);     //Start Icon

                    i_MenuItem[1]=loadImage(7);     //Instructions Icon
                    i_MenuItem[2]=loadImage(8);     //Controls Icon
                    i_MenuItem[3]=loadImage(10);    //Sound Settings Icon


                    i_MenuItem[4]=loadImage(12);    //Top Score Icon
                    i_MenuItem[5]=loadImage(14);    //Hall Of Fame Icon
                    i_MenuItem[6]=loadImage(15);    //About Icon
                    i_MenuItem[7]=loadImage(16);    //Exit Icon

                }
                catch(Exception e)
                {
                    System.out.println(e);
                }

            }
            catch(Exception e)
            {
                System.out.println("Exception during creating imgs for INTRO_PAGE" + e);

            }

                // Sound, fonts and save data are created here, outside the image try blocks, so
                // later pages get them even when images fail.
                g_Sound = new SoundPlayer(a_sMusic, a_sType);


                g_Font = new BitmapFont[3];
                // Loads the stored settings, then copies the sound flag into g_Sound and the level
                // into g_iLevel. Every later page that touches g_Sound or g_SaveData relies on
                // this step having run.
                g_SaveData = new SaveData("Zack");
                g_SaveData.loadData();
                g_Sound.bSoundOn = g_SaveData.bSound;
                g_iLevel = g_SaveData.iLevel;
                System.out.println("get level from rms " + g_SaveData.iLevel );
                System.out.println("get sound from rms " + g_SaveData.bSound );
                break;
        }
        case MENU_PAGE:
        {
            g_iPage = MENU_PAGE;
            // The setup runs only while i_CurrentMenu is null. It therefore runs once after a
            // successful load and is retried on the next visit if image 53 failed.
            if (i_CurrentMenu == null)
            {
                try
                {
                    if (i_BckImg != null)
                    {
                        i_BckImg = null;
                    }
                    if (i_PressKey != null)
                    {
                        i_PressKey = null;
                    }
                    // i_BckImg and i_PressKey were set to null just above, so only the images
                    // loaded here remain referenced.
                    i_CurrentMenu = loadImage(53);   // menu background
                    loadImage(52);
                    i_Up = loadImage(19);     // scroll Up
                    i_Down = loadImage(17);     // scroll down
                    i_BckImg = loadImage(20);   // Background

                    // Each row of the data file feeds one glyph of font 0: column 0 is its x,
                    // column 1 its y, column 2 its width and column 3 its offset. The file needs
                    // at least four columns and as many rows as a_bFont1CharCode has entries.
                    short a_iZackMenuData[][] = readMenuData("/zackmenu.cpl");
                    int[] iOffX = new int[a_iZackMenuData.length];
                    int[] iOffY = new int[a_iZackMenuData.length];
                    byte[] a_bCharOffset = new byte[a_iZackMenuData.length];
                    a_bFont1CharWidth = new byte[a_iZackMenuData.length];

                    for (int n = 0; n < iOffX.length; n++)
                    {
                     iOffX[n] = a_iZackMenuData[n][0];
                     iOffY[n] = a_iZackMenuData[n][1];
                     a_bFont1CharWidth[n] = (byte)a_iZackMenuData[n][2];
                     a_bCharOffset[n] = (byte)a_iZackMenuData[n][3];
                    }

                    // loadFont builds a font only into an empty slot, so a font already in place
                    // is kept.
                    loadFont(0, "/font.png", (byte)11, (byte)12, a_bFont1CharCode, a_bFont1CharWidth, a_bCharOffset, iOffX, iOffY, (byte)62, (byte)1);
                    // Digit font for scores. The x positions start as running sums of the widths,
                    // 0, 0+9 = 9 and 9+8 = 17, and all glyphs sit at y 0.
                    loadFont(2, "/score.png", (byte)12, (byte)5, new byte[] { 48,49,50,51,52,53,54,55,56,57 }, new byte[] { 9,8,9,10,10,9,10,11,10,10 }, new byte[] { 13,13,13,13,13,13,13,13,13,13 }, new int[] { 0,9,17,26,36,46,55,65,76,88 }, new int[] { 0,0,0,0,0,0,0,0,0,0 }, (byte)10, (byte)0);
                }
                catch(Exception e)
                {
                    System.out.println("Exception during creating imgs for MENU_PAGE " + e);
                }
            }
          break;
        }

        case BACKGROUND_PAGE:
        {
             System.out.println("222222222222222222");
             g_iPage = BACKGROUND_PAGE;
             // Wraps at width 200 (lines narrower than 190 pixels) and hands the lines to
             // setTextLines, which resets the scroll to the top.
             a_vInstructionLines.removeAllElements();
             a_vInstructionLines = wrapText("You are Zack, a true green-blooded Martian, whose mission is to explore this beautiful planet we call Earth. ^But the sky is a busy place and incoming passenger aircrafts, balloons, test-fired rockets and low orbit satellites are going to challenge your piloting skills to the max!",200);
             setTextLines(a_vInstructionLines);
             // Copies the live sound flag and level into g_SaveData's fields on entering this
             // page.
             g_SaveData.bSound = g_Sound.bSoundOn;
             g_SaveData.iLevel = g_iLevel;
             break;
        }
        case INSTRUCTION_PAGE:
        {
                g_iPage = INSTRUCTION_PAGE;
                a_vInstructionLines.removeAllElements();
                a_vInstructionLines = wrapText("Use the 5 key to fire your boosters. ^^Collect power-ups to replenish your health and fuel. ^^Do not cause too much damage! When the Anger Meter starts flashing, beware of enemy jets! ^Hint: A surprise awaits once you exceed the 20000 kms mark!",200);
                setTextLines(a_vInstructionLines);
                break;
        }
        case SOUNDSETTING_PAGE:
        {
            g_iPage = SOUNDSETTING_PAGE;
            break;
        }
        case SCORE_PAGE:
        {
            g_iPage = SCORE_PAGE;
            break;
        }
       case HALLOFFAME_PAGE:
       {
           g_iPage = HALLOFFAME_PAGE;
           a_vInstructionLines.removeAllElements();
           // Clears both display flags so the page opens on its notice text. The lines are not
           // passed to setTextLines, because this page's paint draws a_vInstructionLines directly.
           a_vInstructionLines = wrapText("List of top 10 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.", 200);
           g_bScoreDisplayRequested = false;
           g_bScoresLoaded = false;
           break;
       }
        case ABOUT_PAGE:
        {
            g_iPage = ABOUT_PAGE;
            a_vInstructionLines.removeAllElements();
            // A narrower width of 150 allows lines under 140 pixels, to fit the text at x 50.
            a_vInstructionLines = wrapText("^Zack The Martian ^^Developed By Bluefield Studios ^^Licensed To Redcliff Entertainment.", 150);
            break;
        }
        case EXIT_PAGE:
        {
            g_iPage = EXIT_PAGE;
            a_vInstructionLines.removeAllElements();
            a_vInstructionLines = wrapText("Bail Out?", 200);

            break;
        }
        case START_PAGE:
        {
            // Puts the menu up first, so the menu is what shows when control returns here. A
            // GameScene is built only when none is active, and it starts with g_iscore set to
            // g_iLevel.
            setPage(MENU_PAGE);
            if (!al.g_bGameActive)
            {
                try
                {
                    al.g_Game = new GameScene(g_Canvas);
                    al.g_Game.g_iscore = g_iLevel;
                }
                catch (Exception e)
                {
                    System.out.println("error in creation game object menu class" + e);
                }
            }

            // Set even when GameScene creation failed and was only printed.
            al.g_iGameState = 1;
            break;
        }
        case GETPLAYERNAME_PAGE:
        {
            g_iPage = GETPLAYERNAME_PAGE;
            // Starts the countdown full, so a different key appends while a repeated key within 20
            // paints cycles.
            currentChar = 20;
            break;
        }
        case SUBMITSCORE_PAGE:
        {
            g_iPage = SUBMITSCORE_PAGE;
            a_vInstructionLines.removeAllElements();
            a_vInstructionLines = wrapText("Wanna compete with other gamers? ^Submit your score now ... ^^(Note: This function is available  only with compatible handsets & operator networks.)",200);
            setTextLines(a_vInstructionLines);
            break;
        }
        case DEMOFINISHED_PAGE:
        {
            g_iPage = DEMOFINISHED_PAGE;
            break;
        }
        case SCORECONN_PAGE:
        {
            g_iPage = SCORECONN_PAGE;
            try
            {
                // The connection is created and dropped; this page only watches g_bDataLoaded and
                // g_iLoadScreenFrame afterwards.
                new ScoreConnection(2);
            }
            catch (Exception e)
            {
                System.out.println("Error " + e);
            }
            break;
        }
      }
    }

    /**
     * Draws the current page for a 240 by 320 area with fixed coordinates. Most pages call
     * playMusic and g_Sound.refresh on every paint, so the intro tune returns on the first paint
     * after the menu click sound.
     */
    public final void paint(Graphics g)
    {
        switch(g_iPage)
        {
            case INTRO_PAGE:
              {
                    g.setColor(-353703169);
                    g.fillRect(0, 0, 240, 320);
                    // introRate climbs one step per paint toward g_iTickerCount. While it stays
                    // even between updates, the frame advances on every paint.
                    if (introRate < g_iTickerCount)
                    {
                        introRate++;
                    }
                    if (introRate % 2 == 0)
                    {
                        if (logoImgIndex < 2)
                        {
                            logoImgIndex++;
                        }
                        else
                        {
                            logoImgIndex = 0;
                        }
                        // currentBlockImage cycles 0 to 5 and the block image is drawn only for 0
                        // to 2, so it shows for three steps out of six while the logo cycles its
                        // three frames.
                        if (currentBlockImage < 5)
                        {
                            currentBlockImage++;
                        }
                        else
                        {
                            currentBlockImage = 0;
                        }
                    }

                    if (currentBlockImage < 3)
                    {
                        // The block, the logo and both position tables share logoImgIndex, so each
                        // frame draws a matching pair.
                        g.drawImage(blockImg[logoImgIndex], blockPosition[logoImgIndex][0], blockPosition[ logoImgIndex][1], Graphics.TOP | Graphics.LEFT);
                    }
                    g.drawImage(logoImg[logoImgIndex], introLogoPos[logoImgIndex][0], introLogoPos[logoImgIndex][1],
                                Graphics.TOP | Graphics.LEFT);
                    g.drawImage(introImage, introLogoX, introLogoY,
                                Graphics.TOP | Graphics.LEFT);
            }
            break;
           case LOADING_PAGE:
           {
               playMusic("/intro.mid", "audio/midi");
               g_Sound.refresh();
               // g_iTickerCount runs 0..10 in update, so the prompt is hidden at 0, 5 and 10,
               // three of every eleven values.
               g.drawImage(i_IntroImg, 0, 0, Graphics.TOP | Graphics.LEFT);
               // blinking "press key" prompt
               if (g_iTickerCount % 5 != 0)
               {
                   g.drawImage(i_PressKey, 120, 302, Graphics.TOP | Graphics.HCENTER);
               }
               break;
           }

             case MENU_PAGE:
            {
                // The selected icon's count grows and the previous one's shrinks by the same 8 per
                // paint, giving a short rise and fall after each selection change.
                g_iMenuItemScrollPos += 8;
                g_iPrevMenuItemScrollPos -= 8;


                if (g_iMenuItemScrollPos > 17)
                    g_iMenuItemScrollPos = 17;
                if (g_iMenuItemScrollPos < 0)
                    g_iMenuItemScrollPos = 0;

                g.drawImage(i_CurrentMenu, 0, 0, Graphics.TOP | Graphics.LEFT);

                // Entry 0 is renamed while a game exists, choosing between the two labels by
                // GameScene.g_breloadFlag.
                if (al.g_bGameActive)
                {
                    if (GameScene.g_breloadFlag)
                    {
                        a_sMenuItemName[0] = "PLAY AGAIN";
                    }
                    else
                    {
                        a_sMenuItemName[0] = "RESUME";
                    }
                }

                // Each case draws the icon g_iMenuItemScrollPos times at fixed x, one pixel higher
                // each time. For item 0 with a count of 17 the copies go from y 37 up to y 21, so
                // it looks raised by 16 pixels.
                switch(g_iMenuItem)
                {
                   case 0:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 9, (37 - i),Graphics.TOP | Graphics.LEFT);

                       break;
                   }
                   case 1:
                        {
                            for (int i = 0; i < g_iMenuItemScrollPos; i++)
                                g.drawImage(i_MenuItem[g_iMenuItem], 108, (62 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 2:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 2, (99 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 3:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 135, (121 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 4:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 3, (164 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 5:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 108, (183 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 6:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 17, (224 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 7:
                   {
                       for (int i = 0; i < g_iMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iMenuItem], 126, (242 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
               }
               // The same stacking for the previous item with its shrinking count. From 17 it
               // draws 9 copies, then 1, then none once the count reaches -7.
               switch(g_iPrevMenuItem)
                {
                   case 0:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 9, (37 - i),Graphics.TOP | Graphics.LEFT);

                       break;
                   }
                   case 1:
                        {
                            for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                                g.drawImage(i_MenuItem[g_iPrevMenuItem], 108, (62 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 2:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 2, (99 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 3:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 135, (121 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 4:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 3, (164 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 5:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 108, (183 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 6:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 17, (224 - i),Graphics.TOP | Graphics.LEFT);


                    break;
                   }
                   case 7:
                   {
                       for (int i = 0; i < g_iPrevMenuItemScrollPos; i++)
                           g.drawImage(i_MenuItem[g_iPrevMenuItem], 126, (242 - i),Graphics.TOP | Graphics.LEFT);
                    break;
                   }
               }
               break;
            }
            case BACKGROUND_PAGE:
            {
                playMusic("/intro.mid", "audio/midi");
                g_Sound.refresh();
                g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g_Font[0].drawText(g, "BACKGROUND", 120, 40, Graphics.TOP | Graphics.HCENTER, true);

                // The text window runs from y 80 to y 240 (80 plus the 160 set by setTextLines).
                int iTextTop = 80;
                int iTextBottom = iTextTop + g_iTextContentHeight;

                if (g_iPage == ABOUT_PAGE)
                {
                    g.clipRect(30, iTextTop, 390, g_iTextContentHeight);
                    int iYpos = 0;
                    for (int i = 0; i < a_vTextLines.size(); i++)
                    {
                        iYpos = g_iTextScrollPos + (i * 15) + iTextTop;
                        if (iYpos < iTextTop - 15)
                            continue;
                        else if (iYpos > iTextBottom + 100)
                            break;

                        if ((iYpos > iTextTop - 12) && ((iYpos < iTextBottom)))
                        {
                            g_Font[0].drawText(g, (String)a_vTextLines.elementAt(i), 40, iYpos, Graphics.TOP | Graphics.LEFT, true);
                        }
                    }
                }
                else
                {
                    g.clipRect(30, iTextTop, 390, g_iTextContentHeight);
                    int iYpos = 0;
                    for (int i = 0; i < a_vTextLines.size(); i++)
                    {
                        iYpos = g_iTextScrollPos + (i * 15) + iTextTop;
                        if (iYpos < iTextTop - 15)
                            continue;
                        else if (iYpos > iTextBottom + 100)
                            break;

                        g.setFont(g_smallPlainFont);
                        g.setColor(255, 255, 255);

                        if ((iYpos > iTextTop - 12) && ((iYpos < iTextBottom)))
                        {
                            g_Font[0].drawText(g, (String)a_vTextLines.elementAt(i), 40, iYpos, Graphics.TOP | Graphics.LEFT, true);
                        }
                    }
                }
                // Restores the full clip before the arrows and the soft key, which lie outside the
                // text window.
                g.setClip(0, 0, 240, 320);
                // Up arrow while scrolled away from the top. Down arrow while the offset is above
                // its lowest value, at y 160 + 100 = 260.
                if (g_iTextScrollPos != 0)
                {
                    g.drawImage(i_Up, 120, 60, Graphics.TOP | Graphics.HCENTER);
                }
                if (g_iTextScrollPos > -g_iTextScrollMax)
                    g.drawImage(i_Down, 120,
                                g_iTextContentHeight + 100, Graphics.TOP | Graphics.HCENTER);

                g.setColor(0,0,0);
                drawSoftKeyRight(g, "BACK");
                break;
            }
            case INSTRUCTION_PAGE:
            {
                playMusic("/intro.mid", "audio/midi");
                g_Sound.refresh();
                g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g_Font[0].drawText(g, "BRIEFING", 120, 15, Graphics.TOP | Graphics.HCENTER, true);
                // Lines are drawn 15 pixels apart from y 60 with no clipping or scroll offset.
                // scrollList in update moves only the offset that the Background paint uses.
                for (int i = 0; i < a_vInstructionLines.size(); i++)
                {
                    g_Font[0].drawText(g, (String)a_vInstructionLines.elementAt(i), 40, 60 + (i * 15), Graphics.TOP | Graphics.LEFT, true);
                }
                drawSoftKeyRight(g, "BACK");
                break;
            }
            case SOUNDSETTING_PAGE:
            {
                playMusic("/intro.mid", "audio/midi");
                g_Sound.refresh();
                g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g_Font[0].drawText(g, "SOUND SETTING", 120, 60, Graphics.TOP | Graphics.HCENTER, true);
                // Ten bars, each 12 pixels further right and 5 pixels taller, standing on y 180. A
                // bar is filled when its number is at most iVolume/10, so volume 30 fills bars 1
                // to 3. Bar 10 is at x 170 and 50 pixels high.
                for (int i = 1; i <= 10; i++)
                {
                    if (i <= g_Sound.iVolume / 10)
                    {
                      g.setColor(255,0,0);
                      g.fillRect(50 + (i * 12), 180 - (i * 5), 10, (i * 5));
                    }
                    g.setColor(0,0,0);
                    g.drawRect(50 + (i * 12), 180 - (i * 5), 10, (i * 5));
                }

                g.setFont(g_smallBoldFont);
                g.setColor(0,0,0);
                g_Font[0].drawText(g, new StringBuffer().append("Volume (").append(g_Sound.iVolume).append("  %)").toString(), 120, 240, Graphics.TOP | Graphics.HCENTER, true);
                g.setColor(255,255,255);
                // The white frame marks the focused control: 0 surrounds the volume bars, 1
                // surrounds the mute line.
                if(al.g_iOnOffSelection == 0)
                    g.drawRect(40, 100, 156, 90);
                else  if(al.g_iOnOffSelection == 1)
                    g.drawRect(40, 190, 156, 30);

                g.setColor(255,255,255);
                // bSoundOn true means sound is playing, so the label reads "Mute OFF".
                if (g_Sound.bSoundOn)
                    g_Font[0].drawText(g, "Mute OFF", 120, 200, Graphics.TOP | Graphics.HCENTER, true);
                else
                    g_Font[0].drawText(g, "Mute ON", 120, 200, Graphics.TOP | Graphics.HCENTER, true);

                drawSoftKeyRight(g, "Back");
                break;
            }

            case SCORE_PAGE:
            {
                playMusic("/intro.mid", "audio/midi");
                g_Sound.refresh();
                g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g_Font[0].drawText(g, "MARTIANS", 120, 40, Graphics.TOP | Graphics.HCENTER, true);
                 drawSoftKeyLeft(g, "OK");
                drawSoftKeyRight(g, "BACK");
                 drawScores(g);

                break;
            }
            case HALLOFFAME_PAGE:
            {
                playMusic("/intro.mid", "audio/midi");
                g_Sound.refresh();
                g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
                g_Font[0].drawText(g, "TOP SCOUTS", 120, 40,  Graphics.TOP | Graphics.HCENTER, true);
                // Neither flag set shows the notice and OK. Requested but not loaded shows the
                // waiting text and opens one connection after five paints. Both set draws the
                // downloaded list. Loaded without requested draws only the title and BACK.
                if ((!g_bScoreDisplayRequested) && (!g_bScoresLoaded))
                {
                    for (int i = 0; i < a_vInstructionLines.size(); i++)
                    {
                        g_Font[0].drawText(g, (String)a_vInstructionLines.elementAt(i), 40, 70 + (i * 15),Graphics.TOP | Graphics.LEFT, true);
                    }
                     drawSoftKeyLeft(g, "OK");
                }
                else if ((g_bScoreDisplayRequested) && (!g_bScoresLoaded))
                {
                    g_Font[0].drawText(g, "getting score ...", 120,160, Graphics.VCENTER | Graphics.HCENTER, true);
                    if (g_iWaitCount < 5)
                    {
                        g_iWaitCount++;
                    }
                    else
                    {
                        if (!g_bScoreServerActive)
                        {
                            g_bScoreServerActive = true;
                            try
                            {
                                new ScoreConnection(0);
                            }
                            catch (Exception ex)
                            {
                                System.out.println("Exception in in");
                            }
                        }
                    }
                }
                else if ((g_bScoreDisplayRequested) && (g_bScoresLoaded))
                {
                    drawTopScores(g);
                }
                drawSoftKeyRight(g, "BACK");
                break;
            }
            case ABOUT_PAGE:
            {
               playMusic("/intro.mid", "audio/midi");
               g_Sound.refresh();
               g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
               g_Font[0].drawText(g, "ABOUT", 120, 40, Graphics.TOP | Graphics.HCENTER, true);
               for (int i = 0; i < a_vInstructionLines.size(); i++)
                         g_Font[0].drawText(g, (String)a_vInstructionLines.elementAt(i), 50, 70 + (i * 15), Graphics.TOP | Graphics.LEFT, true);

               drawSoftKeyRight(g, "BACK");
               break;
            }
            case EXIT_PAGE:
            {
               playMusic("/intro.mid", "audio/midi");
               g_Sound.refresh();
               g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);

                for (int i = 0; i < a_vInstructionLines.size(); i++)
                          g_Font[0].drawText(g, (String)a_vInstructionLines.elementAt(i), 120, 120 + (i * 15), Graphics.BOTTOM | Graphics.HCENTER, true);

                drawSoftKeyLeft(g, "YES");
                drawSoftKeyRight(g, "NO");
                break;
            }
           case GETPLAYERNAME_PAGE:
           {
               playMusic("/intro.mid", "audio/midi");
               g_Sound.refresh();
               g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);

               // The countdown only runs while the name has room. With 8 characters the last one
               // can still be cycled until the next paint after a press.
               if ((a_sbUserName.length() < 8) && (currentChar > 0))
               {
                    currentChar--;
               }

               g.setColor(255, 255, 255);
               g_Font[0].drawText(g, "You have a new high score ...", 40, 100,Graphics.TOP | Graphics.LEFT, true);
               g_Font[0].drawText(g, "Enter your name", 65, 125, Graphics.TOP | Graphics.LEFT, true);
               g_Font[0].drawText(g, a_sbUserName.toString(), 79, 165,Graphics.TOP | Graphics.LEFT, true);
               // The caret's x comes from g_smallPlainFont's width of the name, while the name
               // itself is drawn with g_Font[0].
               g.drawString("|", 82 + g_smallPlainFont.stringWidth(a_sbUserName.toString()) - 2, 156, Graphics.TOP | Graphics.HCENTER);
               g.setClip(0,0,240, 320);
               g.setColor(6409208);
               g.drawRect(70,158,115,25);

               drawSoftKeyLeft(g, "Ok");
               drawSoftKeyRight(g, "Cancel");
               break;
            }
         case SUBMITSCORE_PAGE:
         {
             g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);

             for (int i = 0; i < a_vInstructionLines.size(); i++)
             {
                     g_Font[0].drawText(g, (String)a_vInstructionLines.elementAt(i), 40, 80 + (i * 15),Graphics.TOP | Graphics.LEFT, true);
             }
             drawSoftKeyLeft(g, "OK");
             drawSoftKeyRight(g, "CANCEL");
             break;
         }
         case DEMOFINISHED_PAGE:
         {
           g.drawImage(i_BckImg, 0, 0, Graphics.TOP | Graphics.LEFT);
           drawSoftKeyRight(g,"OK");
           g_Font[0].drawText(g, "DEMO OVER",120, 80,Graphics.VCENTER | Graphics.HCENTER, true);
           g_Font[0].drawText(g, "Purchase Full Version.", 120,160, Graphics.VCENTER | Graphics.HCENTER, true);
           break;
         }

         case SCORECONN_PAGE:
         {

            g.setColor(-16777216);
            g.fillRect(0, 0, 240, 320);

            g.setColor(16777215);
            // g_bDataLoaded is set outside this class; the text only tells which prompt to show.
            if (!g_bDataLoaded)
            {
                g.drawString(" Loading...", 120, 160,Graphics.TOP | Graphics.HCENTER);
            }
            else
            {
                g.drawString(" Press 5..", 120, 160,Graphics.TOP | Graphics.HCENTER);
            }

            break;

        }
       }
    }
       /**
        * Acts on the bits of al.g_iKeys for the current page. Several checks can run in one call,
        * so a branch that calls setPage can be followed by later checks in the same case still
        * acting on the same bits.
        */
       public final void update()
       {
           switch(g_iPage)
           {

                case INTRO_PAGE:
                {
                    // The pre-increment makes the intro last 51 updates before the loading page.
                    if (++g_iTickerCount > 50)
                    {
                        setPage(LOADING_PAGE);
                    }
                   break;
                }

              case LOADING_PAGE:
               {
                    // Checked before the counter moves, so a press on any update leaves for the
                    // menu.
                    if ((al.g_iKeys & 0x4020) != 0)
                    {
                        setPage(MENU_PAGE);
                    }
                    if (++g_iTickerCount > 10)
                    {
                        g_iTickerCount = 0;
                    }
                     break;
               }
               case MENU_PAGE:
               {
                  // 0x404 steps back and wraps 0 to 7; 0x900 steps forward and wraps 7 to 0. The
                  // else-if makes 0x404 win when both are set. Either way the new item's count
                  // restarts at 0 and the old count moves to the previous item.
                  if ( (al.g_iKeys & 0x404) != 0)
                   {
                     g_iPrevMenuItemScrollPos= g_iMenuItemScrollPos;
                     g_iMenuItemScrollPos = 0;
                     g_iPrevMenuItem = g_iMenuItem;
                     if (--g_iMenuItem < 0)
                         g_iMenuItem = a_sMenuItemName.length - 1;
                         // Loading the click sound changes g_sCurrentMusic, so the next page's
                         // playMusic call loads the intro tune again.
                         playMusic("/sound/MenuButton.amr", "audio/amr");
                         g_Sound.refresh();
                      }

                    else if ( (al.g_iKeys & 0x900) != 0)
                   {
                             g_iPrevMenuItemScrollPos= g_iMenuItemScrollPos;
                             g_iMenuItemScrollPos = 0;
                             g_iPrevMenuItem = g_iMenuItem;
                             if (++g_iMenuItem > a_sMenuItemName.length - 1)
                             g_iMenuItem = 0;
                             playMusic("/sound/MenuButton.amr", "audio/amr");
                             g_Sound.refresh();
                    }
                    // Checked after the movement in the same update, so a combined press selects
                    // the entry it just moved to. Entries 0 to 7 open start, background,
                    // instruction, sound, score, hall of fame, about and exit.
                    if ( (al.g_iKeys & 0x4020) != 0)
                    {
                        switch (g_iMenuItem)
                        {
                            case 0:
                            {
                                setPage(START_PAGE);
                                break;
                            }
                            case 1:
                            {
                                setPage(BACKGROUND_PAGE);
                                break;
                            }
                            case 2:
                            {
                                setPage(INSTRUCTION_PAGE);
                                break;
                            }
                            case 3:
                            {
                                setPage(SOUNDSETTING_PAGE);

                                break;
                            }
                            case 4:
                            {
                                setPage(SCORE_PAGE);
                                break;
                            }
                            case 5:
                            {
                                setPage(HALLOFFAME_PAGE);
                                break;
                            }
                            case 6:
                            {
                                setPage(ABOUT_PAGE);
                                break;
                            }
                            case 7:
                            {
                                setPage(EXIT_PAGE);

                                break;
                            }
                        }
                    }
                    break;
                }
                case BACKGROUND_PAGE:
                {
                    // scrollList still runs after the return to the menu. Its offset is reset by
                    // the next setTextLines.
                    if ( (al.g_iKeys & 0x10000) != 0)
                    {
                        setPage(MENU_PAGE);
                    }
                    scrollList();
                    break;
                }

                case INSTRUCTION_PAGE:
                {
                    if ( (al.g_iKeys & 0x10000) != 0)
                    {
                        setPage(MENU_PAGE);
                    }
                    scrollList();
                    break;
                }
                case SOUNDSETTING_PAGE:
                {
                    // With focus 0, 0x2000 raises the volume by 10 up to 100 and turns sound on.
                    // 0x1000 lowers it by 10, and at 0 it stops playback and turns sound off; this
                    // happens on every press at 0, since that check sits outside the > 0 test.
                    if ( (al.g_iKeys & 0x2000) != 0 && (al.g_iOnOffSelection == 0))
                    {
                        if (g_Sound.iVolume < 100)
                            g_Sound.iVolume += 10;

                        g_Sound.bSoundOn = true;
                        g_Sound.applyVolume();
                    }
                    if ( (al.g_iKeys & 0x1000) != 0 && (al.g_iOnOffSelection == 0))
                    {
                        if (g_Sound.iVolume > 0)
                            g_Sound.iVolume -= 10;
                            if (g_Sound.iVolume <= 0)
                            {
                                 g_Sound.stop();
                                 g_Sound.bSoundOn = false;
                            }
                        g_Sound.applyVolume();
                    }

                    // 0x400 moves focus from the mute line up to the bars, and 0x800 moves it
                    // down.
                    if ( (al.g_iKeys & 0x400) != 0 && (al.g_iOnOffSelection == 1))
                    {
                      al.g_iOnOffSelection = 0;
                    }
                    if ( (al.g_iKeys & 0x800) != 0 && (al.g_iOnOffSelection == 0))
                    {
                      al.g_iOnOffSelection = 1;
                    }
                    // 0x4020 toggles sound only with focus 1. It then reapplies the volume,
                    // stopping playback first when sound is now off.
                    if ((al.g_iKeys & 0x4020) != 0)
                    {
                        if (al.g_iOnOffSelection == 1)
                        {
                            g_Sound.bSoundOn = !g_Sound.bSoundOn;
                        }
                        if (g_Sound.bSoundOn)
                        {
                            g_Sound.applyVolume();
                        }
                        else
                        {
                            g_Sound.stop();
                            g_Sound.applyVolume();
                        }
                    }
                    if ( (al.g_iKeys & 0x10000) != 0)
                      setPage(MENU_PAGE);
                    break;
                }
                       case SCORE_PAGE:
                {
                    if ( (al.g_iKeys & 0x10000) != 0)
                        setPage(MENU_PAGE);

                    // Checked after the 0x10000 test, so when both bits are set the submit page
                    // wins.
                    if ( (al.g_iKeys & 0x8000) != 0)
                    {
                        setPage(SUBMITSCORE_PAGE);
                    }

                    break;
                }
                  case HALLOFFAME_PAGE:
              {
                  // Each 0x8000 press starts a new ScoreLoaderThread, including presses after the
                  // first.
                  if ( (al.g_iKeys & 0x8000) != 0)
                  {
                      if (!g_bScoreDisplayRequested)
                      {
                          g_bScoreDisplayRequested = true;
                      }
                      new ScoreLoaderThread().start();
                  }
                  if ( (al.g_iKeys & 0x10000) != 0)
                  {
                      try
                      {
                          // The four steps share one try, so an exception at any of them, such as
                          // a field still null, skips the remaining closes.
                          ScoreConnection.g_Stream.close();
                          ScoreConnection.g_Stream = null;
                          ScoreConnection.g_Connection.close();
                          ScoreConnection.g_Connection = null;
                      }
                      catch (Exception e)
                      {
                      }
                      // setPage(HALLOFFAME_PAGE) clears only the two display flags, so the wait
                      // counter and server flag must be cleared here.
                      g_iWaitCount = 0;
                      g_bScoresLoaded = false;
                      g_bScoreServerActive = false;
                      g_bScoreDisplayRequested = false;
                      setPage(MENU_PAGE);
                  }
                  break;

              }
                case ABOUT_PAGE:
                {
                    if ( (al.g_iKeys & 0x10000) != 0)
                        setPage(MENU_PAGE);
                    scrollList();
                           break;
                }
            case EXIT_PAGE:
            {
                if ( (al.g_iKeys & 0x10000) != 0)
                {
                    setPage(MENU_PAGE);
                }
                if ( (al.g_iKeys & 0x8000) != 0)
                {

                    // Keeps the higher of the stored level and the running game's g_iscore. It
                    // also copies the sound flag into g_SaveData before al.quitApp().
                    if (al.g_bGameActive && al.g_Game.g_iscore > g_iLevel)
                    {
                        g_iLevel = al.g_Game.g_iscore;
                        g_SaveData.iLevel = g_iLevel;
                    }
                    g_SaveData.bSound = g_Sound.bSoundOn;

                    al.quitApp();
                }
                break;
            }

            case GETPLAYERNAME_PAGE:
            {
                if ( (al.g_iKeys & 0x8000) != 0)
                {
                    // With nothing typed, g_sPlayerName keeps the empty value set in
                    // checkHighScore, and that is what insertScore receives.
                    if (a_sbUserName.length() > 0)
                    {
                        g_sPlayerName = a_sbUserName.toString();
                        a_sbUserName.setLength(0);
                    }
                    // Stores the name and score at the slot checkHighScore found, then shows the
                    // local table.
                    g_SaveData.insertScore(g_iPlayerPosition, g_iPlayerScore, g_sPlayerName);
                    setPage(SCORE_PAGE);
                    System.out.println(g_sPlayerName + " g_iPlayerPosition " + g_iPlayerPosition);

                }
                if ((al.g_iKeys & 0x10000) != 0)
                {
                    setPage(MENU_PAGE);
                }
                // Bits 0x20000 and 0x40000 both delete the last character and do nothing on an
                // empty name.
                if ((al.g_iKeys & 0x20000) != 0)
                {
                       if (a_sbUserName.length() > 0)
                       {
                            a_sbUserName.setLength(a_sbUserName.length() - 1);
                       }
                 }
                // multi-tap entry: a new key appends its first letter, repeating the key cycles the last letter
                if ( (al.g_iKeys & 1) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 0) || ( (currentKey == 0) && (currentChar == 0))))
                    {
                        currentKey = 0;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey0[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        // a_cAlphabetKey0 has one entry, so repeated 0 presses keep rewriting
                        // '0'.
                        if (currentLetter < a_cAlphabetKey0.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                    a_sbUserName.length() - 1,
                                    a_cAlphabetKey0[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 2) != 0)
                {
                    // Same rules as the other keys. The two tests decide between appending a new
                    // character and rewriting the last one, and neither runs at 8 characters once
                    // the countdown is 0.
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 1) || ( (currentKey == 1) && (currentChar == 0))))
                    {
                        currentKey = 1;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey1[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey1.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                    a_sbUserName.length() - 1,
                                    a_cAlphabetKey1[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x40000) != 0)
                {
                       if (a_sbUserName.length() > 0)
                       {
                            a_sbUserName.setLength(a_sbUserName.length() - 1);
                       }
                 }

                // For example, pressing bit 4 twice within 20 paints gives "a", then "b". Pressing
                // it again after the countdown has run out appends, giving "ba".
                if ( (al.g_iKeys & 4) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 2) || ( (currentKey == 2) && (currentChar == 0))))
                    {
                        currentKey = 2;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey2[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey2.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey2[currentLetter]);
                    }
                    // Each press refills the countdown, so quick repeated presses of one key keep
                    // cycling the same character.
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 8) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 3) || ( (currentKey == 3) && (currentChar == 0))))
                    {
                        currentKey = 3;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey3[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey3.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey3[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x10) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 4) || ( (currentKey == 4) && (currentChar == 0))))
                    {
                        currentKey = 4;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey4[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey4.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey4[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x20) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 5) || ( (currentKey == 5) && (currentChar == 0))))
                    {
                        currentKey = 5;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey5[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey5.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey5[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x40) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 6) || ( (currentKey == 6) && (currentChar == 0))))
                    {
                        currentKey = 6;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey6[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey6.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey6[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x80) != 0)
                {
                    // This table has five entries, so currentLetter runs 0..4 and the sixth quick
                    // press returns to its first letter.
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 7) || ( (currentKey == 7) && (currentChar == 0))))
                    {
                        currentKey = 7;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey7[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey7.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey7[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x100) != 0)
                {
                    if ( (a_sbUserName.length() < 8) && ((currentKey != 8) || ( (currentKey == 8) && (currentChar == 0))))
                    {
                        currentKey = 8;
                        currentLetter = 0;
                        a_sbUserName.append(a_cAlphabetKey8[currentLetter]);
                    }
                    else if ( (a_sbUserName.length() < 8) || ( (a_sbUserName.length() == 8) && (currentChar > 0)))
                    {
                        if (currentLetter < a_cAlphabetKey8.length - 1)
                        {
                            currentLetter++;
                        }
                        else
                        {
                            currentLetter = 0;
                        }
                        a_sbUserName.setCharAt(
                                a_sbUserName.length() - 1,
                                a_cAlphabetKey8[currentLetter]);
                    }
                    currentChar = 20;
                }

                if ( (al.g_iKeys & 0x200) != 0)
                {
                               System.out.println("  11111111 ");
                               if ((a_sbUserName.length() < 8) && ((currentKey != 9) || ((currentKey == 9) && (currentChar == 0))))
                               {
                                                    currentKey = 9;
                                                    currentLetter = 0;
                                                    System.out.println("  222222 ");
                                                    a_sbUserName.append(a_cAlphabetKey9[currentLetter]);
                                                    System.out.println("  333333333 ");
                               }
                               else if ((a_sbUserName.length() < 8) || ((a_sbUserName.length() == 8) && (currentChar > 0)))
                               {
                                    System.out.println("  444444 ");
                                   if (currentLetter < a_cAlphabetKey9.length - 1)
                                   {
                                                        currentLetter++;

                                   }
                                   else
                                   {
                                       currentLetter = 0;
                                   }
                                   System.out.println("  55555555 ");
                                   a_sbUserName.setCharAt(a_sbUserName.length() -  1, a_cAlphabetKey9[currentLetter]);
                                   System.out.println("  6666666 ");
                                }
                                currentChar = 20;

                }
                break;
            }

            case SUBMITSCORE_PAGE:
            {
                // The finally returns to the menu whether or not starting the ScoreSubmitter
                // thread threw; the result of the submission is not waited for.
                if ( (al.g_iKeys & 0x8000) != 0)
                {
                    try
                    {
                        new ScoreSubmitter().start();
                    }
                    catch (Exception e)
                    {
                        System.out.println("error in connection " + e);
                    }
                    finally
                    {
                        setPage(MENU_PAGE);
                    }
                }
                if ( (al.g_iKeys & 0x10000) != 0)
                {
                    setPage(MENU_PAGE);
                }
                scrollList();
                break;
            }
            case DEMOFINISHED_PAGE:
            {
              // The only input this page acts on is 0x10000, which quits.
              if ( (al.g_iKeys & 0x10000) != 0)
                al.quitApp();
              break;
            }
            case SCORECONN_PAGE:
            {
              // 0x4020 decides the next page from g_iLoadScreenFrame, which is set outside this
              // class.
              if ((al.g_iKeys & 0x4020) != 0)
              {
                if (g_iLoadScreenFrame < 0)
                {
                  setPage(INTRO_PAGE);
                }
                else
                {
                  setPage(DEMOFINISHED_PAGE);
                }
              }
              break;
            }
        }
    }


    /**
     * Splits aText into lines for drawing. lineWidth is a width in pixels, measured with
     * g_smallPlainFont rather than the bitmap font that later draws the lines. A line is kept
     * while its width stays under lineWidth - 10, so 200 allows up to 189 pixels. A word wider
     * than that is never split. Empty aText gives one empty line.
     */
    public static Vector wrapText(String aText, int lineWidth)
    {
        // Words build in sbWord until a space, then move into sbLine if they fit. Lines keep their
        // trailing spaces, so "ab cd" at a wide width gives "ab cd", with the last word added at
        // the end.
        Vector textSegments = new Vector(0);
        int index = 0;
        int textLength = aText.length();
        StringBuffer sbLine = new StringBuffer();
        StringBuffer sbWord = new StringBuffer();
        char character = 0;
        while (index < textLength)
        {
            character = aText.charAt(index);
            index++;
            // '^' forces a line break
            if (character == '^')
            {
                textSegments.addElement(sbLine.toString());
                sbLine.delete(0, sbLine.length());
            }
            else if (character == ' ')
            {
                sbWord.append(character);
                // The width is measured with the word's trailing space included.
                if (g_smallPlainFont.stringWidth(sbLine.toString() + sbWord.toString()) < (lineWidth - 10))
                {
                    sbLine.append(sbWord);
                    sbWord.delete(0, sbWord.length());
                }
                else
                 {
                    // When the word does not fit, the current line is emitted and the word starts
                    // the next one. A first word already too wide emits an empty line first.
                    textSegments.addElement(sbLine.toString());
                    sbLine.delete(0, sbLine.length());
                    sbLine.append(sbWord);
                    sbWord.delete(0, sbWord.length());
                }
            }
            else
             {
                sbWord.append(character);
            }
        }

        // The last word goes onto the last line if it fits; otherwise the line and the word become
        // two separate lines.
        if (g_smallPlainFont.stringWidth(sbLine.toString() + sbWord.toString()) < (lineWidth - 10))
        {
            if (sbWord.length() > 0 && sbWord.charAt(0) == '^')
            {
                sbWord.deleteCharAt(0);
            }
            sbLine.append(sbWord);
            textSegments.addElement(sbLine.toString());
        }
        else
        {
            if (sbWord.length() > 0 && sbWord.charAt(0) == '^')
            {
                sbWord.deleteCharAt(0);
            }
            textSegments.addElement(sbLine.toString());
            textSegments.addElement(sbWord.toString());
        }
        return textSegments;
     }

    /**
     * Always starts at the top. The range follows from the line count: 14 lines allow scrolling up
     * to 50 pixels.
     */
    private static void setTextLines(Vector textLines)
    {
        g_iTextContentHeight = 160;
        g_iTextScrollMax = ((textLines.size() * 15) - g_iTextContentHeight);
        g_iTextScrollPos = 0;
        a_vTextLines = textLines;
    }

     /**
      * Held bits 0x900 move the text up by 2 and then 4, 6 pixels per update. Bits 0x404 move it
      * down by 6. The 0 clamp runs before the -g_iTextScrollMax clamp, so the latter has the last
      * word.
      */
     private static void scrollList()
    {
        if ((al.g_iKeysHeld & 0x900) != 0)
        {
            g_iTextScrollPos -= 2;
        }

        if ((al.g_iKeysHeld & 0x900) != 0)
        {
            g_iTextScrollPos -= 4;
        }

        if ((al.g_iKeysHeld & 0x404) != 0)
        {
           g_iTextScrollPos += 2;
        }

        if ((al.g_iKeysHeld & 0x404) != 0)
        {
            g_iTextScrollPos += 4;
        }

       if (g_iTextScrollPos > 0)
       {
            g_iTextScrollPos = 0;
       }
       if (g_iTextScrollPos < -g_iTextScrollMax)
       {
            g_iTextScrollPos = -g_iTextScrollMax;
       }
     }

    private static void drawSoftKeyLeft(Graphics g, String text)
    {
        // Both soft-key labels are centred on x at y 305: the left one at x 20, the right one at x
        // 215.
        g_Font[0].drawText(g, text, 20, 305, Graphics.TOP | Graphics.HCENTER, true);
    }

    public static void drawSoftKeyRight(Graphics g, String text)
    {
        g_Font[0].drawText(g, text, 215, 305, Graphics.TOP | Graphics.HCENTER, true);
    }

        /**
         * One row per entry of g_SaveData.asName, 20 pixels apart from y 120, with the score taken
         * from aiScore at the same index.
         */
        private static void drawScores(Graphics g)
        {
            g_Font[0].drawText(g, "NAME", 85, 90, Graphics.TOP | Graphics.HCENTER, true);
            g_Font[0].drawText(g, "SCORE", 160, 90, Graphics.TOP | Graphics.HCENTER, true);

            int len = g_SaveData.asName.length;
            for (int i = 0; i < len; i++)
            {
                g_Font[0].drawText(g, g_SaveData.asName[i], 80, 120 + (i * 20), Graphics.TOP | Graphics.HCENTER, true);


                // Appending the int to a StringBuffer yields its decimal text.
                g_Font[0].drawText(g, new StringBuffer().append("").append(g_SaveData.aiScore[i]).toString(), 160, 120 + (i * 20), Graphics.TOP | Graphics.HCENTER, true);
            }
        }

    /**
     * Finds the first slot whose stored score is strictly below iScore. With scores {500, 300,
     * 100} and iScore 300, slot 2 is chosen, so a tie goes below the existing entry. A found slot
     * leads to name entry; otherwise the menu returns with entry 0 selected.
     */
    protected final void checkHighScore(int iScore)
    {
        g_iPlayerScore = iScore;
        g_sPlayerName = "";
        g_iPlayerPosition = -1;
        // first table slot whose score is beaten, -1 if none
        int iPosition = -1;
        for (int i = 0; i < g_SaveData.aiScore.length; i++)
        {
            if (iScore > g_SaveData.aiScore[i])
            {
                iPosition = i;
                break;
            }
        }
        g_iPlayerPosition = iPosition;
        if (g_iPlayerPosition != -1)
        {
          // Prints the first five table entries, so this step needs at least five names and
          // scores.
          for (int i = 0; i < 5; i++)
            {
               System.out.println("" + g_SaveData.asName[i] + "   " + g_SaveData.aiScore[i]);
            }
             setPage(GETPLAYERNAME_PAGE);
        }
             else
            {
            g_iMenuItem = 0;
            setPage(MENU_PAGE);
            }
        }

    /**
     * Rows are 15 pixels apart from y 40, with rank i + 1 before each name. Entries with a null
     * name or value are skipped, leaving a gap in the list.
     */
    private static void drawTopScores(Graphics g)
    {
        g_Font[0].drawText(g, "No.", 15,20, Graphics.TOP |
                                                 Graphics.LEFT, true);
        g_Font[0].drawText(g, "Name", 50,20, Graphics.TOP |
                 Graphics.LEFT, true);
        g_Font[0].drawText(g, "Score",120,20, Graphics.TOP |
                 Graphics.LEFT, true);



        for (int i = 0; i < a_sScoreName.length; i++)
        {
            if ((a_sScoreName[i] != null) && (a_sScoreValue[i] != null))
            {
                g_Font[0].drawText(g, new StringBuffer().append("").append(i + 1).append(".").toString(), 15, 40 + (i * 15), Graphics.TOP |
                         Graphics.LEFT, true);
                g_Font[0].drawText(g, a_sScoreName[i], 50, 40 + (i * 15), Graphics.TOP |
                         Graphics.LEFT, true);
                g_Font[0].drawText(g, a_sScoreValue[i], 120, 40 + (i * 15), Graphics.TOP |
                         Graphics.LEFT, true);

            }

        }

    }

    // data is "name~~score~~name~~score..."
    static void parseScores(String data)
    {
        // Resets all ten slots first, so entries from an earlier download never survive a shorter
        // reply.
        for (int i = 0; i < 10; i++)
        {
            a_sScoreName[i] = "empty";
            a_sScoreValue[i] = "--";
        }

        int index = 0;
        String sRest = null;

        String sName = null;
        String sValue = null;
        data = data.trim();

        // For "p1~~120~~p2~~90~~" the first pass takes "p1", skips "~~", takes "120" and leaves
        // "p2~~90~~". The next pass takes "p2" and "90" and leaves an empty string, which ends the
        // loop. A remainder of two characters or fewer is ignored.
        if (!data.equals("null~~null"))
        {
            while (data.length() > 2)
            {
                // Each value must be followed by '~'. Otherwise indexOf returns -1, substring
                // throws StringIndexOutOfBoundsException and g_bScoresLoaded stays false. More
                // than ten pairs throws once index reaches 10.
                sName = data.substring(0, data.indexOf('~'));
                a_sScoreName[index] = sName;

                sRest = data.substring(sName.length() + 2, data.length());
                sValue = sRest.substring(0, sRest.indexOf('~'));
                a_sScoreValue[index] = sValue;

                sRest = sRest.substring(
                        sValue.length() + 2,
                        sRest.length());
                data = sRest;

                index++;
            }
        }
        g_bScoresLoaded = true;
    }


    /**
     * Builds a font only for an empty slot, and always for a 240 by 320 area. Later calls with
     * other data for a filled slot are ignored.
     */
    private static void loadFont(int index, String font, byte width, byte height, byte[] chars,
                                 byte[] widths, byte[] offsets, int[] ptrX, int[] ptrY, byte lineSpacing, byte charSpacing)
    {
        if (g_Font[index] == null)
        {
            g_Font[index] = new BitmapFont(font, width, chars, widths, offsets, ptrX, ptrY, lineSpacing, charSpacing, 240, 320);
        }
    }

    /**
     * The file holds two shorts for the row and column counts, then rows times cols shorts in row
     * order, all big-endian as DataInputStream reads them. A missing resource or a short file ends
     * in an exception for the caller to catch.
     */
    private static short[][] readMenuData(String filename) throws IOException
    {
        DataInputStream in = new DataInputStream(new String().getClass().getResourceAsStream(filename));
        short rows = in.readShort();
        short cols = in.readShort();

        short[][] data = new short[rows][cols];

        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < cols; j++)
            {
                data[i][j] = in.readShort();
            }
        }
        in.close();

        return data;
    }

    /**
     * Loads into sound slot 0 only when the path differs from the last one loaded; otherwise it
     * does nothing.
     */
    protected static void playMusic(String resPath, String mimeType)
    {
        if (!g_sCurrentMusic.equals(resPath))
        {
            g_Sound.load(0, resPath, mimeType);
            g_sCurrentMusic = resPath;
        }
    }

    /**
     * Only calls g_Sound.refresh(); nothing here stops playback or clears g_sCurrentMusic.
     */
    protected static void stopMusic()
    {
        g_Sound.refresh();
    }

    /**
     * Returns image index from the packed resource, or null when anything fails. An index outside
     * 0..102, a missing resource, or bytes that do not decode as an image all end in the catch
     * below after a printed message.
     */
    public static Image loadImage(int index) {
        Image image=null;
        try {
            // offsets and lengths of the images packed into /PACK
            int a_imgOffsets[]={
	0, 1010, 1716, 2411, 3267, 
 	4047, 4915, 5725, 6928, 7957, 
 	17271, 18139, 24317, 25397, 28838, 
	30103, 30994, 32058, 32188, 33354, 
 	33484, 37535, 39169, 43865, 44756, 
 	46113, 47303, 48119, 48954, 49359, 
 	50127, 50512, 50858, 51208, 51822, 
 	52110, 52324, 52554, 53509, 74390, 
 	75978, 76627, 79313, 84324, 104990, 
 	105491, 111195, 111487, 111693, 111992, 
 	112200, 112399, 112598, 112733, 118711, 
 	118897, 120642, 121607, 123523, 128363, 
 	136649, 148394, 166176, 174242, 175467, 
 	175925, 176145, 176616, 177128, 177429, 
 	177626, 177803, 178541, 178937, 179832, 
 	180066, 180866, 181330, 182344, 182732, 
        	183284, 184081, 184926, 197370, 197632, 
 	197839, 198040, 198262, 199104, 203125, 
 	204073, 204223, 204665, 205165, 205951, 
 	207168, 209192, 210094, 210885, 211925, 
 	213849, 218327, 223716
    };
 	// Entry i's offset is the previous offset plus the previous length, as in 0 + 1010 = 1010 and
 	// 1010 + 706 = 1716. Editing one length means moving every later offset.
 	int a_imgLen[]={
 1010, 706, 695, 856, 780, 
 868, 810, 1203, 1029, 9314, 
 868, 6178, 1080, 3441, 1265, 
 891, 1064, 130, 1166, 130, 
 4051, 1634, 4696, 891, 1357, 
 1190, 816, 835, 405, 768, 
 385, 346, 350, 614, 288, 
 214, 230, 955, 20881, 1588, 
 649, 2686, 5011, 20666, 501, 
 5704, 292, 206, 299, 208, 
 199, 199, 135, 5978, 186, 
 1745, 965, 1916, 4840, 8286, 
 11745, 17782, 8066, 1225, 458, 
 220, 471, 512, 301, 197, 
 177, 738, 396, 895, 234, 
 800, 464, 1014, 388, 552, 
 797, 845, 12444, 262, 207, 
 201, 222, 842, 4021, 948, 
 150, 442, 500, 786, 1217, 
 2024, 902, 791, 1040, 1924, 
 4478, 5389, 1146
    };

            // An index outside the tables throws ArrayIndexOutOfBoundsException, which the catch
            // turns into a null result.
            int len=a_imgLen[index];
            byte[] buffer=new byte[len];

            // The pack is opened again on every call and read from its start. The call skips to
            // the offset and reads exactly len bytes; readFully throws EOFException if the pack
            // ends early.
            InputStream is=Class.forName("al").getResourceAsStream("/PACK");
            DataInputStream dis=new DataInputStream(is);
            dis.skipBytes(a_imgOffsets[index]);
            dis.readFully(buffer,0,len);
            dis.close();
           image= Image.createImage(buffer,0,buffer.length);
        }
        catch(Exception e) {System.out.println("makeImages() error = "+e);}
        return image;
      }


}
