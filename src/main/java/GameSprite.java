/*
 * Models one scrolling object of the game scene, its kind fixed by the integer type passed to the
 * constructor: types 1, 2 and 4 use the ship sheets, 10 the boss sheet, 3 and 5 the human sheets,
 * 6 the turret, and 7, 8 and 9 the fuel, powerup and bomb sheets. The sheets are static and loaded
 * once in the static block, while the constructor sets a start position just right of x 240 and
 * the frame tables. Each tick, update moves, animates and tests overlap with the player, reading
 * and writing GameScene statics such as g_ifuel, g_ihealth, g_iangerlevel and g_iscrollspeed, and
 * draw renders through clip rectangles. A finished or collected sprite is parked at posX -111, and
 * the static jetPackOn is shared by every instance.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//These are the Actor Sprites found inside the game environment (GameScene)
public final class GameSprite implements Entity
{
//------------------------------
// global GameSprite instance variables        
//------------------------------
    
         public static boolean jetPackOn=false;
		    
         /**
          * Left edge of the sprite and the only position field that is not private; update sets it
          * to -111 to park a finished or collected sprite off the left of the 240-wide screen.
          */
         int posX;                  // Horizontal Position of Sprite
		    
		    /**
		     * Top edge; types 1 and 4 start at the player's y, type 2 at the player's y capped at
		     * 225, and types 6 to 9 are reset to baseY on every update.
		     */
		    private int posY;                  // Vertical Position of Sprite
		    private boolean exploding; // true while the explosion animation plays
		    /**
		     * Direction of the vertical weave of types 1, 2 and 4: true moves up 2 pixels per
		     * tick, and update flips it whenever moveTimer reaches a multiple of that type's
		     * period.
		     */
		    private boolean movingUp;
		    /**
		     * Type 10 only: becomes true once GameScene.g_ihealth is 1 or less, after which the
		     * boss bomb is drawn, leaves the boss and is tested against the player.
		     */
		    private boolean bossDefeated;
//------------------------------
// sprite sheets
//------------------------------ 
		    private static Image explosionSheet;
		    /**
		     * Each sheet is static and shared by all sprites; if a load in the static block
		     * throws, the loads after it are skipped and those images stay null.
		     */
		    private static Image humanSprite;
		    private static Image humanSprite2;
		    private static Image fuelSprite;
		    private static Image shipSprite;
		    private static Image shipSprite2;
		    private static Image shipSprite3;
    		private static Image turretSprite;
    		private static Image powerupSprite;
    		private static Image bombSprite;
    		private static Image bossSprite;
    		private static Image bossBombSprite;
    		private static Image explosionSprite2;
    		private static Image deadBody;
    		private static Image bloodDrop;
    		private static Image bloodPool;
    		private static Image hudSprite;
    		// shared by every randomRange call, so sprites made in the same millisecond differ
    		private static final Random random = new Random();
//------------------------------
// local GameSprite variables and arrays
//------------------------------            
        // selects which kind of sprite this is
  		    private int type; 
  		    /**
  		     * Counts update ticks since the last frame change; each type advances its animation
  		     * only once this passes its threshold, and a hit resets it to 0 so the blast starts
  		     * from a full interval.
  		     */
  		    private int frameTimer;
  		    /**
  		     * Index into frameOffsetX, frameWidths and frameHeights; only types 1, 7, 8 and 9
  		     * change it in update, the others keep frame 0.
  		     */
  		    private int frameIndex;
  		    /**
  		     * Type 6 only: the overlay frame drawn over frame 0, cycling 2, 3, 4 and back to 2.
  		     */
  		    private int altFrame;
  		    /**
  		     * Drawn from randomRange in the constructor; types 3 and 5 start at it and types 6 to
  		     * 9 are pinned to it on each tick.
  		     */
  		    private int baseY; //base height from the top of the screen
  		    /**
  		     * Current blast frame 0 to 3; when update pushes it past 3 it wraps to 0, exploding
  		     * clears and the sprite goes to -111, and draw hides the body sheet while it is 3.
  		     */
  		    private int explosionFrame;
  		    /**
  		     * Types 3 and 5: where the blood drop is drawn, set at the hit and then moved by
  		     * update.
  		     */
  		    private int deadX;
  		    /**
  		     * Falls 4 per tick and stops at 276; draw shows bloodDrop below 276 and bloodPool at
  		     * 276.
  		     */
  		    private int deadY;
  		    /**
  		     * Type 10: bomb position, kept 15 right of and 14 below the boss until bossDefeated,
  		     * then moved on its own.
  		     */
  		    private int bombX;
  		    private int bombY;
        /**
         * Per-frame x offset within the sheet, width and height; draw clips to the width and
         * height at posX and draws the whole sheet shifted left by the offset so only that frame
         * shows. Type 10 and unknown types leave these null.
         */
        private int[] frameOffsetX;
        private int[] frameWidths;
        private int[] frameHeights;
        
        /**
         * Same layout for the blast strip: four frames side by side, 50 by 40 by default and 145
         * by 78 for type 2.
         */
        private int[] explosionOffsetX;
  		    private int[] explosionOffsetY;
  		    private int[] explosionWidths;
  		    private int[] explosionHeights;
  		    
  		    /**
  		     * Position of the HUD indicator, visible only inside the 46 by 46 clip at 194,274;
  		     * update slides it left and parks it at -111.
  		     */
  		    private int hudX;
  		    private int hudY;
  		    /**
  		     * Halves the HUD slide rate, so hudX moves 2 pixels every second tick.
  		     */
  		    private int hudTimer;
  		    /**
  		     * Ticks since the last weave direction change for types 1, 2 and 4, counted only once
  		     * GameScene.g_idistance passes that type's threshold.
  		     */
  		    private int moveTimer;
