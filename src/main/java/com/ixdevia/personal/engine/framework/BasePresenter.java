/*
 * Presenter contract with paired subscribe and unsubscribe calls.
 */
package com.ixdevia.personal.engine.framework;

public interface BasePresenter {

  void subscribe();

  void unsubscribe();
}
