package params

/**
 * The page the message center has loaded up to.
 */
class ParamsManager {
    private var pageNumber = 1

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }
}
