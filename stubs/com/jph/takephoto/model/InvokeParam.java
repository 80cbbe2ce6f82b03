// Small replacement for the TakePhoto library's model.InvokeParam: one call on a TakePhoto proxy
// (the proxy, the method and its arguments), kept so that it can be made again once a permission
// is granted.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
