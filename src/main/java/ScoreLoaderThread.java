final class ScoreLoaderThread extends Thread {

	public final void run() {
		try {
			// create and start loading	
			ScoreClient sc = new ScoreClient();
			sc.loadScores("http://scores.example/site/Scores/", "YOUR_APP_ID");
			
			String[] nameString = sc.names;
			int[] scoreString = sc.values;
		
		
			// Expects values to be at least as long as names and the MenuScreen arrays to hold
			// them all; any exception silently ends loading.
			for (int i = 0; i < nameString.length; i++) {
				String scoreName = nameString[i];
				int scoreValue = scoreString[i];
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
