/*
 * A mutable 2D point whose public float coordinates callers set directly.
 */
package amep.games.ctcfull.objects;

public class Vec {
	public float x, y;
}
