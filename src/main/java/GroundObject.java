/*
 * Models the ground-level props, walkers and vehicles of a side-scrolling game, one class covering
 * fourteen kinds chosen by the type number given to the constructor. Images are loaded once into
 * static fields. The constructor places the object at or past the right edge of the 240-pixel-wide
 * view with its bottom on row 276, and fills the frame tables for its type. Each update call
 * scrolls it left by GameScene.g_iscrollspeed, steps its counters, tests it against the player's
 * box, and on a hit changes GameScene's fuel and health and plays a sound. paint then reads the
 * same hit flags, frame counters and positions to draw the current frame by clipping a sprite
 * strip.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The type decides which fields matter: tailX and tailY for type 9, subX, subY and subFrame for
 * type 8, secondX, secondY and the explodeOffsets group for type 12, and sparkBaseY with the spark
 * arrays for types 13 and 14.
 */
public final class GroundObject implements Entity {
    /**
     * Left edge in screen pixels. It starts at 240 or more and drops by the scroll speed on each
     * update; types 10 and 12 park it at -111 once their explosion ends.
     */
    public int x;
    /**
     * Top edge, set to 276 minus the current image height so the image's bottom rests on row 276.
     */
    private int y;
    /**
     * Type 12's second part: starts 20 pixels left of the main part and is parked at -111 after
     * its own explosion.
     */
    private int secondX;
    /**
     * Held so the second part's bottom is on row 286 until secondX drops below 215; after that it
     * rises 4 pixels per tick unless secondHit is set.
     */
    private int secondY;
    /**
     * Type 9's moving tail; it scrolls 2 pixels per tick faster than the body at x, so it closes
     * on it.
     */
    private int tailX;
    private int tailY;
    /**
     * Shared by all instances and loaded once by the static initializer below; each type draws
     * only from its own images.
     */
    private static Image sprite1Image;
    private static Image sprite2Image;
    private static Image sprite3Image;
    private static Image sprite4Image;
    private static Image sprite5Image;
    private static Image sprite6Image;
    private static Image sprite7Image;
    private static Image sprite8Image;
    private static Image sprite13Image;
    private static Image sprite14Image;
    private static Image sprite9Image;
    private static Image sprite10Image;
    private static Image sprite11Image;
    private static Image sprite12Image;
    private static Image sprite12SubImage;
    private static Image subImage8;
    private static Image deadImage5;
    private static Image deadImage6;
    private static Image deadImage8;
    private static Image sparkImage;
    private static Image sprite9BodyImage;
    private static Image explodeImage;
    private static Image flashImage12;
    private static Image flashImage;
    // shared by every randomOffset call, so objects made in the same millisecond differ
    private static final Random random = new Random();
    /**
     * Values 1 to 14 select a branch in the constructor, paint and update. For any other value the
     * constructor sets nothing else, update does nothing and paint only resets the clip.
     */
    private int type;
    /**
     * Left offset of each frame inside a horizontal sprite strip. paint clips to frameWidths by
     * frameHeights at (x, y) and draws the strip at x minus this offset, so only that frame shows;
     * for type 5, frame 2 clips 12 pixels at x and draws the strip at x - 24.
     */
    private int[] drawOffsets;
    private int[] frameWidths;
    private int[] frameHeights;
    
    /**
     * Type 12's second part: two 24x60 frames, selected with the same frameIndex as the main part.
     */
    private int[] secondOffsets;
    
    private int[] secondWidths;
    private int[] secondHeights;
    /**
     * Type 12's second-part explosion: four 90x76 frames of explodeImage, selected by
     * explodeIndex.
     */
    private int[] explodeOffsets;
    private int[] explodeWidths;
    private int[] explodeHeights;
    /**
     * Tick counter shared by the walk or bob animation and, after a hit, by the explosion or
     * sinking steps; every hit resets it to 0.
     */
    private int frameTimer;
    private int frameIndex;
    /**
     * Current frame of the flash strip for types 9, 10 and 12, used as an index into explodeXs,
     * explodeYs, explodeWs and explodeHs.
     */
    private int explodeFrame;
    private int explodeIndex;
    /**
     * Separate counter for type 12's second explosion, so it can run at its own pace of one frame
     * every 4 ticks.
     */
    private int explodeTimer;
    /**
     * Type 8's second figure, which moves 1 pixel per tick faster than the main image and toggles
     * between two frames via subFrame.
     */
    private int subX;
    private int subY;
    private int subFrame;
    /**
     * y as it was at creation for types 13 and 14; sparks are drawn here even while the body bobs
     * or sinks.
     */
    private int sparkBaseY;
    /**
     * Set on the first overlap with the player so fuel and health change only once; types 9, 10
     * and 12 clear it again when their explosion finishes.
     */
    private boolean hit;
    private boolean secondHit;
    /**
     * Source rectangles inside a flash strip for each explodeFrame: paint clips to the width and
     * height at the target point and shifts the strip left by the x value and up by the y value.
     */
    private int[] explodeXs;
    private int[] explodeYs;
    private int[] explodeWs;
    private int[] explodeHs;
    /**
     * Four 27x47 frames of sparkImage, selected by frameIndex once a type 13 or 14 object is hit.
     */
    private int[] sparkOffsets;
    private int[] sparkWidths;
    private int[] sparkHeights;
    
