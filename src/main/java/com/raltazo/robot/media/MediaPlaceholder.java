/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.raltazo.robot.media;

class MediaPlaceholder {
}
