package w;

/**
 * Base type of the map overlays.
 */
public interface BaseOverlay {
}