//------------------------------
// Loading Sprite Sheets into Images
//------------------------------
  		    
  		    static 
  		     {  	 
  		    
  		    	 // Loads every sheet once when the class is initialised, before any sprite exists;
  		    	 // an exception from any load ends the block with the later images unloaded.
  		    	 try {
  		    		explosionSheet = MenuScreen.loadImage(21);
  		    		shipSprite = MenuScreen.loadImage(29);
  		    		hudSprite=MenuScreen.loadImage(90);
  		    		shipSprite2 = MenuScreen.loadImage(39);
  		    		explosionSprite2=MenuScreen.loadImage(22);
  		    		humanSprite = MenuScreen.loadImage(66);
  		    		deadBody = MenuScreen.loadImage(68);
  		    		bloodDrop = MenuScreen.loadImage(69);
  		    		bloodPool = MenuScreen.loadImage(70);
  		    		shipSprite3 = MenuScreen.loadImage(71);
  		    		humanSprite2 = MenuScreen.loadImage(67);
  		    		turretSprite = MenuScreen.loadImage(77);
  		    		fuelSprite=MenuScreen.loadImage(18);
  		    		powerupSprite=MenuScreen.loadImage(73);
  		    		bombSprite=MenuScreen.loadImage(75);
    		    bossSprite=MenuScreen.loadImage(44);
    		    bossBombSprite=MenuScreen.loadImage(36);    		    		
  		    	 }
  		    	 catch(Exception e){} 
  		    		
  		    	
  		     }
  		    
