/**
 * On its own thread, submits MenuScreen.g_iPlayerScore through ScoreClient, prints the client's
 * status, reply and playerScore, then sets MenuScreen.g_bScoresLoaded true even when submission
 * throws.
 */
final class ScoreSubmitter extends Thread {
       
       
        public final void run() {
        	String url = "http://scores.example/site/Scores/";
                try {                
                        ScoreClient sc = new ScoreClient();
                        sc.submit(url,"YOUR_GAME_ID",MenuScreen.g_iPlayerScore);
             	System.out.println(sc.status);
            	System.out.println(sc.reply);
            	System.out.println(sc.playerScore);
            	 
             	
                } catch (Exception e) {}
                MenuScreen.g_bScoresLoaded=true;
        }
        
        
}
