package wa;

/**
 * The answer handle of a JavaScript prompt dialog.
 */
public interface JsPromptResultWrapper extends JsResultWrapper {
}
