/* Stand-in for the photo-filter library's native libNativeImageProcessor.so: empty, the Java filter does the work (see README). */
