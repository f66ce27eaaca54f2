package coord;

/**
 * The same conversion as {@link CoordConverter}, under the name the VDR data center uses.
 */
public final class CoordinateConverter {
    private CoordinateConverter() {
    }

    public static double[] convert(double lng, double lat, double alt) {
        return CoordConverter.convert(lng, lat, alt);
    }
}
