package com.galvanix.yiliao.kit.net;

/** A request's result, on the main thread; T is the type the reply is parsed into. */
public abstract class SimpleCallback<T> {
    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);
}
