final class ScoreLoaderThread extends Thread {

	public final void run() {
		try {
			// create and start loading	
			ScoreClient sc = new ScoreClient();
			sc.loadScores("http://scores.example/site/Scores/", "YOUR_APP_ID");
			
			String[] names = sc.names;
			int[] scores = sc.values;
		
		
			// Expects values to be at least as long as names and the MenuScreen arrays to hold
			// them all; any exception silently ends loading.
			for (int i = 0; i < names.length; i++) {
				String scoreName = names[i];
				int scoreValue = scores[i];
				int num = i+1;
				String result = "("+num+")"+scoreName+" = "+scoreValue;
				MenuScreen.a_sScoreName[i] = scoreName;
				MenuScreen.a_sScoreValue[i] = Integer.toString(scoreValue);  
				System.out.println(result);
			}
		} 
		catch (Exception e) { }  
		
		// code completed and ready
		MenuScreen.g_bScoresLoaded = true; 
	}
}
