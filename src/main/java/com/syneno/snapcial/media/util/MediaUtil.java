/*
 * Holds two nested types: Metadata, whose toString builds fixed text with null and zero fields,
 * and Track, constructible only within MediaUtil.
 */
package com.syneno.snapcial.media.util;

public class MediaUtil {

	public static class Metadata {

		@Override
		public final String toString() {
			return "Metadata{" +
					"mimeType='" + null + '\'' +
					", width=" + 0 +
					", height=" + 0 +
					", duration=" + 0 +
					", rotation=" + 0 +
					", tracks=" + 0 +
					", bitrate=" + 0 +
					'}';
		}
	}

	public static class Track {
		private Track() {
		}
	}
}
