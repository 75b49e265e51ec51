package com.android.tedcoder.wkvideoplayer.view;

/** Stand-in for wkvideoplayer's MediaController: only the page types the app names. */
public class MediaController {

    public enum PageType { SHRINK, EXPAND }
}
