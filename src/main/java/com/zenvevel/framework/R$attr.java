/*
 * Holds int IDs for attribute resources, mostly font and font-provider settings, so code can name
 * an attribute by number instead of by its string name. Each value must match the compiled
 * resource table, or lookups resolve to another attribute.
 */
package com.zenvevel.framework;

public final class R$attr {
  public static final int alpha = 0x7f040039;

  public static final int font = 0x7f0402b3;

  public static final int fontProviderAuthority = 0x7f0402b5;

  public static final int fontProviderCerts = 0x7f0402b6;

  public static final int fontProviderFetchStrategy = 0x7f0402b8;

  public static final int fontProviderFetchTimeout = 0x7f0402b9;

  public static final int fontProviderPackage = 0x7f0402ba;

  public static final int fontProviderQuery = 0x7f0402bb;

  public static final int fontStyle = 0x7f0402bd;

  public static final int fontVariationSettings = 0x7f0402be;

  public static final int fontWeight = 0x7f0402bf;

  public static final int ttcIndex = 0x7f040673;

}
