package callalin;

import java.util.Random;

/**
 * Class City designed to calculate the distance between 
 * points in a two-dimensional Cartesian space
 */
public class City {

	// City's coordinates on Kartesian plane
	public double x, y;

	/**
	 * Constructor method.
	 * set x and y coordinates.
	 */

	public City(double _x, double _y) {
		x = _x;
		y = _y;
	}

	/**
	 * Default constructor.
	 * create new city with random coordinates.
	 */
	public City() {
		// Coordinates fall in [0, 1), the unit square that draw() scales to the panel.
		Random rndg = new Random();
		x = rndg.nextDouble();
		y = rndg.nextDouble();
	}

	/**
	 * Copy constructor.
	 * create copy of city.
	 */
	public City(City c) {
		this.x = c.x;
		this.y = c.y;
	}
	
	/**
	 * Returns a new city shifted by up to coef/2 on each axis and clamped to the unit square; coef
	 * 0.2 moves each coordinate by at most 0.1.
	 */
	public City kick (double coef){
		City res = new City(x, y);
		res.x += (Math.random() - 0.5)*coef;
		res.y += (Math.random() - 0.5)*coef;
		if(res.x < 0.0) res.x = 0.0;
		if(res.y < 0.0) res.y = 0.0;
		if(res.x > 1.0) res.x = 1.0;
		if(res.y > 1.0) res.y = 1.0;
		return res;
	}

	/**
	 * method which computes distance between two points.
	 * @param c second city to measure distance between
	 * @return distance between two cities
	 */
	public double dist(City c) {
		return Math.sqrt( (c.x - this.x) * (c.x - this.x) + (c.y - this.y) * (c.y - this.y) );
	}

}