    static {
        // If a load throws, the loads after it are skipped, the exception is caught here, and
        // those images stay null.
        try {
            deadImage5 = MenuScreen.loadImage(47);
            deadImage6 = MenuScreen.loadImage(49);
            deadImage8 = MenuScreen.loadImage(35);
            sparkImage = MenuScreen.loadImage(81);
            sprite1Image = MenuScreen.loadImage(83);
            sprite2Image = MenuScreen.loadImage(84);
            sprite3Image = MenuScreen.loadImage(85);
            sprite4Image = MenuScreen.loadImage(86);
            sprite5Image = MenuScreen.loadImage(46);
            sprite6Image = MenuScreen.loadImage(48);
            sprite7Image = MenuScreen.loadImage(50);
            sprite8Image = MenuScreen.loadImage(51);
            subImage8 = MenuScreen.loadImage(34);
            sprite9Image = MenuScreen.loadImage(28);
            sprite9BodyImage = MenuScreen.loadImage(40);
            sprite10Image = MenuScreen.loadImage(76);
            sprite11Image = MenuScreen.loadImage(30);
            sprite12Image = MenuScreen.loadImage(24);
            sprite12SubImage = MenuScreen.loadImage(25);
            flashImage12 = MenuScreen.loadImage(21);
            flashImage = MenuScreen.loadImage(23);
            sprite13Image = MenuScreen.loadImage(79);
            sprite14Image = MenuScreen.loadImage(80);
            explodeImage = MenuScreen.loadImage(88);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Any exception raised while setting up, such as from reading an image's height, is caught and
     * printed; fields assigned before that point keep their values.
     */
    public GroundObject(final int type) {
        this.type = type;
        try {
            switch (this.type) {
                case 1: {
                    this.hit = false;
                    // randomOffset(70, 1) gives 1 to 70, so x lands on 241 to 310, just right of
                    // the visible area.
                    this.x = 240 + randomOffset(70, 1);
                    this.y = 276 - GroundObject.sprite1Image.getHeight();
                    this.drawOffsets = new int[] { 0, 19 };
                    this.frameWidths = new int[] { 19, 19 };
                    this.frameHeights = new int[] { 27, 27 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 2: {
                    this.hit = false;
                    // randomOffset(20, 9) gives 9 to 28, so x lands on 249 to 268.
                    this.x = 240 + randomOffset(20, 9);
                    this.y = 276 - GroundObject.sprite2Image.getHeight();
                    this.drawOffsets = new int[] { 0, 11 };
                    this.frameWidths = new int[] { 11, 11 };
                    this.frameHeights = new int[] { 22, 22 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 3: {
                    this.hit = false;
                    // randomOffset(40, 20) gives 20 to 59, so x lands on 260 to 299.
                    this.x = 240 + randomOffset(40, 20);
                    this.y = 276 - GroundObject.sprite3Image.getHeight();
                    this.drawOffsets = new int[] { 0, 9 };
                    this.frameWidths = new int[] { 9, 9 };
                    this.frameHeights = new int[] { 22, 22 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 4: {
                    this.hit = false;
                    this.x = 240 + randomOffset(30, 1);
                    this.y = 276 - GroundObject.sprite4Image.getHeight();
                    this.drawOffsets = new int[] { 0, 11 };
                    this.frameWidths = new int[] { 11, 11 };
                    this.frameHeights = new int[] { 17, 17 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 5: {
                    this.hit = false;
                    // randomOffset(110, 1) gives x from 241 to 350.
                    this.x = 240 + randomOffset(110, 1);
                    this.y = 276 - GroundObject.sprite5Image.getHeight();
                    this.drawOffsets = new int[] { 0, 12, 24 };
                    this.frameWidths = new int[] { 12, 12, 12 };
                    this.frameHeights = new int[] { 18, 18, 18 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 6: {
                    this.hit = false;
                    // randomOffset(90, 10) gives x from 250 to 339.
                    this.x = 240 + randomOffset(90, 10);
                    this.y = 276 - GroundObject.sprite6Image.getHeight();
                    this.drawOffsets = new int[] { 0, 12, 24 };
                    this.frameWidths = new int[] { 12, 12, 12 };
                    this.frameHeights = new int[] { 18, 18, 18 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 7: {
                    this.hit = false;
                    this.x = 240 + randomOffset(30, 1);
                    this.y = 276 - GroundObject.sprite7Image.getHeight();
                    // No frame tables are built for type 7: paint draws its image whole, and
                    // update tests half of that image's width.
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 8: {
                    this.hit = false;
                    this.x = 240 + randomOffset(20, 9);
                    this.y = 276 - GroundObject.sprite8Image.getHeight();
                    // The second figure gets its own random start, 241 to 280, and also rests on
                    // row 276.
                    this.subX = 240 + randomOffset(40, 1);
                    this.subY = 276 - GroundObject.subImage8.getHeight();
                    this.drawOffsets = new int[] { 0, 17 };
                    this.frameWidths = new int[] { 17, 17 };
                    this.frameHeights = new int[] { 12, 12 };
                    this.subFrame = 0;
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 9: {
                    this.hit = false;
                    // The tail starts at 280 to 339, while the body is fixed at 240 with its
                    // bottom on row 274.
                    this.tailX = 240 + randomOffset(60, 40);
                    this.tailY = 276 - GroundObject.sprite9Image.getHeight();
                    this.x = 240;
                    this.y = 274 - GroundObject.sprite9BodyImage.getHeight();
                    this.drawOffsets = new int[] { 0, 40 };
                    this.frameWidths = new int[] { 40, 40 };
                    this.frameHeights = new int[] { 16, 16 };
                    this.explodeFrame = 0;
                    // Three 39x42 frames side by side in flashImage, all with their tops at row 0.
                    this.explodeXs = new int[] { 0, 39, 78 };
                    this.explodeYs = new int[] { 0, 0, 0 };
                    this.explodeWs = new int[] { 39, 39, 39 };
                    this.explodeHs = new int[] { 42, 42, 42 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 10: {
                    this.hit = false;
                    this.x = 240;
                    this.y = 276 - GroundObject.sprite10Image.getHeight();
                    this.drawOffsets = new int[] { 0, 18, 36 };
                    this.frameWidths = new int[] { 18, 18, 18 };
                    this.frameHeights = new int[] { 24, 24, 24 };
                    this.explodeFrame = 0;
                    // Here the three flash frames differ in size, and explodeYs moves each frame's
                    // top within the strip.
                    this.explodeXs = new int[] { 9, 46, 76 };
                    this.explodeYs = new int[] { 7, 4, 0 };
                    this.explodeWs = new int[] { 25, 28, 41 };
                    this.explodeHs = new int[] { 25, 33, 42 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 11: {
                    this.hit = false;
                    this.x = 240;
                    this.y = 276 - GroundObject.sprite11Image.getHeight();
                    this.drawOffsets = new int[] { 0, 31 };
                    this.frameWidths = new int[] { 31, 31 };
                    this.frameHeights = new int[] { 18, 18 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 12: {
                    this.explodeOffsets = new int[] { 0, 90, 180, 270 };
                    this.explodeWidths = new int[] { 90, 90, 90, 90 };
                    this.explodeHeights = new int[] { 76, 76, 76, 76 };
                    this.explodeTimer = 0;
                    this.explodeIndex = 0;
                    this.secondHit = false;
                    this.hit = false;
                    // The main part sits at 265 and the second part at 245, with its bottom on row
                    // 286, 10 pixels below the other ground objects.
                    this.x = 265;
                    this.y = 276 - GroundObject.sprite12Image.getHeight();
                    this.secondX = 245;
                    this.secondY = 286 - GroundObject.sprite12SubImage.getHeight();
                    this.drawOffsets = new int[] { 0, 42, 84, 126 };
                    this.frameWidths = new int[] { 42, 42, 42, 42 };
                    this.frameHeights = new int[] { 46, 46, 46, 46 };
                    this.secondOffsets = new int[] { 0, 24 };
                    this.secondWidths = new int[] { 24, 24 };
                    this.secondHeights = new int[] { 60, 60 };
                    this.explodeFrame = 0;
                    this.explodeXs = new int[] { 0, 50, 100, 150 };
                    this.explodeYs = new int[] { 0, 0, 0, 0 };
                    this.explodeWs = new int[] { 50, 50, 50, 50 };
                    this.explodeHs = new int[] { 40, 40, 40, 40 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 13: {
                    this.hit = false;
                    // Types 13 and 14 start further right, from 320 plus the offset, so x is 321
                    // to 360 here.
                    this.x = 320 + randomOffset(40, 1);
                    this.y = 276 - GroundObject.sprite13Image.getHeight();
                    // Taken after y is set so the sparks line up with the starting top edge.
                    this.sparkBaseY = this.y;
                    this.drawOffsets = new int[] { 0, 33 };
                    this.frameWidths = new int[] { 33, 33 };
                    this.frameHeights = new int[] { 36, 36 };
                    this.sparkOffsets = new int[] { 0, 27, 54, 81 };
                    this.sparkWidths = new int[] { 27, 27, 27, 27 };
                    this.sparkHeights = new int[] { 47, 47, 47, 47 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
                case 14: {
                    this.hit = false;
                    // randomOffset(40, 20) gives x from 340 to 379.
                    this.x = 320 + randomOffset(40, 20);
                    this.y = 276 - GroundObject.sprite14Image.getHeight();
                    this.sparkBaseY = this.y;
                    this.drawOffsets = new int[] { 0, 54 };
                    this.frameWidths = new int[] { 54, 54 };
                    this.frameHeights = new int[] { 53, 53 };
                    this.sparkOffsets = new int[] { 0, 27, 54, 81 };
                    this.sparkWidths = new int[] { 27, 27, 27, 27 };
                    this.sparkHeights = new int[] { 47, 47, 47, 47 };
                    this.frameTimer = 0;
                    this.frameIndex = 0;
                    break;
                }
            }
        }
        catch (Exception e) {
            System.out.println("All Ground Object are not created.  " + e);
        }
    }
    
    /**
     * Anchor 20 is Graphics.TOP | Graphics.LEFT, so each image is placed by its top-left corner.
     * The clip is narrowed for each frame and reset to the full 240x320 area at the end, so later
     * drawing is not cut off.
     */
    final void paint(final Graphics graphics) {
        switch (this.type) {
            case 1: {
                // Types 1 to 4 clip to the first frame's size and draw the strip at x, so they
                // always show frame 0.
                graphics.setClip(this.x, this.y, 19, 27);
                graphics.drawImage(GroundObject.sprite1Image, this.x, this.y, 20);
                break;
            }
            case 2: {
                graphics.setClip(this.x, this.y, 11, 22);
                graphics.drawImage(GroundObject.sprite2Image, this.x, this.y, 20);
                break;
            }
            case 3: {
                graphics.setClip(this.x, this.y, 9, 22);
                graphics.drawImage(GroundObject.sprite3Image, this.x, this.y, 20);
                break;
            }
            case 4: {
                graphics.setClip(this.x, this.y, 11, 17);
                graphics.drawImage(GroundObject.sprite4Image, this.x, this.y, 20);
                break;
            }
            case 5: {
                // While alive, the walk frame comes from frameIndex; for example, frame 1 clips 12
                // pixels at x and draws the strip at x - 12.
                if (!this.hit) {
                    graphics.setClip(this.x, this.y, this.frameWidths[this.frameIndex], this.frameHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sprite5Image, this.x - this.drawOffsets[this.frameIndex], this.y, 20);
                    break;
                }
                if (this.hit) {
                    // The dead image is drawn without its own clip, at the y that update
                    // recomputed on the hit.
                    graphics.drawImage(GroundObject.deadImage5, this.x, this.y, 20);
                    break;
                }
                break;
            }
            case 6: {
                if (!this.hit) {
                    graphics.setClip(this.x, this.y, this.frameWidths[this.frameIndex], this.frameHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sprite6Image, this.x - this.drawOffsets[this.frameIndex], this.y, 20);
                    break;
                }
                if (this.hit) {
                    graphics.drawImage(GroundObject.deadImage6, this.x, this.y, 20);
                    break;
                }
                break;
            }
            case 7: {
                if (!this.hit) {
                    graphics.drawImage(GroundObject.sprite7Image, this.x, this.y, 20);
                    break;
                }
                if (this.hit) {
                    // Type 7 uses type 6's dead image.
                    graphics.drawImage(GroundObject.deadImage6, this.x, this.y, 20);
                    break;
                }
                break;
            }
            case 8: {
                if (!this.hit) {
                    graphics.drawImage(GroundObject.sprite8Image, this.x, this.y, 20);
                    // The main image is drawn whole before the clip is set; only the second figure
                    // is framed, by subFrame.
                    graphics.setClip(this.subX, this.subY, this.frameWidths[this.subFrame], this.frameHeights[this.subFrame]);
                    graphics.drawImage(GroundObject.subImage8, this.subX - this.drawOffsets[this.subFrame], this.subY, 20);
                    break;
                }
                if (this.hit) {
                    graphics.drawImage(GroundObject.deadImage6, this.x, this.y, 20);
                    // After a hit, each part shows its own dead image at the y values update
                    // reset.
                    graphics.drawImage(GroundObject.deadImage8, this.subX, this.subY, 20);
                    break;
                }
                break;
            }
            case 9: {
                // The body uses a fixed 38x41 clip, and the tail always shows frame 0; the tail is
                // left out at explodeFrame 2, the last flash frame before update parks it.
                graphics.setClip(this.x, this.y, 38, 41);
                graphics.drawImage(GroundObject.sprite9BodyImage, this.x, this.y, 20);
                graphics.setClip(this.tailX, this.tailY, this.frameWidths[0], this.frameHeights[0]);
                if (this.explodeFrame != 2) {
                    graphics.drawImage(GroundObject.sprite9Image, this.tailX - this.drawOffsets[0], this.tailY, 20);
                }
                if (this.hit) {
                    // The flash frame is placed 10 pixels above the tail's top.
                    graphics.setClip(this.tailX, this.tailY - 10, this.explodeWs[this.explodeFrame], this.explodeHs[this.explodeFrame]);
                    graphics.drawImage(GroundObject.flashImage, this.tailX - this.explodeXs[this.explodeFrame], this.tailY - 10, 20);
                }
                graphics.setClip(0, 0, 240, 320);
                break;
            }
            case 10: {
                // Type 10 is left out at explodeFrame 2 but its flash is still drawn over that
                // spot.
                graphics.setClip(this.x, this.y, this.frameWidths[this.frameIndex], this.frameHeights[this.frameIndex]);
                if (this.explodeFrame != 2) {
                    graphics.drawImage(GroundObject.sprite10Image, this.x - this.drawOffsets[this.frameIndex], this.y, 20);
                }
                if (this.hit) {
                    graphics.setClip(this.x, this.y, this.explodeWs[this.explodeFrame], this.explodeHs[this.explodeFrame]);
                    graphics.drawImage(GroundObject.flashImage, this.x - this.explodeXs[this.explodeFrame], this.y - this.explodeYs[this.explodeFrame], 20);
                    break;
                }
                break;
            }
            case 11: {
                if (!this.hit) {
                    graphics.setClip(this.x, this.y, this.frameWidths[this.frameIndex], this.frameHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sprite11Image, this.x - this.drawOffsets[this.frameIndex], this.y, 20);
                    break;
                }
                if (this.hit) {
                    // After a hit the object stays on frame 1. Before that frameIndex stays 0,
                    // because update never advances it for type 11.
                    graphics.setClip(this.x, this.y, this.frameWidths[1], this.frameHeights[1]);
                    graphics.drawImage(GroundObject.sprite11Image, this.x - this.drawOffsets[1], this.y, 20);
                    break;
                }
                break;
            }
            case 12: {
                // The second part reuses frameIndex, which update keeps at 0 or 1 for type 12,
                // matching the two entries in secondWidths; it is hidden once explodeIndex reaches
                // 3.
                graphics.setClip(this.secondX, this.secondY, this.secondWidths[this.frameIndex], this.secondHeights[this.frameIndex]);
                if (this.explodeIndex < 3) {
                    graphics.drawImage(GroundObject.sprite12SubImage, this.secondX - this.secondOffsets[this.frameIndex], this.secondY, 20);
                }
                graphics.setClip(this.x, this.y, this.frameWidths[this.frameIndex], this.frameHeights[this.frameIndex]);
                // The main part is hidden on explodeFrame 3, the last frame before update parks it
                // at -111.
                if (this.explodeFrame != 3) {
                    graphics.drawImage(GroundObject.sprite12Image, this.x - this.drawOffsets[this.frameIndex], this.y, 20);
                }
                if (this.hit) {
                    // Two 50x40 flash frames are drawn, one 9 pixels left of x and one 2 pixels
                    // right of it.
                    graphics.setClip(this.x - 9, this.y, this.explodeWs[this.explodeFrame], this.explodeHs[this.explodeFrame]);
                    graphics.drawImage(GroundObject.flashImage12, this.x - 9 - this.explodeXs[this.explodeFrame], this.y - this.explodeYs[this.explodeFrame], 20);
                    graphics.setClip(this.x + 2, this.y, this.explodeWs[this.explodeFrame], this.explodeHs[this.explodeFrame]);
                    graphics.drawImage(GroundObject.flashImage12, this.x + 2 - this.explodeXs[this.explodeFrame], this.y - this.explodeYs[this.explodeFrame], 20);
                }
                if (this.secondHit) {
                    // The 90x76 explosion frame is drawn 40 pixels left of and 12 pixels above the
                    // second part, so it covers the part.
                    graphics.setClip(this.secondX - 40, this.secondY - 12, this.explodeWidths[this.explodeIndex], this.explodeHeights[this.explodeIndex]);
                    graphics.drawImage(GroundObject.explodeImage, this.secondX - 40 - this.explodeOffsets[this.explodeIndex], this.secondY - 12, 20);
                    break;
                }
                break;
            }
            case 13: {
                // The body always shows frame 0; here frameIndex selects the spark frame instead.
                graphics.setClip(this.x, this.y, this.frameWidths[0], this.frameHeights[0]);
                graphics.drawImage(GroundObject.sprite13Image, this.x - this.drawOffsets[0], this.y, 20);
                if (this.hit) {
                    // Sparks are drawn at sparkBaseY, not y, so they stay put while the body
                    // sinks; the second spark sits 4 pixels further right and 7 pixels higher.
                    graphics.setClip(this.x + 10, this.sparkBaseY, this.sparkWidths[this.frameIndex], this.sparkHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sparkImage, this.x + 10 - this.sparkOffsets[this.frameIndex], this.sparkBaseY, 20);
                    graphics.setClip(this.x + 14, this.sparkBaseY - 7, this.sparkWidths[this.frameIndex], this.sparkHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sparkImage, this.x + 14 - this.sparkOffsets[this.frameIndex], this.sparkBaseY - 7, 20);
                    break;
                }
                break;
            }
            case 14: {
                graphics.setClip(this.x, this.y, this.frameWidths[0], this.frameHeights[0]);
                graphics.drawImage(GroundObject.sprite14Image, this.x - this.drawOffsets[0], this.y, 20);
                if (this.hit) {
                    graphics.setClip(this.x + 10, this.sparkBaseY, this.sparkWidths[this.frameIndex], this.sparkHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sparkImage, this.x + 10 - this.sparkOffsets[this.frameIndex], this.sparkBaseY, 20);
                    // Type 14's second spark sits 20 pixels right of x and 11 pixels above
                    // sparkBaseY.
                    graphics.setClip(this.x + 20, this.sparkBaseY - 11, this.sparkWidths[this.frameIndex], this.sparkHeights[this.frameIndex]);
                    graphics.drawImage(GroundObject.sparkImage, this.x + 20 - this.sparkOffsets[this.frameIndex], this.sparkBaseY - 11, 20);
                    break;
                }
                break;
            }
        }
        graphics.setClip(0, 0, 240, 320);
    }
    
    /**
     * Each tick scrolls by GameScene.g_iscrollspeed, advances the animations, then tests overlap with the
     * player's box.
     */
    final void update() {
        switch (this.type) {
            case 1: {
                // Types 1 to 4 only scroll: they never animate or collide.
                this.x -= GameScene.g_iscrollspeed;
                break;
            }
            case 2: {
                this.x -= GameScene.g_iscrollspeed;
                break;
            }
            case 3: {
                this.x -= GameScene.g_iscrollspeed;
                break;
            }
            case 4: {
                this.x -= GameScene.g_iscrollspeed;
                break;
            }
            case 5: {
                if (!this.hit) {
                    // Before a hit it moves 1 pixel faster than the ground, for example 4 pixels
                    // at a scroll speed of 3, so it walks left; after a hit it moves with the
                    // ground.
                    this.x -= GameScene.g_iscrollspeed + 1;
                }
                else if (this.hit) {
                    this.x -= GameScene.g_iscrollspeed;
                }
                // The counter wraps on its third increment, so the frames step 0, 1, 2, 0 every 3
                // ticks; this keeps running after a hit even though paint then ignores frameIndex.
                ++this.frameTimer;
                if (this.frameTimer > 2) {
                    this.frameTimer = 0;
                    ++this.frameIndex;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                    }
                }
                // The player's box starts 7 pixels right of and 14 pixels below the player
                // position and is frame 0's size less 5 each way; the object's box is one frame, a
                // third of the strip's width.
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, GameScene.g_maPlayerFrameW[0] - 5, GameScene.g_maPlayerFrameH[0] - 5, this.x, this.y, GroundObject.sprite5Image.getWidth() / 3, GroundObject.sprite5Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    // Fuel is only added below 85, so it can reach 89: for example, 84 becomes 89.
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 5;
                    }
                    GameScene.g_ihealth -= 2;
                    // Moves y so the differently sized dead image also rests on row 276.
                    this.y = 276 - GroundObject.deadImage5.getHeight();
                    MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
            case 6: {
                if (!this.hit) {
                    // Before a hit it moves 1 pixel slower than the ground, so it drifts right
                    // relative to the scenery.
                    this.x -= GameScene.g_iscrollspeed - 1;
                }
                else if (this.hit) {
                    this.x -= GameScene.g_iscrollspeed;
                }
                ++this.frameTimer;
                if (this.frameTimer > 2) {
                    this.frameTimer = 0;
                    ++this.frameIndex;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                    }
                }
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, GameScene.g_maPlayerFrameW[0] - 5, GameScene.g_maPlayerFrameH[0] - 5, this.x, this.y, GroundObject.sprite6Image.getWidth() / 3, GroundObject.sprite6Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 5;
                    }
                    GameScene.g_ihealth -= 2;
                    this.y = 276 - GroundObject.deadImage6.getHeight();
                    MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
            case 7: {
                this.x -= GameScene.g_iscrollspeed;
                // Type 7 tests half its image's width as its box.
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, GameScene.g_maPlayerFrameW[0] - 5, GameScene.g_maPlayerFrameH[0] - 5, this.x, this.y, GroundObject.sprite7Image.getWidth() / 2, GroundObject.sprite7Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 5;
                    }
                    GameScene.g_ihealth -= 2;
                    this.y = 276 - GroundObject.deadImage6.getHeight();
                    MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
            case 8: {
                this.x -= GameScene.g_iscrollspeed;
                // The second figure outruns the main image by 1 pixel per tick, and subFrame
                // toggles every 4 ticks because the counter wraps only once it passes 3.
                this.subX -= GameScene.g_iscrollspeed + 1;
                ++this.frameTimer;
                if (this.frameTimer > 3) {
                    this.frameTimer = 0;
                    ++this.subFrame;
                    if (this.subFrame > 1) {
                        this.subFrame = 0;
                    }
                }
                // The hit test uses the main image's position with half of subImage8's width and
                // its height; on a hit both parts get a new y for their dead images.
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, GameScene.g_maPlayerFrameW[0] - 5, GameScene.g_maPlayerFrameH[0] - 5, this.x, this.y, GroundObject.subImage8.getWidth() / 2, GroundObject.subImage8.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 5;
                    }
                    GameScene.g_ihealth -= 2;
                    this.y = 276 - GroundObject.deadImage6.getHeight();
                    this.subY = 276 - GroundObject.deadImage8.getHeight();
                    MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
            case 9: {
                // The tail closes on the body by 2 pixels per tick. Its hit test uses the player's
                // full frame size and the tail's half width and height less 9.
                this.tailX -= GameScene.g_iscrollspeed + 2;
                this.x -= GameScene.g_iscrollspeed;
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, GameScene.g_maPlayerFrameW[0], GameScene.g_maPlayerFrameH[0], this.tailX, this.tailY, GroundObject.sprite9Image.getWidth() / 2, GroundObject.sprite9Image.getHeight() - 9)) {
                    this.hit = true;
                    this.frameTimer = 0;
                    // The limit here is 80 and the gain 7, so fuel can reach 86.
                    if (GameScene.g_ifuel < 80) {
                        GameScene.g_ifuel += 7;
                    }
                    --GameScene.g_ihealth;
                    MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                }
                // On the hit tick the counter restarts and explodeFrame steps every third tick
                // after that. The step past frame 2 resets it, parks the tail at -111 off the left
                // edge, and clears hit.
                if (this.hit) {
                    ++this.frameTimer;
                    if (this.frameTimer > 2) {
                        this.frameTimer = 0;
                        ++this.explodeFrame;
                        if (this.explodeFrame > 2) {
                            this.explodeFrame = 0;
                            this.tailX = -111;
                            this.hit = false;
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            case 10: {
                // Moves 1 pixel faster than the ground, and the walk frame steps only when the
                // counter passes 4, that is every 5 ticks.
                this.x -= GameScene.g_iscrollspeed + 1;
                ++this.frameTimer;
                if (this.frameTimer > 4) {
                    this.frameTimer = 0;
                    ++this.frameIndex;
                    if (this.frameIndex > 2) {
                        this.frameIndex = 0;
                    }
                }
                // A fixed 34x32 player box is used here instead of g_maPlayerFrameW and
                // g_maPlayerFrameH.
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.x, this.y, GroundObject.sprite10Image.getWidth() / 3, GroundObject.sprite10Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 6;
                    }
                    --GameScene.g_ihealth;
                    MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                }
                // While hit, this branch resets frameTimer at 3 before it can pass 4, so the walk
                // frame freezes and explodeFrame steps every 3 ticks until it is parked.
                if (this.hit && this.frameTimer > 2) {
                    this.frameTimer = 0;
                    ++this.explodeFrame;
                    if (this.explodeFrame > 2) {
                        this.explodeFrame = 0;
                        this.x = -111;
                        this.hit = false;
                        break;
                    }
                    break;
                }
                break;
            }
            case 11: {
                this.x -= GameScene.g_iscrollspeed;
                // y is recomputed every tick. A type 11 hit gives 2 fuel, costs 2 health, plays no
                // sound, and is never cleared.
                this.y = 276 - GroundObject.sprite11Image.getHeight();
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.x, this.y, GroundObject.sprite11Image.getWidth() / 2, GroundObject.sprite11Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 2;
                    }
                    GameScene.g_ihealth -= 2;
                    break;
                }
                break;
            }
            case 12: {
                this.x -= GameScene.g_iscrollspeed;
                this.y = 276 - GroundObject.sprite12Image.getHeight();
                this.secondX -= GameScene.g_iscrollspeed;
                // With a scroll speed of 3, secondX goes from 245 to 212 on the 11th tick, and
                // from then on the part rises 4 pixels per tick until hit.
                if (this.secondX < 215) {
                    if (!this.secondHit) {
                        this.secondY -= 4;
                    }
                }
                else {
                    this.secondY = 286 - GroundObject.sprite12SubImage.getHeight();
                }
                ++this.frameTimer;
                // The shared counter drives one thing at a time: while hit, explodeFrame steps 0
                // to 3 every 3 ticks and then x is parked; otherwise frameIndex toggles 0 and 1
                // every 3 ticks.
                if (this.hit) {
                    if (this.frameTimer > 2) {
                        this.frameTimer = 0;
                        ++this.explodeFrame;
                        if (this.explodeFrame > 3) {
                            this.explodeFrame = 0;
                            this.x = -111;
                            this.hit = false;
                        }
                    }
                }
                else if (this.frameTimer > 2) {
                    this.frameTimer = 0;
                    ++this.frameIndex;
                    if (this.frameIndex > 1) {
                        this.frameIndex = 0;
                    }
                }
                // Both collision tests for this type are skipped while GameSprite.jetPackOn is set.
                if (!GameSprite.jetPackOn && !this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.x, this.y, GroundObject.sprite12Image.getWidth() / 4, GroundObject.sprite12Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 10;
                    }
                    --GameScene.g_ihealth;
                    MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                }
                // The second part gives 25 fuel, then fuel is capped at 85: for example, 70
                // becomes 95 and is cut to 85. Its hit also resets frameTimer, which restarts the
                // main part's count.
                if (!GameSprite.jetPackOn && !this.secondHit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.secondX, this.secondY, GroundObject.sprite12SubImage.getWidth() / 2, GroundObject.sprite12SubImage.getHeight())) {
                    this.secondHit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        GameScene.g_ifuel += 25;
                    }
                    if (GameScene.g_ifuel > 85) {
                        GameScene.g_ifuel = 85;
                    }
                    --GameScene.g_ihealth;
                    MenuScreen.playMusic("/sound/BigExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                }
                // explodeIndex steps every 4 ticks from 0 to 3; the step past 3 parks the second
                // part at -111 and clears secondHit.
                if (this.secondHit) {
                    ++this.explodeTimer;
                    if (this.explodeTimer > 3) {
                        this.explodeTimer = 0;
                        ++this.explodeIndex;
                        if (this.explodeIndex > 3) {
                            this.explodeIndex = 0;
                            this.secondX = -111;
                            this.secondHit = false;
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            case 13: {
                this.x -= GameScene.g_iscrollspeed;
                if (!this.hit) {
                    // bob up and down by a few pixels over a 54-tick cycle
                    ++this.frameTimer;
                    // Steps of +1 at ticks 1, 9 and 18 and of -1 at ticks 27, 36 and 45 cancel
                    // out, so y is back where it started each time the counter resets.
                    if (this.frameTimer == 1) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 9) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 18) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 27) {
                        --this.y;
                    }
                    else if (this.frameTimer == 36) {
                        --this.y;
                    }
                    else if (this.frameTimer == 45) {
                        --this.y;
                    }
                    else if (this.frameTimer == 54) {
                        this.frameTimer = 0;
                    }
                }
                else if (this.hit) {
                    // After a hit the body sinks 2 pixels and the spark frame steps every 3 ticks,
                    // frames 0 to 3 repeating; it keeps sinking and is never parked.
                    ++this.frameTimer;
                    if (this.frameTimer > 2) {
                        this.y += 2;
                        this.frameTimer = 0;
                        ++this.frameIndex;
                        if (this.frameIndex > 3) {
                            this.frameIndex = 0;
                        }
                    }
                }
                // A hit in mid-bob leaves y up to 3 pixels below sparkBaseY, because the bob
                // counter restarts from 0.
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.x, this.y, GroundObject.sprite13Image.getWidth() / 2, GroundObject.sprite13Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        // Fuel is added below 85 only, so after this gain of 10 it can reach 94.
                        GameScene.g_ifuel += 10;
                    }
                    GameScene.g_ihealth -= 2;
                    MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
            case 14: {
                this.x -= GameScene.g_iscrollspeed;
                if (!this.hit) {
                    // Same bob pattern as type 13, with the same timing.
                    ++this.frameTimer;
                    if (this.frameTimer == 1) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 9) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 18) {
                        ++this.y;
                    }
                    else if (this.frameTimer == 27) {
                        --this.y;
                    }
                    else if (this.frameTimer == 36) {
                        --this.y;
                    }
                    else if (this.frameTimer == 45) {
                        --this.y;
                    }
                    else if (this.frameTimer == 54) {
                        this.frameTimer = 0;
                    }
                }
                else if (this.hit) {
                    ++this.frameTimer;
                    if (this.frameTimer > 2) {
                        this.y += 2;
                        this.frameTimer = 0;
                        ++this.frameIndex;
                        if (this.frameIndex > 3) {
                            this.frameIndex = 0;
                        }
                    }
                }
                if (!this.hit && overlaps(GameScene.g_iplayerx + 7, GameScene.g_iplayery + 14, 34, 32, this.x, this.y, GroundObject.sprite14Image.getWidth() / 2, GroundObject.sprite14Image.getHeight())) {
                    this.hit = true;
                    this.frameTimer = 0;
                    if (GameScene.g_ifuel < 85) {
                        // The gain of 15 below 85 lets fuel reach 99.
                        GameScene.g_ifuel += 15;
                    }
                    GameScene.g_ihealth -= 2;
                    MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
                    MenuScreen.stopMusic();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Math.abs of the remainder gives 0 to range-1, so the result runs from min to range+min-1.
     * For example, (70, 1) gives 1..70. range must be positive. One Random serves every call.
     */
    private static int randomOffset(final int range, final int min) {
        // The remainder is taken before Math.abs, so even Integer.MIN_VALUE gives a remainder
        // between -(range-1) and 0, and the result stays below range + min.
        return Math.abs(random.nextInt() % range) + min;
    }
    
    // axis-aligned rectangle intersection test
    private static boolean overlaps(final int x1, final int y1, final int w1, final int h1, final int x2, final int y2, final int w2, final int h2) {
        boolean overlap = false;
        // Edges are inclusive, so boxes that only touch count: with x1 = 0 and w1 = 10, a box at
        // x2 = 10 passes the first test because 10 >= 10.
        if (x1 + w1 >= x2 && x1 <= x2 + w2 && y1 + h1 >= y2 && y1 <= y2 + h2) {
            overlap = true;
        }
        return overlap;
    }
}
