/**
 * Difficulty levels; the panels map LOW, MEDIUM and HIGH to grid sizes 5, 8 and 10.
 */
public enum GameDiff {
	LOW, MEDIUM, HIGH;
}
