package game.blackboard;

public class GameInfo {
	public int allChapters;
	/**
	 * The last level number of each chapter.
	 */
	public int[] levelsIn;
	
	public GameInfo(int allChapters, int[] levelsIn) {
		this.allChapters = allChapters;
		this.levelsIn = levelsIn;
	}
}