//------------------------------
//Constructor  		    
//------------------------------
  		    
             public GameSprite(int spriteType) {
            	 // The type picks the branch in the constructor, draw and update; a value outside
            	 // 1 to 10 matches no case there, so such a sprite sets no frame tables and its
            	 // update does nothing.
            	 type = spriteType; 
         	 	 try {
           	 // Defaults used by every exploding type except 2, which replaces them below.
           	 explosionOffsetX = new int[] {
       									0, 50, 100, 150,
       							};
           	 explosionOffsetY = new int[] {
       										  0, 0, 0, 0
       							};
           	 explosionWidths = new int[] {
       									50, 50, 50, 50,
       							};
           	 explosionHeights = new int[] {
       									    40, 40, 40, 40,
       							};

           	 // Every sprite starts unexploded at blast frame 0.
           	 explosionFrame = 0;
           	exploding = false;
           	switch (type)
          	 {
          	 // Ship on shipSprite: starts at x 241 to 310, which is 240 plus randomRange(70, 1),
          	 // and at the player's current y, so it enters from the right edge level with the
          	 // player.
          	 case 1: {
          		 hudX=245;
             hudY=300;
             hudTimer=0;
             
             baseY = randomRange(220, 2);
             posX = 240 + randomRange(70, 1);
  		    	  posY = GameScene.g_iplayery;
             frameOffsetX = new int[] {0, 34, 68};
             frameWidths = new int[] {34, 34, 34};
             frameHeights = new int[] {26, 26, 26};
             moveTimer=0;
   	       // A ship starting below y 170 begins weaving upward, otherwise downward.
   	       if (posY>170)
   	       movingUp = true;
   	         else if (posY<=170)
   	         movingUp = false;
             frameIndex = 0;
             frameTimer = 0;
             break;
          	 }
          		 
          	 // Uses the wider 145 by 78 strip for explosionSprite2 in place of the 50 by 40
          	 // defaults.
          	 case 2: {
          		explosionOffsetX = new int[] {
        									0, 145, 290, 435};
            	 explosionOffsetY = new int[] {
        										  0, 0, 0, 0
        							};
            	 explosionWidths = new int[] {
        									145, 145, 145, 145
        							};
            	 explosionHeights = new int[] {
        									    78, 78, 78, 78};
          		 hudX=245;
                hudY=305;
                hudTimer=0;
                
                baseY = randomRange(180, 2);
                explosionFrame =0;
                // Starts at x 241 to 270.
                posX = 240 + randomRange(30, 1);
                // Clamps the start y to at most 225: a player at y 260 gives posY 225.
                if (GameScene.g_iplayery>225)
                	posY=225;
                else posY = GameScene.g_iplayery;
          		    	  
                moveTimer=0;
      	       if (posY>170)
      	       movingUp = true;
      	         else if (posY<=170)
      	         movingUp = false;
                frameOffsetX = new int[] {0, 109};
                frameWidths = new int[] {109, 109};
                frameHeights = new int[] {38, 38};
                frameIndex = 0;
                frameTimer = 0;
                
                break;
          	 }
                
          	 // Human on humanSprite: x 241 to 260 and y 2 to 41 from randomRange(40, 2), near the
          	 // top, since update makes it fall 2 per tick.
          	 case 3: {
          		baseY = randomRange(40, 2);
                posX = 240 + randomRange(20, 1);
                posY=baseY;
                frameOffsetX = new int[] {0, 28};
                frameWidths = new int[] {28, 28};
                frameHeights = new int[] {33, 33};
                frameIndex = 0;
                frameTimer = 0;
		    	 
                break;
          	 }
		    	  // Second ship type on shipSprite3, set up like type 1 but with two 66 by 31
		    	  // frames and the HUD indicator at y 292.
		    	  case 4: {
		    		hudX=245;
		        hudY=292;
		        hudTimer=0;
                
                baseY = randomRange(220, 2);
                posX = 240 + randomRange(70, 1);
  		    	  posY = GameScene.g_iplayery;
                frameOffsetX = new int[] {0, 66};
                frameWidths = new int[] {66, 66};
                frameHeights = new int[] {31,31};
                moveTimer=0;
      	       if (posY>170)
      	       movingUp = true;
      	         else if (posY<=170)
      	         movingUp = false;
                frameIndex = 0;
                frameTimer = 0;                
	    		
	    		break;
		    	  }
		    	  
          	 // Second human on humanSprite2: y 2 to 61, x 241 to 250 and 37-pixel-tall frames.
          	 case 5: {
          		baseY = randomRange(60, 2);
                posX = 240 + randomRange(10, 1);
              posY=baseY;
                frameOffsetX = new int[] {0, 28};
                frameWidths = new int[] {28, 28};
                frameHeights = new int[] {37, 37};
                frameIndex = 0;
                frameTimer = 0;
                break;
          	 }
                
          	 // Turret: randomRange(60, 5) gives y 5 to 64, and altFrame starts at 2 for the
          	 // overlay cycle drawn over frame 0.
          	 case 6: {
         		 hudX=245;
                hudY=285;
                hudTimer=0;
                
          		baseY = randomRange(60, 5);
                posX = 240 + randomRange(20, 1);
  		    	  posY=baseY;
                frameOffsetX = new int[] {0, 57, 114, 171, 228};
                frameWidths = new int[] {57, 57, 57, 57,57};
                frameHeights = new int[] {44, 44, 44, 44, 44};
                frameIndex = 0;
                frameTimer = 0;
                altFrame = 2;
                break;
          	 }

          	 // Fuel pickup: y 1 to 150 and four 41 by 35 frames that update cycles.
          	 case 7: {
          		 baseY = randomRange(150, 1);
              posX = 240 + randomRange(30, 1);
      	    	  posY=baseY;

                 frameOffsetX = new int[] {0, 41, 82, 123};
                 frameWidths = new int[] {41, 41, 41, 41};
                 frameHeights = new int[] {35, 35, 35, 35};
                 frameIndex = 0;
                 frameTimer = 0;
                 break;
          	 }

          	 // Powerup pickup: randomRange(20, 5) gives an x offset of 5 to 24, so x 245 to 264,
          	 // and y 2 to 221.
          	 case 8: {
          		 baseY = randomRange(220, 2);
              posX = 240 + randomRange(20, 5);
      	    	  posY=baseY;
                 frameOffsetX = new int[] {0, 34, 68};
                 frameWidths = new int[] {34, 34, 34};
                 frameHeights = new int[] {34, 34, 34};
                 frameIndex = 0;
                 frameTimer = 0;
                 break;
          	 }

          	 // Bomb pickup: x 245 to 274, y 2 to 221, two 21 by 30 frames.
          	 case 9: {
          		 baseY = randomRange(220, 2);
              posX = 240 + randomRange(30, 5);
      	    	  posY=baseY;
                 frameOffsetX = new int[] {0, 21};
                 frameWidths = new int[] {21, 21};
                 frameHeights = new int[] {30, 30};
                 frameIndex = 0;
                 frameTimer = 0;
                 break;
          	 }

          	 // Boss: no frame tables are set, since draw uses bossSprite whole and update takes
          	 // the boss's size from the image.
          	 case 10:
          		bossDefeated=false;
          		
          		hudX=245;
                hudY=300;
                hudTimer=0;
          		
         	    	  // With health left the boss enters at x 270 and a random y of 2 to 201; with
         	    	  // none it appears at x 250 level with the player.
         	    	  if (GameScene.g_ihealth>0)
          	    	  {  posX=270;
            	    	  posY=randomRange(200,2);
          	    	  }
          	    	  else{
            	    	  posX= 250 ;
              	    	  posY= GameScene.g_iplayery;  	    		  
          	    	  }
         	    	  
         	    	// The bomb starts 15 right of and 14 below the boss, the same offset update
         	    	// keeps until bossDefeated.
         	    	bombX=posX+15;
         	    	bombY=posY+14;
         	    	  frameTimer=0;
          		break;
          		
          	  // Any other type gets no position or frame tables, so posX and posY stay 0.
          	  default:
          		break;
         	 	 }
		     
           }
          	 catch(Exception e)
          	 {System.out.println("Error in creation of Images inside constructor.");
          	 }
             }
