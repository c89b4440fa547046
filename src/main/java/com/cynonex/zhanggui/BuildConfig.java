package com.cynonex.zhanggui;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
