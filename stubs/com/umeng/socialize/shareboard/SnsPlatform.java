// Stand-in for the Umeng share SDK's share-board entry (com.umeng.socialize.shareboard
// .SnsPlatform): mShowWord is the show word given to ShareAction.addButton, or the platform's
// name for a platform entry.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