//-----------------            
// Draw Subroutine      		    
//-----------------
// Draws this sprite according to its type.
             final void draw(Graphics g) 
				 {  
					 
					 // Each case clips, draws its sheet or sheets and leaves the clip changed; the
					 // reset after the switch restores the full screen.
					 switch (type) {
					 	
					 	
          	 case 1:           		 
            		 // Clip to the current frame and draw the sheet shifted left by its offset:
            		 // with frameIndex 1 the sheet goes at posX - 34 and only its columns 34 to 67
            		 // show.
            		 g.setClip(posX,  posY, frameWidths[frameIndex], frameHeights[frameIndex]);
            		 
            		 // The ship body is hidden on the last blast frame so only the blast shows
            		 // before update parks the sprite.
            		 if (explosionFrame!=3)
            		 g.drawImage(shipSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
            		 if (exploding){
             		 // The blast is shifted up and left by a third of its size: a 50 by 40 frame
             		 // sits 16 left of posX and 13 above posY.
             		 g.setClip(posX-explosionWidths[explosionFrame]/3, posY-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
            			 g.drawImage(explosionSheet, posX-explosionWidths[explosionFrame]/3  - explosionOffsetX[explosionFrame],posY-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
            		 }
					
             		// The HUD indicator only shows inside the 46x46 box at 194,274.
             		g.setClip(194,274,46,46);
             		
             		// hudSprite is drawn on every type-1 frame but shows only while hudX, hudY
             		// fall inside the clip box set just before.
             		g.drawImage(hudSprite, hudX, hudY, Graphics.LEFT | Graphics.TOP);
             		
           		 break;
           	 case 2: 
             		 g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
             		 if (explosionFrame!=3)
             		 g.drawImage(shipSprite2, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
               		 if (exploding){
                		 // Type 2's blast is anchored 15 left of posX and a third of 78, which is
                		 // 26, above posY + 4.
                		 g.setClip(posX-15, (posY+4)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
               			 g.drawImage(explosionSprite2, (posX-15)-explosionOffsetX[explosionFrame],(posY+4)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
               		 }

                		g.setClip(194,274,46,46);
                		g.drawImage(hudSprite, hudX, hudY, Graphics.LEFT | Graphics.TOP);
           		 break;
           		 
                		 case 3:
         			    	
           			    	  // A living human draws one clipped frame and stops; after a hit it
           			    	  // draws deadBody instead.
           			    	  if (!exploding){
            			    	  g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            			    	  g.drawImage(humanSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
            			    	  break;
            			     }
         			    	  
         			    	 if (exploding)
              			     {
           			    		 // The body stays at posX, posY, which update lowers by 1 per
           			    		 // tick, while the blood is drawn separately at deadX, deadY.
           			    		 g.drawImage(deadBody, posX, posY, Graphics.LEFT | Graphics.TOP);
           			    		 // Below 276 the falling drop is drawn; at 276, where update
           			    		 // clamps deadY, the pool takes its place.
           			    		 if (deadY<276){
           			    			  g.drawImage(bloodDrop, deadX, deadY, Graphics.LEFT | Graphics.TOP);
           			    			  break;
           			    		 } else if (deadY>=276){
           			    			g.drawImage(bloodPool, deadX, deadY, Graphics.LEFT | Graphics.TOP);
           			    			break;
         			    		 
           			    	}
              			 }
                		 break;
                		 
          	 case 4:
            		 g.setClip(posX,  posY, frameWidths[frameIndex], frameHeights[frameIndex]);
            		 if (explosionFrame!=3)
            		 g.drawImage(shipSprite3, posX-frameOffsetX[frameIndex], posY,Graphics.LEFT | Graphics.TOP);
            		 if (exploding){
             		
            			 // Three copies of the blast strip at growing x offsets along the ship,
            			 // each clipped to one frame.
            			 g.setClip((posX+9)-explosionWidths[explosionFrame]/3, (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                			 g.drawImage(explosionSheet, (posX+6)-explosionWidths[explosionFrame]/3  - explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                			 g.setClip((posX+16), (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                			 g.drawImage(explosionSheet, (posX+12)- explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                			 g.setClip((posX+22), (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                			 g.drawImage(explosionSheet, (posX+22)- explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
            		 }
                    	     					
                		g.setClip(194,274,46,46);
                		g.drawImage(hudSprite, hudX, hudY, Graphics.LEFT | Graphics.TOP);
           		 
           		 break;
                		 
          		 case 5:
        	    	  // Same body and blood drawing as type 3, with humanSprite2 for the living
        	    	  // sprite.
        	    	  if (!exploding)
        	    	  {
        	    		  g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            			  g.drawImage(humanSprite2, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
              			 break;
        	    	  }
        	    	  if (exploding)
          			 {
            			    	  g.drawImage(deadBody, posX, posY, Graphics.LEFT | Graphics.TOP);
            			    	  if (deadY<276){
            			    		  g.drawImage(bloodDrop, deadX, deadY, Graphics.LEFT | Graphics.TOP);
            			    		  break;
            			    	  } else if (deadY>=276){
            			    		 g.drawImage(bloodPool, deadX, deadY, Graphics.LEFT | Graphics.TOP);
            				    		  break;
            			    	}
          			 }
                		 break;

              		 	 case 6:
            		 // The base turret is frame 0, as update never changes frameIndex for this
            		 // type.
            		 g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            		 if (explosionFrame!=3)
            		g.drawImage(turretSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
            		 // Overlay frame altFrame, 2 to 4, is then drawn over the same spot to animate
            		 // the turret.
            		 g.setClip(posX,  posY,  frameWidths[altFrame],  frameHeights[altFrame]);
               		 g.drawImage(turretSprite, posX - frameOffsetX[altFrame], posY, Graphics.LEFT | Graphics.TOP);
               		 if (exploding){
                		 // Three blast copies; the first is pulled up and left by a quarter of the
                		 // frame, 12 by 10 for a 50 by 40 frame.
                		 g.setClip((posX+6)-explosionWidths[explosionFrame]/4, posY-explosionHeights[explosionFrame]/4, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                		 g.drawImage(explosionSheet,(posX+6)-explosionWidths[explosionFrame]/4  - explosionOffsetX[explosionFrame], posY-explosionHeights[explosionFrame]/4 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                		 g.setClip((posX+6), posY, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                		 g.drawImage(explosionSheet,(posX+6)- explosionOffsetX[explosionFrame], posY - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                		 g.setClip((posX+14), posY-4, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                		 g.drawImage(explosionSheet,(posX+14)- explosionOffsetX[explosionFrame], posY-4 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
               		 }
            		 
                		g.setClip(194,274,46,46);
                		g.drawImage(hudSprite, hudX, hudY, Graphics.LEFT | Graphics.TOP);
           		 break;
          		 
          		 case 7:
          		
            			 g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            			 // Fuel pickup: one clipped frame and no blast.
            			 g.drawImage(fuelSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);

          	            break;   
   	                
          		 case 8:

            			 g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            			 g.drawImage(powerupSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);

          	            break;   
          		 

          		 case 9:

            			 g.setClip(posX,  posY,  frameWidths[frameIndex],  frameHeights[frameIndex]);
            			 g.drawImage(bombSprite, posX - frameOffsetX[frameIndex], posY, Graphics.LEFT | Graphics.TOP);
                		 
          	            break;   
         
          		 case 10:
           			 // The boss is drawn under whatever clip is in force; each draw call ends by
           			 // restoring the full 240 by 320 clip.
           			 g.drawImage(bossSprite, posX , posY, Graphics.LEFT | Graphics.TOP);
      
           			 // The bomb appears only once bossDefeated, the same moment update starts
           			 // moving it apart from the boss and testing it against the player.
           			 if (bossDefeated){
               			 g.drawImage(bossBombSprite, bombX , bombY, Graphics.LEFT | Graphics.TOP);
          			 }
               		 if (exploding){
               			 // Same three-copy blast layout as type 4.
               			 g.setClip((posX+9)-explosionWidths[explosionFrame]/3, (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                   			 g.drawImage(explosionSheet, (posX+6)-explosionWidths[explosionFrame]/3  - explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                   			 g.setClip((posX+16), (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                   			 g.drawImage(explosionSheet, (posX+12)- explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
                   			 g.setClip((posX+22), (posY+3)-explosionHeights[explosionFrame]/3, explosionWidths[explosionFrame], explosionHeights[explosionFrame]);
                   			 g.drawImage(explosionSheet, (posX+22)- explosionOffsetX[explosionFrame],(posY+3)-explosionHeights[explosionFrame]/3 - explosionOffsetY[explosionFrame], Graphics.LEFT | Graphics.TOP);
               		 }
                		
          	            break;   
          		 
          	 }
          	 // Restores the full 240 by 320 clip so later drawing on g is not cut to this sprite's
          	 // last rectangle.
          	 g.setClip(0,0,240, 320);
				 }


//------------------
//Update Subroutine
//------------------

	                           
 final void update() 		 

 {
		 // Called once per tick. Every type scrolls left by GameScene.g_iscrollspeed plus a per-type extra,
		 // and hits count only while jetPackOn is false, except for the type 7 and 9 pickups.
		 switch (type) {


		 	// Moves 1 pixel faster than the scroll; beyond distance 1800 it also weaves 2 pixels
		 	// per tick between y 10 and 220.
		 	case 1:
				  posX -= (GameScene.g_iscrollspeed+1);
				  if (GameScene.g_idistance>1800){
			       moveTimer=moveTimer+1;
			    if (movingUp) {
			    	if (posY>10)
			    	posY=posY-2;
			     }
					    	
			     	     else if (!movingUp && posY<220) {
			    		 posY=posY+2;
			     	     }
			    	       // moveTimer reaches 22 after 22 weaving ticks, so each leg moves up to
			    	       // 44 pixels before the direction flips and the timer restarts.
			    	       if (moveTimer%22 ==0){
			    	        moveTimer=0;
			    	        if (movingUp)
			    				movingUp = false;
			    	          else if (!movingUp)
			    					movingUp = true;
			    			       }
			    			   }
				
				 
				 
	// Every third tick, once frameTimer passes 2, the ship alternates frames 0 and 1, or while
	// exploding advances the blast frame instead.
	frameTimer++;
				 if (!exploding && frameTimer > 2) {
					// Change animation frames
					frameTimer = 0;
						if (frameIndex == 0)
							frameIndex = 1;
						else if (frameIndex == 1)
							frameIndex = 0;
						
						
					} else if (exploding && frameTimer > 2) {
								// Change animation frames
							frameTimer = 0;
							explosionFrame++;
							// After frame 3 the blast is done, about 12 ticks from the hit; the
							// sprite is reset and parked at x -111, off the left edge, where
							// further scrolling keeps it.
							if (explosionFrame > 3) {
								explosionFrame = 0;
								posX = -111;
								exploding = false;
								
							}
					 }
						
				
			    			       
				       // The player's hit box is offset 7 right and 14 down and measures 34 by 32;
				       // the ship's is its frame less 7 pixels of height. The exploding test makes
				       // one hit count once.
				       if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
				        exploding = true;
				        frameTimer = 0;
				        

						// Adds 10 fuel only below 85, so 84 becomes 94, while 85 or more is left
						// as is.
						if (GameScene.g_ifuel<85)
							GameScene.g_ifuel  = GameScene.g_ifuel + 10;
						// Each hit on this ship costs 1 health.
						GameScene.g_ihealth--;
						MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
             			MenuScreen.stopMusic();
					}

					
					// Slides the HUD indicator 2 pixels every other tick: from 245 it drops below
					// 195 on the 26th move, at 193, about 52 ticks in, and is then parked at -111.
					hudTimer++;
					if (hudTimer>1){
					hudTimer=0;
					hudX=hudX-2;
					if (hudX<195)
						hudX=-111;
					}   

			     break;
			
			 		
			 	
			 	// Moves 2 pixels faster than the scroll and weaves from distance 1500, between y
			 	// 10 and 200, flipping every 20 ticks.
			 	case 2:
					  posX -= (GameScene.g_iscrollspeed+2);

					  if (GameScene.g_idistance>1500){
					       moveTimer=moveTimer+1;
					    if(movingUp) {
					    	if (posY>10)
					    	posY=posY-2;
					    	}
					    	
					    	     else if (!movingUp && posY<200) {
					    		 posY=posY+2;
					    	     }
					    	       if (moveTimer%20 ==0){
									        moveTimer=0;
							    			if (movingUp)
							    				movingUp = false;
							    			else if (!movingUp)
							    				movingUp = true;
								       }
								   }
	 
					  // Type 2 has no idle animation; frameTimer only paces the blast.
					  frameTimer++;
					  if (exploding && frameTimer > 2) {
							frameTimer = 0;
							explosionFrame++;
							if (explosionFrame > 3) {
								explosionFrame = 0;
								posX = -111;
								exploding = false;
								
							}
					 }
					   // Collisions between player and Ships
						  if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
						 	 exploding = true;
						 	 frameTimer = 0;
								// Adds 20 fuel below 85 and clamps to 85: 70 becomes 90 and then
								// 85.
								if (GameScene.g_ifuel<85)
								GameScene.g_ifuel =  GameScene.g_ifuel + 20;
								if (GameScene.g_ifuel >85)
									GameScene.g_ifuel=85;
								// Costs 2 health per hit.
								GameScene.g_ihealth -= 2;
								MenuScreen.playMusic("/sound/BigExplosion.amr", "audio/amr");
	                			MenuScreen.stopMusic();
						
				        }
						 // Slide the HUD indicator off to the left.
					 		hudTimer++;
					 		if (hudTimer>1){
					 		hudTimer=0;
					 		hudX=hudX-2;
					 			if (hudX<195)
					 				hudX=-111;
							} 	
				 
				  break;
			

			// Scrolls with the scene and falls 2 pixels per tick.
			case 3:
		    posX -= (GameScene.g_iscrollspeed);
		    posY += 2; 			
if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
			        exploding = true;
			        frameTimer = 0;
			        // The blood starts at the sprite's horizontal middle, 14 in for a 28-wide
			        // frame, and 25 below its top.
			        deadX = posX + frameWidths[frameIndex] / 2;
			        deadY = posY + 25;
						// Gives 2 fuel only below 80 and costs 3 health.
						if (GameScene.g_ifuel<80)
							GameScene.g_ifuel =  GameScene.g_ifuel + 2;
						GameScene.g_ihealth -= 3;
				 MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
     			MenuScreen.stopMusic();

				}	
					       
// exploding is never cleared for humans, so the body keeps sinking 1 per tick and the drop keeps
// scrolling and falling 4 per tick until it reaches 276.
if (exploding){
	deadX -= GameScene.g_iscrollspeed;
	deadY += 4;
	posY++;
	if (deadY>276)
		deadY=276;
	
}
			    break;

			// Moves 3 pixels faster than the scroll and weaves only past distance 3000, flipping
			// every 9 ticks, so its legs are up to 18 pixels.
			case 4:
			  posX -= (GameScene.g_iscrollspeed+3);
				if (GameScene.g_idistance>3000){
	 			       moveTimer=moveTimer+1;
	 			    if (movingUp) {
	 			    	if (posY>10)
						 posY=posY-2;
	 						    	
	 			     	     }
	 					    	     else if (!movingUp && posY<220) {
	 					    		 posY=posY+2;
	 					    	     }
	 					    	       if (moveTimer%9 ==0){
	 					    	        moveTimer=0;
	 					    	        if (movingUp)
	 					    				movingUp = false;
	 					    	          else if (!movingUp)
	 					    	        	movingUp = true;
	 					    			       }
	 					    			   }
		

				  frameTimer++;
				  if (exploding && frameTimer > 2) {
						// Change animation frames
					frameTimer = 0;
						explosionFrame++;
						if (explosionFrame > 3) {
							explosionFrame = 0;
							posX = -111;
							exploding = false;
							
						}
				 }
				   // Collisions between player and Ships
				  if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
				 	 exploding = true;
				 	 frameTimer = 0;
						// Same fuel rule as type 2: plus 20 below 85, capped at 85.
						if (GameScene.g_ifuel<85)
							GameScene.g_ifuel = GameScene.g_ifuel + 20;
						if (GameScene.g_ifuel>85)
							GameScene.g_ifuel=85;
						GameScene.g_ihealth -= 2;
						MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
             			MenuScreen.stopMusic();

		        }
				 // Slide the HUD indicator off to the left.
			 		hudTimer++;
			 		if (hudTimer>1){
			 		hudTimer=0;
			 		hudX=hudX-2;
			 		if (hudX<195)
			 			hudX=-111;
			 		}
			    break;
			
			// Same falling and death handling as type 3.
			case 5:
		    posX -= (GameScene.g_iscrollspeed);
		    posY += 2;
		    
		if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
			        exploding = true;
			        frameTimer = 0;
			        deadX = posX + frameWidths[frameIndex] / 2;
			        deadY = posY + 25;
						if (GameScene.g_ifuel<80)
							GameScene.g_ifuel = GameScene.g_ifuel + 2;
						GameScene.g_ihealth -= 3;
						MenuScreen.playMusic("/sound/humankill.amr", "audio/amr");
             			MenuScreen.stopMusic();
						}
					 
if (exploding){
	deadX -= GameScene.g_iscrollspeed;
	deadY += 4;
	posY++;
	if (deadY>276)
		deadY=276;
	
}
			    break;
		  		 
		// Stays at baseY and scrolls at scene speed; its overlay steps every fifth tick and its
		// blast every third.
		case 6:
	    posX -= (GameScene.g_iscrollspeed);
	    posY=baseY;	
			frameTimer++; 			
				if (!exploding && frameTimer > 4) {
					// Change animation frames
					frameTimer = 0;
					altFrame++;
					// Wraps back to 2, so frames 0 and 1 are never used as overlays.
					if (altFrame>4)
						altFrame=2;
						
					
				} else if (exploding && frameTimer > 2) {
							// Change animation frames
						frameTimer = 0;
						explosionFrame++;
						if (explosionFrame > 3) {
							explosionFrame = 0;
							posX = -111;
							exploding = false;
							
						}
				 }
					
			
		    			       
			       if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, frameWidths[frameIndex],frameHeights[frameIndex]-7)) {
			        exploding = true;
			        frameTimer = 0;
			        
						if (GameScene.g_ifuel<85)
							GameScene.g_ifuel = GameScene.g_ifuel + 20;
						if (GameScene.g_ifuel >85)
							GameScene.g_ifuel = 85;
						// Costs 1 health, less than types 2 and 4.
						GameScene.g_ihealth -=1;
						MenuScreen.playMusic("/sound/SmallExplosion.amr", "audio/amr");
             			MenuScreen.stopMusic();
			       }
			    hudTimer++;
				if (hudTimer>1){
				hudTimer=0;
				hudX=hudX-2;
				if (hudX<195)
					hudX=-111;
				}    
		
		    break;		

		// Fuel pickup: scrolls at scene speed, stays at baseY and steps frames 0 to 3 every fourth
		// tick.
		case 7:
		    posX -= (GameScene.g_iscrollspeed);
		    posY=baseY;
		    frameTimer++;
		    if (frameTimer > 3) {

				// Change animation frames
				frameTimer = 0;
				frameIndex++;
				if (frameIndex > 3) {
					frameIndex = 0;
				}
			}


			// Pickups use the player's frame-1 size with no inset and do not check jetPackOn.
			if (overlaps(GameScene.g_iplayerx, GameScene.g_iplayery, GameScene.g_maPlayerFrameW[1], GameScene.g_maPlayerFrameH[1],posX,posY,frameWidths[frameIndex],frameHeights[frameIndex])) {

				// Collecting sets g_bpower and player frame 0, and lowers anger by 25 floored at
				// 0: 10 gives -15 and then 0.
				GameScene.g_bpower = true; 
				GameScene.g_iplayerFrame=0;
				if (GameScene.g_iangerlevel>0)
				GameScene.g_iangerlevel= GameScene.g_iangerlevel-25;
					
				if (GameScene.g_iangerlevel<0)
					GameScene.g_iangerlevel=0;

				MenuScreen.playMusic("/sound/fuel.amr", "audio/amr");
     			MenuScreen.stopMusic();
			// Parked at -111 at once, so it is collected only once.
			posX=-111;
			}
			
		    break;
		// Powerup: frames 0 to 2 change every second tick.
		case 8:
		    posX -= (GameScene.g_iscrollspeed);
		    posY=baseY;
		    frameTimer++;
		    if (frameTimer > 1) {

				// Change animation frames
				frameTimer = 0;
				frameIndex++;
				if (frameIndex > 2) {
					frameIndex = 0;
				}
			}
	if (!jetPackOn && overlaps(GameScene.g_iplayerx, GameScene.g_iplayery, GameScene.g_maPlayerFrameW[1], GameScene.g_maPlayerFrameH[1],posX,posY,frameWidths[frameIndex],frameHeights[frameIndex])) {

				// jetPackOn is static, so this one pickup disables hit checks and further type 8
				// pickups for every sprite until it is set false again.
				jetPackOn = true;
				// Raises the scroll speed by 3, which every sprite's leftward step reads on its
				// next update.
				GameScene.g_iscrollspeed=GameScene.g_iscrollspeed+3;
			
				GameScene.g_iplayerFrame=0;
			posX=-111;		
				MenuScreen.playMusic("/sound/powerup.amr", "audio/amr");
             			MenuScreen.stopMusic();
			}  
		    break;
			
		// Bomb pickup: two frames, changing every fourth tick.
		case 9:
		    posX -= (GameScene.g_iscrollspeed);
		    posY=baseY;
		    frameTimer++;
		    if (frameTimer > 3) {

				// Change animation frames
				frameTimer = 0;
				frameIndex++;
				if (frameIndex > 1) {
					frameIndex = 0;
				}
			}

			if (overlaps(GameScene.g_iplayerx, GameScene.g_iplayery, GameScene.g_maPlayerFrameW[1], GameScene.g_maPlayerFrameH[1],posX,posY,frameWidths[frameIndex],frameHeights[frameIndex])) {

				// Lowers anger by 15, floored at 0.
				GameScene.g_bpower = true; 
				GameScene.g_iplayerFrame=0;
				if (GameScene.g_iangerlevel>0)
					GameScene.g_iangerlevel= GameScene.g_iangerlevel-15;
					
				if (GameScene.g_iangerlevel<0)
					GameScene.g_iangerlevel=0;
				// Only while fuel is above 0 does it trade 20 fuel, floored at 0, for 3 health
				// capped at 10: fuel 15 and health 9 become 0 and 10.
				if (GameScene.g_ifuel>0){
					GameScene.g_ifuel=GameScene.g_ifuel-20;
					if (GameScene.g_ifuel<0)
						GameScene.g_ifuel=0;
					GameScene.g_ihealth=GameScene.g_ihealth+3;
					if (GameScene.g_ihealth>10)
						GameScene.g_ihealth=10;
					}

				// Parked off screen once collected.
				posX=-111;
				MenuScreen.playMusic("/sound/fuel.amr", "audio/amr");
     			MenuScreen.stopMusic();
			}
		    break;
			
		case 10:
			
	// The boss moves 4 pixels faster than the scroll.
	posX -= (GameScene.g_iscrollspeed+4);

	// Until bossDefeated the bomb rides with the boss; afterwards it moves left on its own at
	// scroll speed plus 10.
	if (!bossDefeated)
	{bombX=posX+15;
	bombY=posY+14;	}
	else if (bossDefeated)
		{bombX -= (GameScene.g_iscrollspeed+10);}

				  frameTimer++;
				  if (exploding && frameTimer > 2) {
						// Change animation frames
					frameTimer = 0;
						explosionFrame++;
						if (explosionFrame > 3) {
							explosionFrame = 0;
							posX = -111;
							exploding = false;
							
						}
				 }
					{// Collisions between player and Ships
				  // The boss's hit box is the full bossSprite image size.
				  if (!jetPackOn && !exploding && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  posX,  posY, bossSprite.getWidth(),bossSprite.getHeight())) {
				 	 exploding = true;
				 	 frameTimer = 0;
						if (GameScene.g_ifuel<85)
							GameScene.g_ifuel  = GameScene.g_ifuel + 20;
						if (GameScene.g_ifuel >85)
							GameScene.g_ifuel=85;
						GameScene.g_ihealth -=2;
						
						MenuScreen.playMusic("/sound/BigExplosion.amr", "audio/amr");
             			MenuScreen.stopMusic();
				        }
				
				  // collision between player and boss bomb, once it is released and drawn.
				  if (!jetPackOn && bossDefeated && overlaps(GameScene.g_iplayerx+7,GameScene.g_iplayery+14,34,32,  bombX,  bombY, bossBombSprite.getWidth(),bossBombSprite.getHeight())) {
					 	 // A bomb hit sets fuel to 85 and costs 5 health; with no exploding check,
					 	 // it repeats on each tick the boxes overlap.
					 	 frameTimer = 0;
								GameScene.g_ifuel=85;
							GameScene.g_ihealth -=5;
					        
							 MenuScreen.playMusic("/sound/BigExplosion.amr", "audio/amr");
		             			MenuScreen.stopMusic();
					 	 }
				  	}
				  // bossDefeated turns true once health is 1 or less, and nothing here sets it
				  // back.
				  if (GameScene.g_ihealth<=0 || GameScene.g_ihealth ==1)
					  {bossDefeated = true;} 
				  	
				  		 // Slide the HUD indicator off to the left.
					 		hudTimer++;
					 		if (hudTimer>1){
					 		hudTimer=0;
					 		hudX=hudX-2;
					 			if (hudX<195)
					 				hudX=-111;
							} 	
			
		    break;			
		 		
		 	
		       }  
					 
 }

// Returns a random value in [base, base + range).
 private static int randomRange(int range, int base) { 		 	 
			// Uses one Random for all calls. The remainder lies in -(range-1)..range-1 and abs
			// folds it to 0..range-1; a range of 0 makes % throw ArithmeticException.
			return Math.abs(random.nextInt() % range) + base;  	 		 
 	 }	 
 	 
 // This sub routine actually computes whether two box's with varying widths and heights have overlapped.
 	 private static boolean overlaps(int aX, int aY, int aW, int aH, int bX, int bY, int bW, int bH) {
 		 boolean collisionDetected = false;
 		 // Edges are inclusive, so boxes that only touch count: a box at x 0 of width 10 meets one
 		 // starting at x 10.
 		 if (aX + aW >= bX && aX <= bX + bW && aY + aH >= bY  && aY <= bY + bH) {
 		   collisionDetected = true; // Detects for overlapping box's.
 		}
 		return collisionDetected;
 	}

}
