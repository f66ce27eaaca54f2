package homeside

/**
 * A page of the home side panel (page name "home_side_page" when no resolver names it).
 */
interface HomeSidePage
