package h3;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

public class PointEvaluator implements TypeEvaluator<LatLng>{
    // Reused between frames so that the animation does not allocate a new point each time
    public LatLng point;
    /**
     * Interpolates each coordinate linearly. For example, longitude 116.0 to 117.0 at fraction
     * 0.25 gives 116.25. Callers must copy the result to keep it.
     */
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double newLng = startValue.longitude + (double)fraction * (endValue.longitude - startValue.longitude);
        double newLat = startValue.latitude + (double)fraction * (endValue.latitude - startValue.latitude);
        if (point != null){
            point.longitude = newLng;
            point.latitude = newLat;
        }else{
            point = new LatLng(newLat, newLng);
        }

        return point;
    }
}
