// Stand-in for com.brixzen.request, a library that no registry here serves.
package com.brixzen.request;

public interface RequestListener {
    void onFinish(Object o);

    void onError(String s);
}
