/*
 * Presenter contract that adds binding to a GuideView on top of the base presenter.
 */
package we;

public interface GuidePresenter extends mvp.BasePresenter {
    void bindView(final GuideView view);
}
