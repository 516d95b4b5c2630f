/*
 * Declares an empty package-private class with no members.
 */
package com.raltazo.intell.commonlib.utils;

class PlaceholderHolder {

}
