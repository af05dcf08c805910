/*
 * Checks Geometry's angle, length and Bezier helpers against hand-computed values. The Bezier test
 * fills the tables first, then checks that points are appended after what the list already holds,
 * from the first control point to the last.
 */
package amep.games.ctcfull.util;

import static org.junit.Assert.assertEquals;

import amep.games.ctcfull.objects.Vec;

import java.util.ArrayList;

import org.junit.Test;

public class GeometryTest {

	private static Vec vec(float x, float y) {
		Vec v = new Vec();
		v.x = x;
		v.y = y;
		return v;
	}

	@Test
	public void anglesAtBAndLength() {
		// A 3-4-5 triangle with its angle of 53.13 degrees at B.
		Vec a = vec(300, 400), b = vec(0, 0), c = vec(300, 0);
		double atB = Math.atan2(400, 300);

		// Here getAngle gives 180 - 53.13 = 126.87 degrees, while getRadAngle gives the angle
		// itself, atan2(400, 300) = 0.9273 radians.
		assertEquals(180 - Math.toDegrees(atB), Geometry.getAngle(a, b, c), 0.01);
		assertEquals(atB, Geometry.getRadAngle(a, b, c), 0.0001);
		assertEquals(500, Geometry.getLineLength(a, b), 0.0001);
	}

	@Test
	public void computeBezierAppendsPointsFromFirstToLastControlPoint() {
		Geometry.initializeTSqAndTCubic();
		Vec[] cp = { vec(0, 0), vec(0, 100), vec(100, 100), vec(100, 0) };
		ArrayList<Vec> curve = new ArrayList<Vec>();
		curve.add(vec(-1, -1));

		Geometry.computeBezier(cp, 5, curve);

		// One placeholder plus five points, so t steps by 0.25 and index 3 is t = 0.5: x = (0 + 0
		// + 300 + 100) / 8 = 50, y = (0 + 300 + 300 + 0) / 8 = 75.
		assertEquals(6, curve.size());
		assertEquals(0, curve.get(1).x, 0.0001);
		assertEquals(0, curve.get(1).y, 0.0001);
		// At t = 0.5 the curve stands at (cp0 + 3 cp1 + 3 cp2 + cp3) / 8.
		assertEquals(50, curve.get(3).x, 0.0001);
		assertEquals(75, curve.get(3).y, 0.0001);
		assertEquals(100, curve.get(5).x, 0.0001);
		assertEquals(0, curve.get(5).y, 0.0001);
	}
}
