/*
 * Told by Global when its app-open ad is shown and when it is closed.
 */
package com.dranetra.global.englishurdudictionary.listener;

public interface MyAppOPenAdListener {
    void appOpenAdClosed();

    void appOpenAdShowing();
}
