/**
 * KODUJ_OBRAZOK deals a random grid; DEKODUJ_OBRAZOK deals random row numbers.
 */
public enum GameMode {
	KODUJ_OBRAZOK, DEKODUJ_OBRAZOK;
}
