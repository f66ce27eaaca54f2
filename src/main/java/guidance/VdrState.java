package guidance;

/**
 * VDR state shown on the road-name panel: while active, text replaces the road name.
 */
public class VdrState {
    public boolean active;
    public String text;
}
