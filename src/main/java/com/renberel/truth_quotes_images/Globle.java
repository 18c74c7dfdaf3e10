/*
 * Holds one static counter that both activities' loadads methods share to time interstitial ads.
 */
package com.renberel.truth_quotes_images;

public class Globle {
 public static int count = 0;
   public Globle() {

   }

}
