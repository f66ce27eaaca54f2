package mapoptions;

/**
 * Extra marker options; none are set by the app.
 */
public class ExtraOptions {
}
