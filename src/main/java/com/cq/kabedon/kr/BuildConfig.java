package com.cq.kabedon.kr;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
