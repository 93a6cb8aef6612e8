/*
 * Fixed integer ids, 0 to 3, one for each binding name.
 */
package com.belrebex.screlf;

public class BR {
  public static final int _all = 0;

  public static final int itemVM = 1;

  public static final int linearLayoutManager = 2;

  public static final int viewModel = 3;
}
