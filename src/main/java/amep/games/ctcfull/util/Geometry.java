/*
 * Planar geometry helpers on Vec points: the angle at a middle point, computed with the law of
 * cosines, and cubic Bézier sampling driven by shared static tables of t, t² and t³.
 * initializeTSqAndTCubic must run before computeBezier, because computeBezier reads the rows that
 * it fills.
 */
package amep.games.ctcfull.util;

import amep.games.ctcfull.objects.Vec;

import java.util.ArrayList;

public class Geometry {
	/**
	 * Tables are built for point counts from min up to max-1, which here is 0 to 13.
	 */
	public static int min, max;
	
	/**
	 * Row n holds n evenly spaced parameters from 0 to 1, or their squares or cubes.
	 */
	public static float[][] t_squared, t_cubic, t_normal;
	
	static{
		Geometry.min = 0;
		Geometry.max = 14;
	}
	
	public static float getAngle(Vec pointA, Vec pointB, Vec pointC){
		float d_1_3 = getLineLength(pointA, pointC);
		float d_2_3 = getLineLength(pointB, pointC);
		float d_1_2 = getLineLength(pointA, pointB);
		
		// By the law of cosines k = -2·d12·d23·cos B, so r is minus the cosine of the angle at B
		// and the result is 180 minus that angle; for (0,0),(1,0),(2,0): k=4-1-1=2, r=1, result 0.
		float k = (float)(Math.pow(d_1_3, 2) - Math.pow(d_2_3, 2) - Math.pow(d_1_2, 2));
		float r = k / (2 * d_2_3 * d_1_2);
		
		return fromRadiantToDegree((float) Math.acos(r));
	}
	
	public static float fromRadiantToDegree(float radiant){
		return (float) (180.0f * radiant / Math.PI);
	}
	
	public static float getRadAngle(Vec pointA, Vec pointB, Vec pointC){
		float d_1_3 = getLineLength(pointA, pointC);
		float d_2_3 = getLineLength(pointB, pointC);
		float d_1_2 = getLineLength(pointA, pointB);
		
		float k = (float)(Math.pow(d_1_3, 2) - Math.pow(d_2_3, 2) - Math.pow(d_1_2, 2));
		
		// Subtracting acos from π gives the interior angle at B in radians, π for the collinear
		// example; B must differ from A and C or the denominator is zero.
		return (float) ((float) Math.PI - Math.acos(k / (2 * d_2_3 * d_1_2)));
	}
	
	
	
	public static float getLineLength(Vec pointA, Vec pointB){
		return (float) Math.sqrt( Math.pow((pointA.x - pointB.x),2)  + Math.pow((pointA.y - pointB.y),2) );
	}
	
	public static Vec PointOnCubicBezier( Vec[] cp, float t, float tSquared, float tCubed) {
		   Vec result = new Vec();
		   // Converts the points to power-basis coefficients so point = a·t³ + b·t² + c·t + cp[0];
		   // at t=0 this gives cp[0] and at t=1 the sum reduces to cp[3]. Needs at least four
		   // entries.
		   float   cx = 3.0f * (cp[1].x - cp[0].x);
		   float   bx = 3.0f * (cp[2].x - cp[1].x) - cx;
		   float   ax = cp[3].x - cp[0].x - cx - bx;
		   float   cy = 3.0f * (cp[1].y - cp[0].y);
		   float   by = 3.0f * (cp[2].y - cp[1].y) - cy;
		   float   ay = cp[3].y - cp[0].y - cy - by;
		   
		   result.x =(ax * tCubed) + (bx * tSquared) + (cx * t) + cp[0].x;
		   result.y =(ay * tCubed) + (by * tSquared) + (cy * t) + cp[0].y;
		   
		   return result;
		}
	
	
	public static void computeBezier( Vec[] cp, int numberOfPoints, ArrayList<Vec> curve) {
		  for( int i = 0; i < numberOfPoints; i++){ 
			  
		    // numberOfPoints is used directly as the row index, which matches the point count only
		    // because min is 0; it must be below max. Points are appended without clearing curve.
		    curve.add(PointOnCubicBezier( cp, t_normal[numberOfPoints][i], t_squared[numberOfPoints][i], t_cubic[numberOfPoints][i]) );
		    
		  }
		}
	
	
	
	public static void initializeTSqAndTCubic(){
		t_squared = new float[max - min][];
		t_cubic   = new float[max - min][];
		t_normal  = new float[max - min][];
		
		int k = 0, i, j;
		float dt, t;
		
		for(i = min; i < max; i++){
			
			// A spacing of 1/(i-1) puts the first sample at 0 and the last exactly at 1; for i=5,
			// t is 0, .25, .5, .75, 1.
			dt = 1.0f / (i - 1);
			
			float[] t_sq   = new float[i];
			float[] t_cu  = new float[i];
			float[] t_n   = new float[i];
			
			for(j = 0; j < i; j++){
				t = j * dt;
				t_n[j]  = t;
				t_sq[j] = t * t;
				t_cu[j] = t * t * t;
			}
			
			// k counts from zero, so row k holds min+k samples.
			t_squared[k] = t_sq;
			t_cubic[k]   = t_cu;
			t_normal[k]  = t_n;
			
			k++;
		}
	}
}
