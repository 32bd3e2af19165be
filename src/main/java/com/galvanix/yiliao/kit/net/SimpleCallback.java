/*
 * Callbacks for OKHttpHelper.post, which parses replies into the T fixed by the subclass.
 */
package com.galvanix.yiliao.kit.net;

public abstract class SimpleCallback<T> {
    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);
}
