/*
 * Registers itself for accelerometer updates when constructed, keeps the latest y-axis reading,
 * and reports whether the device is tilted far enough. The owner must call unregisterSensor to
 * stop the updates.
 */
package app.liveness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;

    public float yAxis;

    public ShakeDetector(Context context) {
        registerSensor(context);
    }

    private void registerSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 加速度感应器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensor() {
        if (sensor != null && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[1] is the acceleration along the device's y axis in m/s²; at rest it is the part
        // of gravity along that axis.
        yAxis = sensorEvent.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public boolean isTiltedEnough() {
        // 7 m/s² is about 0.71 of gravity, roughly 45 degrees from flat. The result stays false
        // when there is no accelerometer, because yAxis remains 0.
        return yAxis >= 7.0f;
    }
}
