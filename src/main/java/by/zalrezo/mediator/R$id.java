/*
 * Holds the integer view id constants big, followUser, mini and vertical.
 */
package by.zalrezo.mediator;

public final class R$id {
  public static final int big = 0x7f0a00f9;
  public static final int followUser = 0x7f0a02a6;
  public static final int mini = 0x7f0a05a0;
  public static final int vertical = 0x7f0a0830;
}
