/*
 * The copies are made once, by the copy constructors. The getters return those held objects
 * themselves, so a caller that changes them changes the stored stroke.
 */
package com.tortevo.iplphotosuiteapp.utils;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One eraser stroke, kept for undo and redo. It holds copies, since the eraser reuses its path,
 * matrix and paint after storing a stroke.
 */
public class Stroke {
    private final Path path;
    private final Matrix matrix;
    private final Paint paint;

    public Stroke(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    public Path getPath() {
        return path;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }
}
