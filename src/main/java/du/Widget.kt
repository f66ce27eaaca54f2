package du

/**
 * What a WidgetFactory makes.
 */
interface Widget
