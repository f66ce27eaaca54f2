package params

/**
 * A message-center load: the tab, the refresh type (1 = next page, 2 = refresh falling back to
 * the cached page) and the page.
 */
class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
