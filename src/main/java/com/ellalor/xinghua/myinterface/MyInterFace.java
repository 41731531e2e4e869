package com.ellalor.xinghua.myinterface;

/**
 * The presenter's callbacks to a screen.
 */
public interface MyInterFace {

    interface MyView {
        /** The server's answer, parsed into clazz. */
        void onRequestOk(Object data, Class clazz);

        /** The request failed: no connection, an HTTP error or an answer that is no clazz. */
        void onRequestNo(String error, Class clazz);
    }
}
