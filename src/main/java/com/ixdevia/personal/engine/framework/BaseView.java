/*
 * View contract that receives its presenter, typed T, via setPresenter.
 */
package com.ixdevia.personal.engine.framework;

public interface BaseView<T> {

  void setPresenter(T presenter);

}
