/*
 * Plain holder for one sensor reading: three axis values plus accuracy.
 */
package app.sensor;

public class SensorData {
	public float x;
	public float y;
	public float z;
	public int accuracy;

}
