/*
 * A presenter holds one view set by attachView and gathers the subscriptions it starts into a
 * single CompositeSubscription that it owns.
 */
package com.truebaj.android.mvp.presenter;

import com.truebaj.android.mvp.view.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the attached view and the subscriptions a presenter starts for it.
 */
public abstract class BasePresenter<V extends BaseView> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Returns null until attachView is called, and again after attachView(null).
     */
    public V getView() {
        return view;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
