/*
 * Dagger factory that builds a new SearchUrlParser on each get() call; one shared factory instance
 * lives in InstanceHolder and is created when that holder class is first used.
 */
package app.search;

import dagger.internal.Factory;

public final class SearchUrlParserFactory implements Factory<SearchUrlParser> {
  @Override
  public SearchUrlParser get() {
    return newInstance();
  }

  public static SearchUrlParserFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUrlParser newInstance() {
    return new SearchUrlParser();
  }

  public static final class InstanceHolder {
    public static final SearchUrlParserFactory INSTANCE = new SearchUrlParserFactory();
  }
}
